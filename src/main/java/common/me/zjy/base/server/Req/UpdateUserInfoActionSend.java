/*
 * Holds the user info update with fixed code 210005. PrmBean carries birthday, head and nickname
 * strings through chained setters and is attached by setPrm.
 */
package common.me.zjy.base.server.Req;

public class UpdateUserInfoActionSend extends BaseReqBean {


    /**
     * prm : {"birthday":"....","head":"....","nickname":"...."}
     * cod : 210005
     * name : UpdateUserInfoAction
     */

    private PrmBean prm;
    private int cod = 210005;
    private String name = "UpdateUserInfoAction";

    public UpdateUserInfoActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {

        /**
         * All three are Strings with no format check here, and any that is not set stays null in
         * the bean.
         */
        private String birthday;
        private String head;
        private String nickname;

        public PrmBean setBirthday(String birthday) {
            this.birthday = birthday;
            return this;
        }

        public PrmBean setHead(String head) {
            this.head = head;
            return this;
        }

        public PrmBean setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }
    }
}
