/*
 * Lists home banners, each with an id, a numeric banner type and a picture address. The type is an
 * int here, unlike the string type on content entries.
 */
package common.me.zjy.base.server.res;

import java.util.List;

public class GetHomeBannerAction extends BaseResBean<List<GetHomeBannerAction.PldBean>> {
    public static class PldBean {

        private String banner_id;
        private int banner_type;
        private String pic_url;

        public String getBanner_id() {
            return banner_id;
        }

        public int getBanner_type() {
            return banner_type;
        }

        public String getPic_url() {
            return pic_url;
        }
    }
}
