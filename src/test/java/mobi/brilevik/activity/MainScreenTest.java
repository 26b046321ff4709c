/*
 * Robolectric tests of the main grid: the seeded tiles, adding, renaming and deleting categories,
 * and which screen a tile's View action opens. Each test builds a new MainActivity on a fresh
 * database. It then drives the screen as a user would, through clicks, dialogs and the options
 * menu. It checks both what the tiles show and what getcategory returns.
 */
package mobi.brilevik.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import mobi.brilevik.DatabaseHelper;
import mobi.brilevik.R;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The same names, in the same order, that DatabaseHelper seeds.
     */
    static final String[] BUILT_IN = {"Aadhar Card", "PAN Card", "Voter ID", "Driving Licence",
            "Passport", "Business Card", "RC Book", "Others"};

    MainActivity main;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The tile at this position as the grid shows it: name, count, and whether X shows. */
    static String tile(MainActivity main, int position) {
        // For example, "PAN Card 1" is a built-in tile holding one card, and "Gym 0 X" is an
        // added, empty one.
        View row = row(main, position);
        return ((TextView) row.findViewById(R.id.txt_cat)).getText() + " "
                + ((TextView) row.findViewById(R.id.txt_size)).getText()
                + (row.findViewById(R.id.img_delete).getVisibility() == View.VISIBLE ? " X" : "");
    }

    static View row(MainActivity main, int position) {
        // Idling lets the grid lay out, and findViewByPosition gives only tiles that are laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return main.rec.getLayoutManager().findViewByPosition(position);
    }

    AlertDialog tap(int position) {
        row(main, position).findViewById(R.id.rel_card).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    void pick(int position, String action) {
        AlertDialog alert = tap(position);
        // Picks the action by its label, so the tests do not depend on where it sits in the list.
        shadowOf(alert).clickOnItem(Arrays.asList(shadowOf(alert).getItems()).indexOf(action));
    }

    /** Types into the MaterialDialog that is showing and presses its positive button. */
    static void answer(String text) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(text);
        // Pressing the positive button runs the dialog's input callback with the typed text.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    void add(String name) {
        shadowOf(main).clickMenuItem(R.id.add_category);
        answer(name);
    }

    @Test
    public void showsTheEightBuiltInTilesWithNoCards() {
        assertEquals(8, main.rec.getAdapter().getItemCount());
        for (int i = 0; i < 8; i++) {
            assertEquals(BUILT_IN[i] + " 0", tile(main, i));
        }
    }

    @Test
    public void addPutsTheCategoryAfterTheBuiltInOnes() {
        // An empty name shows the toast and adds no tile.
        add("");
        assertEquals("Please enter value...", ShadowToast.getTextOfLatestToast());
        assertEquals(8, main.rec.getAdapter().getItemCount());
        add("Gym");
        // An added category takes the next position after the eight seeded ones.
        assertEquals("Gym 0 X", tile(main, 8));
    }

    @Test
    public void tapShowsTheActionsAndViewOpensEntryOrList() {
        AlertDialog alert = tap(1);
        assertEquals("PAN Card", shadowOf(alert).getTitle());
        assertEquals(Arrays.asList("View", "Rename", "Delete"), Arrays.asList(shadowOf(alert).getItems()));
        shadowOf(alert).clickOnItem(0);
        // PAN Card holds no cards, so View is expected to open its entry screen.
        assertEquals(PanCardActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        pick(0, "View");
        Intent entry = shadowOf(main).getNextStartedActivity();
        assertEquals(AadharCardActivity.class.getName(), entry.getComponent().getClassName());
        assertEquals("aadhar", entry.getStringExtra("card"));

        // Once a driving card is saved, View on that kind is expected to open the list screen with
        // the drive key instead.
        new DatabaseHelper(main).insertpancard("3", "Ravi", "DL-01");
        pick(3, "View");
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("drive", list.getStringExtra("card"));
    }

    @Test
    public void renameSavesTheNameAndRefusesAnEmptyOne() {
        pick(0, "Rename");
        // Refused: the toast shows and the old name is kept.
        answer("");
        assertEquals("Please enter value...", ShadowToast.getTextOfLatestToast());
        pick(0, "Rename");
        answer("Aadhaar");
        assertEquals("Aadhaar 0", tile(main, 0));
        // The new name is written to the table, not only to the tile.
        assertEquals("Aadhaar", new DatabaseHelper(main).getcategory().get(0).getName());
    }

    @Test
    public void deleteFromTheDialogRemovesABuiltInCategory() {
        // One PAN card gives that tile a count to check after the delete shifts it.
        new DatabaseHelper(main).insertpancard("1", "Ravi", "PAN-01");
        pick(0, "Delete");
        // Aadhar Card, id 1, is gone, leaving seven rows.
        assertEquals(7, new DatabaseHelper(main).getcategory().size());
        // the tiles after it keep their own count and screens, and a user tile its X
        assertEquals("PAN Card 1", tile(main, 0));
        pick(0, "View");
        assertEquals("pan", shadowOf(main).getNextStartedActivity().getStringExtra("card"));
        add("Gym");
        assertEquals("Gym 0 X", tile(main, 7));
    }

    @Test
    public void theXIconDeletesItsOwnCategory() {
        add("Gym");
        add("Library");
        // Position 8 is Gym. Its X removes only that row, and Library moves up to take its place.
        row(main, 8).findViewById(R.id.img_delete).performClick();
        assertEquals("Library 0 X", tile(main, 8));
        // The built-in rows are untouched, and Passport is still fifth.
        assertEquals("Passport", new DatabaseHelper(main).getcategory().get(4).getName());
        assertEquals(9, new DatabaseHelper(main).getcategory().size());
    }
}
