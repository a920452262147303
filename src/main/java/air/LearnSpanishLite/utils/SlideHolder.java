package air.LearnSpanishLite.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * Holds a slide-out menu, its first child, over the rest of its content; toggle() slides it in
 * from the left or hides it again.
 */
public class SlideHolder extends FrameLayout {

	private View mMenu;

	public SlideHolder(Context context) {
		super(context);
	}

	public SlideHolder(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mMenu = getChildAt(0);
		mMenu.setVisibility(View.GONE);
	}

	public void toggle() {
		if (mMenu.getVisibility() == View.VISIBLE) {
			mMenu.setVisibility(View.GONE);
		} else {
			mMenu.setVisibility(View.VISIBLE);
			mMenu.bringToFront();
			mMenu.startAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f,
					Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f));
		}
	}
}
