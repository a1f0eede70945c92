/*
 * Stand-in for the ad mediation SDK, which is not part of this project and has no server here.
 * The config starts unloaded; registering a callback "fetches" it on the main looper, which marks
 * it loaded and calls each callback still registered.
 */
package com.bytedance.msdk.api.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class GMMediationAdSdk {
    private static final List<GMSettingConfigCallback> callbacks = new ArrayList<>();
    private static boolean configLoaded;

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        callbacks.add(callback);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (configLoaded) {
                    return;
                }
                configLoaded = true;
                for (GMSettingConfigCallback registered : new ArrayList<>(callbacks)) {
                    registered.configLoad();
                }
            }
        });
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        callbacks.remove(callback);
    }
}
