// Stand-in for the ad service's InitializationStatus, which is not served.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {}
