package mobi.brilevik.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its launcher would, in Robolectric, and prints a line for each tile of the
 * main screen. Left out of the test run; the README tells how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < main.rec.getAdapter().getItemCount(); i++) {
            System.out.println(MainScreenTest.tile(main, i));
        }
    }
}
