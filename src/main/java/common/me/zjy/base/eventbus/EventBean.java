package common.me.zjy.base.eventbus;

/**
 * EventBus message: type says what happened, object, object2 and object3 carry the payload, which
 * a sub-kind (the route mode for type 2).
 */
public class EventBean {
    private int type;
    private Object object;
    private Object object2;
    private Object object3;
    private int which;

    public int getType() {
        return type;
    }

    public EventBean setType(int type) {
        this.type = type;
        return this;
    }

    public Object getObject() {
        return object;
    }

    public EventBean setObject(Object object) {
        this.object = object;
        return this;
    }

    public Object getObject2() {
        return object2;
    }

    public EventBean setObject2(Object object2) {
        this.object2 = object2;
        return this;
    }

    public Object getObject3() {
        return object3;
    }

    public EventBean setObject3(Object object3) {
        this.object3 = object3;
        return this;
    }

    public int getWhich() {
        return which;
    }

    public EventBean setWhich(int which) {
        this.which = which;
        return this;
    }
}
