/*
 * Request body for action 220005, whose prm carries only the order id; cod and name are fixed with
 * no setters, and order_id stays null until setOrder_id.
 */
package common.me.zjy.base.server.Req;

public class CancelPayedOrderActionSend extends BaseReqBean {


    /**
     * prm : {"order_id":"...."}
     * cod : 220005
     * name : CancelPayedOrderAction
     */

    private PrmBean prm;
    private int cod = 220005;
    private String name = "CancelPayedOrderAction";

    public CancelPayedOrderActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {

        private String order_id;

        public PrmBean setOrder_id(String order_id) {
            this.order_id = order_id;
            return this;
        }
    }
}
