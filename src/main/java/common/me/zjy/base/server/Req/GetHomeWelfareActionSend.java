/*
 * Holds the request with fixed code 230017. Besides the city_id in the sample above, PrmBean adds
 * index and count. All three are ints that stay 0 unless their chained setters run.
 */
package common.me.zjy.base.server.Req;

public class GetHomeWelfareActionSend extends BaseReqBean {


    /**
     * prm : {"city_id":0}
     * cod : 230017
     * name : GetHomeWelfareAction
     */

    private PrmBean prm;
    private int cod = 230017;
    private String name = "GetHomeWelfareAction";

    public GetHomeWelfareActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {

        private int city_id;
        private int index;
        private int count;

        public PrmBean setCity_id(int city_id) {
            this.city_id = city_id;
            return this;
        }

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
