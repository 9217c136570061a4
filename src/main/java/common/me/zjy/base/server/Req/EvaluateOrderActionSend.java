/*
 * Request body for action 220008: an order id, an int score, review text and images, plus the
 * fixed cod and name.
 */
package common.me.zjy.base.server.Req;

public class EvaluateOrderActionSend extends BaseReqBean {


    /**
     * prm : {"order_id":"....","score":0,"content":"....","imgs":"...."}
     * cod : 220008
     * name : EvaluateOrderAction
     */

    private PrmBean prm;
    private int cod = 220008;
    private String name = "EvaluateOrderAction";

    public EvaluateOrderActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {

        private String order_id;
        /**
         * Stays 0 unless setScore is called; nothing here checks its range.
         */
        private int score;
        private String content;
        /**
         * A single String, as in the sample, not a list.
         */
        private String imgs;

        public PrmBean setOrder_id(String order_id) {
            this.order_id = order_id;
            return this;
        }

        public PrmBean setScore(int score) {
            this.score = score;
            return this;
        }

        public PrmBean setContent(String content) {
            this.content = content;
            return this;
        }

        public PrmBean setImgs(String imgs) {
            this.imgs = imgs;
            return this;
        }
    }
}
