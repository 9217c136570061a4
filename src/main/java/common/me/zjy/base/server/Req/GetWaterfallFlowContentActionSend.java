/*
 * Holds the waterfall flow content request with fixed code 250001. PrmBean carries index and
 * count, both 0 until set through setters that return the bean, and setPrm attaches it and returns
 * this request.
 */
package common.me.zjy.base.server.Req;

public class GetWaterfallFlowContentActionSend extends BaseReqBean {


    /**
     * prm : {"index":0,"count":0}
     * cod : 250001
     * name : GetWaterfallFlowContentAction
     */

    private PrmBean prm;
    private int cod = 250001;
    private String name = "GetWaterfallFlowContentAction";

    public GetWaterfallFlowContentActionSend setPrm(PrmBean prm) {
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
