/*
 * Describes a response whose payload is a list of ask and answer pairs with an answer time.
 * answertime is a boxed Long, so it is null when unset.
 */
package common.me.zjy.base.server.res;

import java.util.List;

public class GetUserConsultInfoAction extends BaseResBean<List<GetUserConsultInfoAction.PldBean>> {
    public static class PldBean {

        private String ask;
        private String answer;
        private Long answertime;

        public String getAsk() {
            return ask;
        }

        public String getAnswer() {
            return answer;
        }

        public Long getAnswertime() {
            return answertime;
        }
    }
}
