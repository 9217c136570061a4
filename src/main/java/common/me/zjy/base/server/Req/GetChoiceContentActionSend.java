/*
 * Request body for action 250002 with an empty prm, matching the {} of the sample; only cod and
 * name set this request apart.
 */
package common.me.zjy.base.server.Req;

public class GetChoiceContentActionSend extends BaseReqBean {


    /**
     * prm : {}
     * cod : 250002
     * name : GetChoiceContentAction
     */

    private PrmBean prm;
    private int cod = 250002;
    private String name = "GetChoiceContentAction";

    public GetChoiceContentActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {
    }
}
