/*
 * Holds the message read request with fixed code 210011. PrmBean carries one user_msg_id string,
 * which is null until its setter runs, and setPrm attaches the bean and returns this request.
 */
package common.me.zjy.base.server.Req;

public class SetMsgReadActionSend extends BaseReqBean {


    /**
     * prm : {"user_msg_id":"...."}
     * cod : 210011
     * name : SetMsgReadAction
     */

    private PrmBean prm;
    private int cod = 210011;
    private String name = "SetMsgReadAction";

    public SetMsgReadActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {

        private String user_msg_id;

        public PrmBean setUser_msg_id(String user_msg_id) {
            this.user_msg_id = user_msg_id;
            return this;
        }
    }
}
