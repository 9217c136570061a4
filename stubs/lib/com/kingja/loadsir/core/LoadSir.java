// Stand-in for LoadSir 1.3.x: the global set of page states and registration of views to cover.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static LoadSir defaultInstance;
    private Builder builder = new Builder();

    public static LoadSir getDefault() {
        if (defaultInstance == null) {
            defaultInstance = new LoadSir();
        }
        return defaultInstance;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /** Wraps target (a view, or an activity's content view) and shows the default state over it. */
    public LoadService register(Object target, Callback.OnReloadListener listener) {
        View view = target instanceof Activity
                ? ((ViewGroup) ((Activity) target).findViewById(android.R.id.content)).getChildAt(0)
                : (View) target;
        return new LoadService(view, builder.callbacks, builder.defaultCallback, listener);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> callback) {
            defaultCallback = callback;
            return this;
        }

        /** Makes this set the one getDefault() registers with. */
        public void commit() {
            getDefault().builder = this;
        }
    }
}
