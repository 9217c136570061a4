/*
 * Lists home navigation entries, each with an id, an icon address and a style name. PldBean also
 * has chaining setters for id, style_name and iconRes, so client code can build an entry itself.
 * icon has no setter, so an entry built that way keeps a null icon.
 */
package common.me.zjy.base.server.res;

import java.util.List;

public class GetHomeNavListAction extends BaseResBean<List<GetHomeNavListAction.PldBean>> {
    /**
     * iconRes is client-side only: a local drawable for the "全部" entry (id -1) the home
     * screen appends itself.
     */
    public static class PldBean {

        private int id;
        private String icon;
        private String style_name;
        private int iconRes;

        public int getId() {
            return id;
        }

        public PldBean setId(int id) {
            this.id = id;
            return this;
        }

        public String getIcon() {
            return icon;
        }

        public String getStyle_name() {
            return style_name;
        }

        public PldBean setStyle_name(String style_name) {
            this.style_name = style_name;
            return this;
        }

        public int getIconRes() {
            return iconRes;
        }

        public PldBean setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }
    }
}
