/*
 * Request body for action 250003 that asks by one id in prm; setId and setPrm each return their
 * own object, so the request builds in one chained expression.
 */
package common.me.zjy.base.server.Req;

public class GetContentInfoActionSend extends BaseReqBean {


    /**
     * prm : {"id":"...."}
     * cod : 250003
     * name : GetContentInfoAction
     */

    private PrmBean prm;
    private int cod = 250003;
    private String name = "GetContentInfoAction";

    public GetContentInfoActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {

        private String id;

        public PrmBean setId(String id) {
            this.id = id;
            return this;
        }
    }
}
