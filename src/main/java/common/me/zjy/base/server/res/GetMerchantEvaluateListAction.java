/*
 * Serves a merchant's evaluation page: the payload is one object holding summary counts plus the
 * evaluations themselves in evaluate_list. Each evaluation entry names the reviewer, the score,
 * the service reviewed with its style and manipulation names, and the reply. Every field is
 * read-only from outside, with getters and no setters.
 */
package common.me.zjy.base.server.res;

import java.util.List;

public class GetMerchantEvaluateListAction extends BaseResBean<GetMerchantEvaluateListAction.PldBean> {
    public static class PldBean {

        private int super_opponent;
        /**
         * The counts come as given in the answer and nothing here derives them from evaluate_list,
         * so total_num need not equal that list's size.
         */
        private int total_num;
        private int favorable_num;
        private int imgs_num;
        private int negative_num;
        /**
         * Null when the answer omits evaluate_list, so check it before iterating.
         */
        private List<EvaluateListBean> evaluate_list;

        public int getSuper_opponent() {
            return super_opponent;
        }

        public int getTotal_num() {
            return total_num;
        }

        public int getFavorable_num() {
            return favorable_num;
        }

        public int getImgs_num() {
            return imgs_num;
        }

        public int getNegative_num() {
            return negative_num;
        }

        public List<EvaluateListBean> getEvaluate_list() {
            return evaluate_list;
        }

        /**
         * Carries more than the service evaluation entries: it adds the service id, name and head,
         * the style and manipulation names, the duration and merchant_id.
         */
        public static class EvaluateListBean {

            private String head;
            private String nickname;
            private int score;
            private String service_id;
            private String service_name;
            private String service_head;
            private String healthcare_style_name;
            private String massage_manipulation_name;
            private int duration;
            private String content;
            /**
             * imgs is one string, not a list of addresses.
             */
            private String imgs;
            private String reply;
            private int is_vip;
            private String merchant_id;
            /**
             * add_time is a string here, so it is shown or parsed as text rather than read as a
             * number.
             */
            private String add_time;

            public String getHead() {
                return head;
            }

            public String getNickname() {
                return nickname;
            }

            public int getScore() {
                return score;
            }

            public String getService_id() {
                return service_id;
            }

            public String getService_name() {
                return service_name;
            }

            public String getService_head() {
                return service_head;
            }

            public String getHealthcare_style_name() {
                return healthcare_style_name;
            }

            public String getMassage_manipulation_name() {
                return massage_manipulation_name;
            }

            public int getDuration() {
                return duration;
            }

            public String getContent() {
                return content;
            }

            public String getImgs() {
                return imgs;
            }

            public String getReply() {
                return reply;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public String getMerchant_id() {
                return merchant_id;
            }

            public String getAdd_time() {
                return add_time;
            }
        }
    }
}
