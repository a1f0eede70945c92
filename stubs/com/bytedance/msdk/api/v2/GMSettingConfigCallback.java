/* Stand-in for the ad mediation SDK's config callback: called once the config has loaded. */
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
