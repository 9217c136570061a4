/*
 * A LoadSir state that shows the layout_empty layout when a LoadService switches to it.
 */
package common.me.zjy.muyin.callback;

import com.kingja.loadsir.callback.Callback;

import common.me.zjy.muyin.R;

public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_empty;
    }
}
