/*
 * Connects four clickable views of a ChoiceMapDialog's layout (rl_bd, rl_gd, rl_tx and rl_wydl) to
 * the dialog's single rl_wydl method, which receives whichever view was clicked. The constructor
 * looks up each view in source, keeps it in its own field and attaches a click listener. unbind
 * later detaches all four listeners, drops the references and the target, and may run only once.
 */
package common.me.zjy.base.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import common.me.zjy.muyin.R;

public class ChoiceMapDialog_ViewBinding<T extends ChoiceMapDialog> implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null target is what marks the bindings as
     * already cleared.
     */
    protected T target;

    private View view2131296636;

    private View view2131296643;

    private View view2131296664;

    private View view2131296668;

    @UiThread
    public ChoiceMapDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id, so a layout missing any of the four
        // views fails here rather than on the first click.
        view = Utils.findRequiredView(source, R.id.rl_bd, "method 'rl_wydl'");
        view2131296636 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view
        // to the dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_wydl(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_gd, "method 'rl_wydl'");
        view2131296643 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_wydl(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tx, "method 'rl_wydl'");
        view2131296664 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_wydl(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wydl, "method 'rl_wydl'");
        view2131296668 = view;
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
        // A second unbind call ends here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        view2131296636.setOnClickListener(null);
        view2131296636 = null;
        view2131296643.setOnClickListener(null);
        view2131296643 = null;
        view2131296664.setOnClickListener(null);
        view2131296664 = null;
        view2131296668.setOnClickListener(null);
        view2131296668 = null;

        target = null;
    }
}
