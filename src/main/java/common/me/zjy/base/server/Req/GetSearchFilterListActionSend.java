/*
 * Holds the search filter list request with fixed code 230005 and its name. PrmBean has no fields,
 * so any parameter object it carries is empty.
 */
package common.me.zjy.base.server.Req;

public class GetSearchFilterListActionSend extends BaseReqBean {


    /**
     * prm : {}
     * cod : 230005
     * name : GetSearchFilterListAction
     */

    private PrmBean prm;
    private int cod = 230005;
    private String name = "GetSearchFilterListAction";

    public GetSearchFilterListActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {
    }
}
