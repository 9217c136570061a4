package common.me.zjy.base.server.res;

public class GetPushStateAction extends BaseResBean<GetPushStateAction.PldBean> {
    /**
     * The three push switches, 1 on and 0 off (JSON keys as the fields).
     */
    public static class PldBean {

        private int sysMsgState;
        private int orderNoticeState;
        private int couponExpireNoticeState;

        public int getSysMsgState() {
            return sysMsgState;
        }

        public int getOrderNoticeState() {
            return orderNoticeState;
        }

        public int getCouponExpireNoticeState() {
            return couponExpireNoticeState;
        }
    }
}
