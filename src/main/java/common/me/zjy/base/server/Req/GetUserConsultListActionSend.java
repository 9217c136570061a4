/*
 * Holds the user consult list request with fixed code 250004. PrmBean carries index and count,
 * each 0 until its setter runs, and the setters return the bean so a single chain fills it before
 * setPrm.
 */
package common.me.zjy.base.server.Req;

public class GetUserConsultListActionSend extends BaseReqBean {


    /**
     * prm : {"index":0,"count":0}
     * cod : 250004
     * name : GetUserConsultListAction
     */

    private PrmBean prm;
    private int cod = 250004;
    private String name = "GetUserConsultListAction";

    public GetUserConsultListActionSend setPrm(PrmBean prm) {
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
