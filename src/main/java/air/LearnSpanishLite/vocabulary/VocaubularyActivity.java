/*
 * Shows flashcards of Spanish words or phrases from the local database, grouped by title in a
 * sliding side list. onCreate reads the distinct titles from the vocabulary or Phrase table,
 * picked by the isVocabulary extra, then loads the first title's items and shows item 0 on the
 * card. globalCount is the shared index into innerItemList: list taps and the previous and next
 * buttons move it, and setTextViewValue redraws the card text and arrows from it. The learn and
 * review checkboxes switch between a card showing both languages and one that flips to reveal the
 * Spanish side. The sound buttons play the current item's audio asset, and banner ads, an
 * interstitial ad and screen analytics are set up alongside.
 */
package air.LearnSpanishLite.vocabulary;

import air.LearnSpanishLite.R;
import air.LearnSpanishLite.database.DBHelper;
import air.LearnSpanishLite.utils.AnalyticsApplication;
import air.LearnSpanishLite.utils.SlideHolder;
import air.LearnSpanishLite.welcome.SelectionBoardActivity;
import air.LearnSpanishLite.welcome.VocabItems;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

public class VocaubularyActivity extends Activity implements View.OnClickListener {

	public static String ANALYTICS_MAIN_ACTIVITY = "VocaubularyActivity";
	ArrayList<VocabItems> itemList;
	ArrayList<VocabItems> innerItemList;
	Context mContext;
	ListView parentlistview;

	ListView innerListView;
	SlideHolder slide;
	SlideHolder myslide;
	ImageButton slideBtn;
	FlipAnimation flipAnimation;
	boolean isReviewSection = false;
	ImageView learn;
	Button review;
	ImageButton previous;
	ImageButton next;
	ImageButton sound;
	ImageButton sound1;
	Button home;
	boolean isVocabulary;
	RelativeLayout image;
	RelativeLayout imageBack;
	boolean isFlip = false;
	/**
	 * Index of the card being shown within innerItemList; reset to 0 whenever a new title is
	 * loaded.
	 */
	int globalCount = 0;
	TextView frontSpanish;
	TextView backSpanish;
	TextView frontEnglish;
	TextView backEnglish;
	LinearLayout rootView;
	/**
	 * True while the front face is shown or being flipped back to, false after flipCard turns to
	 * the back; learn mode reads it to flip the card back to the front.
	 */
	boolean isReversView = true;
	private InterstitialAd interstitial;
	private CheckBox Learn1;
	/**
	 * Only one of these two flags is true after a checkbox tap; learn mode is the starting state.
	 */
	boolean isLearnMode = true;
	boolean isReviewMode = false;
	private CheckBox review1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vocabulary);

		// Get tracker.
		Tracker t = ((AnalyticsApplication) getApplication()).getTracker(AnalyticsApplication.TrackerName.APP_TRACKER);

		// Set screen name.
		t.setScreenName(ANALYTICS_MAIN_ACTIVITY);

		// Send a screen view.
		t.send(new HitBuilders.AppViewBuilder().build());
		mContext = this;
		// True reads the vocabulary table and false reads the Phrase table, in both getParentData
		// and getChildData.
		isVocabulary = getIntent().getExtras().getBoolean("isVocabulary");
		// initViews must run first, because the data loaders set adapters on the list views it
		// looks up.
		initViews();
		getParentData();
		getChildData(itemList.get(0).getTitle(), 0);
		Learn1 = (CheckBox) findViewById(R.id.learn1);
		review1 = (CheckBox) findViewById(R.id.review1);
		frontEnglish = (TextView) findViewById(R.id.textView);
		frontSpanish = (TextView) findViewById(R.id.textView1);
		backSpanish = (TextView) findViewById(R.id.backtextview);
		backEnglish = (TextView) findViewById(R.id.backtextview1);
		sound.setOnClickListener(this);
		sound1.setOnClickListener(this);
		home = (Button) findViewById(R.id.home);
		// The four text views must be found before this call, since it writes into them; it also
		// sets the arrows for index 0.
		setTextViewValue(globalCount);
		setUpAd();
		// Opens the selection board on top of this activity.
		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(VocaubularyActivity.this, SelectionBoardActivity.class);
				startActivity(intent);
			}
		});

	}

	void setUpAd() {

		interstitial = new InterstitialAd(this);

		String applicationId = "air.LearnSpanishLite";
		Log.d("", "Applic " + applicationId);
		if (applicationId.equalsIgnoreCase("air.LearnSpanishLite") || applicationId.equalsIgnoreCase("com.example.LearnSpanishLanguage") ||  applicationId.equalsIgnoreCase("air.LearnSpanishLite.debug")) {
			interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

			AdView mAdView = (AdView) findViewById(R.id.adView);

			// Requests from the emulator are marked as test requests; the same request feeds the
			// banner and the interstitial.
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

			mAdView.loadAd(adRequest);
			interstitial.loadAd(adRequest);
		} else {
			Log.e("add", "pro no ad, " + applicationId);
		}

		// The interstitial is shown as soon as it finishes loading, not at a chosen moment.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				displayInterstitial();
			}

		});

	}

	/**
	 * Builds the side list from one query of distinct titles, so a title shared by many rows
	 * appears once.
	 */
	private void getParentData() {
		DBHelper db = new DBHelper(mContext);
		SQLiteDatabase sqDb = db.getWritableDatabase();
		Cursor cr = null;
		if (isVocabulary) {
			cr = sqDb.rawQuery("SELECT DISTINCT _title FROM vocabulary", null);
		} else {
			cr = sqDb.rawQuery("SELECT DISTINCT _title FROM Phrase", null);
		}

		// The loop runs getCount times and steps with moveToNext, so an empty result gives an
		// empty list.
		cr.moveToFirst();
		itemList = new ArrayList<VocabItems>();
		for (int count = 0; count < cr.getCount(); count++) {
			VocabItems items = new VocabItems();
			items.setTitle(cr.getString(0));
			itemList.add(items);
			cr.moveToNext();
		}

		Log.i("=====>>", cr.getCount() + "");
		cr.close();
		db.close();
		ListAdapter mAdapter = new ListAdapter(this, itemList, false);
		parentlistview.setAdapter(mAdapter);

	}

	/**
	 * Replaces innerItemList with every row whose _title equals filterString, reading id, English,
	 * translation and sound file name in that column order.
	 */
	private void getChildData(String filterString, int count) {
		DBHelper db = new DBHelper(mContext);
		SQLiteDatabase sqDb = db.getWritableDatabase();
		Cursor cr;
		if (isVocabulary) {

			// The title is passed as a bound argument, so quotes in a title do not break the
			// query.
			cr = sqDb.rawQuery("SELECT  _item_id ,_english,_translation,_sound FROM vocabulary WHERE _title =?", new String[] { filterString });
		} else {
			cr = sqDb.rawQuery("SELECT  _item_id ,_english,_translation,_sound FROM Phrase WHERE _title =?", new String[] { filterString });
		}
		cr.moveToFirst();
		innerItemList = new ArrayList<VocabItems>();
		for (int i = 0; i < cr.getCount(); i++) {
			VocabItems items = new VocabItems();
			items.setItem_id(cr.getString(0));
			items.setEnglish(cr.getString(1));
			items.setTranslation(cr.getString(2));
			items.setSound(cr.getString(3));

			innerItemList.add(items);

			cr.moveToNext();
		}

		Log.i("=====>>", cr.getCount() + "");
		cr.close();
		db.close();
		ListAdapter mAdapter = new ListAdapter(this, innerItemList, true);
		innerListView.setAdapter(mAdapter);

	}

	private void initViews() {
		slide = new SlideHolder(mContext);
		myslide = (SlideHolder) this.findViewById(R.id.slideHolder);
		slideBtn = (ImageButton) findViewById(R.id.titalBarSlidingDrawerActionImageButton);
		// The title-bar button opens or closes the sliding panel that holds the lists.
		slideBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				myslide.toggle();
			}
		});

		learn = (ImageView) findViewById(R.id.learn);
		// This is the same view as the review checkbox; a CheckBox is a Button, so the cast holds.
		review = (Button) findViewById(R.id.review1);

		previous = (ImageButton) findViewById(R.id.prev);
		next = (ImageButton) findViewById(R.id.next);
		sound = (ImageButton) findViewById(R.id.sound);
		sound1 = (ImageButton) findViewById(R.id.sound1);
		image = (RelativeLayout) findViewById(R.id.image);
		imageBack = (RelativeLayout) findViewById(R.id.imageback);
		rootView = (LinearLayout) findViewById(R.id.rootView);
		next.setOnClickListener(this);
		previous.setOnClickListener(this);
		parentlistview = (ListView) findViewById(R.id.parentlistview);
		innerListView = (ListView) findViewById(R.id.innerlistview);

		// Picking a title reloads its items and jumps to their first card, because the old index
		// may not exist in the new list.
		parentlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent,   View view, int position, long id) {
				getChildData(itemList.get(position).getTitle(), position);
				globalCount = 0;
				setTextViewValue(globalCount);
			}
		});

		// Picking an item shows that card directly; the list position is used as the index into
		// innerItemList.
		innerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				globalCount = position;
				setTextViewValue(globalCount);

			}
		});

	}

	// Invoke displayInterstitial() when you are ready to display an
	// interstitial.
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();

		}
	}

	/**
	 * Flips the card only in review mode. If the back is showing, the flip returns to the front
	 * and the arrows come back; if the front is showing, both arrows are hidden until the card is
	 * turned back.
	 */
	public void onCardClick(View v) {

		View rootLayout = findViewById(R.id.rootView);
		View face = findViewById(R.id.image);
		View back = findViewById(R.id.imageback);
		if (isReviewSection) {
			flipAnimation = new FlipAnimation(face, back);

			// Visible back means the Spanish side is up, so this tap returns to the front.
			if (back.getVisibility() != View.GONE && back.getVisibility() != View.INVISIBLE) {
				flipCard();
				sound.setVisibility(View.INVISIBLE);
				next.setVisibility(View.VISIBLE);
				previous.setVisibility(View.VISIBLE);
				setvisibleoption(globalCount);
			} else {
				flipCard();
				sound.setVisibility(View.INVISIBLE);
				next.setVisibility(View.INVISIBLE);
				previous.setVisibility(View.INVISIBLE);
			}
			rootLayout.startAnimation(flipAnimation);
		}
	}

	/**
	 * Turns the card: if the front is hidden, the animation is reversed to bring it back and
	 * isReversView becomes true; otherwise it flips toward the back and isReversView becomes
	 * false.
	 */
	private void flipCard() {
		View rootLayout = findViewById(R.id.rootView);
		View face = findViewById(R.id.image);
		View back = findViewById(R.id.imageback);
		flipAnimation = new FlipAnimation(face, back);
		if (face.getVisibility() == View.GONE || face.getVisibility() == View.INVISIBLE) {
			sound.setVisibility(View.INVISIBLE);
			flipAnimation.reverse();
			isReversView = true;
		} else {
			isReversView = false;
		}
		rootLayout.startAnimation(flipAnimation);
	}

	@Override
	public void onClick(View v) {

		// Both sound buttons play the same clip for the current index.
		switch (v.getId()) {

		case R.id.sound:
			playBeep();

			break;
		case R.id.prev:
			if (globalCount > 0) {
				globalCount = globalCount - 1;
				setTextViewValue(globalCount);
			}
			break;
		case R.id.next:
			// Stops at the last card: with 5 items, globalCount 4 fails 4 < 4, so next does
			// nothing.
			if (globalCount < innerItemList.size() - 1) {
				globalCount = globalCount + 1;
				setTextViewValue(globalCount);
			}
			break;
		case R.id.sound1:
			playBeep();
			break;

		default:
			break;
		}
	}

	/**
	 * Switches between learn and review mode; each checked box unchecks the other and redraws the
	 * current card in the chosen layout.
	 */
	public void onCheckboxClicked(View v) {
		boolean checked = ((CheckBox) v).isChecked();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		switch (v.getId()) {

		case R.id.learn1:

			if (checked == true) {
				isLearnMode = true;
				isReviewMode = false;
				review1.setChecked(false);
				isReviewSection = false;
				setTextViewValue(globalCount);
				// Learn mode puts the English line at fixed pixel margins from the top left.
				params.setMargins(40, 25, 0, 0);
				frontEnglish.setLayoutParams(params);
				setvisibleoption(globalCount);

			}

			break;

		case R.id.review1:
			if (checked == true) {
				isReviewMode = true;
				isLearnMode = false;
				Learn1.setChecked(false);
				isReviewSection = true;
				setTextViewValue(globalCount);

				// Review mode centres the English line, since the Spanish line is hidden on the
				// front.
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				frontEnglish.setLayoutParams(params);

			}
			break;

		default:
			break;

		}

		// Re-checks the tapped box, so tapping the box of the current mode does not clear it. In
		// learn mode a card left on its back is flipped to the front.
		if (isLearnMode) {
			((CheckBox) v).setChecked(true);
			if (!isReversView) {
				isReversView = true;
				flipCard();
			}
		} else if (isReviewMode) {
			((CheckBox) v).setChecked(true);
		}
	}

	public void playBeep() {

		// The previous tap's player is stopped and released before a new one is made.
		try {
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying())
					mediaPlayer.stop();
				mediaPlayer.release();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A new player is made for each tap; errors while loading or playing are printed, and no
		// sound plays.
		mediaPlayer = new MediaPlayer();
		try {
			AssetManager assetManager = getAssets();
			// Sound files are read from the Phrases asset folder for vocabulary and phrases alike,
			// named by the current item's sound field.
			AssetFileDescriptor assetDescriptor = assetManager.openFd("Phrases/" + innerItemList.get(globalCount).getSound());
			// The start offset and length pick out this file's bytes within the descriptor; the
			// descriptor can be closed after this call, before prepare.
			mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(), assetDescriptor.getStartOffset(), assetDescriptor.getLength());
			assetDescriptor.close();
			mediaPlayer.prepare();
			mediaPlayer.setVolume(1f, 1f);
			mediaPlayer.setLooping(false);
			mediaPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Holds the last player, so the next tap can stop and release it first.
	 */
	MediaPlayer mediaPlayer;

	/**
	 * Hides previous on the first item and next on the last, showing the other one. A single-item
	 * list hits only the first branch, so next stays visible there.
	 */
	public void setvisibleoption(int position) {

		if (position == 0) {
			previous.setVisibility(View.INVISIBLE);
			next.setVisibility(View.VISIBLE);
		}

		else {

			if (position == innerItemList.size() - 1) {
				next.setVisibility(View.INVISIBLE);
				previous.setVisibility(View.VISIBLE);
			} else {
				next.setVisibility(View.VISIBLE);
				previous.setVisibility(View.VISIBLE);
				
			}
		}

	}

	private void setTextViewValue(int position) {
		setvisibleoption(position);

		// Guards against an index past the end of the list. In review mode the Spanish text goes
		// only to the back face and the front Spanish line is hidden.
		if (position < innerItemList.size()) {
			if (isReviewSection) {

				backSpanish.setText(innerItemList.get(position).getTranslation());
				frontEnglish.setText(innerItemList.get(position).getEnglish());
				frontSpanish.setVisibility(View.GONE);
				sound.setVisibility(View.INVISIBLE);

			} else {
				frontEnglish.setText(innerItemList.get(position).getEnglish());
				frontSpanish.setText(innerItemList.get(position).getTranslation());
				frontSpanish.setVisibility(View.VISIBLE);
				sound.setVisibility(View.VISIBLE);
			}
		}

	}

	/**
	 * Reports activity start and stop to analytics, so screen time is tracked between these two
	 * calls.
	 */
	@Override
	public void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

}
