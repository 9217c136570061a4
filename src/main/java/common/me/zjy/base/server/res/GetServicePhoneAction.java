/*
 * Describes a response whose payload carries one service phone number as a string.
 */
package common.me.zjy.base.server.res;

public class GetServicePhoneAction extends BaseResBean<GetServicePhoneAction.PldBean> {
    public static class PldBean {

        private String service_phone;

        public String getService_phone() {
            return service_phone;
        }
    }
}
