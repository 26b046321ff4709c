/*
 * Robolectric tests of saving cards from the entry screens and reading them back in the list
 * screen and the main grid. Each save opens a real entry screen, fills it in and presses Save.
 * Each check reads what the RecyclerView lays out. Together they check that the key an entry
 * screen writes matches the key the list screen reads for the same kind.
 */
package mobi.brilevik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import mobi.brilevik.CallAdapter;
import mobi.brilevik.DatabaseHelper;
import mobi.brilevik.Helper;
import mobi.brilevik.ListAdapter;
import mobi.brilevik.ListpanAdapter;
import mobi.brilevik.R;

@RunWith(RobolectricTestRunner.class)
public class CardsTest {

    /** Fills the entry screen in and presses Save; says whether the screen finished. */
    static boolean save(Class<? extends AadharCardActivity> screen, String card, String name, String number) {
        Intent intent = new Intent().putExtra("card", card);
        // With no kind the screen starts with no intent, so only subclasses that override save can
        // be used this way.
        AadharCardActivity entry = Robolectric.buildActivity(screen, card == null ? null : intent).setup().get();
        ((EditText) entry.findViewById(R.id.edt_name)).setText(name);
        ((EditText) entry.findViewById(R.id.edt_number)).setText(number);
        entry.findViewById(R.id.btn_save).performClick();
        // The screen finishes only after a successful save, so false means the name was refused.
        return entry.isFinishing();
    }

    static ActivityController<ListActivity> list(String card) {
        return Robolectric.buildActivity(ListActivity.class, new Intent().putExtra("card", card)).setup();
    }

    /** The rows the list screen shows, "name number" each. */
    static String rows(ListActivity list) {
        // Idling the main looper lets the RecyclerView lay out its rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        StringBuilder shown = new StringBuilder();
        // Only rows laid out as children are read, and an empty list gives an empty string.
        for (int i = 0; i < rv.getChildCount(); i++) {
            shown.append(((TextView) rv.getChildAt(i).findViewById(android.R.id.text1)).getText()).append(' ')
                    .append(((TextView) rv.getChildAt(i).findViewById(android.R.id.text2)).getText()).append(';');
        }
        return shown.toString();
    }

    @Test
    public void aCardSavedForAGetcardKindIsListedThroughListAdapter() {
        assertTrue(save(AadharCardActivity.class, "passport", "Asha", "P123"));
        // Gym is not a kind the entry screen names, so it is stored under key 6.
        assertTrue(save(AadharCardActivity.class, "Gym", "Gym pass", "G7"));
        ListActivity list = list("passport").get();
        assertEquals("Asha P123;", rows(list));
        assertEquals(ListAdapter.class, ((RecyclerView) list.findViewById(R.id.recyclerview)).getAdapter().getClass());
        assertEquals("Gym pass G7;", rows(list("Gym").get()));
        // Key 1 holds aadhar cards, so this shows that the passport and Gym saves stayed out of
        // it.
        assertEquals(0, new DatabaseHelper(list).getcard("1").size());
    }

    @Test
    public void aCardSavedForAPanKindIsListedThroughListpanAdapter() {
        // VotingCardActivity writes pancard key 2 without reading the kind extra, so none is
        // passed.
        assertTrue(save(VotingCardActivity.class, null, "Ravi", "V9"));
        ListActivity list = list("vote").get();
        assertEquals("Ravi V9;", rows(list));
        assertEquals(ListpanAdapter.class, ((RecyclerView) list.findViewById(R.id.recyclerview)).getAdapter().getClass());
        // The pan list reads pancard key 1, which holds nothing here.
        assertEquals("", rows(list("pan").get()));
    }

    @Test
    public void anEmptyNameIsRefused() {
        assertFalse(save(PanCardActivity.class, "pan", "", "X1"));
        assertEquals("Please enter value...", ShadowToast.getTextOfLatestToast());
        // Nothing reached the table under key 1.
        assertEquals(0, new DatabaseHelper(RuntimeEnvironment.getApplication()).getpancard("1").size());
    }

    @Test
    public void theTileCountFollowsASave() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Stopping the grid first lets the restart below run onRestart, which rebuilds the grid
        // with the new count.
        controller.pause().stop();
        save(DrivingCardActivity.class, null, "Ravi", "DL-01");
        MainActivity main = controller.restart().start().resume().get();
        // Position 3 is Driving Licence, the tile for pancard key 3.
        assertEquals("Driving Licence 1", MainScreenTest.tile(main, 3));
    }

    @Test
    public void theFabOpensTheEntryScreenOfTheKind() {
        ListActivity list = list("vote").get();
        list.findViewById(R.id.fab).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(VotingCardActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("vote", intent.getStringExtra("card"));
        // Helper.key is expected to mark that the entry screen was opened from a list.
        assertEquals("yes", Helper.key);
    }

    @Test
    public void aCardSavedFromTheListIsShownOnReturn() {
        ActivityController<ListActivity> controller = list("aadhar");
        assertEquals("", rows(controller.get()));
        controller.pause().stop();
        save(AadharCardActivity.class, "aadhar", "Asha", "1234");
        // The same list screen, once restarted, is expected to read the table again.
        assertEquals("Asha 1234;", rows(controller.restart().start().resume().get()));
    }

    @Test
    public void getImageDecodesPngBytes() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // A 7 by 5 image makes the round trip through PNG bytes with its size intact.
        Bitmap image = CallAdapter.getImage(png.toByteArray());
        assertEquals(7, image.getWidth());
        assertEquals(5, image.getHeight());
    }
}
