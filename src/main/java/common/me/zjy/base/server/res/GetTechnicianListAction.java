/*
 * Describes a response whose payload is a list of technicians. Each entry carries an id, name,
 * head, score, unit price and wait time from the server, plus a selection flag that only the
 * client sets.
 */
package common.me.zjy.base.server.res;

import java.util.List;

public class GetTechnicianListAction extends BaseResBean<GetTechnicianListAction.PldBean> {
    public static class PldBean {

        private List<TechnicianListBean> technician_list;

        public List<TechnicianListBean> getTechnician_list() {
            return technician_list;
        }

        public static class TechnicianListBean {

            private String id;
            private String technician_name;
            private String technician_head;
            private String technician_score;
            private double unit_price;
            private String wait_time;
            /**
             * Client-side only: whether the user picked this technician.
             */
            private boolean isChoice;

            public String getId() {
                return id;
            }

            public String getTechnician_name() {
                return technician_name;
            }

            public String getTechnician_head() {
                return technician_head;
            }

            public String getTechnician_score() {
                return technician_score;
            }

            public double getUnit_price() {
                return unit_price;
            }

            public String getWait_time() {
                return wait_time;
            }

            /**
             * The getter and setter drop the field's "is" prefix, giving isChoice and setChoice.
             * The flag starts false on every entry, and only setChoice changes it.
             */
            public boolean isChoice() {
                return isChoice;
            }

            /**
             * Marking one entry leaves every other entry's flag as it was. A caller that wants a
             * single choice must clear the rest itself.
             */
            public void setChoice(boolean isChoice) {
                this.isChoice = isChoice;
            }
        }
    }
}
