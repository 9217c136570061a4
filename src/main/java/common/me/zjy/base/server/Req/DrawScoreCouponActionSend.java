/*
 * Request body for action 240008, whose prm holds a single id that stays null until setId; cod and
 * name are fixed for the class.
 */
package common.me.zjy.base.server.Req;

public class DrawScoreCouponActionSend extends BaseReqBean {


    /**
     * prm : {"id":"...."}
     * cod : 240008
     * name : DrawScoreCouponAction
     */

    private PrmBean prm;
    private int cod = 240008;
    private String name = "DrawScoreCouponAction";

    public DrawScoreCouponActionSend setPrm(PrmBean prm) {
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
