// Stand-in for LoadSir 1.3.x: one page state (empty, loading, login, ...) shown over a registered view.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.io.Serializable;

public abstract class Callback implements Serializable {

    /** The layout of this state. */
    protected abstract int onCreateView();

    /** Whether the registered view stays visible under this state. */
    public boolean getSuccessVisible() {
        return false;
    }

    /** A tap on this state's view; true consumes it, false hands it to the reload listener. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Builds this state's view; by default it inflates onCreateView(). */
    protected View onBuildView(Context context) {
        return LayoutInflater.from(context).inflate(onCreateView(), null);
    }

    /** A new view of this state for one registered page, reporting taps to the listener. */
    public View obtainView(final Context context, final OnReloadListener listener) {
        final View view = onBuildView(context);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!onReloadEvent(context, view) && listener != null) {
                    listener.onReload(v);
                }
            }
        });
        return view;
    }

    public interface OnReloadListener extends Serializable {
        void onReload(View v);
    }
}
