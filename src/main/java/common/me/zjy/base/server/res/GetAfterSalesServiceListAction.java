package common.me.zjy.base.server.res;

import java.util.List;

public class GetAfterSalesServiceListAction {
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
        private String service_name;
        private String service_head;
        private long appointment_time;
        private String actual_price;
        private int state;
        private int is_read;

        public String getId() {
            return id;
        }

        public String getService_name() {
            return service_name;
        }

        public String getService_head() {
            return service_head;
        }

        public long getAppointment_time() {
            return appointment_time;
        }

        public String getActual_price() {
            return actual_price;
        }

        public int getState() {
            return state;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }
    }
}
