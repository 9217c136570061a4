/*
 * Holds a title and a list of DesBean rows, with chained setters at both levels. DesBean collects
 * many optional row fields: details text and image, content name and time, mis, technician_head,
 * title, an int id and type, a string idstr and a check flag. Apart from idstr, its string fields
 * stay null until set.
 */
package common.me.zjy.muyin.bean;

import java.util.List;

public class SXtempBean {

    private String title;
    /**
     * Stored by reference: setDes keeps the caller's list and getDes returns that same list, and
     * it is null until set.
     */
    private List<DesBean> des;

    public String getTitle() {
        return title;
    }

    public SXtempBean setTitle(String title) {
        this.title = title;
        return  this;
    }

    public List<DesBean> getDes() {
        return des;
    }

    public SXtempBean setDes(List<DesBean> des) {
        this.des = des;
        return this;
    }

    public static class DesBean {
        /**
         * Starts as an empty string, so getIdstr returns a non-null value unless setIdstr is given
         * null.
         */
        private String idstr="";

        public String getDetails_desc() {
            return details_desc;
        }

        public DesBean setDetails_desc(String details_desc) {
            this.details_desc = details_desc;
            return this;
        }

        public String getContent_name() {
            return content_name;
        }

        public DesBean setContent_name(String content_name) {
            this.content_name = content_name;
            return this;
        }

        public String getContent_time() {
            return content_time;
        }

        public DesBean setContent_time(String content_time) {
            this.content_time = content_time;
            return this;
        }

        private String details_desc;
        private String content_name;
        /**
         * Kept as a String, whereas CommonTraBean.ServiceContentBean holds content_time as an int,
         * so moving values between them needs a conversion.
         */
        private String content_time;


        /**
         * Starts at 0 and is separate from idstr; setting one does not change the other.
         */
        private int id=0;
        private String details_img;
        public int getId() {
            return id;
        }

        public String getDetails_img() {
            return details_img;
        }

        public DesBean setDetails_img(String details_img) {
            this.details_img = details_img;
            return this;
        }

        public String getIdstr() {
            return idstr;
        }

        public DesBean setIdstr(String idstr) {
            this.idstr = idstr;
            return  this;
        }

        public String getMis() {
            return mis;
        }

        public String getTechnician_head() {
            return technician_head;
        }

        public DesBean setTechnician_head(String technician_head) {
            this.technician_head = technician_head;
            return this;
        }

        public DesBean setMis(String mis) {
            this.mis = mis;
            return this;
        }

        public DesBean setId(int id) {
            this.id = id;
            return this;
        }

        private int type=0;
        public int getType() {
            return type;
        }

        public DesBean setType(int type) {
            this.type = type;
            return this;
        }

        public boolean isCheck() {
            return check;
        }

        public DesBean setCheck(boolean check) {
            this.check = check;
            return  this;
        }

        private String mis;
        private String technician_head;
        /**
         * Starts false and changes only through setCheck, which returns the row so calls can be
         * chained.
         */
        private boolean check=false;

        public String getTitle() {
            return title;
        }

        public DesBean setTitle(String title) {
            this.title = title;
            return this;
        }

        private String title;
    }
}
