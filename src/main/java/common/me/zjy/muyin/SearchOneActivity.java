/*
 * Search entry screen. It shows the soft keyboard, loads the saved search history from App as a
 * JSON list of strings, and shows it in a four-column grid that does not scroll. A search from the
 * title button or the keyboard's search key appends the term to the history and saves the list
 * back as JSON. It then opens SearchResActivity with the term under search_key and styleid -2, and
 * finishes. Tapping a history item opens the same screen with that term, without changing the
 * history. inStr follows the text field through the after-text-changed hook, and the title button
 * reads it.
 */
package common.me.zjy.muyin;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import common.me.zjy.base.BaseActivity;
import common.me.zjy.base.app.App;
import common.me.zjy.base.eventbus.EventBean;
import common.me.zjy.muyin.adapter.Search_hisAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchOneActivity extends BaseActivity {

    @BindView(R.id.iv_bac)
    ImageView iv_bac;

    @BindView(R.id.tv_title_top)
    TextView tv_title_top;


    @BindView(R.id.et_content)
    EditText et_content;


    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private Search_hisAdapter adapter;

    /**
     * Holds the current text of et_content. It starts empty, so a search before any typing shows
     * the empty-input toast.
     */
    String inStr = "";

    @OnTextChanged(value = R.id.et_content, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void one(Editable s) {
        inStr = s.toString();
    }

    @OnClick({R.id.iv_bac, R.id.tv_title_top, R.id.iv_clear})
    void cli(View v) {
        switch (v.getId()) {
            case R.id.iv_bac:
                finish();
                break;
            case R.id.tv_title_top:
                // Same flow as the keyboard search action set up in onResload.
                if (TextUtils.isEmpty(inStr)) {
                    showToast("请输入搜索内容");
                } else {
                    // Trim step: with 6 entries, index 0 (the oldest) is removed before the new
                    // term is appended, so the list stays at 6. With 5 or fewer entries it grows
                    // by one. A repeated term is appended again, with no check for duplicates.
                    if (historyList.size() > 5) {
                        historyList.remove(0);
                    }
                    historyList.add(inStr);
                    // The whole list is rewritten to App as JSON on every search.
                    App.getInstance().setHisSearch(new Gson().toJson(historyList));
                    Bundle b = new Bundle();
                    b.putString("search_key", inStr);
                    b.putInt("styleid", -2);
                    openActivity(SearchResActivity.class, b);
                    finish();
                }
                break;
            case R.id.iv_clear:
                // Clears the same list the adapter shows, saves it as an empty JSON array and
                // refreshes the grid.
                historyList.clear();
                App.getInstance().setHisSearch(new Gson().toJson(historyList));
                adapter.setNewData(historyList);
                break;
            default:
                break;
        }
    }

    /**
     * Assigned in onResload. The click, editor and adapter paths all call into it.
     */
    List<String> historyList;


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    protected void onResload() {
        showInput(et_content);
        // The TypeToken carries the List<String> generic type, so Gson builds a list of strings.
        historyList = new Gson().fromJson(App.getInstance().getHisSearch(), new TypeToken<List<String>>() {
        }.getType());
        // Gson returns null when the stored string is null or empty. Using an empty list instead
        // keeps the later size and add calls working.
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        // Must come after historyList is loaded, since initAdapter passes that list to the adapter.
        initRecycle();
        et_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. Returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Reads the field directly instead of relying on inStr having been updated.
                    inStr = et_content.getText().toString();
                    if (TextUtils.isEmpty(inStr)) {
                        showToast("请输入搜索内容");
                    } else {
                        if (historyList.size() > 5) {
                            historyList.remove(0);
                        }
                        historyList.add(inStr);
                        App.getInstance().setHisSearch(new Gson().toJson(historyList));
                        Bundle b = new Bundle();
                        b.putString("search_key", inStr);
                        b.putInt("styleid", -2);
                        openActivity(SearchResActivity.class, b);
                        finish();
                    }

                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_one);
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkHttpUtils requests tagged with this activity.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    public void initRecycle() {
        // Four columns, with vertical scrolling turned off.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        adapter = new Search_hisAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                Bundle b = new Bundle();
                // Items are the history strings, so the cast is to String. This path does not add
                // to or reorder the history.
                b.putString("search_key", (String) baseAdapter.getItem(position));
                b.putInt("styleid", -2);
                openActivity(SearchResActivity.class, b);
                finish();
            }
        });
        adapter.setNewData(historyList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        event.getType();
    }


    public void showInput(EditText et) {
        // Focus comes first because showSoftInput acts on the focused view. SHOW_IMPLICIT marks
        // the request as not explicitly made by the user.
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

}
