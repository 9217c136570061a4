package common.me.zjy.base.server.res;

/**
 * The answer envelope only: no caller reads a payload from this action.
 */
public class ReceiveCouponAction {
    private int cod;
    private String mid;
    private String msg;
    private String name;
    private Object pld;
    private int ret;
    private String sig;

    public int getCod() {
        return cod;
    }

    public void setCod(int cod) {
        this.cod = cod;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public Object getPld() {
        return pld;
    }

    public void setPld(Object pld) {
        this.pld = pld;
    }
}
