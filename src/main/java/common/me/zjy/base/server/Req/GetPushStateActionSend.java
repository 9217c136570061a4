/*
 * Holds the push state query with fixed code 210008 and its name. PrmBean has no fields, so any
 * attached prm is an empty object.
 */
package common.me.zjy.base.server.Req;

public class GetPushStateActionSend extends BaseReqBean {


    /**
     * prm : {}
     * cod : 210008
     * name : GetPushStateAction
     */

    private PrmBean prm;
    private int cod = 210008;
    private String name = "GetPushStateAction";

    public GetPushStateActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {
    }
}
