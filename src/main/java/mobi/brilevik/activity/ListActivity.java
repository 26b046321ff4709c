/*
 * Shows a single-column list of stored records for one card type, picked by the "card" intent
 * extra, and runs banner and interstitial ads. onCreate turns the card name into a category code,
 * queries DatabaseHelper through getcard or getpancard, and binds the rows to a RecyclerView.
 * onRestart repeats this with a fresh query, using the name kept in the static Helper.helpercard.
 * The floating button opens a form activity for the same card. Ads are requested on every onResume
 * unless REMOVE_ADS is set, and leaving the screen shows a loaded interstitial before finishing.
 */
package mobi.brilevik.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.appizona.yehiahd.fastsave.FastSave;
import com.github.clans.fab.FloatingActionButton;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import mobi.brilevik.DatabaseHelper;
import mobi.brilevik.Helper;
import mobi.brilevik.ListAdapter;
import mobi.brilevik.ListpanAdapter;
import mobi.brilevik.R;
import mobi.brilevik.RimanClass;
import mobi.brilevik.RimanHelper;

public class ListActivity extends Activity {
	
	/**
	 * A new instance is created in both onCreate and onRestart before each query.
	 */
	DatabaseHelper dbhelper;
	/**
	 * cardget is the card name (from the intent, or from Helper.helpercard on restart); card is
	 * the category code derived from it and passed to the queries.
	 */
	String cardget,card;
	FloatingActionButton fab;
	/**
	 * Stays null until LoadAd first runs; ShowInterstitialAd checks for that.
	 */
	InterstitialAd ad_mob_interstitial;
	AdRequest interstitial_adRequest;
	AdRequest banner_adRequest;
	AdView ad_mob_banner_view;
	RelativeLayout ad_layout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);

		// The intent must carry a "card" extra: without it cardget is null and the first equals
		// call below throws NullPointerException.
		cardget=getIntent().getStringExtra("card");

		// Kept in a static field so onRestart can rebuild the list without the intent.
		Helper.helpercard=cardget;

			// Several names share a code: "aadhar" and "pan" both give "1", "vote" and "passport"
			// both give "2", "drive" and "business" both give "3". Any unlisted name gives "6".
			if(cardget.equals("aadhar")) {
				card = "1";
			}
			else if(cardget.equals("pan")) {
				card = "1";
			}
			else if(cardget.equals("vote")) {
				card = "2";
			}
			else if(cardget.equals("drive")) {
				card = "3";
			}
			else if(cardget.equals("passport")) {
				card = "2";
			}
			else if(cardget.equals("business")) {
				card = "3";
			}
			else if(cardget.equals("rcbook")) {
				card = "4";
			}
			else if(cardget.equals("others")) {
				card = "5";
			}
			else {
				card = "6";
			}

		dbhelper=new DatabaseHelper(this);

			// pan, vote and drive use ListpanAdapter with getpancard. Every other name, listed or
			// not, uses ListAdapter with getcard, so the final else matches the first branch. A
			// span count of 1 lays the items out as one column.
			if(cardget.equals("aadhar")||cardget.equals("passport")||cardget.equals("business")||cardget.equals("rcbook")||cardget.equals("others")) {
				RecyclerView rv = findViewById(R.id.recyclerview);
				ListAdapter la = new ListAdapter(ListActivity.this, dbhelper.getcard(card),cardget);
				rv.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
				rv.setItemAnimator(new DefaultItemAnimator());
				rv.setAdapter(la);
			}else if(cardget.equals("pan")||cardget.equals("vote")||cardget.equals("drive")){
				RecyclerView rv = findViewById(R.id.recyclerview);
				ListpanAdapter la = new ListpanAdapter(ListActivity.this, dbhelper.getpancard(card),cardget);
				rv.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
				rv.setItemAnimator(new DefaultItemAnimator());
				rv.setAdapter(la);
			}else{
				RecyclerView rv = findViewById(R.id.recyclerview);
				ListAdapter la = new ListAdapter(ListActivity.this, dbhelper.getcard(card),cardget);
				rv.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
				rv.setItemAnimator(new DefaultItemAnimator());
				rv.setAdapter(la);
			}

		fab=findViewById(R.id.fab);

		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Helper.key="yes";

				// Only aadhar, pan, vote and drive have their own form activities. passport,
				// business, rcbook, others and any unknown name all open AadharCardActivity, with
				// the name passed in the "card" extra.
				if(cardget.equals("aadhar")) {

					Intent i = new Intent(ListActivity.this, AadharCardActivity.class);
					i.putExtra("card", cardget);
					startActivity(i);

				}else if(cardget.equals("pan")) {

					Intent i = new Intent(ListActivity.this, PanCardActivity.class);
					i.putExtra("card", cardget);
					startActivity(i);

				}else if(cardget.equals("vote")){

					Intent i = new Intent(ListActivity.this, VotingCardActivity.class);
					i.putExtra("card", cardget);
					startActivity(i);

				}else if(cardget.equals("drive")){

					Intent i = new Intent(ListActivity.this, DrivingCardActivity.class);
					i.putExtra("card", cardget);
					startActivity(i);

				}else if(cardget.equals("passport")){

					Intent i = new Intent(ListActivity.this, AadharCardActivity.class);
					i.putExtra("card", cardget);
					startActivity(i);

				}else if(cardget.equals("business")){

					Intent i = new Intent(ListActivity.this, AadharCardActivity.class);
					i.putExtra("card", cardget);
					startActivity(i);

				}else if(cardget.equals("rcbook")){

					Intent i = new Intent(ListActivity.this, AadharCardActivity.class);
					i.putExtra("card", cardget);
					startActivity(i);

				}else if(cardget.equals("others")){

					Intent i = new Intent(ListActivity.this, AadharCardActivity.class);
					i.putExtra("card", cardget);
					startActivity(i);

				}
				else {

					Intent i = new Intent(ListActivity.this, AadharCardActivity.class);
					i.putExtra("card", cardget);
					startActivity(i);

				}
			}
		});
	}
	@Override
	protected void onResume() {
		super.onResume();

		// Runs on every resume, so each return to the foreground builds new ad requests and a new
		// interstitial.
		AdMobConsent();
	}

	/**
	 * With REMOVE_ADS set or no network, the ad container is hidden and nothing loads. Users
	 * flagged EEA_USER get ads only once ADS_CONSENT_SET is true; until then the RimanClass
	 * consent flow starts instead. All other users get ads directly.
	 */
	private void AdMobConsent() {

		if (!FastSave.getInstance().getBoolean("REMOVE_ADS"))
		{
			if (RimanClass.isOnline(this))
			{
				if(FastSave.getInstance().getBoolean("EEA_USER"))
				{
					if(FastSave.getInstance().getBoolean("ADS_CONSENT_SET"))
					{
						LoadAd();
					}
					else
					{
						RimanClass.DoConsentProcess(this, this);
					}
				}
				else
				{
					LoadAd();
				}
			}
			else
			{
				ad_layout = findViewById(R.id.ad_layout);
				ad_layout.setVisibility(View.GONE);
			}
		}
		else
		{
			ad_layout = findViewById(R.id.ad_layout);
			ad_layout.setVisibility(View.GONE);
		}
	}

	private void LoadAd() {
		try {
			Bundle extras = new Bundle();
			// The "npa" = "1" network extra asks AdMob for non-personalized ads. It is attached
			// only when SHOW_NON_PERSONALIZE_ADS is set.
			extras.putString("npa", "1");

			if(FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS"))
			{
				banner_adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
				interstitial_adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
			}
			else
			{
				banner_adRequest = new AdRequest.Builder().build();
				interstitial_adRequest = new AdRequest.Builder().build();
			}

			ad_mob_banner_view = findViewById(R.id.banner_ad);
			ad_mob_banner_view.loadAd(banner_adRequest);

			// Replaces any earlier interstitial, so ShowInterstitialAd always uses the one from
			// the latest resume.
			ad_mob_interstitial = new InterstitialAd(this);
			ad_mob_interstitial.setAdUnitId(RimanHelper.ad_mob_interstitial_id);
			ad_mob_interstitial.loadAd(interstitial_adRequest);
			ad_mob_interstitial.setAdListener(new AdListener(){
				@Override
				public void onAdFailedToLoad(int errorCode) {

				}

				@Override
				public void onAdLoaded() {
				}

				@Override
				public void onAdClosed(){
					super.onAdClosed();
					// Closing the interstitial finishes the activity, completing the back
					// navigation that ShowInterstitialAd put off.
					BackScreen();
				}

				@Override
				public void onAdOpened(){
					super.onAdOpened();
				}
			});
		}
		catch (Exception e)
		{
			// Any exception during setup is printed and swallowed, so the list screen keeps
			// working without ads.
			e.printStackTrace();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.blank_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// For the home item, either an interstitial is shown or the activity finishes. super is
		// still called and its result returned.
		if (item.getItemId() == android.R.id.home)
		{
			if (!FastSave.getInstance().getBoolean("REMOVE_ADS"))
			{
				ShowInterstitialAd();
			}
			else
			{
				BackScreen();
			}
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// super is never called here. The screen closes only through BackScreen, either at once or
		// from onAdClosed.
		if (!FastSave.getInstance().getBoolean("REMOVE_ADS"))
		{
			ShowInterstitialAd();
		}
		else
		{
			BackScreen();
		}
	}

	private void ShowInterstitialAd() {
		// Finishes at once when no interstitial exists yet or it has not loaded, so back is never
		// held up waiting for an ad.
		if (ad_mob_interstitial != null)
		{
			if (ad_mob_interstitial.isLoaded())
			{
				ad_mob_interstitial.show();
			}
			else
			{
				BackScreen();
			}
		}
		else
		{
			BackScreen();
		}
	}

	private void BackScreen() {
		finish();
	}

	@Override
	protected void onRestart() {
		super.onRestart();


		// Reads the static name instead of the intent. If Helper.helpercard was changed elsewhere,
		// this list switches to that card type.
		cardget=Helper.helpercard;

		// Same name-to-code mapping as onCreate; the two copies must be kept identical.
		if(cardget.equals("aadhar")) {
			card = "1";
		}
		else if(cardget.equals("pan")) {
			card = "1";
		}
		else if(cardget.equals("vote")) {
			card = "2";
		}
		else if(cardget.equals("drive")) {
			card = "3";
		}
		else if(cardget.equals("passport")) {
			card = "2";
		}
		else if(cardget.equals("business")) {
			card = "3";
		}
		else if(cardget.equals("rcbook")) {
			card = "4";
		}
		else if(cardget.equals("others")) {
			card = "5";
		}
		else {
			card = "6";
		}

		dbhelper=new DatabaseHelper(this);

		// Builds a new adapter from a fresh query, replacing the adapter set in onCreate.
		if(cardget.equals("aadhar")||cardget.equals("passport")||cardget.equals("business")||cardget.equals("rcbook")||cardget.equals("others")) {
			RecyclerView rv = findViewById(R.id.recyclerview);
			ListAdapter la = new ListAdapter(ListActivity.this, dbhelper.getcard(card),cardget);
			rv.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
			rv.setItemAnimator(new DefaultItemAnimator());
			rv.setAdapter(la);
		}else if(cardget.equals("pan")||cardget.equals("vote")||cardget.equals("drive")){
			RecyclerView rv = findViewById(R.id.recyclerview);
			ListpanAdapter la = new ListpanAdapter(ListActivity.this, dbhelper.getpancard(card),cardget);
			rv.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
			rv.setItemAnimator(new DefaultItemAnimator());
			rv.setAdapter(la);
		}else{
			RecyclerView rv = findViewById(R.id.recyclerview);
			ListAdapter la = new ListAdapter(ListActivity.this, dbhelper.getcard(card),cardget);
			rv.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
			rv.setItemAnimator(new DefaultItemAnimator());
			rv.setAdapter(la);
		}

	}
}
