/*
 * Lists a merchant's coupons, each with an id, coupon type, full and reduce amounts, validity and
 * merchant. Most fields have plain setters, so client code can also fill or change a bean;
 * valid_date and merchant_name have only getters.
 */
package common.me.zjy.base.server.res;

import java.util.List;

public class GetMerchantCouponListAction extends BaseResBean<List<GetMerchantCouponListAction.PldBean>> {
    public static class PldBean {

        private String id;
        private int coupon_type;
        private int full_price;
        private int reduce_price;
        /**
         * valid_date is a boxed Integer, unlike the int fields. It is null when the answer omits
         * it, and unboxing it into an int then throws NullPointerException.
         */
        private Integer valid_date;
        private String merchant_id;
        private String merchant_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getCoupon_type() {
            return coupon_type;
        }

        public void setCoupon_type(int coupon_type) {
            this.coupon_type = coupon_type;
        }

        public int getFull_price() {
            return full_price;
        }

        public void setFull_price(int full_price) {
            this.full_price = full_price;
        }

        public int getReduce_price() {
            return reduce_price;
        }

        public void setReduce_price(int reduce_price) {
            this.reduce_price = reduce_price;
        }

        public Integer getValid_date() {
            return valid_date;
        }

        public String getMerchant_id() {
            return merchant_id;
        }

        public void setMerchant_id(String merchant_id) {
            this.merchant_id = merchant_id;
        }

        public String getMerchant_name() {
            return merchant_name;
        }
    }
}
