/*
 * Holds the merchant evaluation list request with fixed code 230010. PrmBean carries index, count,
 * merchant_id and sort_type, filled by chained setters and attached with setPrm, which also
 * returns this request.
 */
package common.me.zjy.base.server.Req;

public class GetMerchantEvaluateListActionSend extends BaseReqBean {


    /**
     * prm : {"index":0,"count":0,"merchant_id":"....","sort_type":0}
     * cod : 230010
     * name : GetMerchantEvaluateListAction
     */

    private PrmBean prm;
    private int cod = 230010;
    private String name = "GetMerchantEvaluateListAction";

    public GetMerchantEvaluateListActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {

        private int index;
        private int count;
        private String merchant_id;
        /**
         * sort_type gets no range check in this class, and an unset value stays 0, the same as the
         * sample above.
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

        public PrmBean setMerchant_id(String merchant_id) {
            this.merchant_id = merchant_id;
            return this;
        }

        public PrmBean setSort_type(int sort_type) {
            this.sort_type = sort_type;
            return this;
        }
    }
}
