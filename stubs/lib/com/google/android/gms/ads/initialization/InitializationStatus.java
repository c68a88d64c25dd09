// Stand-in for Google Mobile Ads' InitializationStatus (written from this app's calls).
package com.google.android.gms.ads.initialization;

/**
 * Empty here; the real interface offers getAdapterStatusMap().
 */
public interface InitializationStatus {
}
