/*
 * Holds the refund rate request with fixed code 220012 and its name. PrmBean declares nothing, so
 * setPrm can only attach an empty object or null.
 */
package common.me.zjy.base.server.Req;

public class GetRefundRateActionSend extends BaseReqBean {


    /**
     * prm : {}
     * cod : 220012
     * name : GetRefundRateAction
     */

    private PrmBean prm;
    private int cod = 220012;
    private String name = "GetRefundRateAction";

    public GetRefundRateActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {
    }
}
