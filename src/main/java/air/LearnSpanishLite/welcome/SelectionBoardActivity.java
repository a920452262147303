/*
 * Shows the main menu that follows the welcome screen. Four image tiles open the letter/number
 * drawing dashboard or the word/phrase screen, each through an intent carrying a boolean extra
 * that picks the mode. Three more images open an email topic chooser, a web page listing other
 * apps, and an upgrade prompt. Setup also requests an interstitial ad, and its listener shows the
 * ad as soon as it loads. Pressing Back asks for confirmation before the activity finishes.
 */
package air.LearnSpanishLite.welcome;

import air.LearnSpanishLite.R;
import air.LearnSpanishLite.drawing.DashBoardActivity;
import air.LearnSpanishLite.visit.EmailTasks;
import air.LearnSpanishLite.vocabulary.VocaubularyActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SelectionBoardActivity extends Activity implements View.OnClickListener {

	/**
	 * The four menu tiles share this activity's own onClick, which tells them apart by view id.
	 */
	ImageView alphabets, numbers, vocabulary, converstaion;
	Context mContext;
	private InterstitialAd interstitial ;
	ImageView imgContactas,imgMoreapp, imgStopadd;
	TextView textView;
	
	/**
	 * Both are set anew each time the remove-ads image is tapped; the builder is rebuilt on every
	 * tap rather than reused.
	 */
	static AlertDialog.Builder alert; static AlertDialog dialog;

	@Override
	public void onBackPressed() {
		// Replaces the default behaviour, so Back never closes the screen directly and always goes
		// through the confirmation dialog.
		backButtonHandler();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectiom);
		Typeface tf ;
		// The asset font is applied only to the single heading text view; the tiles are images and
		// are not affected.
		String fontPath = "font/comicbd.ttf";
		textView = (TextView) findViewById(R.id.textview);
		tf = Typeface.createFromAsset(getAssets(), fontPath);
		textView.setTypeface(tf);
		// Assigned before initviews so that the tile click handler has a context when it builds
		// its intents.
		mContext = this;
		initviews();
	}

	private void initviews() {
	
		alphabets = (ImageView) findViewById(R.id.alphabets);
		numbers = (ImageView) findViewById(R.id.numbers);
		vocabulary = (ImageView) findViewById(R.id.vocabulary);
		converstaion = (ImageView) findViewById(R.id.conversions);
		
		alphabets.setOnClickListener(this);
		numbers.setOnClickListener(this);
		vocabulary.setOnClickListener(this);
		converstaion.setOnClickListener(this);
		
		imgContactas=(ImageView)findViewById(R.id.img_Contactas);
		imgMoreapp=(ImageView)findViewById(R.id.img_Moreapp);
		imgStopadd=(ImageView)findViewById(R.id.img_img_Stopadd);
		
		interstitial = new InterstitialAd(this);
		// Only the free editions load interstitial ads
		final String app_name = "air.LearnSpanishLite";
		if(app_name.equalsIgnoreCase("air.LearnSpanishLite") ||
				app_name.equalsIgnoreCase("com.learnapp.learnspanish.LearnSpanish_learnapp") ||
				app_name.equalsIgnoreCase("air.LearnSpanishLite.debug.LearnSpanish_Amazon"))
		{		
			interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
			// Marks the emulator as a test device so that runs on an emulator get test ads instead
			// of live ones.
			AdRequest adRequest = new AdRequest.Builder()
		    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		    .build();
	
			interstitial.loadAd(adRequest);
		}
		else
		{
			Log.e("add", "pro no ad, " + app_name);
		}
		// Loading is asynchronous, so the ad appears whenever onAdLoaded fires rather than at a
		// point of the user's choosing.
		interstitial.setAdListener(new AdListener() {
	        @Override
	        public void onAdLoaded() {
	            // Call displayInterstitial() function
	            displayInterstitial();
	        }
	    });
		
	
		imgContactas.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each label's position is the which index handled by the switch below, so
				// reordering this array changes which address and subject each choice sends.
				final CharSequence[] itemlist={"Ask for Help","Feedback","Suggestion","Share your Love"};
				AlertDialog.Builder builder = new AlertDialog.Builder(SelectionBoardActivity.this);
				builder.setTitle("Email to us");
				builder.setItems(itemlist, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// which is the index of the tapped label; a value outside 0 to 3 does
						// nothing.
						switch (which) {
						case 0:
							EmailTasks.email(SelectionBoardActivity.this,"help@learnapp.example","Need Help");
							break;
						case 1:
							EmailTasks.email(SelectionBoardActivity.this,"feedback@learnapp.example","User Feedback");
							break;
						case 2:
							EmailTasks.email(SelectionBoardActivity.this,"suggestion@learnapp.example","Suggestion");
							break;
						case 3:
							EmailTasks.email(SelectionBoardActivity.this,"love@learnapp.example","Sharing my Love");
							break;
						}
					
					}
				});
				AlertDialog alert = builder.create();
				// Lets Back or a tap outside the list close the chooser without sending anything.
				alert.setCancelable(true);
				alert.show();
					
			}
			});
		
			imgMoreapp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// ACTION_VIEW with an http URI is handled by whatever browser the device has.
				Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http:"
						+ "//www.learnapp.example/m/allapps.html"));
				startActivity(webIntent);
				
			}
		});
			
			imgStopadd.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					alert = new AlertDialog.Builder(SelectionBoardActivity.this);
					alert.setTitle("Remove Ads");

					alert.setIcon(R.drawable.icon);

					alert.setMessage("Upgrade to Premium!\nIf you want to get rid of ads please consider purchasing premium version of Learn Spanish Language Pro\nWill you like to purchase Pro version now");
					// OK opens the pro version page in a browser; the Cancel listener below is
					// empty, so Cancel only closes the dialog.
					alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					  public void onClick(DialogInterface dialog, int whichButton) {									  
							Intent browserIntent2 = new Intent(Intent.ACTION_VIEW,
									Uri.parse("http://learnapp.example/m/LearnSpanishLanguagePro.html"));
							startActivity(browserIntent2);			  
					  }
					});

					alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					  public void onClick(DialogInterface dialog, int whichButton) {

						  
					  }
					});
					 dialog = alert.show();
					 
				}
			});
		
	}

    public void displayInterstitial() {
        // The guard means a call made before loading finishes shows nothing rather than an empty
        // ad.
        if (interstitial.isLoaded()) {
           interstitial.show();
        }
    }
	
		@Override
	public void onClick(View v) {
		// Letters and numbers both open DashBoardActivity, with NUMBER set to false or true. Words
		// and phrases both open VocaubularyActivity, with isVocabulary set to true or false.
		switch (v.getId()) {
		case R.id.alphabets:
			Intent in = new Intent();
			in.setClass(mContext, DashBoardActivity.class);
			in.putExtra("NUMBER", false);
			startActivity(in);
			break;
		case R.id.numbers:
			Intent in1 = new Intent();
			in1.putExtra("NUMBER", true);
			in1.setClass(mContext, DashBoardActivity.class);
			startActivity(in1);
			break;
		case R.id.vocabulary:
			Intent in2 = new Intent();
			in2.setClass(mContext, VocaubularyActivity.class);
			in2.putExtra("isVocabulary", true);
			startActivity(in2);
			break;
		case R.id.conversions:
			Intent in3 = new Intent();
			in3.setClass(mContext, VocaubularyActivity.class);
			in3.putExtra("isVocabulary", false);
			startActivity(in3);
			break;
		}
	}
		
		public void backButtonHandler() {
			// YES finishes the activity; NO cancels the dialog and leaves the menu as it was.
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle("Exit App");
			alertDialog.setMessage("Do you want to exit the app?");
			alertDialog.setIcon(R.drawable.icon);
			alertDialog.setPositiveButton("YES",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					});
	
			alertDialog.setNegativeButton("NO",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
			alertDialog.show();
		}	
}
