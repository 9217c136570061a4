/*
 * Describes a response whose payload holds two strings for a startup page, a picture URL and a web
 * URL, both read-only.
 */
package common.me.zjy.base.server.res;

public class GetStartupPageAction extends BaseResBean<GetStartupPageAction.PldBean> {
    public static class PldBean {

        private String pic_url;
        private String web_url;

        public String getPic_url() {
            return pic_url;
        }

        public String getWeb_url() {
            return web_url;
        }
    }
}
