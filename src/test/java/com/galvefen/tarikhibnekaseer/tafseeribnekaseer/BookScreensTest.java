/*
 * Checks each of the sixteen books in BOOKS the same way, driving its page grid, viewer and search
 * viewer under Robolectric. The helpers build on one another: grid opens the first screen and
 * records pages from its adapter, viewer taps a cell and follows the activity it starts, and
 * searchViewer goes from a viewer at page 0 through Go to the search screen. Counters are compared
 * with at(), which builds "page/last" from the pages field, so a grid must already have been
 * opened for the current book.
 */
package com.galvefen.tarikhibnekaseer.tafseeribnekaseer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book1.Book1Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book1.Book1SearchActivity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book1.Book1ShowActivity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book10.Book10Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book10.Book10SearchActivity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book10.Book10ShowActivity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book11.Book11Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book11.Book11SearchActivity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book11.Book11ShowActivity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book12.Book12Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book12.Book12SearchActivity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book12.Book12ShowActivity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book13.Book13Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book13.Book13SearchActivity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book13.Book13ShowActivity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book14.Book14Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book14.Book14SearchActivity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book14.Book14ShowActivity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book15.Book15Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book15.Book15SearchActivity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book15.Book15ShowActivity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book16.Book16Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book16.Book16SearchActivity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book16.Book16ShowActivity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book2.Book2Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book2.Book2SearchActivity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book2.Book2ShowActivity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book3.Book3Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book3.Book3SearchActivity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book3.Book3ShowActivity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book4.Book4Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book4.Book4SearchActivity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book4.Book4ShowActivity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book5.Book5Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book5.Book5SearchActivity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book5.Book5ShowActivity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book6.Book6Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book6.Book6SearchActivity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book6.Book6ShowActivity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book7.Book7Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book7.Book7SearchActivity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book7.Book7ShowActivity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book8.Book8Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book8.Book8SearchActivity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book8.Book8ShowActivity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book9.Book9Activity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book9.Book9SearchActivity;
import com.galvefen.tarikhibnekaseer.tafseeribnekaseer.Book9.Book9ShowActivity;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.PicassoHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Every book's screens: the page grid, the viewer, the page search and sharing. */
@RunWith(RobolectricTestRunner.class)
public class BookScreensTest {

    /** Each book's page grid, viewer and search viewer. */
    private static final Class<?>[][] BOOKS = {
            {Book1Activity.class, Book1ShowActivity.class, Book1SearchActivity.class},
            {Book2Activity.class, Book2ShowActivity.class, Book2SearchActivity.class},
            {Book3Activity.class, Book3ShowActivity.class, Book3SearchActivity.class},
            {Book4Activity.class, Book4ShowActivity.class, Book4SearchActivity.class},
            {Book5Activity.class, Book5ShowActivity.class, Book5SearchActivity.class},
            {Book6Activity.class, Book6ShowActivity.class, Book6SearchActivity.class},
            {Book7Activity.class, Book7ShowActivity.class, Book7SearchActivity.class},
            {Book8Activity.class, Book8ShowActivity.class, Book8SearchActivity.class},
            {Book9Activity.class, Book9ShowActivity.class, Book9SearchActivity.class},
            {Book10Activity.class, Book10ShowActivity.class, Book10SearchActivity.class},
            {Book11Activity.class, Book11ShowActivity.class, Book11SearchActivity.class},
            {Book12Activity.class, Book12ShowActivity.class, Book12SearchActivity.class},
            {Book13Activity.class, Book13ShowActivity.class, Book13SearchActivity.class},
            {Book14Activity.class, Book14ShowActivity.class, Book14SearchActivity.class},
            {Book15Activity.class, Book15ShowActivity.class, Book15SearchActivity.class},
            {Book16Activity.class, Book16ShowActivity.class, Book16SearchActivity.class},
    };

    /**
     * A fresh folder per test; only the page-image test writes to it, and it names the folder in
     * the firebasestorage.folder property.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /** The page count of the book whose grid was opened last. */
    private int pages;

    @Before
    public void setUp() {
        // Done before any activity is built in a test.
        Host.installImageStandIn();
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        // The page-image test sets this property; clearing it keeps later tests from reading a
        // folder JUnit has already deleted.
        System.clearProperty("firebasestorage.folder");
        Host.resetProcessLifecycle();
    }

    /** Opens the book's page grid and waits out its progress dialog. */
    private Activity grid(Class<?>[] book) {
        Activity grid = (Activity) Robolectric.buildActivity(book[0].asSubclass(Activity.class)).setup().get();
        // 3000 ms outlasts the wait dialog, as the first test asserts; only after that does the
        // list have an adapter to count.
        Host.idleFor(3000);
        // Saved so that at() and the end-page checks use this book's last index, pages - 1.
        pages = recyclerView(grid).getAdapter().getItemCount();
        return grid;
    }

    private static RecyclerView recyclerView(Activity grid) {
        return grid.findViewById(R.id.recyclerView);
    }

    /** Taps the page's cell in the grid and opens the viewer it starts. */
    private Activity viewer(Class<?>[] book, int page) {
        Activity grid = grid(book);
        RecyclerView cells = recyclerView(grid);
        // findViewByPosition returns null for a position with no laid-out view, so the grid
        // scrolls there and pauses before the lookup.
        cells.scrollToPosition(page);
        Host.idleFor(100);
        // The cell's own listener starts the viewer; in Book2 it first stores the position in
        // PageListAdapter.selectedPage.
        cells.getLayoutManager().findViewByPosition(page).performClick();
        Activity viewer = Host.startNext(grid);
        // Guards that the tap opened this book's viewer and not another screen.
        assertEquals(book[1], viewer.getClass());
        return viewer;
    }

    /** Types the page into the viewer's search row and presses Go. */
    private static void go(Activity viewer, String page) {
        ((EditText) viewer.findViewById(R.id.edtsearch)).setText(page);
        // The button is found by its text, the same way as Next and Prev.
        Host.click(viewer, "Go");
    }

    private Activity searchViewer(Class<?>[] book, int page) {
        // Always starts from page 0, so the search screen's page comes only from the typed number.
        Activity viewer = viewer(book, 0);
        go(viewer, String.valueOf(page));
        Activity search = Host.startNext(viewer);
        assertEquals(book[2], search.getClass());
        return search;
    }

    private String counter(Activity viewer) {
        return ((TextView) viewer.findViewById(R.id.txtcount)).getText().toString();
    }

    private String at(int page) {
        // With pages = 120, at(4) is "4/119"; the part after the slash is the last index.
        return page + "/" + (pages - 1);
    }

    /** One step with the button reaches the end page; the next one only says "Page End". */
    private void assertPageEnd(Activity viewer, String button, int end) {
        // The caller opens the viewer one step from the end, page 1 for Prev or pages - 2 for
        // Next, so this first click must land exactly on the end page.
        Host.click(viewer, button);
        assertEquals(at(end), counter(viewer));
        // Cleared so that the check below sees only the toast of the second click; the class name
        // serves as the failure message.
        ShadowToast.reset();
        Host.click(viewer, button);
        assertEquals(viewer.getClass().getSimpleName(), "Page End", ShadowToast.getTextOfLatestToast());
        assertEquals(at(end), counter(viewer));
    }

    private static RoboMenu menu(Activity viewer) {
        // A fresh menu on each call, filled by the screen's own onCreateOptionsMenu, so findItem
        // reflects only what that screen inflates.
        RoboMenu menu = new RoboMenu(viewer);
        viewer.onCreateOptionsMenu(menu);
        return menu;
    }

    private static Intent shared(Activity viewer) {
        viewer.onOptionsItemSelected(menu(viewer).findItem(R.id.share));
        // Share wraps the send intent in a chooser, and the inner intent travels in EXTRA_INTENT.
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static InterstitialAd interstitial(Activity viewer) throws IllegalAccessException {
        // Looked up by type rather than by name, so one helper serves all 32 viewer classes; the
        // first InterstitialAd field found is returned, so each viewer is expected to have one.
        for (Field field : viewer.getClass().getDeclaredFields()) {
            if (field.getType() == InterstitialAd.class) {
                field.setAccessible(true);
                return (InterstitialAd) field.get(viewer);
            }
        }
        throw new AssertionError("no interstitial in " + viewer);
    }

    @Test
    public void gridShowsEveryPageAfterTheWaitAndATapOpensTheViewerAtThatPage() {
        for (Class<?>[] book : BOOKS) {
            Activity grid = Robolectric.buildActivity(book[0].asSubclass(Activity.class)).setup().get();
            // Right after setup, the latest dialog is the grid's wait dialog, and it is checked
            // before any time passes.
            ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertTrue(wait.isShowing());
            assertEquals("Please wait...", shadowOf(wait).getMessage().toString());
            Host.idleFor(3000);
            assertFalse(wait.isShowing());

            RecyclerView cells = recyclerView(grid);
            pages = cells.getAdapter().getItemCount();
            // More than 100 pages guarantees that the pages used later, such as 4, 9 and 10, exist
            // in every book.
            assertTrue(pages > 100);
            assertEquals(3, ((GridLayoutManager) cells.getLayoutManager()).getSpanCount());
            // Position 4 is in the second row of the 3-span grid, so it is laid out without
            // scrolling.
            View cell = cells.getLayoutManager().findViewByPosition(4);
            assertEquals("Page 4", ((TextView) cell.findViewById(R.id.textView)).getText().toString());
            cell.performClick();
            Activity viewer = Host.startNext(grid);
            assertEquals(book[1], viewer.getClass());
            // A counter of "4/last" shows the viewer opened at the tapped page.
            assertEquals(at(4), counter(viewer));
        }
    }

    @Test
    public void leavingTheGridDuringTheWaitClosesTheDialogAndBuildsNoGrid() {
        for (Class<?>[] book : BOOKS) {
            ActivityController<? extends Activity> grid = Robolectric.buildActivity(book[0].asSubclass(Activity.class)).setup();
            ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
            // Ends the grid before the 3000 ms wait is over.
            grid.pause().stop().destroy();
            assertFalse(wait.isShowing());
            Host.idleFor(3000);
            // There is no adapter even after the wait, so the delayed grid build must do nothing
            // once the screen is gone.
            assertNull(recyclerView(grid.get()).getAdapter());
        }
    }

    @Test
    public void viewerMovesOnePageEachWay() {
        for (Class<?>[] book : BOOKS) {
            Activity viewer = viewer(book, 4);
            // From page 4, Next gives 5, then two Prev presses give 3, so each press moves exactly
            // one page.
            Host.click(viewer, "Next");
            assertEquals(at(5), counter(viewer));
            Host.click(viewer, "Prev");
            Host.click(viewer, "Prev");
            assertEquals(at(3), counter(viewer));
        }
    }

    @Test
    public void searchRowOpensTheSearchViewerWhichPagesTheSameWay() {
        for (Class<?>[] book : BOOKS) {
            Activity viewer = viewer(book, 0);
            View row = viewer.findViewById(R.id.linearlayout);
            // The search row starts hidden, and the search item toggles it: shown after one
            // selection, hidden again after the next.
            assertEquals(View.GONE, row.getVisibility());
            viewer.onOptionsItemSelected(menu(viewer).findItem(R.id.search));
            assertEquals(View.VISIBLE, row.getVisibility());
            viewer.onOptionsItemSelected(menu(viewer).findItem(R.id.search));
            assertEquals(View.GONE, row.getVisibility());

            go(viewer, "7");
            Activity search = Host.startNext(viewer);
            assertEquals(book[2], search.getClass());
            // The search viewer opens at the typed page 7 and then pages one step each way from
            // it.
            assertEquals(at(7), counter(search));
            Host.click(search, "Next");
            assertEquals(at(8), counter(search));
            Host.click(search, "Prev");
            Host.click(search, "Prev");
            assertEquals(at(6), counter(search));
            // findItem returns null here because the search screen's menu has no search item.
            assertNull(menu(search).findItem(R.id.search));
        }
    }

    /** A killed process comes back with its static hand-offs empty and each screen's saved state. */
    @Test
    public void eitherViewerComesBackAtItsPageAfterTheProcessWasKilled() throws IllegalAccessException {
        for (Class<?>[] book : BOOKS) {
            // The adapter class is taken from a live grid because hand-offs such as
            // PageListAdapter.selectedPage are static fields on it.
            Class<?> adapter = recyclerView(grid(book)).getAdapter().getClass();
            for (Activity shown : new Activity[] {viewer(book, 4), searchViewer(book, 4)}) {
                // Moves from 4 to 5, so only the saved bundle can explain a restored counter of 5;
                // neither the start page nor the cleared statics hold 5.
                Host.click(shown, "Next");
                Bundle state = new Bundle();
                // Fills the bundle the way the framework does before a process can be killed.
                new Instrumentation().callActivityOnSaveInstanceState(shown, state);
                for (Class<?> type : new Class<?>[] {adapter, book[1]}) {
                    for (Field field : type.getDeclaredFields()) {
                        // Every static String on the adapter and the viewer is set to "", as a new
                        // process would find them; set() is called without setAccessible, so these
                        // fields must be public and not final, or it throws
                        // IllegalAccessException.
                        if (field.getType() == String.class && Modifier.isStatic(field.getModifiers())) {
                            field.set(null, "");
                        }
                    }
                }

                // Rebuilt with the original intent and the saved bundle, which setup(state) passes
                // to onCreate.
                Activity restored = Robolectric.buildActivity(shown.getClass(), shown.getIntent()).setup(state).get();

                assertEquals(at(5), counter(restored));
            }
        }
    }

    @Test
    public void shareFromEitherViewerOpensAChooserForPlainText() {
        for (Class<?>[] book : BOOKS) {
            // Two routes are covered: a search viewer reached through Go, and a viewer built
            // directly with no grid tap or extras.
            Activity search = searchViewer(book, 3);
            Activity viewer = Robolectric.buildActivity(book[1].asSubclass(Activity.class)).setup().get();
            for (Activity from : new Activity[] {viewer, search}) {
                Intent send = shared(from);
                assertEquals(Intent.ACTION_SEND, send.getAction());
                assertEquals("text/plain", send.getType());
                // Only the presence of the text is checked, not its content.
                assertNotNull(send.getStringExtra(Intent.EXTRA_TEXT));
            }
        }
    }

    @Test
    public void bothEndsOfEitherViewerSayPageEnd() {
        for (Class<?>[] book : BOOKS) {
            assertPageEnd(viewer(book, 1), "Prev", 0);
            // Java evaluates pages - 2 before viewer() runs, so it uses the count recorded by the
            // previous line's grid for this same book.
            assertPageEnd(viewer(book, pages - 2), "Next", pages - 1);
            // The search viewer's ends are reached the same way, starting from a typed page 1 or
            // pages - 2.
            assertPageEnd(searchViewer(book, 1), "Prev", 0);
            assertPageEnd(searchViewer(book, pages - 2), "Next", pages - 1);
        }
    }

    @Test
    public void goRefusesAnEmptyFieldAndAPageBeyondTheBookButTakesTheLastPage() {
        for (Class<?>[] book : BOOKS) {
            Activity viewer = viewer(book, 0);
            // A lone space must count as an empty field.
            go(viewer, " ");
            assertEquals("Please enter page number", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
            // pages is one past the last index, so it is refused.
            go(viewer, String.valueOf(pages));
            assertEquals("Page Not Found", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
            // This number is beyond the range of an int and must be refused as well.
            go(viewer, "99999999999");
            assertEquals("Page Not Found", ShadowToast.getTextOfLatestToast());
            // Consumes the started-activity queue; null proves that none of the three entries
            // opened a screen.
            assertNull(shadowOf(viewer).getNextStartedActivity());
            go(viewer, String.valueOf(pages - 1));
            // The last index is accepted; only the started component is checked, and the search
            // screen is not built.
            assertEquals(book[2].getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void adPageShowsALoadedInterstitialAndOnCloseRedrawsThePageAndLoadsANewAd() throws IllegalAccessException {
        for (Class<?>[] book : BOOKS) {
            // Both screens start at page 9, so Next lands on page 10, where the interstitial
            // shows.
            for (Activity viewer : new Activity[] {viewer(book, 9), searchViewer(book, 9)}) {
                InterstitialAd ad = interstitial(viewer);
                assertTrue(ad.isLoaded());

                Host.click(viewer, "Next");
                // Showing the ad leaves it not loaded; the class name labels which screen failed.
                assertFalse(viewer.getClass().getSimpleName(), ad.isLoaded());
                Host.idleFor(0);

                // After queued work runs, the screen has loaded a new ad and still shows page 10.
                assertTrue(viewer.getClass().getSimpleName(), ad.isLoaded());
                assertEquals(at(10), counter(viewer));
            }
        }
    }

    @Test
    public void adPageWithoutALoadedInterstitialStillTurnsThePage() throws IllegalAccessException {
        for (Class<?>[] book : BOOKS) {
            Activity shown = viewer(book, 9);
            // The intent has no extras, so the page comes from what the earlier tap on cell 9 left
            // behind, as in Book2's selectedPage.
            Intent intent = new Intent(shown, book[1]);
            // Runs create, start and resume only, not setup; the next line confirms that this
            // viewer's interstitial is not loaded.
            Activity viewer = (Activity) Robolectric.buildActivity(book[1].asSubclass(Activity.class), intent).create().start().resume().get();
            assertFalse(interstitial(viewer).isLoaded());

            Host.click(viewer, "Next");

            // The page still turns to 10 with no ad to show.
            assertEquals(at(10), counter(viewer));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void viewerShowsThePageObjectItsUrlNamesAndNothingWhereItIsMissing() throws Exception {
        // A 4×4 red image is stored under the page-002 name for Book 1, and the viewer at index 1
        // must show it, so file numbers run one ahead of page indexes; the content is PNG under a
        // .jpg name, and decoders read the content.
        File object = new File(storage.getRoot(), "Book 1/TarikhIbneKaseer 1-page-002.jpg");
        object.getParentFile().mkdirs();
        Bitmap page = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(object)) {
            page.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Points storage reads at the temporary folder; tearDown clears the property.
        System.setProperty("firebasestorage.folder", storage.getRoot().getPath());

        Activity viewer = viewer(BOOKS[0], 1);
        // The drawable is read only once Picasso reports no pending requests.
        assertTrue(Host.waitFor(() -> !PicassoHost.hasPendingRequests()));
        Bitmap shown = ((BitmapDrawable) ((ImageView) viewer.findViewById(R.id.zoomageView)).getDrawable()).getBitmap();
        // Pixel (1,1) lies inside the 4×4 image, so red proves the stored object was drawn.
        assertEquals(Color.RED, shown.getPixel(1, 1));

        Host.click(viewer, "Next");
        assertTrue(Host.waitFor(() -> !PicassoHost.hasPendingRequests()));
        // Page 2 has no object in the folder, so the view must be empty rather than keep page 1.
        assertNull(((ImageView) viewer.findViewById(R.id.zoomageView)).getDrawable());
    }
}
