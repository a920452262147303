/*
 * Shows a dialog of ten brush-size buttons and passes the chosen size to a listener. show inflates
 * the layout, gives every button one shared click handler, and displays the dialog. The handler
 * reads the clicked button's tag as an integer, reports it, then dismisses the dialog. Listener,
 * builder and dialog are static, so a later show call replaces the ones an earlier dialog's
 * handler will use.
 */
package air.LearnSpanishLite.visit;

import air.LearnSpanishLite.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

public class GetBrushSizeDialog
{
	static String tag="getBrushSizeDialog";
	static AlertDialog dialog;
	static AlertDialog.Builder alert;
    public interface OnSizeChangedListener
    {
         void onSizeChanged(int stroke_size);
    }

    private static OnSizeChangedListener mListener;

    public static void show(Activity activity,OnSizeChangedListener onSizeChangedListener) {
       
    	mListener = onSizeChangedListener;
    	
      	 View.OnClickListener sizeBtnListener=new View.OnClickListener()
           {
               public void onClick(View v) {
              	 // The tag must be a decimal integer string such as "20"; anything else makes
              	 // parseInt throw NumberFormatException, and a missing tag throws
              	 // NullPointerException before the listener runs.
              	 int mySize=Integer.parseInt(v.getTag().toString());
                   mListener.onSizeChanged(mySize);
                   dialog.dismiss();
               }	
           	};

           	View sizeDialogView;
    		ImageButton sizeBtn1;
    		ImageButton sizeBtn2;
    		ImageButton sizeBtn3;
    		ImageButton sizeBtn5;
    		ImageButton sizeBtn10;
    		ImageButton sizeBtn20;
    		ImageButton sizeBtn30;
    		ImageButton sizeBtn50;
    		ImageButton sizeBtn80;
    		ImageButton sizeBtn100;
    		try
    		{
    		 LayoutInflater inflater = activity.getLayoutInflater();
             // All ten sdk_brush_size_btn ids must be in this layout; a missing one leaves its
             // variable null, and its setOnClickListener call below throws.
             sizeDialogView=inflater.inflate(R.layout.sdk_get_brush_size_dialog, null);
             sizeBtn1=(ImageButton)sizeDialogView.findViewById(R.id.sdk_brush_size_btn1);
             sizeBtn2=(ImageButton)sizeDialogView.findViewById(R.id.sdk_brush_size_btn2);
             sizeBtn3=(ImageButton)sizeDialogView.findViewById(R.id.sdk_brush_size_btn3);
             sizeBtn5=(ImageButton)sizeDialogView.findViewById(R.id.sdk_brush_size_btn5);
             sizeBtn10=(ImageButton)sizeDialogView.findViewById(R.id.sdk_brush_size_btn10);
             sizeBtn20=(ImageButton)sizeDialogView.findViewById(R.id.sdk_brush_size_btn20);
             sizeBtn30=(ImageButton)sizeDialogView.findViewById(R.id.sdk_brush_size_btn30);
             sizeBtn50=(ImageButton)sizeDialogView.findViewById(R.id.sdk_brush_size_btn50);
             sizeBtn80=(ImageButton)sizeDialogView.findViewById(R.id.sdk_brush_size_btn80);
             sizeBtn100=(ImageButton)sizeDialogView.findViewById(R.id.sdk_brush_size_btn100);
    		}
    		catch(InflateException ex)
    		{
    			// On inflation failure the dialog gets a blank View, and every name refers to one
    			// ImageButton that is never added to it, so the wiring succeeds but no size can be
    			// chosen.
    			sizeDialogView=new View(activity);
                sizeBtn100=new ImageButton(activity);
                sizeBtn80=sizeBtn100;
                sizeBtn50=sizeBtn100;
                sizeBtn30=sizeBtn100;
                sizeBtn20=sizeBtn100;
                sizeBtn10=sizeBtn100;
                sizeBtn5=sizeBtn100;
                sizeBtn3=sizeBtn100;
                sizeBtn2=sizeBtn100;
                sizeBtn1=sizeBtn100;
    		};
               
                sizeBtn1.setOnClickListener(sizeBtnListener);
  	    	    sizeBtn2.setOnClickListener(sizeBtnListener);
  	    	    sizeBtn3.setOnClickListener(sizeBtnListener);
  	    	    sizeBtn5.setOnClickListener(sizeBtnListener);
  	    	    sizeBtn10.setOnClickListener(sizeBtnListener);
  	    	    sizeBtn20.setOnClickListener(sizeBtnListener);
  	    	    sizeBtn30.setOnClickListener(sizeBtnListener);
  	    	    sizeBtn50.setOnClickListener(sizeBtnListener);
  	    	    sizeBtn80.setOnClickListener(sizeBtnListener);
  	    	    sizeBtn100.setOnClickListener(sizeBtnListener);
  	         
  	    	alert = new AlertDialog.Builder(activity);
  			alert.setView(sizeDialogView);
  			// Stored statically so the click handler can dismiss whichever dialog was shown last.
  			dialog=alert.show();
    }
}
