/*
 * Holds the merchant list request with fixed code 230006, built on three nested levels: the outer
 * request, PrmBean with city, index, count, search key and sort type, and FilterBean with the
 * selected filters. Setters at each level return their own object. A caller therefore builds the
 * FilterBean, passes it to setFilter, and then passes the PrmBean to setPrm.
 */
package common.me.zjy.base.server.Req;

import java.util.List;

public class GetMerchantListActionSend extends BaseReqBean {


    /**
     * prm : {"city":1,"index":0,"count":10,"search_key":"","sort_type":1,"filter":{"style":null,"effect_list":[],"part_list":[],"manipulation":null}}
     * cod : 230006
     * name : GetMerchantListAction
     */

    private PrmBean prm;
    private int cod = 230006;
    private String name = "GetMerchantListAction";

    public GetMerchantListActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {

        private int city;
        private int index;
        private int count;
        private String search_key;
        private int sort_type;
        /**
         * Stays null until setFilter runs. A new FilterBean also leaves both of its lists null,
         * not the empty lists shown in the sample above.
         */
        private FilterBean filter;

        public PrmBean setCity(int city) {
            this.city = city;
            return this;
        }

        public PrmBean setIndex(int index) {
            this.index = index;
            return this;
        }

        public PrmBean setCount(int count) {
            this.count = count;
            return this;
        }

        public PrmBean setSearch_key(String search_key) {
            this.search_key = search_key;
            return this;
        }

        public PrmBean setSort_type(int sort_type) {
            this.sort_type = sort_type;
            return this;
        }

        public PrmBean setFilter(FilterBean filter) {
            this.filter = filter;
            return this;
        }

        /**
         * style and manipulation: one id or null; effect_list and part_list: the ids picked.
         */
        public static class FilterBean {

            /**
             * Boxed, so an unset value stays null instead of becoming 0 as an int would.
             */
            private Integer style;
            private List<Integer> effect_list;
            private List<Integer> part_list;
            private Integer manipulation;

            public FilterBean setStyle(Integer style) {
                this.style = style;
                return this;
            }

            /**
             * Stores the caller's list reference as given, with no copy, so later changes to that
             * list show up in this FilterBean.
             */
            public FilterBean setEffect_list(List<Integer> effect_list) {
                this.effect_list = effect_list;
                return this;
            }

            public FilterBean setPart_list(List<Integer> part_list) {
                this.part_list = part_list;
                return this;
            }

            public FilterBean setManipulation(Integer manipulation) {
                this.manipulation = manipulation;
                return this;
            }
        }
    }
}
