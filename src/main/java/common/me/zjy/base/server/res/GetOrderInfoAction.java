/*
 * Holds one order response: the same seven top-level values as the merchant service response plus
 * a nested PldBean with order, payment, verification and refund details and a list of technicians.
 * All members are plain accessors except getReduce_price, which turns a missing value into 0;
 * verify_time stays a nullable Long, so the two boxed fields behave differently when absent. The
 * *_time fields are kept as raw long values and the price fields mix int and double types, with no
 * conversion done here.
 */
package common.me.zjy.base.server.res;

import java.util.List;

public class GetOrderInfoAction {
    private int cod;
    private String mid;
    private String msg;
    private String name;
    /**
     * Null until set; getPld() returns it unchecked, so callers must test it before reading order
     * details.
     */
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
     * Field names keep their snake_case spelling and each accessor mirrors one, so renaming a
     * field also changes the name any field-based mapper looks for.
     */
    public static class PldBean {

        private String id;
        /**
         * Primitive longs read 0 when never set, so an unset order_time, appointment_time or
         * pay_time cannot be told from an explicit 0.
         */
        private long order_time;
        private String merchant_id;
        private String merchant_name;
        private String service_name;
        private String service_head;
        private long appointment_time;
        /**
         * Kept as a String, so leading zeros or non-digit characters in the value survive
         * unchanged.
         */
        private String verify_code;
        private int person_count;
        private int duration;
        /**
         * full_price is an int while actual_price and refund_money are doubles; arithmetic that
         * mixes them is done in double, e.g. 100 - 12.5 gives 87.5.
         */
        private int full_price;
        /**
         * Boxed so that an absent value can be stored as null; the getter below hides that null
         * from callers.
         */
        private Integer reduce_price;
        private double actual_price;
        private String order_no;
        private long pay_time;
        /**
         * state and the is_* flags are plain ints with no range check; any value a setter receives
         * is kept as is, and each reads 0 when unset.
         */
        private int state;
        private int is_evaluation;
        private int is_expired;
        private int is_invoice;
        private double refund_money;
        /**
         * Unlike reduce_price, this boxed value has no fallback: getVerify_time() may return null,
         * and assigning that to a primitive long throws NullPointerException.
         */
        private Long verify_time;
        private String service_id;
        private int is_sale_service;
        private String service_phone;
        /**
         * Null until set; the getter returns the stored list itself, so edits made by callers
         * change this object.
         */
        private List<TechnicianListBean> technician_list;

        public int getIs_expired() {
            return is_expired;
        }

        public void setIs_expired(int is_expired) {
            this.is_expired = is_expired;
        }

        public String getService_id() {
            return service_id;
        }

        public void setService_id(String service_id) {
            this.service_id = service_id;
        }

        public int getIs_sale_service() {
            return is_sale_service;
        }

        public void setIs_sale_service(int is_sale_service) {
            this.is_sale_service = is_sale_service;
        }

        public String getService_phone() {
            return service_phone;
        }

        public void setService_phone(String service_phone) {
            this.service_phone = service_phone;
        }

        public Long getVerify_time() {
            return verify_time;
        }

        public void setVerify_time(Long verify_time) {
            this.verify_time = verify_time;
        }

        public double getRefund_money() {
            return refund_money;
        }

        public void setRefund_money(double refund_money) {
            this.refund_money = refund_money;
        }

        public int getIs_invoice() {
            return is_invoice;
        }

        public void setIs_invoice(int is_invoice) {
            this.is_invoice = is_invoice;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getOrder_time() {
            return order_time;
        }

        public void setOrder_time(long order_time) {
            this.order_time = order_time;
        }

        public String getMerchant_id() {
            return merchant_id;
        }

        public void setMerchant_id(String merchant_id) {
            this.merchant_id = merchant_id;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public void setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
        }

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public String getService_head() {
            return service_head;
        }

        public void setService_head(String service_head) {
            this.service_head = service_head;
        }

        public long getAppointment_time() {
            return appointment_time;
        }

        public void setAppointment_time(long appointment_time) {
            this.appointment_time = appointment_time;
        }

        public String getVerify_code() {
            return verify_code;
        }

        public void setVerify_code(String verify_code) {
            this.verify_code = verify_code;
        }

        public int getPerson_count() {
            return person_count;
        }

        public void setPerson_count(int person_count) {
            this.person_count = person_count;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getFull_price() {
            return full_price;
        }

        public void setFull_price(int full_price) {
            this.full_price = full_price;
        }

        public Integer getReduce_price() {
            // Null maps to 0: after setReduce_price(null) this returns 0, after setReduce_price(5)
            // it returns 5, so this getter never returns null even though the field can hold it.
            return reduce_price == null ? 0 : reduce_price;
        }

        /**
         * Accepts null, which is stored as is and only replaced by 0 on read.
         */
        public void setReduce_price(Integer reduce_price) {
            this.reduce_price = reduce_price;
        }

        public double getActual_price() {
            return actual_price;
        }

        public void setActual_price(double actual_price) {
            this.actual_price = actual_price;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public long getPay_time() {
            return pay_time;
        }

        public void setPay_time(long pay_time) {
            this.pay_time = pay_time;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getIs_evaluation() {
            return is_evaluation;
        }

        public void setIs_evaluation(int is_evaluation) {
            this.is_evaluation = is_evaluation;
        }

        public List<TechnicianListBean> getTechnician_list() {
            return technician_list;
        }

        public void setTechnician_list(List<TechnicianListBean> technician_list) {
            this.technician_list = technician_list;
        }

        /**
         * One entry of technician_list; its unit_price is a double that reads 0.0 when unset and
         * is separate from the order's own price fields.
         */
        public static class TechnicianListBean {

            private String technician_name;
            private double unit_price;

            public String getTechnician_name() {
                return technician_name;
            }

            public void setTechnician_name(String technician_name) {
                this.technician_name = technician_name;
            }

            public double getUnit_price() {
                return unit_price;
            }

            public void setUnit_price(double unit_price) {
                this.unit_price = unit_price;
            }
        }
    }
}
