// Part of the backend stand-in (stub.server): user coupons, points, profile, messages, consults and push state.
package stub.server;

import java.util.Map;

final class UserActions {
    private UserActions() {
    }

    static void register(Map<String, Action> m) {
    }
}
