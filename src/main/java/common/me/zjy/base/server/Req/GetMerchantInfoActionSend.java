/*
 * Holds the merchant info request with fixed code 230007. Its PrmBean carries one id string, which
 * is null until setId runs, and setPrm attaches it.
 */
package common.me.zjy.base.server.Req;

public class GetMerchantInfoActionSend extends BaseReqBean {


    /**
     * prm : {"id":"...."}
     * cod : 230007
     * name : GetMerchantInfoAction
     */

    private PrmBean prm;
    private int cod = 230007;
    private String name = "GetMerchantInfoAction";

    public GetMerchantInfoActionSend setPrm(PrmBean prm) {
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
