/*
 * Holds the score log list request with fixed code 240009. Its PrmBean has the same index and
 * count pair as the other list requests, each 0 until its chained setter runs, and is attached
 * with setPrm.
 */
package common.me.zjy.base.server.Req;

public class GetScoreLogListActionSend extends BaseReqBean {


    /**
     * prm : {"index":0,"count":0}
     * cod : 240009
     * name : GetScoreLogListAction
     */

    private PrmBean prm;
    private int cod = 240009;
    private String name = "GetScoreLogListAction";

    public GetScoreLogListActionSend setPrm(PrmBean prm) {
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
