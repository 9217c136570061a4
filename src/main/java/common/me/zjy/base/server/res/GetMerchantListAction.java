package common.me.zjy.base.server.res;

import java.util.List;

public class GetMerchantListAction {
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
        private String head;
        private String merchant_name;
        private String label;
        private double score;
        private int book_num;
        private int per_person;
        private List<String> style_name_list;
        private int full_price;
        private int reduce_price;
        private double distance;
        private int coupon;
        private int aut;

        public String getId() {
            return id;
        }

        public String getHead() {
            return head;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public String getLabel() {
            return label;
        }

        public double getScore() {
            return score;
        }

        public int getBook_num() {
            return book_num;
        }

        public int getPer_person() {
            return per_person;
        }

        public List<String> getStyle_name_list() {
            return style_name_list;
        }

        public int getFull_price() {
            return full_price;
        }

        public int getReduce_price() {
            return reduce_price;
        }

        public double getDistance() {
            return distance;
        }

        public int getCoupon() {
            return coupon;
        }

        public int getAut() {
            return aut;
        }
    }
}
