/*
 * Groups two nested value types with chained setters: DetailsBean holds a description and an image
 * string, and ServiceContentBean holds a content name and an int content_time. The outer class
 * holds no state of its own.
 */
package common.me.zjy.muyin.bean;

public class CommonTraBean {
    public static class DetailsBean {
        /**
         * details_desc : string
         * details_img : string
         */

        private String details_desc;
        /**
         * Both strings stay null until their setters are called.
         */
        private String details_img;

        public String getDetails_img() {
            return details_img;
        }

        public DetailsBean setDetails_img(String details_img) {
            this.details_img = details_img;
            return  this;
        }

        public String getDetails_desc() {
            return details_desc;
        }

        public DetailsBean setDetails_desc(String details_desc) {
            this.details_desc = details_desc;
            return this;
        }
    }

    public static class ServiceContentBean {
        /**
         * content_name : string
         * content_time : int
         */

        private String content_name;
        /**
         * An int here, while SXtempBean.DesBean keeps content_time as a String, so copying between
         * them needs a conversion; it reads 0 until set.
         */
        private int content_time;

        public String getContent_name() {
            return content_name;
        }

        public ServiceContentBean setContent_name(String content_name) {
            this.content_name = content_name;
            return  this;
        }

        public int getContent_time() {
            return content_time;
        }

        public ServiceContentBean setContent_time(int content_time) {
            this.content_time = content_time;
            return  this;
        }
    }
}
