/*
 * Holds the order info request with fixed code 220004. Its PrmBean carries one id string, which is
 * null until setId is called, and setPrm attaches it.
 */
package common.me.zjy.base.server.Req;

public class GetOrderInfoActionSend extends BaseReqBean {


    /**
     * prm : {"id":"...."}
     * cod : 220004
     * name : GetOrderInfoAction
     */

    private PrmBean prm;
    private int cod = 220004;
    private String name = "GetOrderInfoAction";

    public GetOrderInfoActionSend setPrm(PrmBean prm) {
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
