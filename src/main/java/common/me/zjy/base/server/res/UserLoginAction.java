/*
 * Describes a login response whose payload is a single aut string, read through its getter.
 */
package common.me.zjy.base.server.res;

public class UserLoginAction extends BaseResBean<UserLoginAction.PldBean> {
    public static class PldBean {

        private String aut;

        public String getAut() {
            return aut;
        }
    }
}
