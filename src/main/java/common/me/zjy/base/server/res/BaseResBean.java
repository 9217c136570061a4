/*
 * Holds the shared answer envelope that most action classes in this package extend, each binding T
 * to its own payload type, either one bean or a list of beans. Each field has a plain getter and
 * setter with no checks. Fields absent from an answer keep Java defaults: null for the strings and
 * pld, and 0 for cod and ret. Since 0 is the success value of ret, an answer with no ret reads as
 * success.
 */
package common.me.zjy.base.server.res;

/**
 * The envelope of every backend answer: ret 0 is success, else msg says why; pld is the action's payload.
 */
public class BaseResBean<T> {
    private int cod;
    private String mid;
    private String msg;
    private String name;
    private T pld;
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

    public T getPld() {
        return pld;
    }

    public void setPld(T pld) {
        this.pld = pld;
    }
}
