/*
 * Request object with a fixed cod and name, plus a prm carrying index and count, both zero until
 * set. The setters return their receiver, so new GetAfterSalesServiceListActionSend().setPrm(new
 * PrmBean().setIndex(0).setCount(10)) builds a full request. prm is null until setPrm runs.
 */
package common.me.zjy.base.server.Req;

public class GetAfterSalesServiceListActionSend extends BaseReqBean {


    /**
     * prm : {"index":0,"count":10}
     * cod : 220009
     * name : GetAfterSalesServiceListAction
     */

    private PrmBean prm;
    /**
     * cod and name have no accessors, so every instance carries these same values.
     */
    private int cod = 220009;
    private String name = "GetAfterSalesServiceListAction";

    public PrmBean getPrm() {
        return prm;
    }

    public GetAfterSalesServiceListActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {
        /**
         * index : 0
         * count : 10
         */

        private int index;
        private int count;

        public int getIndex() {
            return index;
        }

        public PrmBean setIndex(int index) {
            this.index = index;
            return this;
        }

        public int getCount() {
            return count;
        }

        public PrmBean setCount(int count) {
            this.count = count;
            return this;
        }
    }
}
