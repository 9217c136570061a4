/*
 * Binds ChoiceTimeDialog's views once its layout is set: the constructor fills eight view fields
 * on the dialog and routes clicks on tv_to_yk and rl_p to its rl_wydl method. unbind reverses this
 * by nulling those fields, removing both listeners and clearing target, and it throws if called
 * again.
 */
package common.me.zjy.base.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

import common.me.zjy.muyin.R;

public class ChoiceTimeDialog_ViewBinding<T extends ChoiceTimeDialog> implements Unbinder {
    protected T target;

    private View view2131296916;

    private View view2131296651;

    @UiThread
    public ChoiceTimeDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // tv_to_yk is both a field and a click source, so one lookup serves both the cast to
        // TextView and the listener.
        view = Utils.findRequiredView(source, R.id.tv_to_yk, "field 'tv_to_yk' and method 'rl_wydl'");
        target.tv_to_yk = Utils.castView(view, R.id.tv_to_yk, "field 'tv_to_yk'", TextView.class);
        view2131296916 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_wydl(p0);
            }
        });
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, so a mismatched layout fails at bind time.
        target.tv_service_name = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tv_service_name'", TextView.class);
        target.tv_unit_price = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tv_unit_price'", TextView.class);
        target.tv_ctime = Utils.findRequiredViewAsType(source, R.id.tv_ctime, "field 'tv_ctime'", TextView.class);
        target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
        target.tl_time = Utils.findRequiredViewAsType(source, R.id.tl_time, "field 'tl_time'", CommonTabLayout.class);
        target.tl_weak = Utils.findRequiredViewAsType(source, R.id.tl_weak, "field 'tl_weak'", CommonTabLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_p, "method 'rl_wydl'");
        view2131296651 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_wydl(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local so the dialog's fields can be cleared through it before this.target is
        // nulled at the end.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_to_yk = null;
        target.tv_service_name = null;
        target.tv_unit_price = null;
        target.tv_ctime = null;
        target.tv_duration = null;
        target.tl_time = null;
        target.tl_weak = null;
        target.mRecyclerView = null;

        // Removing the listeners drops the anonymous listeners' references to target along with
        // the views they were set on.
        view2131296916.setOnClickListener(null);
        view2131296916 = null;
        view2131296651.setOnClickListener(null);
        view2131296651 = null;

        this.target = null;
    }
}
