/*
 * Holds the coupon receive request with fixed code 240003. PrmBean carries one id under the field
 * name coupont_id, spelled as in the sample above, which is null until its setter runs.
 */
package common.me.zjy.base.server.Req;

public class ReceiveCouponActionSend extends BaseReqBean {


    /**
     * prm : {"coupont_id":"...."}
     * cod : 240003
     * name : ReceiveCouponAction
     */

    private PrmBean prm;
    private int cod = 240003;
    private String name = "ReceiveCouponAction";

    public ReceiveCouponActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {

        private String coupont_id;

        public PrmBean setCoupont_id(String coupont_id) {
            this.coupont_id = coupont_id;
            return this;
        }
    }
}
