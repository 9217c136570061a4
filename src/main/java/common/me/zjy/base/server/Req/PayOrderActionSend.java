/*
 * Holds the pay order request with fixed code 220002. PrmBean takes a pay_type and an order_id
 * through chained setters and is attached with setPrm.
 */
package common.me.zjy.base.server.Req;

public class PayOrderActionSend extends BaseReqBean {


    /**
     * prm : {"pay_type":0,"order_id":"...."}
     * cod : 220002
     * name : PayOrderAction
     */

    private PrmBean prm;
    private int cod = 220002;
    private String name = "PayOrderAction";

    public PayOrderActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {

        /**
         * An int with no check here. If unset, it stays 0, the same value the sample above shows.
         */
        private int pay_type;
        private String order_id;

        public PrmBean setPay_type(int pay_type) {
            this.pay_type = pay_type;
            return this;
        }

        public PrmBean setOrder_id(String order_id) {
            this.order_id = order_id;
            return this;
        }
    }
}
