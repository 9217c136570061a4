package common.me.zjy.base.server.res;

import java.util.List;

public class GetHomeNavListAction {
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

    /**
     * iconRes is client-side only: a local drawable for the "全部" entry (id -1) the home
     * screen appends itself.
     */
    public static class PldBean {

        private int id;
        private String icon;
        private String style_name;
        private int iconRes;

        public int getId() {
            return id;
        }

        public PldBean setId(int id) {
            this.id = id;
            return this;
        }

        public String getIcon() {
            return icon;
        }

        public String getStyle_name() {
            return style_name;
        }

        public PldBean setStyle_name(String style_name) {
            this.style_name = style_name;
            return this;
        }

        public int getIconRes() {
            return iconRes;
        }

        public PldBean setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }
    }
}
