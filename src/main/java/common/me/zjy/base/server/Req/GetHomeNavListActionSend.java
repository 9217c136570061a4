/*
 * Holds the request with fixed code 230001 and its name. PrmBean declares no fields, so setPrm
 * attaches an empty parameter object or leaves prm null.
 */
package common.me.zjy.base.server.Req;

public class GetHomeNavListActionSend extends BaseReqBean {


    /**
     * prm : {}
     * cod : 230001
     * name : GetHomeNavListAction
     */

    private PrmBean prm;
    private int cod = 230001;
    private String name = "GetHomeNavListAction";

    public GetHomeNavListActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {
    }
}
