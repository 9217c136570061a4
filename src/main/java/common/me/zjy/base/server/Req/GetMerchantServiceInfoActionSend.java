/*
 * Holds the service info request with fixed code 230009. Its PrmBean carries one service_id
 * string, which is null until setService_id is called, and setPrm attaches it and returns this
 * request.
 */
package common.me.zjy.base.server.Req;

public class GetMerchantServiceInfoActionSend extends BaseReqBean {


    /**
     * prm : {"service_id":"...."}
     * cod : 230009
     * name : GetMerchantServiceInfoAction
     */

    private PrmBean prm;
    private int cod = 230009;
    private String name = "GetMerchantServiceInfoAction";

    public GetMerchantServiceInfoActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {

        private String service_id;

        public PrmBean setService_id(String service_id) {
            this.service_id = service_id;
            return this;
        }
    }
}
