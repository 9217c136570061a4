/*
 * Holds the service list request with fixed code 230008. PrmBean takes index, count and
 * merchant_id through setters that return the PrmBean itself, so one chain fills it before setPrm
 * attaches it to the request.
 */
package common.me.zjy.base.server.Req;

public class GetMerchantServiceListActionSend extends BaseReqBean {


    /**
     * prm : {"index":0,"count":0,"merchant_id":"...."}
     * cod : 230008
     * name : GetMerchantServiceListAction
     */

    private PrmBean prm;
    private int cod = 230008;
    private String name = "GetMerchantServiceListAction";

    public GetMerchantServiceListActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {

        private int index;
        private int count;
        /**
         * If unset, merchant_id stays null while index and count stay 0.
         */
        private String merchant_id;

        public PrmBean setIndex(int index) {
            this.index = index;
            return this;
        }

        public PrmBean setCount(int count) {
            this.count = count;
            return this;
        }

        public PrmBean setMerchant_id(String merchant_id) {
            this.merchant_id = merchant_id;
            return this;
        }
    }
}
