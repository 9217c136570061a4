/*
 * Request body for action 220007: an order id, a complaint text and a contact number in prm, plus
 * the fixed cod and name.
 */
package common.me.zjy.base.server.Req;

public class ApplySaleServiceActionSend extends BaseReqBean {


    /**
     * prm : {"order_id":"....","complaint":"....","cantact_number":"...."}
     * cod : 220007
     * name : ApplySaleServiceAction
     */

    private PrmBean prm;
    private int cod = 220007;
    private String name = "ApplySaleServiceAction";

    /**
     * Returns this so prm can be set in the same expression that creates the request.
     */
    public ApplySaleServiceActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {

        private String order_id;
        private String complaint;
        /**
         * Any field left unset stays null; cantact_number keeps the spelling used in the sample
         * prm above.
         */
        private String cantact_number;

        public PrmBean setOrder_id(String order_id) {
            this.order_id = order_id;
            return this;
        }

        public PrmBean setComplaint(String complaint) {
            this.complaint = complaint;
            return this;
        }

        public PrmBean setCantact_number(String cantact_number) {
            this.cantact_number = cantact_number;
            return this;
        }
    }
}
