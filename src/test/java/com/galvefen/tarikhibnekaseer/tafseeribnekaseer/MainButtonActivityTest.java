/*
 * Exercises MainButtonActivity's home screen under Robolectric. Each test builds the activity
 * fully, clicks buttons by their label through Host and reads the started intents from the
 * shadow's queue. The AdLoader shown here posts each result to the main looper, so ad state is
 * checked after the looper runs, and failed loads are counted from log lines that ShadowLog
 * captures. The exit dialog is opened by a back press and read through ShadowDialog. The last test
 * traps System.exit with a SecurityManager, so the end of the process can be seen without stopping
 * the JVM.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;

/** The home screen: its buttons, its native ad with retries, and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainButtonActivityTest {

    /**
     * Expected share text; it spells out the package, while Rate's market link is built from
     * getPackageName.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.galvefen.tarikhibnekaseer.tafseeribnekaseer";

    private MainButtonActivity activity;

    @Before
    public void setUp() {
        // setup takes the activity through create, start, resume and visible before each test.
        activity = Robolectric.buildActivity(MainButtonActivity.class).setup().get();
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        // Resets the JVM-wide process lifecycle so this test's observers and counters do not reach
        // the next one.
        Host.resetProcessLifecycle();
    }

    /**
     * Each call removes the intent it returns, so successive calls read the starts in the order
     * the clicks caused them.
     */
    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The back press is the only way into the dialog here; checking the title and message makes
     * every caller also confirm that this is the exit dialog.
     */
    private AlertDialog exitDialog() {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Exit", ((TextView) dialog.findViewById(R.id.id_exit_title)).getText().toString());
        assertEquals("Do you want to exit?", ((TextView) dialog.findViewById(R.id.id_exit_message)).getText().toString());
        return dialog;
    }

    /**
     * Counts the activity's log lines with exactly this message; the retry test reads the count as
     * the number of failed load attempts so far.
     */
    private int failedNativeLoads() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(activity.logTag)) {
            if (item.msg.equals("Native Ad Failed To Load")) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void buttonsOpenTheBookListShareRateAndTheDeveloperPage() {
        // Each click is checked before the next one, because nextStarted takes one intent per
        // call.
        Host.click(activity, "Books");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        Host.click(activity, "Share");
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(STORE_PAGE, send.getStringExtra(Intent.EXTRA_TEXT));

        Host.click(activity, "Rate");
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());

        Host.click(activity, "More apps");
        Intent more = nextStarted();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", more.getDataString());
    }

    @Test
    public void rateFallsBackToTheWebLinkWhenNoAppTakesTheMarketLink() {
        // Only the http store link is made resolvable, and checkActivities is turned on, so
        // starting the market link finds no activity; the test then expects the web link to be
        // started instead.
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(activity.getApplication()).checkActivities(true);

        Host.click(activity, "Rate");

        assertEquals(web, nextStarted().getData());
    }

    @Test
    public void loadedNativeAdShowsInTheTemplate() {
        assertEquals(View.VISIBLE, activity.templateView.getVisibility());
        // No idling happens here; the AdLoader shown in this document sets the headline to "Ad: "
        // plus the unit id, so this text shows the first native unit was used.
        assertEquals("Ad: YOUR_NATIVE_AD_UNIT_ID_1", activity.templateView.headline.getText().toString());
    }

    @Test
    public void failedNativeLoadHidesTheTemplateAndLoadsTheSameUnitAgainEvery10Seconds() {
        // An empty unit id makes AdLoader call onAdFailedToLoad; idleFor(0) runs that posted
        // callback without moving the clock.
        activity.loadNativeAdWithId("");
        Host.idleFor(0);
        assertEquals(View.GONE, activity.templateView.getVisibility());
        assertEquals(1, failedNativeLoads());

        // Timeline: first failure at 0 ms, still one at 9,000 ms, the retry fails at 10,000 ms to
        // make two, and a third at 20,000 ms, so the 10-second delay is set again after each
        // failure.
        Host.idleFor(9_000);
        assertEquals(1, failedNativeLoads());
        Host.idleFor(1_000);
        assertEquals(2, failedNativeLoads());
        Host.idleFor(10_000);
        assertEquals(3, failedNativeLoads());
        assertEquals(View.GONE, activity.templateView.getVisibility());
    }

    @Test
    public void backShowsTheExitDialogWithThePreloadedAd() {
        // The dialog's template is expected to hold the ad from the second native unit, loaded
        // before the back press.
        TemplateView template = exitDialog().findViewById(R.id.my_template);

        assertEquals(View.VISIBLE, template.getVisibility());
        assertEquals("Ad: YOUR_NATIVE_AD_UNIT_ID_2", template.headline.getText().toString());
    }

    @Test
    public void exitDialogWithoutAPreloadedAdHidesTheTemplate() {
        // With the field cleared, the dialog opens as if the earlier load never arrived.
        activity.nativeAd = null;

        TemplateView template = exitDialog().findViewById(R.id.my_template);

        assertEquals(View.GONE, template.getVisibility());
    }

    @Test
    public void noDestroysTheAdLoadsAFreshOneAndClosesTheDialog() {
        AlertDialog dialog = exitDialog();
        // Kept so that its headline can be read after the click; the test takes a null headline as
        // the sign that this ad was destroyed.
        NativeAd shown = activity.nativeAd;

        dialog.findViewById(R.id.id_exit_neg_btm).performClick();
        // The replacement ad arrives through a post to the main looper, so the looper is run
        // before the checks.
        Host.idleFor(0);

        assertFalse(dialog.isShowing());
        assertNull(shown.getHeadline());
        assertNotNull(activity.nativeAd);
        assertNotSame(shown, activity.nativeAd);
    }

    @Test
    @SuppressWarnings("removal")
    public void yesGoesHomeResetsResumeCheckFinishesAndEndsTheProcess() {
        // Seeded with 1 so that the final read of 0 proves the Yes path wrote it; a missing key
        // would read as the default -1.
        activity.getSharedPreferences("your_prefs", Context.MODE_PRIVATE).edit().putInt("resume_check", 1).apply();
        View yes = exitDialog().findViewById(R.id.id_exit_pos_btm);
        // checkPermission is overridden to allow everything, so installing the manager blocks
        // nothing else in the test; checkExit turns System.exit into an exception that carries the
        // status.
        SecurityManager exitTrap = new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        };
        // setSecurityManager is marked for removal, which is why this test suppresses "removal"
        // warnings.
        System.setSecurityManager(exitTrap);
        try {
            yes.performClick();
            // Reached only if the click returns without calling System.exit.
            fail("the process did not end");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Cleared in finally, so the exit trap never outlives this test, even when an
            // assertion fails.
            System.setSecurityManager(null);
        }

        // These are checked after the exception cut the click short, so the home intent, the
        // preference write and finish must all come before the exit.
        Intent home = nextStarted();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(0, activity.getSharedPreferences("your_prefs", Context.MODE_PRIVATE).getInt("resume_check", -1));
        assertTrue(activity.isFinishing());
    }
}
