/*
 * Builds the login request: the caller chains setPhonenum and setSms_code on a PrmBean, then
 * passes that bean to setPrm. cod 210002 and name UserLoginAction are fixed when the object is
 * created and have no setter.
 */
package common.me.zjy.base.server.Req;

public class UserLoginActionSend extends BaseReqBean {


    /**
     * prm : {"phonenum":"....","sms_code":"...."}
     * cod : 210002
     * name : UserLoginAction
     */

    private PrmBean prm;
    private int cod = 210002;
    private String name = "UserLoginAction";

    public UserLoginActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {

        private String phonenum;
        private String sms_code;

        public PrmBean setPhonenum(String phonenum) {
            this.phonenum = phonenum;
            return this;
        }

        public PrmBean setSms_code(String sms_code) {
            this.sms_code = sms_code;
            return this;
        }
    }
}
