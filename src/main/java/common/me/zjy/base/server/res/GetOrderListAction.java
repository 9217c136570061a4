/*
 * Lists orders: the payload is one object whose order_list holds the entries. Each entry gives the
 * order's id and time, the merchant, the service, the appointment time, person count, duration,
 * price and state values. All fields have getters only, so the entries are read-only once filled.
 */
package common.me.zjy.base.server.res;

import java.util.List;

public class GetOrderListAction extends BaseResBean<GetOrderListAction.PldBean> {
    public static class PldBean {

        /**
         * Null when the answer omits order_list, so check it before iterating.
         */
        private List<OrderListBean> order_list;

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public static class OrderListBean {

            private String id;
            /**
             * order_time and appointment_time are longs, and no unit or conversion is fixed here.
             */
            private long order_time;
            private String merchant_id;
            private String merchant_name;
            private String service_id;
            private String service_name;
            private String service_head;
            private long appointment_time;
            private int person_count;
            private int duration;
            /**
             * actual_price is a double here, while the after-sales list keeps actual_price as a
             * string.
             */
            private double actual_price;
            private int state;
            /**
             * is_evaluation and is_expired are ints, not booleans, so compare them against
             * numbers.
             */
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
