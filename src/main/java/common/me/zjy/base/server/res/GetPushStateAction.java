package common.me.zjy.base.server.res;

public class GetPushStateAction {
    private int cod;
    private String mid;
    private String msg;
    private String name;
    private PldBean pld;
    private int ret;
    private String sig;

    public int getCod() {
        return cod;
    }

    public void setCod(int cod) {
        this.cod = cod;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public PldBean getPld() {
        return pld;
    }

    public void setPld(PldBean pld) {
        this.pld = pld;
    }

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
