/*
 * Describes a response whose payload is a list of user coupons. Each coupon has an id, int full
 * and reduce prices and a deadline, plus a check flag kept on the client.
 */
package common.me.zjy.base.server.res;

import java.util.List;

public class GetUserCouponListAction extends BaseResBean<List<GetUserCouponListAction.PldBean>> {
    public static class PldBean {

        private String id;
        private int full_price;
        private int reduce_price;
        /**
         * The deadline is a boxed Long, so an unset deadline returns null, and unboxing it needs a
         * null check first.
         */
        private Long deadline;
        /**
         * Client-side only: whether the user picked this coupon.
         */
        private boolean isCheck;

        public String getId() {
            return id;
        }

        public int getFull_price() {
            return full_price;
        }

        public int getReduce_price() {
            return reduce_price;
        }

        public Long getDeadline() {
            return deadline;
        }

        /**
         * The flag starts false, and setCheck on one coupon leaves the other coupons unchanged.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }
    }
}
