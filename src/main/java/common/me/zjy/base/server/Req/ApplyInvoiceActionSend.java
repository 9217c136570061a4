/*
 * Request body for action 220006: a PrmBean with the order id and the invoice mailing fields, sent
 * with the fixed cod and name given in the sample below.
 */
package common.me.zjy.base.server.Req;

public class ApplyInvoiceActionSend extends BaseReqBean {


    /**
     * prm : {"order_id":"....","invoice_title":"....","mail_address":"....","mail_name":"....","mail_phone":"...."}
     * cod : 220006
     * name : ApplyInvoiceAction
     */

    private PrmBean prm;
    /**
     * cod and name have no setters, so every instance sends 220006 and ApplyInvoiceAction.
     */
    private int cod = 220006;
    private String name = "ApplyInvoiceAction";

    public ApplyInvoiceActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    /**
     * Each setter returns this so all five fields can be chained; any field never set stays null.
     */
    public static class PrmBean {

        private String order_id;
        private String invoice_title;
        private String mail_address;
        private String mail_name;
        private String mail_phone;

        public PrmBean setOrder_id(String order_id) {
            this.order_id = order_id;
            return this;
        }

        public PrmBean setInvoice_title(String invoice_title) {
            this.invoice_title = invoice_title;
            return this;
        }

        public PrmBean setMail_address(String mail_address) {
            this.mail_address = mail_address;
            return this;
        }

        public PrmBean setMail_name(String mail_name) {
            this.mail_name = mail_name;
            return this;
        }

        public PrmBean setMail_phone(String mail_phone) {
            this.mail_phone = mail_phone;
            return this;
        }
    }
}
