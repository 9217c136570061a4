/*
 * Request body for action 230004. PrmBean has no fields, so this request differs from the other
 * empty ones only in cod and name.
 */
package common.me.zjy.base.server.Req;

public class GetCityListActionSend extends BaseReqBean {


    /**
     * prm : {}
     * cod : 230004
     * name : GetCityListAction
     */

    private PrmBean prm;
    private int cod = 230004;
    private String name = "GetCityListAction";

    public GetCityListActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {
    }
}
