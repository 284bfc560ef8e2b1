// Stand-in for the AppBrain SDK (not served here): the ad id that Myapplication hands to the
// interstitial builder, under the name it is called by.
package com.appbrain;

public final class b_2 {

    public static final b_2 i = new b_2();

    private b_2() {
    }
}
