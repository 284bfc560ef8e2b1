/*
 * Checks Myapplication, which Robolectric creates from the manifest, so the tests never build it
 * by hand. Tests start the process lifecycle through Host, idle the looper so posted ad loads
 * finish, seed the resume_check and ad_value preferences, then resume a MainActivity to see
 * whether the app-open ad was shown. The loaded ad is read by reflection before the resume,
 * because a show puts a freshly loaded ad in its place.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application's own jobs: its start, and the app-open ad on the process's resume. */
@RunWith(RobolectricTestRunner.class)
public class MyapplicationTest {

    private Myapplication app;
    private SharedPreferences prefs;
    private AppOpenAd loadedAd;

    @Before
    public void setUp() {
        // The same Application instance that the activities built later in the test receive.
        app = (Myapplication) RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        // Resets the JVM-wide process lifecycle so the next test starts as a new process would.
        Host.resetProcessLifecycle();
    }

    /** The process is up and its app-open ad loaded when an activity resumes with these prefs. */
    private Activity resumeWithPrefs(int resumeCheck, int adValue)
            throws ReflectiveOperationException {
        // Order matters: the lifecycle starts and the looper idles so the first ad loads and is
        // captured, and only then are prefs written, because process creation sets resume_check to
        // 0.
        Host.startProcessLifecycle();
        Host.idleFor(0);
        loadedAd = Host.get(app, "appOpenAd");
        prefs.edit().putInt("resume_check", resumeCheck).putInt("ad_value", adValue).apply();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Activity shownOn() {
        // Null means either that no ad was captured or that the captured one was never shown.
        return loadedAd == null ? null : loadedAd.getShownActivity();
    }

    @Test
    public void startReadsTheAppOpenUnitResetsResumeCheckOnProcessCreateAndLoadsTheAd() {
        assertEquals("YOUR_APP_OPEN_AD_UNIT_ID", app.adUnitId);
        assertFalse(app.isAdAvailable());
        // Seeded with 1 so that reading 0 afterwards proves process creation reset it.
        prefs.edit().putInt("resume_check", 1).apply();

        Host.startProcessLifecycle();
        Host.idleFor(0);

        assertEquals(0, prefs.getInt("resume_check", -1));
        assertTrue(app.isAdAvailable());
    }

    @Test
    public void resumeShowsTheLoadedAdOnTheCurrentActivityOnceAndLoadsAFreshOne()
            throws ReflectiveOperationException {
        Activity activity = resumeWithPrefs(1, 5);

        assertSame(activity, shownOn());
        // Finding a different object in appOpenAd after the show means a new load took the place
        // of the used ad.
        assertNotSame(loadedAd, Host.get(app, "appOpenAd"));
        assertTrue(app.isAdAvailable());
    }

    @Test
    public void adValue10KeepsTheAdOff() throws ReflectiveOperationException {
        // Only ad_value differs from the showing case, so the value 10 alone keeps the ad off.
        resumeWithPrefs(1, 10);

        assertNull(shownOn());
    }

    @Test
    public void resumeCheck0ShowsNothing() throws ReflectiveOperationException {
        resumeWithPrefs(0, 5);

        assertNull(shownOn());
    }

    @Test
    public void resumeWithNoAdAvailableStartsALoad() throws ReflectiveOperationException {
        // The looper is not idled after the start, so the first load is still pending and
        // isAdAvailable is false; its callback object is kept so that a second request can be
        // detected.
        Host.startProcessLifecycle();
        prefs.edit().putInt("resume_check", 1).apply();
        Object firstLoad = Host.get(app, "loadCallback");
        assertFalse(app.isAdAvailable());

        Robolectric.buildActivity(MainActivity.class).setup();

        // A new loadCallback shows the resume began its own load; nothing was available at resume
        // time, so nothing is shown even once a load completes.
        assertNotSame(firstLoad, Host.get(app, "loadCallback"));
        assertTrue(app.isAdAvailable());
        assertNull(shownOn());
    }
}
