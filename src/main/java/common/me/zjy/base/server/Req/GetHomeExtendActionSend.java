/*
 * Holds the request with fixed code 230003 and its name. Its PrmBean has no fields, so setPrm can
 * only attach an empty object.
 */
package common.me.zjy.base.server.Req;

public class GetHomeExtendActionSend extends BaseReqBean {


    /**
     * prm : {}
     * cod : 230003
     * name : GetHomeExtendAction
     */

    private PrmBean prm;
    private int cod = 230003;
    private String name = "GetHomeExtendAction";

    public GetHomeExtendActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {
    }
}
