/*
 * Lists platform coupons, each with a name, full and reduce amounts as ints, a deadline as a long,
 * and the merchant id. There are no setters, and unlike the merchant coupon list the entries carry
 * no coupon id.
 */
package common.me.zjy.base.server.res;

import java.util.List;

public class GetPlatformCouponListAction extends BaseResBean<List<GetPlatformCouponListAction.PldBean>> {
    public static class PldBean {

        private String coupon_name;
        private int full_price;
        private int reduce_price;
        private long deadline;
        private String merchant_id;

        public String getCoupon_name() {
            return coupon_name;
        }

        public int getFull_price() {
            return full_price;
        }

        public int getReduce_price() {
            return reduce_price;
        }

        public long getDeadline() {
            return deadline;
        }

        public String getMerchant_id() {
            return merchant_id;
        }
    }
}
