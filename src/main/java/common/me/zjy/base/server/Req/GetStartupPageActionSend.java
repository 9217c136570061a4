/*
 * Request object with a fixed cod and name. Its prm, once set, is an object with no fields; prm
 * stays null until setPrm is called.
 */
package common.me.zjy.base.server.Req;

public class GetStartupPageActionSend extends BaseReqBean {


    /**
     * prm : {}
     * cod : 230019
     * name : GetStartupPageAction
     */

    private PrmBean prm;
    private int cod = 230019;
    private String name = "GetStartupPageAction";

    public PrmBean getPrm() {
        return prm;
    }

    public GetStartupPageActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {
    }
}
