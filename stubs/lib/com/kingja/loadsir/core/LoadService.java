// Stand-in for LoadSir 1.3.x: the handle of one registered view; switches which state covers it.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService {
    private final FrameLayout loadLayout;
    private final View successView;
    private final Callback.OnReloadListener listener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();

    LoadService(View target, List<Callback> callbacks, Class<? extends Callback> defaultCallback,
                Callback.OnReloadListener listener) {
        this.successView = target;
        this.listener = listener;
        for (Callback c : callbacks) {
            this.callbacks.put(c.getClass(), c);
        }
        Context context = target.getContext();
        loadLayout = new FrameLayout(context);
        // The wrapper takes the target's place (same index, same layout params) and holds the target.
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(loadLayout, index, lp);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (defaultCallback != null) {
            showCallback(defaultCallback);
        }
    }

    /** Covers the view with that state; a state that was not registered throws IllegalArgumentException. */
    public void showCallback(Class<? extends Callback> callback) {
        // This stub switches state on the calling thread, while the library posts the switch to
        // the main thread when it is called from another thread.
        Callback c = callbacks.get(callback);
        if (c == null) {
            throw new IllegalArgumentException(callback.getSimpleName() + " is not registered with LoadSir");
        }
        View view = views.get(callback);
        if (view == null) {
            view = c.obtainView(loadLayout.getContext(), listener);
            views.put(callback, view);
            loadLayout.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        for (View v : views.values()) {
            v.setVisibility(v == view ? View.VISIBLE : View.GONE);
        }
        successView.setVisibility(c.getSuccessVisible() ? View.VISIBLE : View.INVISIBLE);
    }

    /** Removes any state and shows the registered view. */
    public void showSuccess() {
        for (View v : views.values()) {
            v.setVisibility(View.GONE);
        }
        successView.setVisibility(View.VISIBLE);
    }
}
