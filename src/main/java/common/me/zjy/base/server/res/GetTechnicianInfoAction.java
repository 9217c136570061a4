/*
 * Describes a response whose payload details one technician: name, head, level, score, unit price,
 * introduction and merchant id.
 */
package common.me.zjy.base.server.res;

public class GetTechnicianInfoAction extends BaseResBean<GetTechnicianInfoAction.PldBean> {
    public static class PldBean {

        private String technician_name;
        private String technician_head;
        private String level;
        private String technician_score;
        /**
         * Unit price is the only numeric field here. Score and level are strings, so any
         * arithmetic on them needs a parse first.
         */
        private double unit_price;
        private String introduction;
        private String merchant_id;

        public String getMerchant_id() {
            return merchant_id;
        }

        public String getTechnician_name() {
            return technician_name;
        }

        public String getTechnician_head() {
            return technician_head;
        }

        public String getLevel() {
            return level;
        }

        public String getTechnician_score() {
            return technician_score;
        }

        public double getUnit_price() {
            return unit_price;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
