// Stand-in for Aliyun push: the device's registration with the push service.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    /** Registers this device; the callback is answered later on the main thread. */
    void register(Context context, CommonCallback callback);

    /** This device's id with the push service. */
    String getDeviceId();
}
