package common.me.zjy.muyin;

import static org.junit.Assert.assertNotNull;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import common.me.zjy.base.app.App;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @BeforeClass
    public static void backend() {
        assertNotNull(Backend.URL);
    }

    @Test
    public void starts() {
        assertNotNull(App.getInstance());
        IndexActivity a = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Backend.await(() -> { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); return org.robolectric.Shadows.shadowOf(a).getNextStartedActivity() != null; });
    }
}
