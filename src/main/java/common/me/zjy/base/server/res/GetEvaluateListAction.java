/*
 * Lists evaluations, one PldBean each, pairing a merchant's summary with the reviewer and the
 * review itself. Every field is read through a getter and none has a setter, so the beans act as
 * read-only views once filled.
 */
package common.me.zjy.base.server.res;

import java.util.List;

public class GetEvaluateListAction extends BaseResBean<List<GetEvaluateListAction.PldBean>> {
    public static class PldBean {

        private String order_id;
        private String merchant_id;
        private String merchant_name;
        private String merchant_head;
        /**
         * merchant_score is a double, while this review's own score below is an int.
         */
        private double merchant_score;
        private int is_aut;
        private String service_name;
        private int duration;
        /**
         * technician_name is a list, so one evaluation can name several technicians; it is null
         * when the answer omits it.
         */
        private List<String> technician_name;
        private String nickname;
        private String head;
        private int is_vip;
        private int score;
        private String content;
        /**
         * imgs is a single string rather than a list, and any splitting into separate images is
         * left to the reader.
         */
        private String imgs;
        private String reply;
        /**
         * add_time is a long here, while both merchant evaluation lists keep add_time as a string.
         */
        private long add_time;

        public String getOrder_id() {
            return order_id;
        }

        public String getMerchant_id() {
            return merchant_id;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public String getMerchant_head() {
            return merchant_head;
        }

        public double getMerchant_score() {
            return merchant_score;
        }

        public int getIs_aut() {
            return is_aut;
        }

        public String getService_name() {
            return service_name;
        }

        public int getDuration() {
            return duration;
        }

        public List<String> getTechnician_name() {
            return technician_name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead() {
            return head;
        }

        public int getIs_vip() {
            return is_vip;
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

        public long getAdd_time() {
            return add_time;
        }
    }
}
