// Stand-in for okhttputils' Callback (not served): what RequestCall calls, in order, for one request.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {
    /** Main thread, before the request is sent. */
    public void onBefore(Request request, int id) {
    }

    /** Main thread, after onResponse or onError. */
    public void onAfter(int id) {
    }

    /** Worker thread: turns a 2xx response into T; a throw becomes onError. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** Main thread: network failure, non-2xx status, or a parse failure. */
    public abstract void onError(Call call, Exception e, int id);

    /** Main thread: the parsed result. */
    public abstract void onResponse(T response, int id);
}
