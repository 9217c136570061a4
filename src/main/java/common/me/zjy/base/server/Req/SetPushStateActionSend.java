/*
 * Holds the push state update with fixed code 210009. PrmBean carries three int states, for coupon
 * expiry notices, system messages and order notices, set through chained setters before setPrm
 * attaches it.
 */
package common.me.zjy.base.server.Req;

public class SetPushStateActionSend extends BaseReqBean {


    /**
     * prm : {"coupon_expire_notice_state":0,"sys_msg_state":0,"order_notice_state":0}
     * cod : 210009
     * name : SetPushStateAction
     */

    private PrmBean prm;
    private int cod = 210009;
    private String name = "SetPushStateAction";

    public SetPushStateActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {

        /**
         * All three are plain ints with no range check here. Any state that is not set stays 0, so
         * a caller changing one state must also set the other two or leave them at 0.
         */
        private int coupon_expire_notice_state;
        private int sys_msg_state;
        private int order_notice_state;

        public PrmBean setCoupon_expire_notice_state(int coupon_expire_notice_state) {
            this.coupon_expire_notice_state = coupon_expire_notice_state;
            return this;
        }

        public PrmBean setSys_msg_state(int sys_msg_state) {
            this.sys_msg_state = sys_msg_state;
            return this;
        }

        public PrmBean setOrder_notice_state(int order_notice_state) {
            this.order_notice_state = order_notice_state;
            return this;
        }
    }
}
