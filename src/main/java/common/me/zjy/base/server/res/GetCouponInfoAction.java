/*
 * Describes one coupon: its id, a numeric coupon type, the full and reduce amounts, and the
 * merchant it belongs to. Full and reduce are ints, so these amounts arrive as whole numbers with
 * no fraction.
 */
package common.me.zjy.base.server.res;

public class GetCouponInfoAction extends BaseResBean<GetCouponInfoAction.PldBean> {
    public static class PldBean {

        private String id;
        private int coupon_type;
        private int full_price;
        private int reduce_price;
        private String merchant_id;

        public String getId() {
            return id;
        }

        public int getCoupon_type() {
            return coupon_type;
        }

        public int getFull_price() {
            return full_price;
        }

        public int getReduce_price() {
            return reduce_price;
        }

        public String getMerchant_id() {
            return merchant_id;
        }
    }
}
