/*
 * Holds the technician list request with fixed code 230012. PrmBean takes index, count, service_id
 * and select_time through chained setters and is attached with setPrm.
 */
package common.me.zjy.base.server.Req;

public class GetTechnicianListActionSend extends BaseReqBean {


    /**
     * prm : {"index":0,"count":0,"service_id":"....","select_time":"...."}
     * cod : 230012
     * name : GetTechnicianListAction
     */

    private PrmBean prm;
    private int cod = 230012;
    private String name = "GetTechnicianListAction";

    public GetTechnicianListActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {

        private int index;
        private int count;
        private String service_id;
        /**
         * A plain String with no parsing or format check here, so the caller supplies the time
         * text already formatted. If unset, it stays null.
         */
        private String select_time;

        public PrmBean setIndex(int index) {
            this.index = index;
            return this;
        }

        public PrmBean setCount(int count) {
            this.count = count;
            return this;
        }

        public PrmBean setService_id(String service_id) {
            this.service_id = service_id;
            return this;
        }

        public PrmBean setSelect_time(String select_time) {
            this.select_time = select_time;
            return this;
        }
    }
}
