/*
 * Describes one merchant: name, banner, rating, price and booking figures, coupon offer, location
 * and opening times. All values are read through getters only, and numeric fields absent from the
 * answer read as 0.
 */
package common.me.zjy.base.server.res;

public class GetMerchantInfoAction extends BaseResBean<GetMerchantInfoAction.PldBean> {
    public static class PldBean {

        private String merchant_name;
        private String banner;
        private double score;
        private double favorable_rate;
        private int per_person;
        private int book_num;
        /**
         * full_price and reduce_price are ints, the same pair the coupon beans carry.
         */
        private int full_price;
        private int reduce_price;
        private int is_coupon;
        private String city;
        private String location;
        /**
         * Longitude and latitude arrive as strings, so they must be parsed, e.g. with
         * Double.parseDouble, before any numeric use. An absent value is null.
         */
        private String longitude;
        private String latitude;
        /**
         * distance comes ready as a double and is not computed from the coordinates here.
         */
        private double distance;
        private String service_phone;
        /**
         * start_time and end_time are strings, and no format is checked here.
         */
        private String start_time;
        private String end_time;
        private int is_technician;

        public String getMerchant_name() {
            return merchant_name;
        }

        public String getBanner() {
            return banner;
        }

        public double getScore() {
            return score;
        }

        public double getFavorable_rate() {
            return favorable_rate;
        }

        public int getPer_person() {
            return per_person;
        }

        public int getBook_num() {
            return book_num;
        }

        public int getFull_price() {
            return full_price;
        }

        public int getReduce_price() {
            return reduce_price;
        }

        public int getIs_coupon() {
            return is_coupon;
        }

        public String getCity() {
            return city;
        }

        public String getLocation() {
            return location;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public double getDistance() {
            return distance;
        }

        public String getService_phone() {
            return service_phone;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getIs_technician() {
            return is_technician;
        }
    }
}
