// Stand-in for Alipay's PayTask (billing is not rebuilt here): every payment ends unpaid, as when the user cancels
// in the cashier, with Alipay's result string for that (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers at once that the user cancelled; nothing is paid. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
