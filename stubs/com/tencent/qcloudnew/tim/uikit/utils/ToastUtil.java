// Stand-in for TUIKit's ToastUtil (not served): shows a toast.
package com.tencent.qcloudnew.tim.uikit.utils;

import android.app.ActivityThread;
import android.widget.Toast;

public class ToastUtil {
    /**
     * Shows the toast on the calling thread, where TUIKit's ToastUtil posts it to the main thread.
     */
    public static void toastShortMessage(String message) {
        Toast.makeText(ActivityThread.currentApplication(), message, Toast.LENGTH_SHORT).show();
    }

    public static void toastLongMessage(String message) {
        Toast.makeText(ActivityThread.currentApplication(), message, Toast.LENGTH_LONG).show();
    }
}
