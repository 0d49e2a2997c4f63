// Stand-in for TUIKit's TUICore (not served): starts a TUIKit screen by name with the bundle as extras.
package com.tencent.qcloud.tuicore;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class TUICore {
    public static void startActivity(String activityName, Bundle param) {
        Context context = ActivityThread.currentApplication();
        Intent intent = new Intent();
        intent.setClassName(context, "com.tencent.qcloud.tuicore." + activityName);
        intent.putExtras(param);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
