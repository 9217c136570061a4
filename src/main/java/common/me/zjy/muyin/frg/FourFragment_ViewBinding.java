/*
 * Connects FourFragment to the views of its frg_four layout. ButterKnife.bind builds this class
 * with the fragment and the inflated root, and the constructor looks up each id, stores views in
 * the fragment's package-private fields and attaches debounced click listeners that forward to
 * FourFragment.onc. Views that are both fields and click targets are found once and cast, and
 * click-only views are found without a type check. Every clicked view is also kept here. unbind
 * reverses all of this, clearing the fragment's fields, removing every listener and dropping the
 * target, and it may run only once.
 */
package common.me.zjy.muyin.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import common.me.zjy.muyin.R;

/**
 * 布局映射
 */

public class FourFragment_ViewBinding<T extends FourFragment> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    protected T target;
    /**
     * Each clicked view is held here only so unbind can remove its listener; the fragment has no
     * field for the six click-only views.
     */
    private View ivSetView;
    private View wdxxView;
    private View civPView;
    private View tvLoginView;
    private View tvKqView;
    private View tvJfView;
    private View tvPjView;
    private View tvYqhyView;
    private View tvLkfView;

    private View tvWdtsView;

    @UiThread
    public FourFragment_ViewBinding(final T target, View source) {
        // Any id added to FourFragment's @BindView or @OnClick lists needs a lookup here and a
        // matching release in unbind, because ButterKnife.bind fills the fragment's views through
        // this class.
        this.target = target;

        View view;
        // findRequiredViewAsType throws if frg_four lacks the id or holds a different view type,
        // so a layout mismatch shows up at bind time rather than as a later null.
        target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
        target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
        // For a view that is both a field and a click target, one lookup is shared:
        // findRequiredView gets it, castView checks its type, and the same reference receives the
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_set, "field 'iv_set' and method 'onc'");
        target.iv_set = Utils.castView(view, R.id.iv_set, "field 'iv_set'", ImageView.class);
        ivSetView = view;
        // DebouncingOnClickListener ignores further taps until the main thread has handled the
        // current one, so a quick double tap does not open two screens. doClick passes the tapped
        // view so onc can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onc(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wdxx, "field 'wdxx' and method 'onc'");
        target.wdxx = Utils.castView(view, R.id.wdxx, "field 'wdxx'", ImageView.class);
        wdxxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onc(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.civ_p, "field 'civ_p' and method 'onc'");
        target.civ_p = Utils.castView(view, R.id.civ_p, "field 'civ_p'", ImageView.class);
        civPView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onc(p0);
            }
        });
        // Text and container views have no click handler, so only the field is assigned.
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'",
                TextView.class);
        target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onc'");
        target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onc(p0);
            }
        });
        target.ll_userinfo = Utils.findRequiredViewAsType(source, R.id.ll_userinfo, "field 'll_userinfo'",
                LinearLayout.class);
        // Click-only ids from the @OnClick list are found and kept here but never assigned to the
        // fragment.
        view = Utils.findRequiredView(source, R.id.tv_kq, "method 'onc'");
        tvKqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onc(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jf, "method 'onc'");
        tvJfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onc(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pj, "method 'onc'");
        tvPjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onc(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yqhy, "method 'onc'");
        tvYqhyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onc(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lkf, "method 'onc'");
        tvLkfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onc(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wdts, "method 'onc'");
        tvWdtsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onc(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this the fragment's view fields are null, so any code in FourFragment that touches
        // them must run only while the binding is active.
        target.iv_top = null;
        target.rl_top = null;
        target.iv_set = null;
        target.wdxx = null;
        target.civ_p = null;
        target.tv_nickname = null;
        target.tv_level = null;
        target.tv_login = null;
        target.ll_userinfo = null;

        // Removing each listener drops the anonymous listener's reference to target, so the
        // released views no longer keep the fragment reachable.
        ivSetView.setOnClickListener(null);
        ivSetView = null;
        wdxxView.setOnClickListener(null);
        wdxxView = null;
        civPView.setOnClickListener(null);
        civPView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvKqView.setOnClickListener(null);
        tvKqView = null;
        tvJfView.setOnClickListener(null);
        tvJfView = null;
        tvPjView.setOnClickListener(null);
        tvPjView = null;
        tvYqhyView.setOnClickListener(null);
        tvYqhyView = null;
        tvLkfView.setOnClickListener(null);
        tvLkfView = null;

        tvWdtsView.setOnClickListener(null);
        tvWdtsView = null;

        // Nulling target last makes a second unbind fail the check at the top.
        this.target = null;
    }
}
