package com.galvefen.tarikhibnekaseer.tafseeribnekaseer;

/**
 * Ad unit ids shared by the page viewers.
 */
public class AdConfig {
    // The interstitial shown every tenth page in each book's viewers.
    public static final String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
}
