/*
 * Holds the technician info request with fixed code 230013. PrmBean carries one technician_id
 * string, which is null until setTechnician_id runs, and setPrm attaches the bean and returns this
 * request for chaining.
 */
package common.me.zjy.base.server.Req;

public class GetTechnicianInfoActionSend extends BaseReqBean {


    /**
     * prm : {"technician_id":"...."}
     * cod : 230013
     * name : GetTechnicianInfoAction
     */

    private PrmBean prm;
    private int cod = 230013;
    private String name = "GetTechnicianInfoAction";

    public GetTechnicianInfoActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public static class PrmBean {

        private String technician_id;

        public PrmBean setTechnician_id(String technician_id) {
            this.technician_id = technician_id;
            return this;
        }
    }
}
