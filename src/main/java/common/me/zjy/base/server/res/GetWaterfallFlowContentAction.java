/*
 * Describes a response whose payload is a list of content cards, each with an id, title, type,
 * read count, head and picture dimensions.
 */
package common.me.zjy.base.server.res;

import java.util.List;

public class GetWaterfallFlowContentAction extends BaseResBean<List<GetWaterfallFlowContentAction.PldBean>> {
    public static class PldBean {

        private String id;
        private String title;
        private String type;
        private int read_count;
        private String head;
        /**
         * pic_height and pic_weight are plain ints that default to 0 when unset, so any ratio
         * computed from them must guard against zero.
         */
        private int pic_height;
        private int pic_weight;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public int getRead_count() {
            return read_count;
        }

        public String getHead() {
            return head;
        }

        public int getPic_height() {
            return pic_height;
        }

        public int getPic_weight() {
            return pic_weight;
        }
    }
}
