/*
 * Provides the network check and the ad-consent prompt. The answer is kept in FastSave under two
 * flags, which the list screen's ad requests follow.
 */
package mobi.brilevik;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.appizona.yehiahd.fastsave.FastSave;

public class RimanClass {

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network the call gives null, which counts as offline.
        return network != null && network.isConnected();
    }

    /**
     * Asks whether ads may be personalised and records the answer. Ads load on the next resume.
     */
    public static void DoConsentProcess(Context context, Activity activity) {
        // The dialog cannot be cancelled, so it closes only through a button: Yes stores
        // personalised ads and No stores non-personalised ads.
        new AlertDialog.Builder(activity)
                .setTitle("Ads")
                .setMessage("May the ads you see be personalised for you?")
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, which) -> saveConsent(false))
                .setNegativeButton("No", (dialog, which) -> saveConsent(true))
                .show();
    }

    private static void saveConsent(boolean nonPersonalised) {
        // Both flags are written on either answer, and FastSave.init must already have run.
        FastSave.getInstance().saveBoolean("ADS_CONSENT_SET", true);
        FastSave.getInstance().saveBoolean("SHOW_NON_PERSONALIZE_ADS", nonPersonalised);
    }
}
