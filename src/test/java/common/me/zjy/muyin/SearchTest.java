/*
 * Drives the search screen, the search results with their filter panel, the ranking lists and the
 * home coupon screen under Robolectric, and checks what they list against GetMerchantListAction
 * answers or the Db tables. Each screen is opened with an intent from the intent helper and read
 * back through the merchants helper and list rows, waiting on Backend.await while loads finish.
 * The search history is set and read through App's stored JSON string, and coupon claims are
 * checked in the user_coupons table.
 */
package common.me.zjy.muyin;

import static common.me.zjy.muyin.HomeTest.merchants;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import common.me.zjy.base.app.App;
import common.me.zjy.base.server.res.GetMerchantListAction;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.Db;

/** Search, search results, the ranking lists and the home coupons. */
public class SearchTest extends AppTest {
    /**
     * Integer values go in as int extras and anything else is cast to String, so a value of
     * another type would throw ClassCastException.
     */
    private static Intent intent(Class<?> screen, String key, Object value) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (value instanceof Integer) {
            i.putExtra(key, (Integer) value);
        } else {
            i.putExtra(key, (String) value);
        }
        return i;
    }

    @Test
    public void searchOneSearchesKeepsAndClearsTheHistory() {
        SearchOneActivity a = open(SearchOneActivity.class, null);
        click(a.findViewById(R.id.tv_title_top));
        // Searching with an empty box only shows a toast and starts nothing.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_content)).setText("足道");
        click(a.findViewById(R.id.tv_title_top));
        Intent i = next(a);
        assertEquals(SearchResActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("足道", i.getStringExtra("search_key"));
        // A keyword search is sent with styleid -2.
        assertEquals(-2, i.getIntExtra("styleid", 0));
        // Six kept at most: the oldest goes.
        App.getInstance().setHisSearch("[\"a\",\"b\",\"c\",\"d\",\"e\",\"f\"]");
        SearchOneActivity b = open(SearchOneActivity.class, null);
        RecyclerView grid = b.findViewById(R.id.rv);
        assertEquals(6, grid.getAdapter().getItemCount());
        click(row(grid, 1));
        // Tapping a history cell searches again with that cell's word.
        assertEquals("b", next(b).getStringExtra("search_key"));
        SearchOneActivity c = open(SearchOneActivity.class, null);
        ((EditText) c.findViewById(R.id.et_content)).setText("g");
        click(c.findViewById(R.id.tv_title_top));
        // A seventh search drops the oldest entry, "a", and appends "g" at the end, keeping six.
        assertEquals("[\"b\",\"c\",\"d\",\"e\",\"f\",\"g\"]", App.getInstance().getHisSearch());
        SearchOneActivity d = open(SearchOneActivity.class, null);
        click(d.findViewById(R.id.iv_clear));
        assertEquals("[]", App.getInstance().getHisSearch());
        // Clearing empties both the stored history and the list shown.
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter) ((RecyclerView) d.findViewById(R.id.rv)).getAdapter()).getData().size());
    }

    @Test
    public void searchResultsByKeyCategoryAndFilterPanel() throws Exception {
        SearchResActivity a = open(SearchResActivity.class, intent(SearchResActivity.class, "search_key", "足道"));
        JsonObject prm = new JsonObject();
        prm.addProperty("city", 1);
        prm.addProperty("count", 10);
        prm.addProperty("search_key", "足道");
        // The same query is sent directly with city 1 and count 10 to learn how many merchants the
        // screen should list.
        JsonArray want = Backend.post("GetMerchantListAction", prm, "").getAsJsonArray("pld");
        assertTrue(want.size() > 0);
        View v = a.findViewById(android.R.id.content);
        Backend.await(() -> merchants(v).size() == want.size());
        assertEquals(View.GONE, a.findViewById(R.id.ll_nodata).getVisibility());
        // A category: every result offers that style.
        SearchResActivity b = open(SearchResActivity.class, intent(SearchResActivity.class, "styleid", 5));
        View vb = b.findViewById(android.R.id.content);
        Backend.await(() -> !merchants(vb).isEmpty());
        // Style 5 results must all name 采耳 among their styles.
        assertTrue(merchants(vb).stream().allMatch(m -> m.getStyle_name_list().contains("采耳")));
        click(row(b.findViewById(R.id.rv), 0));
        Intent i = next(b);
        assertEquals(XQActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(merchants(vb).get(0).getId(), i.getStringExtra("id"));
        // styleid -1 opens the filter panel with its four groups.
        SearchResActivity c = open(SearchResActivity.class, intent(SearchResActivity.class, "styleid", -1));
        RecyclerView sx = c.findViewById(R.id.rv_sx);
        // The filter panel loads four groups, the third of them titled 按摩手法.
        Backend.await(() -> sx.getAdapter().getItemCount() == 4);
        assertEquals(View.VISIBLE, c.findViewById(R.id.ll_incl).getVisibility());
        assertEquals("按摩手法", text(row(sx, 2), R.id.tv_title));
        // No result: the no-data view over the recommended list.
        SearchResActivity d = open(SearchResActivity.class, intent(SearchResActivity.class, "search_key", "没有这家店"));
        View vd = d.findViewById(android.R.id.content);
        // With no match the screen still lists ten merchants, the recommended ones, under the
        // no-data view.
        Backend.await(() -> merchants(vd).size() == 10);
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_nodata).getVisibility());
    }

    @Test
    public void filterPanelResetBeforeItsListsAndARepeatedPick() {
        SearchResActivity a;
        // The stand-in answers nothing until the block ends: reset is tapped before the filter lists came.
        synchronized (Db.get()) {
            a = open(SearchResActivity.class, intent(SearchResActivity.class, "styleid", -1));
            click(a.findViewById(R.id.ll_cz));
        }
        RecyclerView sx = a.findViewById(R.id.rv_sx);
        Backend.await(() -> sx.getAdapter().getItemCount() == 4);
        // A second tap on the picked 采耳 keeps it picked, and confirming filters by it.
        RecyclerView styles = row(sx, 0).findViewById(R.id.rv);
        // Picks the fifth choice of the first filter group.
        click(row(styles, 4).findViewById(R.id.rb_des));
        click(row(styles, 4).findViewById(R.id.rb_des));
        assertTrue(((CompoundButton) row(styles, 4).findViewById(R.id.rb_des)).isChecked());
        click(a.findViewById(R.id.ll_ok));
        View v = a.findViewById(android.R.id.content);
        Backend.await(() -> !merchants(v).isEmpty() && merchants(v).stream().allMatch(m -> m.getStyle_name_list().contains("采耳")));
    }

    @Test
    public void rankingListsByCodeWithLoadMore() {
        GetHomeResActivity a = open(GetHomeResActivity.class, intent(GetHomeResActivity.class, "code", 230014));
        View v = a.findViewById(android.R.id.content);
        assertEquals("VIP商家", text(v, R.id.tv_title_top));
        // Counts city 1 merchants whose is_vip is 1, taking a missing field as 0.
        long vips = Db.get().where("merchants", "city_id", 1).stream().filter(m -> Db.num(m, "is_vip", 0) == 1).count();
        Backend.await(() -> merchants(v).size() == vips);
        assertTrue(merchants(v).stream().allMatch(m -> Db.num(Db.get().find("merchants", "id", m.getId()), "is_vip", 0) == 1));
        GetHomeResActivity b = open(GetHomeResActivity.class, intent(GetHomeResActivity.class, "code", 230015));
        View vb = b.findViewById(android.R.id.content);
        assertEquals("人气榜", text(vb, R.id.tv_title_top));
        Backend.await(() -> merchants(vb).size() == 10);
        List<Integer> books = merchants(vb).stream().map(GetMerchantListAction.PldBean::getBook_num).collect(Collectors.toList());
        // The 人气榜 list must come in descending book_num order.
        assertEquals(books.stream().sorted((x, y) -> y - x).collect(Collectors.toList()), books);
        RecyclerView rv = b.findViewById(R.id.rv);
        rv.scrollBy(0, 100000);
        HomeTest.pullUp(b.findViewById(R.id.refreshLayout));
        int all = Db.get().where("merchants", "city_id", 1).size();
        Backend.await(() -> merchants(vb).size() == all);
        // After loading more, every city 1 merchant appears exactly once, with no row repeated
        // across pages.
        assertEquals(all, merchants(vb).stream().map(GetMerchantListAction.PldBean::getId).distinct().count());
        click(row(rv, 0));
        assertEquals(merchants(vb).get(0).getId(), next(b).getStringExtra("id"));
    }

    @Test
    public void homeCouponsAreListedAndClaimed() throws Exception {
        HomeXZKQActivity a = open(HomeXZKQActivity.class, intent(HomeXZKQActivity.class, "id", ""));
        View v = a.findViewById(android.R.id.content);
        assertEquals("福利多", text(v, R.id.tv_title_top));
        RecyclerView rv = a.findViewById(R.id.rv);
        com.chad.library.adapter.base.BaseQuickAdapter list = (com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter();
        // Without an id the screen lists five coupons.
        Backend.await(() -> list.getData().size() == 5);
        click(row(rv, 0).findViewById(R.id.tv_lq));
        // Claiming while logged out asks the user to log in first.
        Backend.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        String aut = Backend.login("13900000101");
        click(row(rv, 0).findViewById(R.id.tv_lq));
        Backend.await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        String user = Db.get().find("tokens", "aut", aut).get("user_id").getAsString();
        // The claim is stored as a user_coupons row for coupon 1 under this user.
        assertTrue(Db.get().where("user_coupons", "user_id", user).stream().anyMatch(c -> "1".equals(Db.str(c, "coupon_id"))));
        click(row(rv, 0).findViewById(R.id.tv_lq));
        // A second claim of the same coupon is refused with a toast.
        Backend.await(() -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
        // A merchant coupon row opens its merchant.
        click(row(rv, 3));
        assertEquals(XQActivity.class.getName(), next(a).getComponent().getClassName());
        // With an id: that coupon alone.
        HomeXZKQActivity b = open(HomeXZKQActivity.class, intent(HomeXZKQActivity.class, "id", "4"));
        assertEquals("优惠券", text(b.findViewById(android.R.id.content), R.id.tv_title_top));
        RecyclerView one = b.findViewById(R.id.rv);
        Backend.await(() -> ((com.chad.library.adapter.base.BaseQuickAdapter) one.getAdapter()).getData().size() == 1);
        // With id 4 the single row shows a 20 off amount.
        assertEquals("20", text(row(one, 0), R.id.tv_mjje));
        // Its merchant coupon row opens the coupon's merchant.
        click(row(one, 0));
        assertEquals("1", next(b).getStringExtra("id"));
    }

    @Test
    public void searchingAgainShowsTheNewResultsAndPagesThem() {
        SearchResActivity a = open(SearchResActivity.class, intent(SearchResActivity.class, "search_key", "足道"));
        View v = a.findViewById(android.R.id.content);
        // The 足道 keyword matches two merchants.
        Backend.await(() -> merchants(v).size() == 2);
        EditText key = a.findViewById(R.id.et_content);
        // No result: the no-data view over the recommended list; then a search with results hides it.
        key.setText("火锅");
        click(a.findViewById(R.id.tv_title_top));
        Backend.await(() -> merchants(v).size() == 10);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_nodata).getVisibility());
        key.setText("SPA");
        click(a.findViewById(R.id.tv_title_top));
        Backend.await(() -> merchants(v).size() == 3);
        assertEquals(View.GONE, a.findViewById(R.id.ll_nodata).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.iv_nodata).getVisibility());
        // After two short pages, a longer result loads its next page.
        key.setText("分钟");
        click(a.findViewById(R.id.tv_title_top));
        Backend.await(() -> merchants(v).size() == 10);
        MerchantTest.loadMore(a.findViewById(R.id.refreshLayout), a.findViewById(R.id.rv));
        // Ten from the first page and four more from the next page, fourteen in all.
        Backend.await(() -> merchants(v).size() == 14);
    }
}
