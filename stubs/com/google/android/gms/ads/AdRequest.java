package com.google.android.gms.ads;

/** Stand-in for a banner ad request (not rebuilt). */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
