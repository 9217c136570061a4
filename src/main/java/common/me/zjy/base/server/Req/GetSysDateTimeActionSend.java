/*
 * Holds the system date-time request with fixed code 230020 and its name. Its PrmBean is empty, so
 * setPrm can attach no parameters.
 */
package common.me.zjy.base.server.Req;

public class GetSysDateTimeActionSend extends BaseReqBean {


    /**
     * prm : {}
     * cod : 230020
     * name : GetSysDateTimeAction
     */

    private PrmBean prm;
    private int cod = 230020;
    private String name = "GetSysDateTimeAction";

    public GetSysDateTimeActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {
    }
}
