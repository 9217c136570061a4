/*
 * Builds the logout request. PrmBean declares no fields, so a set prm has nothing to fill, and cod
 * and name are preset with no setter.
 */
package common.me.zjy.base.server.Req;

public class UserLogoutActionSend extends BaseReqBean {


    /**
     * prm : {}
     * cod : 210003
     * name : UserLogoutAction
     */

    private PrmBean prm;
    private int cod = 210003;
    private String name = "UserLogoutAction";

    public UserLogoutActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {
    }
}
