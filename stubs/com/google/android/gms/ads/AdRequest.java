// Stand-in for the ads SDK (not served here): an empty request, built as the activities build it.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
