package common.me.zjy.base.server.res;

import java.util.List;

public class GetUserMerchantCouponListActionTwo {
    private int cod;
    private String mid;
    private String msg;
    private String name;
    private List<PldBean> pld;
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

    public List<PldBean> getPld() {
        return pld;
    }

    public void setPld(List<PldBean> pld) {
        this.pld = pld;
    }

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
