/*
 * Robolectric tests for the discover tab, the article detail screen, its paged question list, the
 * ask-a-question screen and the user's own consultations. Each test works out its expected values
 * straight from the stub `Db` tables, then starts the screen under test. It waits with
 * `Backend.await` until the asynchronous loads have filled the adapters before it reads rows or
 * asserts. Some tests change the shared data: they log users in, post consults and bump an
 * article's read count.
 */
package common.me.zjy.muyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import common.me.zjy.base.app.App;
import common.me.zjy.base.util.TimeDateUtils;
import stub.server.Db;

public class DiscoverTest extends AppTest {
    /**
     * Keeps only rows whose `choice` is 1 when `choice` is true, otherwise keeps every article,
     * then sorts on the negated `addtime` so the newest comes first; for addtimes 5, 9 and 7 the
     * keys are -5, -9 and -7, giving the order 9, 7, 5.
     */
    private static List<JsonObject> articlesNewestFirst(boolean choice) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : Db.get().all("articles")) {
            if (!choice || a.get("choice").getAsInt() == 1) {
                out.add(a);
            }
        }
        out.sort(Comparator.comparingLong((JsonObject a) -> -a.get("addtime").getAsLong()));
        return out;
    }

    private static FXXQActivity article(String id) {
        // Opens the detail screen for one article id and returns only once the title text is
        // non-empty, so callers can rely on the article's data having arrived.
        Intent i = new Intent(App.getInstance(), FXXQActivity.class).putExtra("id", id);
        FXXQActivity a = Robolectric.buildActivity(FXXQActivity.class, i).setup().get();
        Backend.await(() -> text(a.getWindow().getDecorView(), R.id.tv_title).length() > 0);
        return a;
    }

    private static RecyclerView.Adapter<?> questions(FXXQActivity a) {
        return ((RecyclerView) a.findViewById(R.id.rv)).getAdapter();
    }

    /**
     * Counts the consult rows whose `content_id` matches the article, which is the number of
     * questions the detail screen is expected to list.
     */
    private static int asked(String article) {
        return Db.get().where("consults", "content_id", article).size();
    }

    /** A finger drag over the refresh layout, dy > 0 pulls down (refresh), dy < 0 pushes up (load more). */
    private static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        // The gesture starts near the top when pulling down and lower when pushing up, so the
        // finger stays on screen: dy 300 moves from y 100 to 400, and dy -300 moves from 400 to
        // 100.
        float y = dy > 0 ? 100 : 400;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, y + dy, 0));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void discoverTabShowsTheFeedsAndOpensArticles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The second bottom tab switches the main screen to the discover page that holds both
        // lists.
        main.findViewById(R.id.radiobutton_select_2).performClick();
        idle(0);
        RecyclerView feed = main.findViewById(R.id.rv);
        RecyclerView strip = main.findViewById(R.id.rv_head);
        // Waits for more than one item in each list, so neither list is still empty or half-filled
        // when the counts are checked.
        Backend.await(() -> feed.getAdapter().getItemCount() > 1 && strip.getAdapter().getItemCount() > 1);
        idle(100);

        List<JsonObject> all = articlesNewestFirst(false);
        // The feed shows a first page of at most 10 articles, while the top strip shows every
        // chosen article.
        assertEquals(Math.min(10, all.size()), feed.getAdapter().getItemCount());
        assertEquals(articlesNewestFirst(true).size(), strip.getAdapter().getItemCount());
        // The scroll view lets the feed be as tall as all its rows, so every card is laid out inside it.
        for (int p = 0; p < feed.getAdapter().getItemCount(); p++) {
            RecyclerView.ViewHolder row = feed.findViewHolderForAdapterPosition(p);
            assertTrue("row " + p, row != null && row.itemView.getBottom() <= feed.getHeight());
        }
        JsonObject second = all.get(1);
        View card = feed.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(second.get("title").getAsString(), text(card, R.id.tv_title));
        assertEquals(second.get("type").getAsString() + "\t" + second.get("read_count").getAsInt() + "阅",
                text(card, R.id.tv_type));
        float density = main.getResources().getDisplayMetrics().density;
        // The card height scales the picture to 173 dp wide with integer division, then converts
        // to pixels with rounding; a 300 by 346 picture gives 150 dp, and at xhdpi density 2 that
        // is 300.5, truncated to 300 px.
        int dp = second.get("pic_height").getAsInt() * 173 / second.get("pic_weight").getAsInt();
        assertEquals((int) (dp * density + 0.5f), card.findViewById(R.id.rcr_view).getLayoutParams().height);

        // Tapping a card must start the detail screen with that article's id as the `id` extra.
        card.performClick();
        Intent open = next(main);
        assertEquals(FXXQActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(second.get("id").getAsString(), open.getStringExtra("id"));
        // The first strip item is the newest chosen article.
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(articlesNewestFirst(true).get(0).get("id").getAsString(), next(main).getStringExtra("id"));

        main.findViewById(R.id.rl_zx).performClick();
        assertEquals(WDZXActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void articleShowsItsBodyAndQuestionsAndCountsARead() {
        // The read count is captured before the screen opens, and the same object is expected to
        // read one higher afterwards.
        JsonObject art = Db.get().find("articles", "id", "1");
        long reads = art.get("read_count").getAsLong();
        FXXQActivity a = article("1");
        View v = a.getWindow().getDecorView();
        assertEquals(art.get("title").getAsString(), text(v, R.id.tv_title));
        // The detail header uses two tabs between type and formatted date, where the feed card
        // uses one tab between type and read count.
        assertEquals(art.get("type").getAsString() + "\t\t" + TimeDateUtils.formatDateTT(art.get("addtime").getAsLong()),
                text(v, R.id.tv_ty_tm));
        // The body is checked through the HTML most recently loaded into the WebView, which must
        // contain the article's content.
        String html = shadowOf((WebView) a.findViewById(R.id.wb)).getLastLoadData().data;
        assertTrue(html.contains(art.get("content").getAsString()));
        assertEquals(reads + 1, art.get("read_count").getAsLong());

        Backend.await(() -> questions(a).getItemCount() == asked("1"));
        idle(100);
        RecyclerView rv = a.findViewById(R.id.rv);
        // Newest first: the seeded unanswered question, then the answered ones.
        View unanswered = rv.findViewHolderForAdapterPosition(0).itemView;
        // An unanswered question hides its answer block.
        assertEquals(View.GONE, unanswered.findViewById(R.id.rl_da).getVisibility());
        View answered = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("饭后可以马上泡脚吗？", text(answered, R.id.tv_title));
        assertEquals("建议饭后一小时再泡。", text(answered, R.id.tv_da));
        assertEquals(View.VISIBLE, answered.findViewById(R.id.rl_da).getVisibility());
    }

    @Test
    public void questionsPageOnLoadMoreAndRefresh() throws Exception {
        String aut = Backend.login("13900000911");
        // Tops article 8 up to at least 12 questions so that a second page exists; the start value
        // is read once, so if 12 or more are already stored, nothing is posted.
        for (int i = asked("8"); i < 12; i++) {
            JsonObject prm = new JsonObject();
            prm.addProperty("id", "8");
            prm.addProperty("ask", "问题" + i);
            Backend.post("UserConsultAction", prm, aut);
        }
        int n = asked("8");
        FXXQActivity a = article("8");
        // The first page holds 10 questions.
        Backend.await(() -> questions(a).getItemCount() == 10);

        View refresh = a.findViewById(R.id.refreshLayout);
        // The third child of the refresh layout is scrolled to the bottom first, so the upward
        // drag is taken as load more rather than as a scroll.
        View scroll = ((android.view.ViewGroup) refresh).getChildAt(2);
        scroll.scrollTo(0, 100000);
        idle(100);
        drag(refresh, -300);
        // Load more appends the second page, capped at 20 rows or the total question count.
        Backend.await(() -> questions(a).getItemCount() == Math.min(20, n));

        // A question asked then reloads the first page, newest first.
        Intent i = new Intent(App.getInstance(), XWTActivity.class).putExtra("id", "8").putExtra("titleStr", "");
        XWTActivity x = Robolectric.buildActivity(XWTActivity.class, i).setup().get();
        ((EditText) x.findViewById(R.id.et_ask)).setText("新问题");
        x.findViewById(R.id.tv_to_yk).performClick();
        // Sending a question finishes the ask screen and resets the article's list to a fresh
        // first page of 10.
        Backend.await(() -> x.isFinishing() && questions(a).getItemCount() == 10);
        idle(100);
        RecyclerView rv = a.findViewById(R.id.rv);
        assertEquals("新问题", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));
        scroll.scrollTo(0, 100000);
        idle(100);
        drag(refresh, -300);
        // After the reload, paging again must also count the new question.
        Backend.await(() -> questions(a).getItemCount() == Math.min(20, n + 1));

        // Scrolling back to the top makes the downward drag a pull-to-refresh, which replaces the
        // list with the first page again.
        scroll.scrollTo(0, 0);
        idle(100);
        drag(refresh, 300);
        Backend.await(() -> questions(a).getItemCount() == 10);
    }

    @Test
    public void askingNeedsLoginThenOpensTheQuestionScreen() throws Exception {
        FXXQActivity a = article("2");
        // With no login yet, the ask button leads to the login screen instead of the question
        // screen.
        a.findViewById(R.id.tv_xwt).performClick();
        idle(0);
        assertEquals(LoginAboutActivity.class.getName(), next(a).getComponent().getClassName());

        Backend.login("13900000912");
        // After login, the same button passes the article id and its title to the ask screen.
        a.findViewById(R.id.tv_xwt).performClick();
        idle(0);
        Intent ask = next(a);
        assertEquals(XWTActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals("2", ask.getStringExtra("id"));
        assertEquals(Db.get().find("articles", "id", "2").get("title").getAsString(), ask.getStringExtra("titleStr"));
    }

    @Test
    public void aQuestionIsSentAndTheArticleReloadsIt() throws Exception {
        Backend.login("13900000913");
        FXXQActivity art = article("3");
        Backend.await(() -> questions(art).getItemCount() == asked("3"));
        int before = asked("3");
        Intent i = new Intent(App.getInstance(), XWTActivity.class).putExtra("id", "3").putExtra("titleStr", "采耳的正确打开方式");
        XWTActivity x = Robolectric.buildActivity(XWTActivity.class, i).setup().get();
        assertEquals("采耳的正确打开方式", text(x.getWindow().getDecorView(), R.id.tv_title));

        // Sending with an empty question shows a prompt toast instead of posting.
        x.findViewById(R.id.tv_to_yk).performClick();
        idle(0);
        assertEquals("请输入咨询内容", ShadowToast.getTextOfLatestToast());

        ((EditText) x.findViewById(R.id.et_ask)).setText("采耳疼吗？");
        x.findViewById(R.id.tv_to_yk).performClick();
        // The ask screen finishes once the post succeeds, and exactly one consult row is added for
        // the article.
        Backend.await(x::isFinishing);
        assertEquals(before + 1, asked("3"));
        JsonObject me = Db.get().find("users", "phone_num", "13900000913");
        // The first consult stored for this user is taken as the one just sent.
        JsonObject q = Db.get().where("consults", "user_id", me.get("id").getAsString()).get(0);
        assertEquals("采耳疼吗？", q.get("ask").getAsString());

        // The article screen reloads its questions, and the new one appears at position 0.
        Backend.await(() -> questions(art).getItemCount() == before + 1);
        idle(100);
        RecyclerView rv = art.findViewById(R.id.rv);
        assertEquals("采耳疼吗？", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));
    }

    @Test
    public void myConsultationsListTheArticlesAskedAbout() throws Exception {
        Backend.login(Backend.PHONE);
        String me = Db.get().find("users", "phone_num", Backend.PHONE).get("id").getAsString();
        List<JsonObject> mine = Db.get().where("consults", "user_id", me);
        // Sorts the user's consults newest first, and the insertion-ordered set keeps each article
        // once in order of its latest question; consults on articles 3, 3 and 5 from newest to
        // oldest give the ids 3 and 5.
        mine.sort(Comparator.comparingLong((JsonObject q) -> -q.get("addtime").getAsLong()));
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject q : mine) {
            ids.add(q.get("content_id").getAsString());
        }
        String first = ids.iterator().next();

        WDZXActivity a = Robolectric.buildActivity(WDZXActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        // The list shows one row per distinct article, capped at a first page of 10.
        Backend.await(() -> rv.getAdapter().getItemCount() == Math.min(10, ids.size()));
        idle(100);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        // The first row shows the title of the article asked about most recently, and tapping it
        // opens that article.
        assertEquals(Db.get().find("articles", "id", first).get("title").getAsString(), text(row, R.id.tv_da));
        row.performClick();
        Intent open = next(a);
        assertEquals(FXXQActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(first, open.getStringExtra("id"));
    }
}
