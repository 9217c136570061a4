/*
 * Builds the request for the consult action: prm carries an id and the question text in ask, while
 * cod and name are preset. Each setter returns its own object, so a request can be built in one
 * chained expression.
 */
package common.me.zjy.base.server.Req;

public class UserConsultActionSend extends BaseReqBean {


    /**
     * prm : {"id":"....","ask":"...."}
     * cod : 250005
     * name : UserConsultAction
     */

    private PrmBean prm;
    /**
     * No setter exists for cod or name, so every instance keeps these two values.
     */
    private int cod = 250005;
    private String name = "UserConsultAction";

    public UserConsultActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {

        private String id;
        private String ask;

        public PrmBean setId(String id) {
            this.id = id;
            return this;
        }

        public PrmBean setAsk(String ask) {
            this.ask = ask;
            return this;
        }
    }
}
