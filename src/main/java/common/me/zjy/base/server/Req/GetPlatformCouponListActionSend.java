/*
 * Holds the platform coupon list request with fixed code 240006. PrmBean carries only index and
 * count, both 0 until their setters run. Each setter returns the bean, so the calls chain before
 * setPrm attaches it.
 */
package common.me.zjy.base.server.Req;

public class GetPlatformCouponListActionSend extends BaseReqBean {


    /**
     * prm : {"index":0,"count":0}
     * cod : 240006
     * name : GetPlatformCouponListAction
     */

    private PrmBean prm;
    private int cod = 240006;
    private String name = "GetPlatformCouponListAction";

    public GetPlatformCouponListActionSend setPrm(PrmBean prm) {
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
