package mobi.brilevik;

public class RimanHelper {
    // the ad unit the interstitial of the list screen is asked for (AdMob's sample unit)
    public static String ad_mob_interstitial_id = "ca-app-pub-3940256099942544/1033173712";
}
