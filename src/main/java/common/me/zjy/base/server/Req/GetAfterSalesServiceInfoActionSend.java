/*
 * Request object whose fixed cod and name go with a prm holding one after_sale_id. Build it as new
 * GetAfterSalesServiceInfoActionSend().setPrm(new PrmBean().setAfter_sale_id(id)). Both setters
 * return their receiver for chaining, and prm stays null until it is set.
 */
package common.me.zjy.base.server.Req;

public class GetAfterSalesServiceInfoActionSend extends BaseReqBean {


    /**
     * prm : {"after_sale_id":"...."}
     * cod : 220010
     * name : GetAfterSalesServiceInfoAction
     */

    private PrmBean prm;
    private int cod = 220010;
    private String name = "GetAfterSalesServiceInfoAction";

    public PrmBean getPrm() {
        return prm;
    }

    public GetAfterSalesServiceInfoActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {
        /**
         * after_sale_id : ....
         */

        private String after_sale_id;

        public String getAfter_sale_id() {
            return after_sale_id;
        }

        public PrmBean setAfter_sale_id(String after_sale_id) {
            this.after_sale_id = after_sale_id;
            return this;
        }
    }
}
