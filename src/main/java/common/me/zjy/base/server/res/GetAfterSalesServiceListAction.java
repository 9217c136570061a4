/*
 * Answer whose payload is a list of after-sales entries, one PldBean per entry, giving the
 * service's name and head, the appointment time, the price and a state value. Only is_read has a
 * setter, so a reader can mark an entry read in memory after it arrives. The other fields stay as
 * they were filled.
 */
package common.me.zjy.base.server.res;

import java.util.List;

public class GetAfterSalesServiceListAction extends BaseResBean<List<GetAfterSalesServiceListAction.PldBean>> {
    public static class PldBean {

        private String id;
        private String service_name;
        private String service_head;
        private long appointment_time;
        /**
         * actual_price is a string here, while the order list keeps actual_price as a double.
         */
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
