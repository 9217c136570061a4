/*
 * Describes a response whose payload is a list of consult summaries, each with an id, title, head
 * and add time.
 */
package common.me.zjy.base.server.res;

import java.util.List;

public class GetUserConsultListAction extends BaseResBean<List<GetUserConsultListAction.PldBean>> {
    public static class PldBean {

        private String id;
        private String title;
        private String head;
        /**
         * This is a primitive long, so an unset add time reads as 0 rather than null.
         */
        private long addtime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getHead() {
            return head;
        }

        public long getAddtime() {
            return addtime;
        }
    }
}
