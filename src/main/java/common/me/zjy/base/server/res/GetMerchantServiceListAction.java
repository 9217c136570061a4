/*
 * Lists a merchant's services: the payload is one object whose service_list holds the entries, so
 * the list sits one level deeper than in actions whose payload is the list itself. Each
 * ServiceListBean gives the service's name, head, bookings, duration, style and manipulation
 * names, unit price and a technician value.
 */
package common.me.zjy.base.server.res;

import java.util.List;

public class GetMerchantServiceListAction extends BaseResBean<GetMerchantServiceListAction.PldBean> {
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
            /**
             * nearly_time_ago arrives as ready text, so nothing here computes it from a time.
             */
            private String nearly_time_ago;
            private String style_name;
            private String manipulation_name;
            /**
             * unit_price is a double, so amounts can have a fraction, unlike the int prices on
             * coupons.
             */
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
