/*
 * Request body for action 220001, whose prm has eleven fields: service, time, party size,
 * technician choice, coupon, contact details, customer sex and remark, sent with the fixed cod and
 * name.
 */
package common.me.zjy.base.server.Req;

import java.util.List;

public class CreatePreOrderActionSend extends BaseReqBean {


    /**
     * prm : {"service_id":"....","appointment_time":"....","person_count":0,"is_technician":0,"technicians":["...."],"use_coupon":0,"coupon_id":"....","contact_number":"....","customer_name":"....","customer_sex":0,"remark":"...."}
     * cod : 220001
     * name : CreatePreOrderAction
     */

    private PrmBean prm;
    /**
     * Fixed at 220001 with no setter: the class, not the caller, chooses the action.
     */
    private int cod = 220001;
    private String name = "CreatePreOrderAction";

    public CreatePreOrderActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    /**
     * Built by chaining the setters. Any String left unset stays null and any int stays 0, which
     * is also the value the sample shows for person_count, is_technician, use_coupon and
     * customer_sex.
     */
    public static class PrmBean {

        private String service_id;
        private String appointment_time;
        private int person_count;
        private int is_technician;
        /**
         * Holds the very list passed in, not a copy, so changing that list after setTechnicians
         * changes what this request holds.
         */
        private List<String> technicians;
        /**
         * use_coupon and coupon_id are set separately; nothing here ties one to the other.
         */
        private int use_coupon;
        private String coupon_id;
        private String contact_number;
        private String customer_name;
        private int customer_sex;
        private String remark;

        public PrmBean setService_id(String service_id) {
            this.service_id = service_id;
            return this;
        }

        public PrmBean setAppointment_time(String appointment_time) {
            this.appointment_time = appointment_time;
            return this;
        }

        public PrmBean setPerson_count(int person_count) {
            this.person_count = person_count;
            return this;
        }

        public PrmBean setIs_technician(int is_technician) {
            this.is_technician = is_technician;
            return this;
        }

        public PrmBean setTechnicians(List<String> technicians) {
            this.technicians = technicians;
            return this;
        }

        public PrmBean setUse_coupon(int use_coupon) {
            this.use_coupon = use_coupon;
            return this;
        }

        public PrmBean setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
            return this;
        }

        public PrmBean setContact_number(String contact_number) {
            this.contact_number = contact_number;
            return this;
        }

        public PrmBean setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
            return this;
        }

        public PrmBean setCustomer_sex(int customer_sex) {
            this.customer_sex = customer_sex;
            return this;
        }

        public PrmBean setRemark(String remark) {
            this.remark = remark;
            return this;
        }
    }
}
