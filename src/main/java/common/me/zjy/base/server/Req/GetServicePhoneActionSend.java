/*
 * Holds the service phone request with fixed code 230018 and its name. PrmBean declares no fields,
 * so setPrm can attach only an empty object.
 */
package common.me.zjy.base.server.Req;

public class GetServicePhoneActionSend extends BaseReqBean {


    /**
     * prm : {}
     * cod : 230018
     * name : GetServicePhoneAction
     */

    private PrmBean prm;
    private int cod = 230018;
    private String name = "GetServicePhoneAction";

    public GetServicePhoneActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {
    }
}
