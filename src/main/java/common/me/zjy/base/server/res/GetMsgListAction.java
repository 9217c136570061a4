/*
 * Lists the user's messages, each with its id, numeric type, content, add time and read state.
 * is_read is the only field with a setter, so a reader can mark a message read in memory without
 * fetching another answer.
 */
package common.me.zjy.base.server.res;

import java.util.List;

public class GetMsgListAction extends BaseResBean<List<GetMsgListAction.PldBean>> {
    public static class PldBean {

        private String user_msg_id;
        private int type;
        private String content;
        private long add_time;
        private int is_read;

        public String getUser_msg_id() {
            return user_msg_id;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public long getAdd_time() {
            return add_time;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }
    }
}
