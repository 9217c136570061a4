/*
 * Holds one evaluation list request. The code and name are fixed field initializers, while the
 * nested PrmBean's index and count are filled by chained setters and attached with setPrm.
 */
package common.me.zjy.base.server.Req;

public class GetEvaluateListActionSend extends BaseReqBean {


    /**
     * prm : {"index":0,"count":0}
     * cod : 220013
     * name : GetEvaluateListAction
     */

    private PrmBean prm;
    private int cod = 220013;
    private String name = "GetEvaluateListAction";

    /**
     * prm stays null until this is called. It returns this, so the call can end a chain.
     */
    public GetEvaluateListActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {

        private int index;
        private int count;

        public PrmBean setIndex(int index) {
            this.index = index;
            return this;
        }

        public PrmBean setCount(int count) {
            this.count = count;
            return this;
        }
    }
}
