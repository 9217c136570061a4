/*
 * Pairs a title with an int res value; setters return this so calls can be chained, and res reads
 * 0 until set.
 */
package common.me.zjy.muyin.bean;

public class OneTopBean {
    private String title;
    //资源id
    private int res;
    public String getTitle() {
        return title;
    }

    public OneTopBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getRes() {
        return res;
    }

    public OneTopBean setRes(int res) {
        this.res = res;
        return  this;
    }
}
