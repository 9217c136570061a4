/*
 * Request body for action 210012. Its PrmBean has no fields, so a prm that is set stands for the
 * empty object {} of the sample.
 */
package common.me.zjy.base.server.Req;

public class ClearAllMsgActionSend extends BaseReqBean {


    /**
     * prm : {}
     * cod : 210012
     * name : ClearAllMsgAction
     */

    private PrmBean prm;
    private int cod = 210012;
    private String name = "ClearAllMsgAction";

    public ClearAllMsgActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {
    }
}
