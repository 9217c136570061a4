/*
 * Request object with a fixed cod and name, plus a prm carrying index, count and id. The setters
 * return their receiver for chaining. The numeric fields default to zero, and id and prm stay null
 * until set.
 */
package common.me.zjy.base.server.Req;

public class GetUserConsultInfoActionSend extends BaseReqBean {


    /**
     * prm : {"index":0,"count":10,"id":"...."}
     * cod : 250006
     * name : GetUserConsultInfoAction
     */

    private PrmBean prm;
    private int cod = 250006;
    private String name = "GetUserConsultInfoAction";

    public PrmBean getPrm() {
        return prm;
    }

    public GetUserConsultInfoActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {

        /**
         * index and count are plain ints with no range checks, so whatever is set is stored as
         * given.
         */
        private int index;
        private int count;
        private String id;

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

        public String getId() {
            return id;
        }

        public PrmBean setId(String id) {
            this.id = id;
            return this;
        }
    }
}
