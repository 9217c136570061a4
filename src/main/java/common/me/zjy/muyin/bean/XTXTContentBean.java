package common.me.zjy.muyin.bean;

/**
 * The content of a message (GetMsgListAction pld content, JSON in a string): text is what the list
 * shows; data is the target id, a merchant id for a coupon message, an order id for an order message.
 */
public class XTXTContentBean {

    /**
     * text : ....
     * data : ....
     */

    private String text;
    private String data;

    public String getText() {
        return text;
    }

    public String getData() {
        return data;
    }
}
