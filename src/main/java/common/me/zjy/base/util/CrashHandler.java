/*
 * A single process-wide handler that logs each uncaught exception with the thread name and package
 * name, then passes it to whatever default handler was installed before init ran.
 */
package common.me.zjy.base.util;

import android.content.Context;
import android.util.Log;

/**
 * 全局异常捕获：记录未捕获的异常，再交给原来的处理器。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * init must run before any crash, because uncaughtException reads mContext. When no earlier
     * handler exists, mDefaultHandler stays null and only the log happens.
     */
    public void init(Context context) {
        mContext = context;
        // A second init must not chain the handler to itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "uncaught exception in " + thread.getName() + " (" + mContext.getPackageName() + ")", ex);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
