/*
 * Shows a modal grid of twelve color buttons and reports the chosen color once. show stores the
 * listener and the built dialog in static fields, and the shared click handler reads them when a
 * button is pressed, so only the latest show call's listener and dialog are used. Each button's
 * tag must hold a string that Color.parseColor accepts; the parsed int goes to the listener, and
 * then the dialog closes.
 */
package air.LearnSpanishLite;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.InflateException;
import android.view.View;
import android.widget.Button;

public class ColorPickerDialog1 {
	
	static String tag="ColorPickerDialog1";
	static AlertDialog.Builder alert;
	/**
	 * Static, so the click handler can dismiss whatever dialog show built last.
	 */
	static AlertDialog dialog; 
	
	private static OnColorChangedListener mListener;
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }
            
    public static void show(Activity act, String colorDialogTitle, String colorDialogBtnText, 
    		OnColorChangedListener onColorChangedListener) {
        mListener = onColorChangedListener;        
       
        // Each button's tag holds its color string
        View.OnClickListener colorBtnListener = new View.OnClickListener(){		    	
        	@Override
        	public void onClick(View v){
        		// Throws if the tag is missing or is not a color string that Color.parseColor
        		// understands.
        		int myColor = Color.parseColor(v.getTag().toString());
        		mListener.onColorChanged(myColor);
        		dialog.dismiss();
        	}
        };
                    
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
        try{
        	// Inflating with a null parent means the root's layout parameters are not applied; the
        	// dialog frames the view itself through setView.
        	colorDialogView = act.getLayoutInflater().inflate(R.layout.sdk_color_picker_dialog1, null);        
        	
            colorBtn1 = (Button) colorDialogView.findViewById(R.id.sdk_color_btn1);
            colorBtn2 = (Button) colorDialogView.findViewById(R.id.sdk_color_btn2);
            colorBtn3 = (Button) colorDialogView.findViewById(R.id.sdk_color_btn3);
            colorBtn4 = (Button) colorDialogView.findViewById(R.id.sdk_color_btn4);
            colorBtn5 = (Button) colorDialogView.findViewById(R.id.sdk_color_btn5);
            colorBtn6 = (Button) colorDialogView.findViewById(R.id.sdk_color_btn6);
            colorBtn7 = (Button) colorDialogView.findViewById(R.id.sdk_color_btn7);
            colorBtn8 = (Button) colorDialogView.findViewById(R.id.sdk_color_btn8);
            colorBtn9 = (Button) colorDialogView.findViewById(R.id.sdk_color_btn9);
            colorBtn10 = (Button) colorDialogView.findViewById(R.id.sdk_color_btn10);
            colorBtn11 = (Button) colorDialogView.findViewById(R.id.sdk_color_btn11);
            colorBtn12 = (Button) colorDialogView.findViewById(R.id.sdk_color_btn12);
        }catch (InflateException e){
        	 // If inflation fails, an empty View is used and one unattached Button fills all
        	 // twelve variables, so the listener assignments below never see null; the dialog then
        	 // opens blank and no color can be chosen.
        	 colorDialogView = new View(act);
        	 colorBtn12 = new Button(act);
             colorBtn11 = colorBtn12;
             colorBtn10 = colorBtn12;
             colorBtn9 = colorBtn12;
             colorBtn8 = colorBtn12;
             colorBtn7 = colorBtn12;
             colorBtn6 = colorBtn12;
             colorBtn5 = colorBtn12;
             colorBtn4 = colorBtn12;
             colorBtn3 = colorBtn12;
             colorBtn2 = colorBtn12;
             colorBtn1 = colorBtn12;
        }
        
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
        
        // alert.show both creates and displays the dialog, and its result is kept in the static
        // field that the click handler dismisses through.
        alert = new AlertDialog.Builder(act);
        alert.setView(colorDialogView);
        
        dialog = alert.show();
    }
}
