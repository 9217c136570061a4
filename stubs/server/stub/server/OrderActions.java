// Part of the backend stand-in (stub.server): booking, orders, payment and after-sales actions.
package stub.server;

import java.util.Map;

final class OrderActions {
    private OrderActions() {
    }

    static void register(Map<String, Action> m) {
    }
}
