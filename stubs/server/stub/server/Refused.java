// Part of the backend stand-in (stub.server): a refused call, answered as ret 1 with the message.
package stub.server;

public class Refused extends Exception {
    public Refused(String msg) {
        super(msg);
    }
}
