// Stand-in for okhttputils' RequestCall (not served): sends through the okhttp3 client and calls back on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    // No caller sets a request id, so every callback gets 0.
    private static final int ID = 0;
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * Enqueues the request. parseNetworkResponse runs on the worker thread; onResponse or onError, then onAfter,
     * run on the main thread. A non-2xx status is an error. A cancelled call (cancelTag) delivers nothing.
     */
    @SuppressWarnings("unchecked")
    public void execute(final Callback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onBefore(request, ID);
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(main, call, callback, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response code is: " + response.code());
                    }
                    deliver(main, call, callback, callback.parseNetworkResponse(response, ID), null);
                } catch (Exception e) {
                    deliver(main, call, callback, null, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static void deliver(Handler main, final Call call, final Callback callback, final Object result,
                                final Exception error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                if (error != null) {
                    callback.onError(call, error, ID);
                } else {
                    callback.onResponse(result, ID);
                }
                callback.onAfter(ID);
            }
        });
    }
}
