// Stand-in for MobSDK (the share service cannot be had here): nothing to set up, sharing goes through Android's
// share chooser (see cn.sharesdk.onekeyshare.OnekeyShare).
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {
    }
}
