/*
 * Holds an overall score, a favourable rate and counts for a set of evaluations, plus the
 * evaluations in evaluate_list. Each evaluation entry has only the reviewer, score, content,
 * images, reply, VIP value and time, fewer fields than the merchant evaluation entries. All fields
 * are read through getters only.
 */
package common.me.zjy.base.server.res;

import java.util.List;

public class GetMerchantServiceEvaluateListAction extends BaseResBean<GetMerchantServiceEvaluateListAction.PldBean> {
    public static class PldBean {

        /**
         * score here is a double, while each entry's score is an int.
         */
        private double score;
        private double favorable_rate;
        private int super_opponent;
        private int total_num;
        private int favorable_num;
        private int imgs_num;
        private int negative_num;
        /**
         * Null when the answer omits it; the counts above come separately and are not computed
         * from this list.
         */
        private List<EvaluateListBean> evaluate_list;

        public double getScore() {
            return score;
        }

        public double getFavorable_rate() {
            return favorable_rate;
        }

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

        public static class EvaluateListBean {

            private String head;
            private String nickname;
            private int score;
            private String content;
            private String imgs;
            private String reply;
            private int is_vip;
            /**
             * add_time is a string, as in the merchant evaluation entries, while
             * GetEvaluateListAction keeps it as a long.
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

            public String getAdd_time() {
                return add_time;
            }
        }
    }
}
