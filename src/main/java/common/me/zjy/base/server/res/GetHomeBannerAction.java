package common.me.zjy.base.server.res;

import java.util.List;

public class GetHomeBannerAction {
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

        private String banner_id;
        private int banner_type;
        private String pic_url;

        public String getBanner_id() {
            return banner_id;
        }

        public int getBanner_type() {
            return banner_type;
        }

        public String getPic_url() {
            return pic_url;
        }
    }
}
