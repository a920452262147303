/*
 * Lets the user trace a letter or digit. A reference picture from assets is shown in one image
 * view, beside a custom canvas view whose background is the matching tracing picture, and finger
 * strokes are painted onto a bitmap copy of that picture. The launching intent picks the label and
 * whether letters or digits are browsed; the label becomes an index into the label array, and
 * next/prev move that index, refresh the reference picture, rebuild the canvas view and update
 * arrow visibility. The label string is shared state that the canvas constructor, the asset
 * loaders and the sound player all read, so it must be updated before a canvas is rebuilt. The
 * colour and brush dialogs edit one shared Paint, which the canvas reads whenever it draws.
 */
package air.LearnSpanishLite.drawing;

import air.LearnSpanishLite.R;
import air.LearnSpanishLite.utils.AnalyticsApplication;
import air.LearnSpanishLite.visit.ColorPickerDialog1;
import air.LearnSpanishLite.visit.GetBrushSizeDialog;
import air.LearnSpanishLite.welcome.SelectionBoardActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.IOException;
import java.io.InputStream;

/**
 * Activity for drawing over a letter or number template.
 *
 */
public class DrawHereActivity extends Activity implements View.OnClickListener {
	
	Button home;
	public static String ANALYTICS_MAIN_ACTIVITY ="DrawHereActivity";
	private String TAG = "AndroPaint";
	/**
	 * Current label, first taken from the IMAGE_NAME extra and then changed by next/prev; it forms
	 * the asset names read<label>.png, draw<label>.png and sound/<label>.mp3.
	 */
	String TAG_NAME;
	/**
	 * Stream for the tracing picture, kept as a field and reopened by each loader.
	 */
	InputStream istr1 = null;
	/**
	 * Changed by the colour and brush dialogs and used by the canvas view to stroke, so a new
	 * colour or width also applies to later strokes on the current canvas.
	 */
	private Paint mPaint;
	private MyView mCanvasView;
	/**
	 * Stroke in progress; replaced each time a canvas view is constructed.
	 */
	private Path mPath;
	private Context mActCtx;
	/**
	 * Chooses which touch handlers the canvas calls; onCreate sets it to freehand.
	 */
	private int mPaintMode;
	ImageView next,prev,sound;
	int width,height;
	/**
	 * Indexes 0 to 25 hold letters and 26 to 35 hold digits; the navigation ranges and arrow
	 * checks below depend on this layout.
	 */
	public  String[] alphabet = {"A","B","C","D","E","F","G","H","I","J","K","L",
		 "M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z","1","2","3","4","5","6","7","8","9","10"};
	/**
	 * Index in alphabet of the label currently shown.
	 */
	public int globalPosition = 0;

	/**
	 * True when browsing digits, which limits navigation to indexes 26 to 35; false limits it to 0
	 * to 25.
	 */
	boolean isFromNumber = false;
	
	/**
	 * Default stroke width
	 */
	private static int DEFAULT_STROKE = 20;
	/**
	 * Freehand paint mode
	 */
	private static final int PAINT_MODE_FREEHAND = 1;
	/**
	 * Draw shapes paint mode
	 */
	private static final int PAINT_MODE_SHAPES = 2;
	/**
	 * Cicrle shape type
	 */
	private static final int SHAPE_CIRCLE = 1;

	private Dialog mDlg;
	private TextView mStrokeWidth;
	private SeekBar mStrokeSeekBar;
	private int mStroke;
	private int mShape;

	private InterstitialAd interstitial;
	ImageView learnView;
	RelativeLayout drawView;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.draw00view);

		mActCtx = this;

		// Get tracker.
		Tracker t = ((AnalyticsApplication) getApplication()).getTracker(
				AnalyticsApplication.TrackerName.APP_TRACKER);

		// Set screen name.
		t.setScreenName(ANALYTICS_MAIN_ACTIVITY);

		// Send a screen view.
		t.send(new HitBuilders.AppViewBuilder().build());
		// Both extras are read through getExtras(), so the starting intent must carry a bundle; a
		// missing NUMBER reads as false.
		isFromNumber = this.getIntent().getExtras().getBoolean("NUMBER");
		TAG_NAME = this.getIntent().getExtras().getString("IMAGE_NAME");
		
		next = (ImageView)findViewById(R.id.next);
		prev = (ImageView)findViewById(R.id.prev);
		sound = (ImageView)findViewById(R.id.sound);
		home = (Button)findViewById(R.id.home);
		Button color = (Button)findViewById(R.id.colorpick1);
		Button brush = (Button)findViewById(R.id.stroke1);
		Button reset = (Button)findViewById(R.id.reset);
		// Must run before initViews, which uses globalPosition to set arrow visibility.
		readalphabet();
		initViews();
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		mPaint.setColor(Color.BLACK);
		mPaint.setStrokeWidth(5);
		mPaint.setStyle(Paint.Style.STROKE);
		// This later call wins, so strokes start DEFAULT_STROKE (20) wide rather than 5.
		mPaint.setStrokeWidth(DEFAULT_STROKE);
		mStroke = DEFAULT_STROKE;
		mPaintMode = PAINT_MODE_FREEHAND;
		mDlg = new Dialog(this);

		setUpAd();
		next.setOnClickListener(this);
		prev.setOnClickListener(this);
		sound.setOnClickListener(this);		
		home.setOnClickListener(this);
		color.setOnClickListener(this);
		brush.setOnClickListener(this);
		reset.setOnClickListener(this);
	}
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sound:
			playBeep();
			
			break;
			
			
		case R.id.prev:
			prevButton();
			break;
		case R.id.next:
			nextButton();
			break;
		case R.id.home:
			// Starts the selection screen without finishing this one, so this activity stays on
			// the back stack.
			Intent intent = new Intent(DrawHereActivity.this,
					SelectionBoardActivity.class);
			startActivity(intent);
			break;
			
		case R.id.colorpick1:
			colorpick();
			break;
			
		case R.id.stroke1:
			brushSize();
			break;
			
		case R.id.reset:
			clearCanvas();
			break;
		}
	}

	
	/**
	 * Linear search that sets globalPosition to the index whose entry equals TAG_NAME; the labels
	 * are unique, so there is at most one match, and an unknown label leaves the index unchanged
	 * (0 on the first call).
	 */
	void readalphabet()
	{
		for(int loupe=0;loupe<alphabet.length;loupe++)
		{
			if(alphabet[loupe].equals(TAG_NAME))
			{
				globalPosition = loupe;
			}
		}
	}
	
	
	
	// Invoke displayInterstitial() when you are ready to display an interstitial.
			public void displayInterstitial() {
			  // Does nothing if the ad hasn't finished loading.
			  if (interstitial.isLoaded()) {
			    interstitial.show();
			  }
			}
			
			void setUpAd(){
				interstitial = new InterstitialAd(DrawHereActivity.this);
				String Applic="air.LearnSpanishLite";
				Log.d("", "Applic "+Applic);
				if(Applic.equalsIgnoreCase("air.LearnSpanishLite")|| Applic.equalsIgnoreCase("com.fdsofttech.LearnSpanishLanguage") || Applic.equalsIgnoreCase("air.LearnSpanishLite.debug")){

					interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

					AdView mAdView = (AdView) findViewById(R.id.adView);
					
					// One request, with the emulator marked as a test device, is used for both the
					// banner and the interstitial.
					AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
					.build();

					mAdView.loadAd(adRequest);
					interstitial.loadAd(adRequest);
				}
				else{
					Log.e("add", "pro no ad, "+Applic);
				}
				
				// The listener shows the interstitial as soon as it loads, with no user action
				// needed.
				interstitial.setAdListener(new AdListener() {
						@Override
						public void onAdLoaded() {
							displayInterstitial();
					}
				});
			}

	/**
	 * The index is incremented before the range check, and a label is loaded only when the new
	 * index is inside the current mode's range; for example, letters at 25 step to 26, which fails
	 * the check, so nothing is reloaded.
	 */
	void nextButton(){
		globalPosition++;
		if(isFromNumber){
			if(globalPosition > 25 && globalPosition < 36){
				// TAG_NAME must be set before changeimage because the new canvas view reads
				// TAG_NAME, not the position, to choose its tracing picture.
				TAG_NAME = alphabet[globalPosition];
				changeimage(globalPosition);
			}
		}
		else{
			if(globalPosition > 0 && globalPosition < 26){
				TAG_NAME = alphabet[globalPosition];
				changeimage(globalPosition);
			}
		}
	}

	/**
	 * Mirror of nextButton: decrements first, then reloads only inside the mode's range; for
	 * example, digits at 26 step to 25, which lies outside 26..35, so nothing is reloaded.
	 */
	void prevButton(){
		globalPosition--;
		if(isFromNumber){
			if(globalPosition > 25 && globalPosition < 36){
				TAG_NAME = alphabet[globalPosition];
				changeimage(globalPosition);
			}
		}
		else{
			if(globalPosition > -1 && globalPosition < 26){
				TAG_NAME = alphabet[globalPosition];
				changeimage(globalPosition);
			}
		}
	}


	void colorpick(){
		
		// The listener changes only the shared Paint's colour; strokes already committed to the
		// canvas bitmap keep their colour.
		ColorPickerDialog1.show(this, "Dev", "OK", new ColorPickerDialog1.OnColorChangedListener() {
		      public void onColorChanged(int color) {
		        mPaint.setColor(color);
		      }
		    });		
	}
	
	void brushSize(){
		GetBrushSizeDialog.show(DrawHereActivity.this,  
				new GetBrushSizeDialog.OnSizeChangedListener() {
			
			
				// The new width affects the live path and every later commit, since onDraw and
				// touch_upFreeHand both read the shared Paint.
				public void onSizeChanged(int size) {
			        mPaint.setStrokeWidth(size); 
			  }
		    });
	}
	
	void clearCanvas(){
		// The replacement view's constructor reloads the tracing picture, so committed strokes are
		// discarded along with the old bitmap.
		drawView.removeView(mCanvasView);
		mPath.reset();
		mPath = new Path();
		drawView.addView(getCanvasView());		
	}
	
	/**
	 * Stores the view in mCanvasView so the next clear or navigation can remove it from drawView.
	 */
	private View getCanvasView(){
	    mCanvasView = new MyView(this);
		return mCanvasView;
	}
	
	/**
	 * Canvas custom view class 
	 */
public class MyView extends View  {
	
	/**
	 * Last touch point: in freehand mode it is the control point for the next curve segment, and
	 * in shape mode it is the first corner of the drag.
	 */
	private float mX, mY;
	/**
	 * Scaled tracing picture into which committed strokes are drawn through mCanvas.
	 */
	private Bitmap mBitmap;
    private Canvas  mCanvas;
    private Paint   mBitmapPaint;
    /**
     * Minimum movement in pixels on either axis before a new curve segment is added.
     */
    private static final float TOUCH_TOLERANCE = 4;
    private static final float MAXP = 0.75F;
    private static final float MINP = 0.25F;
    
    Bitmap localmBitmap;
 
    /**
     * Loads the tracing picture for the current TAG_NAME, scales it to fit the available area and
     * wraps it in a Canvas for committing strokes.
     */
    public MyView(Context c) {
        super(c);

	    WindowManager w = getWindowManager();
        Display d = w.getDefaultDisplay();
        
	    String learnImage = "read"+ TAG_NAME + ".png";
	    String drawImage = "draw"+ TAG_NAME + ".png";
	    
	    AssetManager assetManager = getAssets();
	    InputStream istr = null;
	    try {
	        istr = assetManager.open(learnImage);
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
	    
	    BitmapFactory.decodeStream(istr);
	    
	    try {
	        istr1 = assetManager.open(drawImage);
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
	    // Copying with the mutable flag set gives an editable ARGB_8888 bitmap.
	    localmBitmap = BitmapFactory.decodeStream(istr1).copy(Bitmap.Config.ARGB_8888, true);
	    try {
	        istr.close();
	        istr1.close();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    
	    // These assign the activity's width and height fields, not fields of this view.
	    width = localmBitmap.getWidth();
	    height = localmBitmap.getHeight();
    
		// the canvas gets half of the screen width, less a 60px margin
		int displayWidth = (d.getWidth()-60)/2;
		int displayHeight = d.getHeight();
		
		Log.e(TAG, "Display Width = "+displayWidth+" Height = "+displayHeight);

		// A single uniform scale keeps the aspect ratio: a 1280x720 display gives 610x720, so a
		// 400x600 picture gets scaleX 1.525 and scaleY 1.2, and the minimum of 1.2 scales it to
		// 480x720.
		float scaleX = displayWidth / (float) width; 
		float scaleY = displayHeight / (float) height;
		float scale = Math.min(scaleX, scaleY);

		mBitmap = Bitmap.createScaledBitmap(localmBitmap, (int)(width* scale), (int)(height*scale), true);

		mCanvas = new Canvas(mBitmap);
        // Sets the activity's mPath, which onDraw and the touch handlers share.
        mPath = new Path();
        
        mBitmapPaint = new Paint(Paint.DITHER_FLAG);
    }
    
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh ) {
	    super.onSizeChanged( w, h, oldw, oldh );
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    // Takes whatever size the parent offers, ignoring the spec mode, so the view fills the
	    // space it is given.
	    int mWidth = MeasureSpec.getSize(widthMeasureSpec);
	    int mHeight = MeasureSpec.getSize(heightMeasureSpec);
	    setMeasuredDimension(mWidth, mHeight);
	}    
    
    @Override
    protected void onDraw(Canvas canvas) {
    	// The order matters: white background first, then the picture with committed strokes at
    	// the origin, then the live path on top. Because the bitmap is drawn unscaled at (0,0),
    	// touch coordinates match its pixel coordinates when strokes are committed.
    	canvas.drawColor(Color.WHITE);
    	canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
    	canvas.drawPath(mPath, mPaint);
    }
    
    // === FREEHAND ===
    private void touch_startFreeHand(float x, float y) {
    	Log.e(TAG, "touch start x="+x+" y="+y);
    	// Each press starts a fresh path; earlier strokes are already stored in mBitmap.
    	mPath.reset();
        mPath.moveTo(x, y);
        mX = x;
        mY = y;
    }
    private void touch_moveFreeHand(float x, float y) {
    	Log.e(TAG, "touch_move x="+x+" y="+y);
    	Log.e(TAG, "touch_move mX="+mX+" mY="+mY);
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        // Example: with a last point of (10,10), a move to (12,13) is ignored because 2 and 3 are
        // below 4, while a move to (15,10) adds a curve with control point (10,10) ending at the
        // midpoint (12.5,10).
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // Using the last point as the control point and ending at the midpoint smooths the
            // line through the touch samples.
            mPath.quadTo(mX, mY, (x + mX)/2, (y + mY)/2);
            mX = x;
            mY = y;
        }
    }
    private void touch_upFreeHand() {
    	Log.e(TAG, "touch_up x="+mX+" y="+mY);
	    // Extends the path to the last accepted point, which the midpoint curves stop short of.
	    mPath.lineTo(mX, mY);
	    // commit the path to our offscreen
	    mCanvas.drawPath(mPath, mPaint);
	    // kill this so we don't double draw
	    mPath.reset();
    }
    // === FREEHAND ===
    
    // === DRAW SHAPE ===
    private void touch_startDrawShape(float x, float y) {
    	Log.e(TAG, "touch_startDrawShape  x="+x+" y="+y);
    	if(mShape == SHAPE_CIRCLE){
    		mX = x;
            mY = y;
    	}
    }
    private void touch_moveDrawShape(float x, float y) {
    	Log.e(TAG, "touch_moveDrawShape x="+x+" y="+y);
    	if(mShape == SHAPE_CIRCLE){
    		// The radius is half the drag distance and the centre is the midpoint: dragging from
    		// (0,0) to (6,8) gives a distance of 10, a radius of 5 and a centre of (3,4).
    		float radius = distance(mX, mY, x, y)/2;
    		float centerX = (x+mX)/2;
    		float centerY = (y+mY)/2;
    		
    		Log.e(TAG, "touch_moveDrawShape centerX="+centerX+" centerY="+centerY+" radius="+radius);
    	}
    	
    }
    private float distance(float mX, float mY, float x, float y){
    	// Euclidean distance between the two points.
    	float mRadius = (float)Math.sqrt(Math.pow((x-mX), 2) + Math.pow((y-mY),2));
    	return mRadius;
    }
    
    private void touch_upDrawShape() {
    	Log.e(TAG, "touch_upDrawShape x="+mX+" y="+mY);
    	if(mShape == SHAPE_CIRCLE){
    	}
    }
    // === DRAW SHAPE ===
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            	if(mPaintMode == PAINT_MODE_FREEHAND){
            		touch_startFreeHand(x, y);
            	} else if(mPaintMode == PAINT_MODE_SHAPES) {
            		touch_startDrawShape(x, y);
            	}
                // Invalidating triggers onDraw, so the live path is redrawn after every event.
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
            	if(mPaintMode == PAINT_MODE_FREEHAND){
            		touch_moveFreeHand(x, y);
            	} else if(mPaintMode == PAINT_MODE_SHAPES) {
            		touch_moveDrawShape(x, y);
            	}
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            	if(mPaintMode == PAINT_MODE_FREEHAND){
            		touch_upFreeHand();
            	} else if(mPaintMode == PAINT_MODE_SHAPES) {
            		touch_upDrawShape();
            	}
                invalidate();
                break;
        }
        // Returning true claims the gesture, so the view keeps receiving the MOVE and UP events
        // that follow DOWN.
        return true;
    }
}

/**
 * Play audio clip from assets/sound folder files
 */
public void playBeep() 
{
	// The previous tap's player is stopped and released before a new one plays the clip.
	try 
	{
		if (m != null) 
		{
			if (m.isPlaying()) 
				m.stop();
			m.release();
		}
	} 
	catch (Exception e1) 
	{
		e1.printStackTrace();
	}
	m = new MediaPlayer();
	
	try 
	{
		// Any failure while loading or playing, such as a missing clip, is caught and ignored, so
		// the tap stays silent.
		AssetManager assetManager = getAssets();
		AssetFileDescriptor assetFileDesc;

		// The clip path follows the current label, so after next/prev the newly shown label is
		// played.
		assetFileDesc = assetManager.openFd("sound/"+TAG_NAME+".mp3");
		// The offset and length are needed because the descriptor points into the packed asset
		// file rather than a separate file for the clip.
		m.setDataSource(assetFileDesc.getFileDescriptor(),assetFileDesc.getStartOffset(), assetFileDesc.getLength());

		assetFileDesc.close();

		// Prepares synchronously; this must complete before start is called.
		m.prepare();
		m.setVolume(1f, 1f);
		m.setLooping(false);
		m.start();
	} 
	catch (Exception e) 
	{
	}
}

/**
 * Kept between taps so the next tap can stop and release it.
 */
MediaPlayer m;

/**
 * Hides prev at the mode's first index and next at its last, and makes both visible for any other
 * index; for example, letters at 25 hide next but leave prev as it was.
 */
public void setButton(int i){
	if(isFromNumber){
		if(i == 26){
			prev.setVisibility(View.INVISIBLE);
		}
		else if(i==35){
			next.setVisibility(View.INVISIBLE);
		}
		else{
			next.setVisibility(View.VISIBLE);
			prev.setVisibility(View.VISIBLE);
		}
	}
	else{
		if(i==0){
			prev.setVisibility(View.INVISIBLE);
		}
		else if(i==25){
			next.setVisibility(View.INVISIBLE);
		}
		else{
			next.setVisibility(View.VISIBLE);
			prev.setVisibility(View.VISIBLE);
		}
	}
}
/**
 * Shows read<label>.png for pos in the reference view, then rebuilds the canvas view, which loads
 * its picture from TAG_NAME.
 */
public void changeimage(int pos){
    String learnImage = "read"+ alphabet[pos]+ ".png";
    String drawImage = "draw"+ alphabet[pos] + ".png";
    
    AssetManager assetManager = getAssets();
    InputStream istr = null;
    try {
        istr = assetManager.open(learnImage);
    } catch (IOException e) {
        e.printStackTrace();
    }
    
    Bitmap strtbitmap = BitmapFactory.decodeStream(istr);
    
    try {
        istr1 = assetManager.open(drawImage);
    } catch (IOException e) {
        e.printStackTrace();
    }
    try {
        istr.close();
        istr1.close();
    } catch (Exception e) {
        e.printStackTrace();
    }

	drawView = (RelativeLayout)findViewById(R.id.draw);
	
    new BitmapDrawable(strtbitmap);
    
	learnView = (ImageView)findViewById(R.id.learn);
	learnView.setImageBitmap(strtbitmap);
	// The previous canvas view is replaced by a new one for the new label.
	drawView.removeView(mCanvasView);
	drawView.addView(getCanvasView());
	// Uses globalPosition, which the callers have already moved to pos.
	setButton(globalPosition); 
}

/**
 * Initial setup for the starting label: the same loading as changeimage, except the canvas view is
 * added without removing a previous one.
 */
private void initViews() {
	setButton(globalPosition); 
    
	String learnImage = "read"+ TAG_NAME + ".png";
    String drawImage = "draw"+ TAG_NAME + ".png";
    
	Log.d("Image Nmae", "===>>"+learnImage+"===>>"+drawImage);
	
    AssetManager assetManager = getAssets();
    InputStream istr = null;
    try {
        istr = assetManager.open(learnImage);
    } catch (IOException e) {
        e.printStackTrace();
    }
    
    Bitmap strtbitmap = BitmapFactory.decodeStream(istr);
    
    try {
        istr1 = assetManager.open(drawImage);
    } catch (IOException e) {
        e.printStackTrace();
    }
    try {
        istr.close();
        istr1.close();
    } catch (Exception e) {
        e.printStackTrace();
    }

	drawView = (RelativeLayout)findViewById(R.id.draw);
    
    new BitmapDrawable(strtbitmap);
    
    learnView = (ImageView)findViewById(R.id.learn);
	learnView.setImageBitmap(strtbitmap);
	drawView.addView(getCanvasView());
}
@Override
public void onStart() {
  super.onStart();
  // Reports the activity's start and stop so analytics can track when the screen is visible.
  GoogleAnalytics.getInstance(this).reportActivityStart(this);
}
@Override
public void onStop() {
  super.onStop();
  GoogleAnalytics.getInstance(this).reportActivityStop(this);
}
}
