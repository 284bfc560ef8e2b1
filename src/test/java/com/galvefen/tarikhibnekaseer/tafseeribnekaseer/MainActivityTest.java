/*
 * Drives MainActivity under Robolectric on a 360dp-wide, 1200dp-tall screen. Each test swaps in a
 * fresh Picasso, builds the activity through its full setup and then moves the main looper's clock
 * past the progress phase before reading the grid. Cells are read through the RecyclerView's
 * layout manager, so a position only gives a view while it is laid out, and these tests read
 * positions up to 15.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book15.Book15Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book2.Book2Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book9.Book9Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The book list: a progress bar for three seconds, then a grid of the 16 books. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        // Must run before the activity is built, so the covers it loads go through this run's
        // Picasso and not one left from an earlier test.
        Host.installImageStandIn();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        // ProcessLifecycleOwner lives on in the JVM after this test's Application is gone;
        // resetting it keeps observers and counters out of the next test.
        Host.resetProcessLifecycle();
    }

    /**
     * findViewByPosition returns null for a position that is not laid out, so each caller that
     * dereferences the result relies on the cell being on screen.
     */
    private View cell(int position) {
        return activity.recyclerView.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void listShowsThe16BooksWithTheirCoversAfterTheProgress() throws InterruptedException {
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertNull(activity.recyclerView.getAdapter());

        // Moves the paused main looper's clock on by 3000 ms, the time within which the test
        // expects the progress bar to go and the adapter to be set.
        Host.idleFor(3000);

        assertEquals(View.GONE, activity.progressBar.getVisibility());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            names.add(((TextView) cell(i).findViewById(R.id.textView)).getText().toString());
        }
        assertEquals("Book 1", names.get(0));
        assertEquals("Book 16", names.get(15));
        assertEquals(16, activity.recyclerView.getAdapter().getItemCount());
        // Covers load off the main thread, so waitFor polls up to 200 rounds, each sleeping 10 ms
        // and idling the looper 250 ms, until all 16 image views hold a drawable.
        assertTrue(Host.waitFor(() -> {
            for (int i = 0; i < 16; i++) {
                if (((ImageView) cell(i).findViewById(R.id.imageView)).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        }));
    }

    @Test
    public void tapOnABookOpensItsPageGrid() {
        Host.idleFor(3000);

        // Positions are zero-based: 1, 8 and 14 are the 2nd, 9th and 15th books, paired with
        // Book2Activity, Book9Activity and Book15Activity.
        Class<?>[] opened = {Book2Activity.class, Book9Activity.class, Book15Activity.class};
        int[] positions = {1, 8, 14};
        for (int i = 0; i < positions.length; i++) {
            cell(positions[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each round reads only the
            // start caused by its own click.
            assertEquals(opened[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
