/*
 * Describes a response whose payload groups coupons by merchant. Each list entry has a merchant
 * name and its own coupon list. Each coupon carries a name, full and reduce prices, a deadline and
 * a merchant id.
 */
package common.me.zjy.base.server.res;

import java.util.List;

public class GetUserMerchantCouponListAction extends BaseResBean<List<GetUserMerchantCouponListAction.PldBean>> {
    public static class PldBean {

        private String merchant_name;
        private List<CouponListBean> coupon_list;

        public String getMerchant_name() {
            return merchant_name;
        }

        public List<CouponListBean> getCoupon_list() {
            return coupon_list;
        }

        public static class CouponListBean {

            private String coupon_name;
            private int full_price;
            private int reduce_price;
            /**
             * The deadline is a primitive long here, unlike the boxed deadline in the user coupon
             * list, so an unset value reads as 0.
             */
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
}
