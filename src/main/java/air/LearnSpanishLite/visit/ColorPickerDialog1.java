/*
 * Shows a dialog of twelve color buttons and reports the chosen color to a listener. show inflates
 * the layout, attaches one shared click handler to every button, and displays the dialog. The
 * handler parses the clicked button's tag as a color, calls the listener, and dismisses the
 * dialog. The dialog, builder and listener live in static fields, so only one picker is tracked at
 * a time, and a second show call replaces the listener and dialog that the handler uses.
 */
package air.LearnSpanishLite.visit;

import air.LearnSpanishLite.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

public class ColorPickerDialog1 {
	static String tag="ColorPickerDialog1";
	/**
	 * Read by the click handler at click time, so it refers to the most recently shown dialog.
	 */
	static AlertDialog dialog;
	static AlertDialog.Builder alert;
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private static OnColorChangedListener mListener;

    public static void show(Activity activity,String aboutText,String okButtonText,OnColorChangedListener onColorChangedListener) {
    	
    	mListener = onColorChangedListener;
    	
   	 // Each button's tag must hold a string that Color.parseColor accepts, such as "#FF0000" or
   	 // "red"; any other string makes it throw IllegalArgumentException, and a missing tag makes
   	 // toString throw NullPointerException.
   	 View.OnClickListener colorBtnListener=new View.OnClickListener()
         {
             public void onClick(View v) {
            	 int myColor=Color.parseColor(v.getTag().toString());
                 mListener.onColorChanged(myColor);
                 dialog.dismiss();
             }	
         	};
//         	getting id for all
         	
         	View colorDialogView;
     		Button colorBtn1;
     		Button colorBtn2;
     		Button colorBtn3;
     		Button colorBtn4;
     		Button colorBtn5;
     		Button colorBtn6;
     		Button colorBtn7;
     		Button colorBtn8;
     		Button colorBtn9;
     		Button colorBtn10;
     		Button colorBtn11;
     		Button colorBtn12;
     		try
    		{
             LayoutInflater inflater = activity.getLayoutInflater();
             // Inflated with a null parent because the dialog supplies the container; every
             // sdk_color_btn id from 1 to 12 must exist in this layout, or findViewById returns
             // null and the matching setOnClickListener call below throws.
             colorDialogView=inflater.inflate(R.layout.sdk_color_picker_dialog1, null);
             
             colorBtn1=(Button)colorDialogView.findViewById(R.id.sdk_color_btn1);
             colorBtn2=(Button)colorDialogView.findViewById(R.id.sdk_color_btn2);
             colorBtn3=(Button)colorDialogView.findViewById(R.id.sdk_color_btn3);
             colorBtn4=(Button)colorDialogView.findViewById(R.id.sdk_color_btn4);
             colorBtn5=(Button)colorDialogView.findViewById(R.id.sdk_color_btn5);
             colorBtn6=(Button)colorDialogView.findViewById(R.id.sdk_color_btn6);
             colorBtn7=(Button)colorDialogView.findViewById(R.id.sdk_color_btn7);
             colorBtn8=(Button)colorDialogView.findViewById(R.id.sdk_color_btn8);
             colorBtn9=(Button)colorDialogView.findViewById(R.id.sdk_color_btn9);
             colorBtn10=(Button)colorDialogView.findViewById(R.id.sdk_color_btn10);
             colorBtn11=(Button)colorDialogView.findViewById(R.id.sdk_color_btn11);
             colorBtn12=(Button)colorDialogView.findViewById(R.id.sdk_color_btn12);
    		}
    		catch(InflateException ex)
    		{
    			// If inflation fails, the dialog shows an empty View and all twelve names point at
    			// one Button that is never added to it, so the wiring below still runs but no
    			// color can be picked.
    			colorDialogView=new View(activity);
                colorBtn12=new Button(activity);
                colorBtn11=colorBtn12;
                colorBtn10=colorBtn12;
                colorBtn9=colorBtn12;
                colorBtn8=colorBtn12;
                colorBtn7=colorBtn12;
                colorBtn6=colorBtn12;
                colorBtn5=colorBtn12;
                colorBtn4=colorBtn12;
                colorBtn3=colorBtn12;
                colorBtn2=colorBtn12;
                colorBtn1=colorBtn12;
    		};
             
             colorBtn1.setOnClickListener(colorBtnListener);
	    	 colorBtn2.setOnClickListener(colorBtnListener);
	    	 colorBtn3.setOnClickListener(colorBtnListener);
	    	 colorBtn4.setOnClickListener(colorBtnListener);
	    	 colorBtn5.setOnClickListener(colorBtnListener);
	    	 colorBtn6.setOnClickListener(colorBtnListener);
	    	 colorBtn7.setOnClickListener(colorBtnListener);
	    	 colorBtn8.setOnClickListener(colorBtnListener);
	    	 colorBtn9.setOnClickListener(colorBtnListener);
	    	 colorBtn10.setOnClickListener(colorBtnListener);
	    	 colorBtn11.setOnClickListener(colorBtnListener);
	    	 colorBtn12.setOnClickListener(colorBtnListener);
	    	 
	     // A new builder is made on every call; show() both creates and displays the dialog, and
	     // the result is stored so the click handler can dismiss it.
	     alert = new AlertDialog.Builder(activity);
		 alert.setView(colorDialogView);
		 dialog=alert.show();
    }
}
