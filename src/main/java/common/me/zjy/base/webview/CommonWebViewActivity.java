/*
 * Displays a web page inside the app, with the title and address taken from the launching intent's
 * "title" and "url" extras. JavaScript is enabled, and a chrome client drives the progress bar.
 * Both back paths, the toolbar icon and the system back key, go through on1. It steps back through
 * the WebView's history and closes the screen only when no earlier page is left.
 */
package common.me.zjy.base.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import common.me.zjy.base.BaseActivity;
import common.me.zjy.muyin.R;

/**
 * Shows the page of the "url" extra under the "title" extra, with a progress bar while it loads.
 */
public class CommonWebViewActivity extends BaseActivity {
    @BindView(R.id.tv_title_top)
    TextView toolbarTitle;
    @BindView(R.id.webview1)
    WebView mWebView;
    @BindView(R.id.webProgressBar)
    ProgressBar progressBar;
    @BindView(R.id.ll_incl)
    LinearLayout ll_incl;

    @OnClick(R.id.iv_bac)
    void on1() {
        // Checking canGoBack first makes back walk the pages the user opened inside the WebView
        // before it leaves the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so the system key follows the same history-first
        // rule as the toolbar icon.
        on1();
    }

    @Override
    protected void onResload() {
        toolbarTitle.setText(getIntent().getStringExtra("title"));
        mWebView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links load inside this WebView instead of being handed to an
        // outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar shows while loading and hides at completion. For example, a progress of
                // 40 keeps it visible and 100 hides it.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the bound ids exist; init() runs only
        // after the fields are filled.
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        init();
    }
}
