// Stand-in for the AdMob SDK: the adapter class that network extras are keyed by.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
