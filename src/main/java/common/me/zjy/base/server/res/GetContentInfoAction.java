/*
 * Holds one content item's title, type, add time and body. addtime is a long, and type is a
 * string, as it is on the content list entries.
 */
package common.me.zjy.base.server.res;

public class GetContentInfoAction extends BaseResBean<GetContentInfoAction.PldBean> {
    public static class PldBean {

        private String title;
        private String type;
        private long addtime;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public long getAddtime() {
            return addtime;
        }

        public String getContent() {
            return content;
        }
    }
}
