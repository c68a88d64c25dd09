// Stand-in for Google Mobile Ads' RewardItem (written from this app's calls).
package com.google.android.gms.ads.reward;

/**
 * Empty here; the real interface has getType() and getAmount().
 */
public interface RewardItem {
}
