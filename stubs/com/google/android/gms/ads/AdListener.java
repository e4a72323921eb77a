// Stand-in for the ads SDK (not served here): only the member that the activities override.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
