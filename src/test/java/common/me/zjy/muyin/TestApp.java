package common.me.zjy.muyin;

import common.me.zjy.base.app.App;

/**
 * App as the tests run it. Robolectric calls onTerminate after every test, which a device never does, and
 * App.onTerminate ends the process (System.exit), which would end the test run; so here it does nothing.
 */
public class TestApp extends App {
    @Override
    public void onTerminate() {
    }
}
