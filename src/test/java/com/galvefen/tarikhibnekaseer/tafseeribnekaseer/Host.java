package com.galvefen.tarikhibnekaseer.tafseeribnekaseer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoHost;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import firebasestorage.StorageDownloader;

/**
 * The host's part under Robolectric, for the start and the tests: what the device does for the app
 * beyond creating the Application from the manifest.
 */
final class Host {

    private Host() {
    }

    /** Installs the page-image stand-in as Picasso's singleton for this run of the app. */
    static void installImageStandIn() {
        PicassoHost.clearSingleton();
        Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
                .downloader(new StorageDownloader()).build());
    }

    /** Starts the process lifecycle, as the manifest's provider does on a device. */
    static void startProcessLifecycle() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    /**
     * ProcessLifecycleOwner is one static object for the whole JVM: give the next run a fresh one
     * (no observers, no counted activities), as a new process would have.
     */
    static void resetProcessLifecycle() throws ReflectiveOperationException {
        Object owner = ProcessLifecycleOwner.get();
        set(owner, "mStartedCounter", 0);
        set(owner, "mResumedCounter", 0);
        set(owner, "mPauseSent", true);
        set(owner, "mStopSent", true);
        set(owner, "mRegistry", new LifecycleRegistry(ProcessLifecycleOwner.get()));
    }

    private static Field field(Object target, String name) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static void set(Object target, String name, Object value) throws ReflectiveOperationException {
        field(target, name).set(target, value);
    }

    /** Reads a private field of the app's, such as the ad an activity holds. */
    @SuppressWarnings("unchecked")
    static <T> T get(Object target, String name) throws ReflectiveOperationException {
        return (T) field(target, name).get(target);
    }

    /** Clicks the button with this word on the activity's screen, as a person would. */
    static void click(Activity activity, String word) {
        if (!click(activity.findViewById(android.R.id.content), word)) {
            throw new AssertionError("no button " + word + " in " + activity);
        }
    }

    private static boolean click(View view, String word) {
        if (view instanceof Button && word.contentEquals(((Button) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (click(group.getChildAt(i), word)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lets the main looper run for the given time. */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, while background work (Picasso's) goes on. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idleFor(250);
        }
        return condition.getAsBoolean();
    }

    /** Creates the activity that the given activity asked to start. */
    static <T extends Activity> T startNext(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
