/*
 * Holds the request with fixed code 240005. Its PrmBean has only index and count, with no
 * merchant_id field, and each setter returns the bean so the calls chain before setPrm attaches
 * it.
 */
package common.me.zjy.base.server.Req;

public class GetUserMerchantCouponListActionSend extends BaseReqBean {


    /**
     * prm : {"index":0,"count":0}
     * cod : 240005
     * name : GetUserMerchantCouponListAction
     */

    private PrmBean prm;
    private int cod = 240005;
    private String name = "GetUserMerchantCouponListAction";

    public GetUserMerchantCouponListActionSend setPrm(PrmBean prm) {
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
