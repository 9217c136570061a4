/*
 * Holds the order list request with fixed code 220003. PrmBean takes index, count and order_type
 * through chained setters and is attached with setPrm.
 */
package common.me.zjy.base.server.Req;

public class GetOrderListActionSend extends BaseReqBean {


    /**
     * prm : {"index":0,"count":0,"order_type":null}
     * cod : 220003
     * name : GetOrderListAction
     */

    private PrmBean prm;
    private int cod = 220003;
    private String name = "GetOrderListAction";

    public GetOrderListActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {

        private int index;
        private int count;
        /**
         * Integer rather than int, so leaving it unset or passing null keeps it null, as in the
         * sample above, instead of 0.
         */
        private Integer order_type;

        public PrmBean setIndex(int index) {
            this.index = index;
            return this;
        }

        public PrmBean setCount(int count) {
            this.count = count;
            return this;
        }

        public PrmBean setOrder_type(Integer order_type) {
            this.order_type = order_type;
            return this;
        }
    }
}
