// Stand-in for LoadSir 1.3.x: a ready-made state showing a spinning progress bar.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A loading state built in code as a centred ProgressBar, not inflated from a layout.
 */
public class ProgressCallback extends Callback {

    @Override
    protected int onCreateView() {
        return 0;
    }

    @Override
    protected View onBuildView(Context context) {
        FrameLayout box = new FrameLayout(context);
        box.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return box;
    }
}
