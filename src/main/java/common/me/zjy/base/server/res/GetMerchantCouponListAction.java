package common.me.zjy.base.server.res;

import java.util.List;

public class GetMerchantCouponListAction {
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

        private String id;
        private int coupon_type;
        private int full_price;
        private int reduce_price;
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

        public String getMerchant_name() {
            return merchant_name;
        }
    }
}
