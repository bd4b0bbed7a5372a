// Stand-in for the ad service's AdListener, which is not served: the callbacks do nothing until overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {}

    public void onAdOpened() {}

    public void onAdFailedToLoad(LoadAdError adError) {}
}
