package common.me.zjy.base.server.res;

public class GetTechnicianInfoAction {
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

    public static class PldBean {

        private String technician_name;
        private String technician_head;
        private String level;
        private String technician_score;
        private double unit_price;
        private String introduction;
        private String merchant_id;

        public String getMerchant_id() {
            return merchant_id;
        }

        public String getTechnician_name() {
            return technician_name;
        }

        public String getTechnician_head() {
            return technician_head;
        }

        public String getLevel() {
            return level;
        }

        public String getTechnician_score() {
            return technician_score;
        }

        public double getUnit_price() {
            return unit_price;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
