package common.me.zjy.muyin.callback;

import com.kingja.loadsir.callback.Callback;

import common.me.zjy.muyin.R;

/**
 * LoadSir state that shows R.layout.layout_loading in place of the page content; App makes it the
 * state every registered page starts in.
 */
public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }
}
