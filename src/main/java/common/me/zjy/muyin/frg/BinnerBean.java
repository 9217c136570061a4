/*
 * Holds a resInt string and an openToStr string with chained setters; openToStr starts empty while
 * resInt stays null until set.
 */
package common.me.zjy.muyin.frg;

public class BinnerBean {
    public String getResInt() {
        return resInt;
    }

    public BinnerBean setResInt(String resInt) {
        this.resInt = resInt;
        return  this;
    }

    private String resInt;

    private String openToStr="";

    public String getOpenToStr() {
        return openToStr;
    }

    public BinnerBean setOpenToStr(String openToStr) {
        this.openToStr = openToStr;
        return  this;
    }
}
