/*
 * Stores itself as the context that getAppContext returns, then sets up the HTTP client and
 * Fresco.
 */
package com.torteren.secondmoveliveproject.base;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.torteren.secondmoveliveproject.R;

/**
 * Points the HTTP client at the backend and starts Fresco with its native code off.
 */
public class BaseAppLication extends Application {
    /**
     * Null until onCreate runs. After that it holds the Application, which outlives every
     * activity.
     */
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that anything reached from the setup calls below already sees a
        // context.
        appContext = this;
        EasyHttp.setBaseUrl(getString(R.string.base_url));
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).build(), null, false);
    }
}
