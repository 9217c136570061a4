/*
 * Answer holding one after-sales record, the complaint text and the reply to it, read through
 * getters only with no setters.
 */
package common.me.zjy.base.server.res;

public class GetAfterSalesServiceInfoAction extends BaseResBean<GetAfterSalesServiceInfoAction.PldBean> {
    public static class PldBean {

        private String complaint;
        private String reply;

        public String getComplaint() {
            return complaint;
        }

        public String getReply() {
            return reply;
        }
    }
}
