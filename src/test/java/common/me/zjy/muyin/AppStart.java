package common.me.zjy.muyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import common.me.zjy.base.app.App;

/**
 * The start (README): brings up the backend stand-in, lets Robolectric create App and the manifest's launcher
 * activity, runs the splash into MainActivity, prints the texts on screen and writes target/start.png.
 * Run it with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + Backend.URL);
        App app = App.getInstance();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        IndexActivity splash = Robolectric.buildActivity(IndexActivity.class, launcher).setup().get();
        Intent main = null;
        // Polls up to 100 times, each pass 100 ms of looper time and 50 ms of real time, until the
        // splash starts its next screen; if it never does, `main` stays null.
        for (int i = 0; i < 100 && main == null; i++) {
            run(100);
            main = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Thirty passes give the home screen 3 s of looper time (1.5 s real) for its requests and
        // images to come back before anything is read.
        for (int i = 0; i < 30; i++) {
            run(100);
        }
        View decor = home.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(decor, texts);
        System.out.println("---- texts on screen ----\n" + texts + "-------------------------");

        // The bitmap takes the decor view's laid-out size, which follows the configured 360dp by
        // 640dp xhdpi screen (2 pixels per dp).
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        // This is a relative path, so the file lands in the working directory's target folder;
        // `FileOutputStream` throws if that folder does not exist.
        File png = new File("target/start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + png.getAbsolutePath() + " (" + shot.getWidth() + "x" + shot.getHeight() + ")");
        assertTrue(texts.length() > 0);
    }

    /** Idles the main looper while real time passes, so answers from the backend and images arrive. */
    private static void run(long ms) throws InterruptedException {
        // Sleeps half the interval in real time but advances the looper by the whole interval.
        // With 100, background threads get 50 ms while timers move on 100 ms.
        Thread.sleep(ms / 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void collect(View v, StringBuilder out) {
        // A view that is not visible, or has no part on screen, is skipped together with its whole
        // subtree.
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Text views with empty text add nothing, so the printed list holds only texts a user can
        // see.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
