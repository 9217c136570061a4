/*
 * Holds an int id, an icon string and a style_name string. Each setter returns this so calls can
 * be chained, and until set the strings are null and id is 0.
 */
package common.me.zjy.muyin.bean;

public class OneButtonCenterBean {
    public String getStyle_name() {
        return style_name;
    }

    public int getId() {
        return id;
    }

    public OneButtonCenterBean setId(int id) {
        this.id = id;
        return this;
    }

    public OneButtonCenterBean setStyle_name(String style_name) {
        this.style_name = style_name;
        return this;
    }

    /**
     * style_name : string
     */

    private int id;
    private String icon;
    private String style_name;

    public String getIcon() {
        return icon;
    }

    public OneButtonCenterBean setIcon(String icon) {
        this.icon = icon;
        return  this;
    }
}
