/*
 * Holds a title, a vie flag that starts false and a list of DatasBean rows, each with an int type
 * and two strings, mis and des. Every setter returns its own object so calls can be chained.
 */
package common.me.zjy.muyin.bean;

import java.util.List;

public class FWXQtempBean {

    private String title;
    /**
     * setDatas keeps the given list itself and getDatas returns that same list, so edits made
     * through either reference show through; it is null until set.
     */
    private List<DatasBean> datas;

    private boolean vie=false;
    public boolean isVie() {
        return vie;
    }

    public FWXQtempBean setVie(boolean vie) {
        this.vie = vie;
        return  this;
    }

    public String getTitle() {
        return title;
    }

    public FWXQtempBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public FWXQtempBean setDatas(List<DatasBean> datas) {
        this.datas = datas;
        return this;
    }

    public static class DatasBean {
        /**
         * Reads 0 until setType is called.
         */
        private int type;
        private String mis;
        private String des;

        public int getType() {
            return type;
        }

        public DatasBean setType(int type) {
            this.type = type;
            return this;
        }

        public String getDes() {
            return des;
        }

        public DatasBean setDes(String des) {
            this.des = des;
            return this;
        }

        public String getMis() {
            return mis;
        }

        public DatasBean setMis(String mis) {
            this.mis = mis;
            return this;
        }
    }
}
