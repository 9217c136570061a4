/*
 * Request body for action 240002. Its prm has the same single id field as the content request, but
 * in a separate PrmBean class, so the two cannot be swapped.
 */
package common.me.zjy.base.server.Req;

public class GetCouponInfoActionSend extends BaseReqBean {


    /**
     * prm : {"id":"...."}
     * cod : 240002
     * name : GetCouponInfoAction
     */

    private PrmBean prm;
    private int cod = 240002;
    private String name = "GetCouponInfoAction";

    public GetCouponInfoActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {

        private String id;

        public PrmBean setId(String id) {
            this.id = id;
            return this;
        }
    }
}
