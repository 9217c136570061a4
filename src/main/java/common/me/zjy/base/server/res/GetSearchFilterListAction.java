/*
 * Describes a response whose single payload holds four lists of filter options: styles, effects,
 * manipulations and parts. Each entry pairs an int id with a display name. Every class here offers
 * only getters, with no setters or constructors, so callers can read the lists and entries but
 * cannot change them. A list that the data never sets stays null.
 */
package common.me.zjy.base.server.res;

import java.util.List;

public class GetSearchFilterListAction extends BaseResBean<GetSearchFilterListAction.PldBean> {
    public static class PldBean {

        private List<StyleListBean> style_list;
        private List<EffectListBean> effect_list;
        private List<ManipulationListBean> manipulation_list;
        private List<PartListBean> part_list;

        public List<StyleListBean> getStyle_list() {
            return style_list;
        }

        public List<EffectListBean> getEffect_list() {
            return effect_list;
        }

        public List<ManipulationListBean> getManipulation_list() {
            return manipulation_list;
        }

        public List<PartListBean> getPart_list() {
            return part_list;
        }

        /**
         * The four entry classes share one shape: an int id, which is 0 if unset, and a name
         * string specific to the list it sits in.
         */
        public static class StyleListBean {

            private int id;
            private String style_name;

            public int getId() {
                return id;
            }

            public String getStyle_name() {
                return style_name;
            }
        }

        public static class EffectListBean {

            private int id;
            private String effect_name;

            public int getId() {
                return id;
            }

            public String getEffect_name() {
                return effect_name;
            }
        }

        public static class ManipulationListBean {

            private int id;
            private String manipulation_name;

            public int getId() {
                return id;
            }

            public String getManipulation_name() {
                return manipulation_name;
            }
        }

        public static class PartListBean {

            private int id;
            private String part_name;

            public int getId() {
                return id;
            }

            public String getPart_name() {
                return part_name;
            }
        }
    }
}
