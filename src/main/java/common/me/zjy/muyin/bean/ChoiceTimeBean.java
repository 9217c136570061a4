/*
 * Holds a title and a choice flag, starting as an empty string and false; both setters return this
 * so calls can be chained.
 */
package common.me.zjy.muyin.bean;

public class ChoiceTimeBean {
    private String title = "";
    private boolean isChoice = false;
    public boolean isChoice() {
        return isChoice;
    }

    public ChoiceTimeBean setChoice(boolean choice) {
        isChoice = choice;
        return  this;
    }

    public String getTitle() {
        return title;
    }

    public ChoiceTimeBean setTitle(String title) {
        this.title = title;
        return this;
    }
}
