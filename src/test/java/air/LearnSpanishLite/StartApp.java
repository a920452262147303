/*
 * The work runs inside a single JUnit test so that Robolectric supplies the Android runtime. The
 * two Screens calls do all the launching. The rest only reads the resulting activity's decor view,
 * printing it as text and drawing it into a bitmap of its full size.
 */
package air.LearnSpanishLite;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): launches the app as Android does, through the splash and the
 * first-run import, then prints the screen that shows and saves it as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity home = Screens.next(Screens.launch());
		System.out.println("Screen: " + home.getClass().getSimpleName() + " (" + home.getTitle() + ")");
		View root = home.getWindow().getDecorView();
		print(root);
		// The bitmap takes the decor view's laid-out size. PNG is lossless, so the quality
		// argument 100 has no effect.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/home.png");
		// try-with-resources closes the file even when compress throws.
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved " + png.getAbsolutePath());
	}

	/**
	 * Walks the tree depth first and skips a hidden view's whole subtree. A TextView, which
	 * includes Button, prints its text; any other view with a content description prints as a
	 * button.
	 */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			System.out.println("  text: " + ((TextView) view).getText());
		} else if (view.getContentDescription() != null) {
			System.out.println("  button: " + view.getContentDescription());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
