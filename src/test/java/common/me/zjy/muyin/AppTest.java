package common.me.zjy.muyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import common.me.zjy.base.app.App;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * What every screen test shares: the backend stand-in started before the app reads its settings, ButterKnife's
 * clicks switched back on before each test, the screens a test opened through {@link #open} destroyed after it,
 * and the small view helpers the tests use.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** Screens opened through {@link #open}; destroyed after each test, so their EventBus subscriptions end with it. */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    @BeforeClass
    public static void backend() {
        assertNotNull(Backend.URL);
    }

    /**
     * ButterKnife ignores a click until a runnable it posts after the one before has run; a test that ended before
     * the looper ran it (the looper is then cleared) would leave every later click in this JVM dead.
     */
    @Before
    public void clicksOn() throws Exception {
        Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
    }

    /**
     * The stand-in answers one request at a time. The app's client sends them one at a time too, so answers come back
     * in the order the app asked, and an answer to an earlier request (the old city's first page, say) cannot land
     * after a later one.
     */
    @Before
    public void requestsInOrder() {
        OkHttpUtils.getInstance().getOkHttpClient().dispatcher().setMaxRequests(1);
    }

    /**
     * Destroys the screens the test opened, the last opened first, as finished ones are on a device. The test's
     * requests still under way are cancelled, so that no answer reaches its screens during a later test.
     */
    @After
    public void closeScreens() {
        OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            OPEN.get(i).pause().stop().destroy();
        }
        OPEN.clear();
    }

    /** Creates, starts and resumes the screen with the intent (its extras; null: none); it is destroyed after the test. */
    static <T extends Activity> ActivityController<T> openController(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen,
                intent == null ? new Intent() : new Intent(intent).setClass(App.getInstance(), screen));
        OPEN.add(c);
        return c.setup();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return openController(screen, intent).get();
    }

    /** The screen that a click on the view started, opened with the intent it was started with. */
    static <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
        click(from.findViewById(viewId));
        return follow(from, screen);
    }

    /** Opens the screen the activity started last, after checking that it is that screen. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    /** A tap that a click listener must take, then the main looper pass that lets the next tap through. */
    static void click(View v) {
        assertTrue(tap(v));
    }

    /**
     * A tap on a view that may have no click listener (a check box or a view watched another way), then the main
     * looper pass; returns whether a click listener took it.
     */
    static boolean tap(View v) {
        boolean taken = v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return taken;
    }

    /** Waits until no request is queued or under way, then runs the main looper, so every answer has reached its screen. */
    static void answered() {
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        Backend.await(() -> calls.queuedCallsCount() + calls.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main looper's clock on by ms (timers, animations). */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The next screen the activity started (the permission request MainActivity makes is passed over). */
    static Intent next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        while (i != null && i.getComponent() == null) {
            i = shadowOf(a).getNextStartedActivity();
        }
        assertNotNull(i);
        return i;
    }

    /** The class name of the next thing the activity started (its action if it names no class), or null. */
    static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
    }

    static RecyclerView list(Activity a, int id) {
        return (RecyclerView) a.findViewById(id);
    }

    /** The rows the list's adapter holds. */
    static int size(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** The items (rows, headers and footers) the list's adapter shows. */
    static int count(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The list holds rows and has laid the first one out (a frame has passed). */
    static boolean shown(RecyclerView rv) {
        idle(20);
        return size(rv) > 0 && rv.getChildCount() > 0;
    }

    /** Lays the list out tall enough for every row and returns row pos. */
    static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Every view of the type in the tree. */
    static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** The first text view in the tree showing the text. */
    static View withText(View root, String text) {
        for (TextView t : all(root, TextView.class)) {
            if (text.equals(t.getText().toString())) {
                return t;
            }
        }
        throw new AssertionError("no view with text " + text);
    }

    /** Clicks the first view in the tree showing the given text (or its clickable parent). */
    static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            while (!v.isClickable()) {
                v = (View) v.getParent();
            }
            click(v);
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
