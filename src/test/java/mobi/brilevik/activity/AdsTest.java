/*
 * Robolectric tests of the list screen's ads, with the screen opened on the pan kind.
 * Connectivity, the REMOVE_ADS, EEA_USER and SHOW_NON_PERSONALIZE_ADS flags and the consent answer
 * decide three things: whether the banner area shows, whether an interstitial exists, and whether
 * the requests carry the npa extra. The InterstitialAd used here counts as loaded once loadAd is
 * called and as unloaded after show. isLoaded therefore tells whether the screen asked for an
 * interstitial or showed one.
 */
package mobi.brilevik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.ads.mediation.admob.AdMobAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import mobi.brilevik.R;
import mobi.brilevik.RimanHelper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    static ActivityController<ListActivity> list() {
        // setup runs create, start, post-create, resume and visible, so any ads are already
        // requested when the test looks.
        return Robolectric.buildActivity(ListActivity.class, new Intent().putExtra("card", "pan")).setup();
    }

    static void set(String key) {
        // A flag written here lasts for the rest of the test, so later screens in the same test
        // see it.
        FastSave.getInstance().saveBoolean(key, true);
    }

    @Test
    public void onlineTheBannerAndInterstitialLoad() {
        ListActivity list = list().get();
        // While personalised ads are allowed, no AdMob extras bundle is attached to the banner
        // request.
        assertNull(list.banner_adRequest.getNetworkExtrasBundle(AdMobAdapter.class));
        assertTrue(list.ad_mob_interstitial.isLoaded());
        assertEquals(RimanHelper.ad_mob_interstitial_id, list.ad_mob_interstitial.getAdUnitId());
        assertEquals(View.VISIBLE, list.findViewById(R.id.ad_layout).getVisibility());

        set("SHOW_NON_PERSONALIZE_ADS");
        list = list().get();
        assertEquals("1", list.banner_adRequest.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        assertEquals("1", list.interstitial_adRequest.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }

    @Test
    public void offlineOrWithAdsRemovedTheAdAreaHides() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored for the second half of the test.
        NetworkInfo online = manager.getActiveNetworkInfo();
        // A null active network makes RimanClass.isOnline return false.
        shadowOf(manager).setActiveNetworkInfo(null);
        ListActivity list = list().get();
        assertEquals(View.GONE, list.findViewById(R.id.ad_layout).getVisibility());
        assertNull(list.ad_mob_interstitial);

        shadowOf(manager).setActiveNetworkInfo(online);
        set("REMOVE_ADS");
        list = list().get();
        assertEquals(View.GONE, list.findViewById(R.id.ad_layout).getVisibility());
        assertNull(list.ad_mob_interstitial);
    }

    @Test
    public void anEeaUserIsAskedFirstAndAdsLoadOnTheNextResume() {
        set("EEA_USER");
        ActivityController<ListActivity> controller = list();
        assertNull(controller.get().ad_mob_interstitial);
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        consent.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dialog passes a button click to its listener through a posted message, so the looper
        // is idled before the flags are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FastSave.getInstance().getBoolean("ADS_CONSENT_SET"));
        assertTrue(FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS"));

        // With consent now stored, a pause and resume is expected to load the ads that were held
        // back on create.
        ListActivity list = controller.pause().resume().get();
        assertTrue(list.ad_mob_interstitial.isLoaded());
        assertEquals("1", list.banner_adRequest.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }

    @Test
    public void leavingShowsALoadedInterstitialFirst() {
        ListActivity list = list().get();
        assertTrue((list.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(list).clickMenuItem(android.R.id.home);
        // No longer loaded means show was called, and the close it reports is expected to finish
        // the screen.
        assertFalse(list.ad_mob_interstitial.isLoaded());
        assertTrue(list.isFinishing());

        list = list().get();
        list.onBackPressed();
        assertFalse(list.ad_mob_interstitial.isLoaded());
        assertTrue(list.isFinishing());
    }

    @Test
    public void withAdsRemovedBackFinishesAtOnce() {
        set("REMOVE_ADS");
        ListActivity list = list().get();
        list.onBackPressed();
        assertTrue(list.isFinishing());
    }
}
