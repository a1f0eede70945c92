/* Stand-in for the ad mediation SDK's reward; the stand-in's ads give none. */
package com.bytedance.msdk.api.reward;

public interface RewardItem {
}
