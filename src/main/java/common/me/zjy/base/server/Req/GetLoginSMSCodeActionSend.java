/*
 * Holds the login SMS code request with fixed code 210001. Its PrmBean carries one phone number
 * string, which is null until setPhonenum is called, and setPrm attaches it.
 */
package common.me.zjy.base.server.Req;

public class GetLoginSMSCodeActionSend extends BaseReqBean {


    /**
     * prm : {"phonenum":"...."}
     * cod : 210001
     * name : GetLoginSMSCodeAction
     */

    private PrmBean prm;
    private int cod = 210001;
    private String name = "GetLoginSMSCodeAction";

    public GetLoginSMSCodeActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {

        private String phonenum;

        public PrmBean setPhonenum(String phonenum) {
            this.phonenum = phonenum;
            return this;
        }
    }
}
