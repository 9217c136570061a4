/*
 * Holds the evaluation list request for one service, with fixed code 230011. PrmBean takes index,
 * count, service_id and sort_type through chained setters. It differs from the merchant evaluation
 * request only in taking service_id where that one takes merchant_id.
 */
package common.me.zjy.base.server.Req;

public class GetMerchantServiceEvaluateListActionSend extends BaseReqBean {


    /**
     * prm : {"index":0,"count":0,"service_id":"....","sort_type":0}
     * cod : 230011
     * name : GetMerchantServiceEvaluateListAction
     */

    private PrmBean prm;
    private int cod = 230011;
    private String name = "GetMerchantServiceEvaluateListAction";

    public GetMerchantServiceEvaluateListActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {

        private int index;
        private int count;
        private String service_id;
        /**
         * No range check here. An unset sort_type stays 0 and an unset service_id stays null.
         */
        private int sort_type;

        public PrmBean setIndex(int index) {
            this.index = index;
            return this;
        }

        public PrmBean setCount(int count) {
            this.count = count;
            return this;
        }

        public PrmBean setService_id(String service_id) {
            this.service_id = service_id;
            return this;
        }

        public PrmBean setSort_type(int sort_type) {
            this.sort_type = sort_type;
            return this;
        }
    }
}
