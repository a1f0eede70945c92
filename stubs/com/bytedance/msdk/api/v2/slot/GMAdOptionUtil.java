/* Stand-in for the ad mediation SDK's network options; the stand-in has no Baidu or GDT network. */
package com.bytedance.msdk.api.v2.slot;

public class GMAdOptionUtil {
    public static Builder getGMAdSlotBaiduOption() {
        return new Builder();
    }

    public static Builder getGMAdSlotGDTOption() {
        return new Builder();
    }

    public static class Option {
    }

    public static class Builder {
        public Option build() {
            return new Option();
        }
    }
}
