/*
 * Holds the request with fixed code 220011 and its name. PrmBean carries after_sale_id, and unlike
 * most classes here, both levels also expose getters that read back prm and the id.
 */
package common.me.zjy.base.server.Req;

public class SetAfterSalesServiceReadActionSend extends BaseReqBean {


    /**
     * prm : {"after_sale_id":"...."}
     * cod : 220011
     * name : SetAfterSalesServiceReadAction
     */

    private PrmBean prm;
    /**
     * Fixed action code 220011 and name, with no setters.
     */
    private int cod = 220011;
    private String name = "SetAfterSalesServiceReadAction";

    public PrmBean getPrm() {
        return prm;
    }

    /**
     * Returns this for chaining.
     */
    public SetAfterSalesServiceReadActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {
        /**
         * after_sale_id : ....
         */

        private String after_sale_id;

        /**
         * Returns null until setAfter_sale_id has run.
         */
        public String getAfter_sale_id() {
            return after_sale_id;
        }

        public PrmBean setAfter_sale_id(String after_sale_id) {
            this.after_sale_id = after_sale_id;
            return this;
        }
    }
}
