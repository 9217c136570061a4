/*
 * Describes a response whose payload is the user profile: phone number, nickname, head, birthday,
 * level and score, all kept as strings.
 */
package common.me.zjy.base.server.res;

public class GetUserInfoAction extends BaseResBean<GetUserInfoAction.PldBean> {
    public static class PldBean {

        private String phone_num;
        private String nickname;
        private String head;
        private String birthday;
        private String level;
        /**
         * Score is a string here, unlike the int change amounts in the score log, so numeric use
         * needs a parse.
         */
        private String score;

        public String getPhone_num() {
            return phone_num;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead() {
            return head;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getLevel() {
            return level;
        }

        public String getScore() {
            return score;
        }
    }
}
