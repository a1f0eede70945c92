/* Stand-in for the ad mediation SDK's banner slot: the stand-in banner uses only its size. */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBanner {
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static class Builder {
        private final GMAdSlotBanner slot = new GMAdSlotBanner();

        /**
         * Ignored here, unlike the SDK, which keeps this preset; only setImageAdSize sets the
         * size.
         */
        public Builder setBannerSize(int bannerSize) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setRefreshTime(int refreshTime) {
            return this;
        }

        public Builder setAllowShowCloseBtn(boolean allowShowCloseBtn) {
            return this;
        }

        public GMAdSlotBanner build() {
            return slot;
        }
    }
}
