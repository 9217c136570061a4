/*
 * Pairs an int resInt with a title, which start as 0 and an empty string; setters return this so
 * calls can be chained.
 */
package common.me.zjy.muyin.frg;

public class KJBean {
    //资源id
    private int resInt=0;
    private String title  ="";
    public int getResInt() {
        return resInt;
    }

    public KJBean setResInt(int resInt) {
        this.resInt = resInt;
        return  this;
    }

    public String getTitle() {
        return title;
    }

    public KJBean setTitle(String title) {
        this.title = title;
        return this;
    }
}
