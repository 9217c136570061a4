/*
 * Describes a response whose payload is a single long date-time value from the server.
 */
package common.me.zjy.base.server.res;

public class GetSysDateTimeAction extends BaseResBean<GetSysDateTimeAction.PldBean> {
    public static class PldBean {

        private long datetime;

        public long getDatetime() {
            return datetime;
        }
    }
}
