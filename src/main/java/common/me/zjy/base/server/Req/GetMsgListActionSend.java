/*
 * Holds the message list request with fixed code 210010. PrmBean has only index and count, which
 * stay 0 unless their chained setters run, and setPrm attaches the bean and returns this request.
 */
package common.me.zjy.base.server.Req;

public class GetMsgListActionSend extends BaseReqBean {


    /**
     * prm : {"index":0,"count":0}
     * cod : 210010
     * name : GetMsgListAction
     */

    private PrmBean prm;
    private int cod = 210010;
    private String name = "GetMsgListAction";

    public GetMsgListActionSend setPrm(PrmBean prm) {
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
