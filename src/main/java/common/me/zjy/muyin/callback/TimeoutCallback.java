package common.me.zjy.muyin.callback;

import com.kingja.loadsir.callback.Callback;

import common.me.zjy.muyin.R;

/**
 * LoadSir state that shows R.layout.layout_timeout in place of the page content, when a request of
 * the page fails (see CommonCallback).
 */
public class TimeoutCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_timeout;
    }
}
