/*
 * Shows a modal set of ten brush-size buttons and reports the picked size once. show stores the
 * listener and dialog in static fields that the shared click handler reads at press time, so a
 * later show call replaces both. The size passed on comes only from each button's tag, parsed as
 * an integer, not from the variable names.
 */
package air.LearnSpanishLite;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

public class GetBrushSizeDialog {
	
	static String tag="getBrushSizeDialog";
	static AlertDialog.Builder alert;
	static AlertDialog dialog; 
	
	private static OnSizeChangedListener mListener;
    public interface OnSizeChangedListener {
        void onSizeChanged(int size);
    }
            
    public static void show(Activity act, OnSizeChangedListener onSizeChanged) {
        mListener = onSizeChanged; 
        
        // Each button's tag holds its brush size
        View.OnClickListener sizeBtnListener = new View.OnClickListener(){		    	
        	@Override
        	public void onClick(View v){
        		// Integer.parseInt throws NumberFormatException if a tag is not a plain integer,
        		// and a missing tag fails at toString.
        		int mySize = Integer.parseInt(v.getTag().toString());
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
        try{
        	LayoutInflater inflater = act.getLayoutInflater();
            // With a null parent, the layout's root is inflated on its own and placed in the
            // dialog by setView below.
            sizeDialogView = inflater.inflate(R.layout.sdk_get_brush_size_dialog, null);
            sizeBtn1 = (ImageButton) sizeDialogView.findViewById(R.id.sdk_brush_size_btn1);
            sizeBtn2 = (ImageButton) sizeDialogView.findViewById(R.id.sdk_brush_size_btn2);
            sizeBtn3 = (ImageButton) sizeDialogView.findViewById(R.id.sdk_brush_size_btn3);
            sizeBtn5 = (ImageButton) sizeDialogView.findViewById(R.id.sdk_brush_size_btn5);
            sizeBtn10 = (ImageButton) sizeDialogView.findViewById(R.id.sdk_brush_size_btn10);
            sizeBtn20 = (ImageButton) sizeDialogView.findViewById(R.id.sdk_brush_size_btn20);
            sizeBtn30 = (ImageButton) sizeDialogView.findViewById(R.id.sdk_brush_size_btn30);
            sizeBtn50 = (ImageButton) sizeDialogView.findViewById(R.id.sdk_brush_size_btn50);
            sizeBtn80 = (ImageButton) sizeDialogView.findViewById(R.id.sdk_brush_size_btn80);
            sizeBtn100 = (ImageButton) sizeDialogView.findViewById(R.id.sdk_brush_size_btn100);
        }catch(InflateException e){
       	 // On inflation failure, one unattached ImageButton fills all ten variables, so the
       	 // listener calls below run without null checks; the dialog opens empty and cannot report
       	 // a size.
       	 sizeDialogView = new View(act);
       	 sizeBtn100 = new ImageButton(act); 
         sizeBtn80 = sizeBtn100;
         sizeBtn50 = sizeBtn100;
         sizeBtn30 = sizeBtn100;
         sizeBtn20 = sizeBtn100;
         sizeBtn10 = sizeBtn100;
         sizeBtn5 = sizeBtn100;
         sizeBtn3 = sizeBtn100;
         sizeBtn2 = sizeBtn100;
         sizeBtn1 = sizeBtn100;
        }
        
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
                
        // alert.show builds and displays the dialog in one call; its result goes into the static
        // field that the click handler dismisses through.
        alert = new AlertDialog.Builder(act);
        alert.setView(sizeDialogView);                
                
        dialog = alert.show();
    }
}
