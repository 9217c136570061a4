package common.me.zjy.base.server.res;

import java.util.List;

public class GetOrderListAction {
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

        private List<OrderListBean> order_list;

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public static class OrderListBean {

            private String id;
            private long order_time;
            private String merchant_id;
            private String merchant_name;
            private String service_id;
            private String service_name;
            private String service_head;
            private long appointment_time;
            private int person_count;
            private int duration;
            private double actual_price;
            private int state;
            private int is_evaluation;
            private int is_expired;

            public String getId() {
                return id;
            }

            public long getOrder_time() {
                return order_time;
            }

            public String getMerchant_id() {
                return merchant_id;
            }

            public String getMerchant_name() {
                return merchant_name;
            }

            public String getService_id() {
                return service_id;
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

            public int getPerson_count() {
                return person_count;
            }

            public int getDuration() {
                return duration;
            }

            public double getActual_price() {
                return actual_price;
            }

            public int getState() {
                return state;
            }

            public int getIs_evaluation() {
                return is_evaluation;
            }

            public int getIs_expired() {
                return is_expired;
            }
        }
    }
}
