/*
 * Describes a response whose payload is a list of score-change entries, each holding a reason, an
 * int change amount and a long add time, all read through getters.
 */
package common.me.zjy.base.server.res;

import java.util.List;

public class GetScoreLogListAction extends BaseResBean<List<GetScoreLogListAction.PldBean>> {
    public static class PldBean {

        private String reason;
        private int change_score;
        private long add_time;

        public String getReason() {
            return reason;
        }

        public int getChange_score() {
            return change_score;
        }

        public long getAdd_time() {
            return add_time;
        }
    }
}
