/*
 * Holds the home banner request with fixed code 230002. Its PrmBean carries one city_id, which
 * stays 0 unless setCity_id is called, and setPrm attaches it to this request.
 */
package common.me.zjy.base.server.Req;

public class GetHomeBannerActionSend extends BaseReqBean {


    /**
     * prm : {"city_id":0}
     * cod : 230002
     * name : GetHomeBannerAction
     */

    private PrmBean prm;
    private int cod = 230002;
    private String name = "GetHomeBannerAction";

    public GetHomeBannerActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {

        private int city_id;

        public PrmBean setCity_id(int city_id) {
            this.city_id = city_id;
            return this;
        }
    }
}
