/*
 * Wires LoginCallback's tv_tologin view. ButterKnife.bind, run from LoginCallback.onBuildView,
 * builds this binding with the callback and its view, and the constructor attaches a debounced
 * listener that calls tologin. unbind removes the listener and the target, and it throws if called
 * a second time.
 */
package common.me.zjy.muyin.callback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import common.me.zjy.muyin.R;

public class LoginCallback_ViewBinding<T extends LoginCallback> implements Unbinder {
    protected T target;
    private View view2131296918;

    @UiThread
    public LoginCallback_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the built view lacks tv_tologin, so layout_login must contain that id.
        view = Utils.findRequiredView(source, R.id.tv_tologin, "method 'tologin'");
        view2131296918 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tologin();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        view2131296918.setOnClickListener(null);
        view2131296918 = null;

        this.target = null;
    }
}
