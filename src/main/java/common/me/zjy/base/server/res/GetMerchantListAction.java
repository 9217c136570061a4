/*
 * Lists merchants, one PldBean each, giving the head, name, label, score, booking count, price per
 * person, style names, coupon amounts, distance and two int values, coupon and aut.
 */
package common.me.zjy.base.server.res;

import java.util.List;

public class GetMerchantListAction extends BaseResBean<List<GetMerchantListAction.PldBean>> {
    public static class PldBean {

        private String id;
        private String head;
        private String merchant_name;
        private String label;
        private double score;
        private int book_num;
        private int per_person;
        /**
         * style_name_list is a list of names and is null when the answer omits it.
         */
        private List<String> style_name_list;
        private int full_price;
        private int reduce_price;
        /**
         * distance is a double, as it is in the merchant detail.
         */
        private double distance;
        /**
         * coupon and aut are plain ints; the merchant detail and evaluation beans carry ints named
         * is_coupon and is_aut instead.
         */
        private int coupon;
        private int aut;

        public String getId() {
            return id;
        }

        public String getHead() {
            return head;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public String getLabel() {
            return label;
        }

        public double getScore() {
            return score;
        }

        public int getBook_num() {
            return book_num;
        }

        public int getPer_person() {
            return per_person;
        }

        public List<String> getStyle_name_list() {
            return style_name_list;
        }

        public int getFull_price() {
            return full_price;
        }

        public int getReduce_price() {
            return reduce_price;
        }

        public double getDistance() {
            return distance;
        }

        public int getCoupon() {
            return coupon;
        }

        public int getAut() {
            return aut;
        }
    }
}
