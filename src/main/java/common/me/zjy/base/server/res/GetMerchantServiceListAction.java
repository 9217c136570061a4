package common.me.zjy.base.server.res;

import java.util.List;

public class GetMerchantServiceListAction {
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

        private List<ServiceListBean> service_list;

        public List<ServiceListBean> getService_list() {
            return service_list;
        }

        public static class ServiceListBean {

            private String id;
            private String service_name;
            private String service_head;
            private int book_num;
            private int duration;
            private String nearly_time_ago;
            private String style_name;
            private String manipulation_name;
            private double unit_price;
            private int is_technician;

            public String getId() {
                return id;
            }

            public String getService_name() {
                return service_name;
            }

            public String getService_head() {
                return service_head;
            }

            public int getBook_num() {
                return book_num;
            }

            public int getDuration() {
                return duration;
            }

            public String getNearly_time_ago() {
                return nearly_time_ago;
            }

            public String getStyle_name() {
                return style_name;
            }

            public String getManipulation_name() {
                return manipulation_name;
            }

            public double getUnit_price() {
                return unit_price;
            }

            public int getIs_technician() {
                return is_technician;
            }
        }
    }
}
