/*
 * Lists cities, each a numeric id with its name, through getters only.
 */
package common.me.zjy.base.server.res;

import java.util.List;

public class GetCityListAction extends BaseResBean<List<GetCityListAction.PldBean>> {
    public static class PldBean {

        private int id;
        private String city_name;

        public int getId() {
            return id;
        }

        public String getCity_name() {
            return city_name;
        }
    }
}
