/*
 * Holds the user info request with fixed code 210004 and its name. PrmBean declares no fields, so
 * there are no parameters to set.
 */
package common.me.zjy.base.server.Req;

public class GetUserInfoActionSend extends BaseReqBean {


    /**
     * prm : {}
     * cod : 210004
     * name : GetUserInfoAction
     */

    private PrmBean prm;
    private int cod = 210004;
    private String name = "GetUserInfoAction";

    public GetUserInfoActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {
    }
}
