/*
 * Lists content entries, each with an id, title, type, read count and head, all exposed through
 * getters only. type is a string here, so compare it as text, not as a number.
 */
package common.me.zjy.base.server.res;

import java.util.List;

public class GetChoiceContentAction extends BaseResBean<List<GetChoiceContentAction.PldBean>> {
    public static class PldBean {

        private String id;
        private String title;
        private String type;
        private int read_count;
        private String head;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public int getRead_count() {
            return read_count;
        }

        public String getHead() {
            return head;
        }
    }
}
