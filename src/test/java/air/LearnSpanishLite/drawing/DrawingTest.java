/*
 * Robolectric tests of the drawing screens, reached through the app's own intents. The home
 * screen's alphabet and number buttons open a board, a tile opens DrawHereActivity, and the tests
 * then press its buttons and stroke its canvas. Helpers open the screen directly with the NUMBER
 * and IMAGE_NAME extras that DashBoardActivity sets, and find tiles by their text. They compare
 * the shown picture with the asset read<label>.png at one pixel, and read canvas pixels only after
 * idling the main looper.
 */
package air.LearnSpanishLite.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.LearnSpanishLite.R;
import air.LearnSpanishLite.Screens;
import air.LearnSpanishLite.welcome.SelectionBoardActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void aBoardTileOpensTheDrawingScreenOnItsLabel() throws Exception {
		Activity home = Screens.start(new Intent(context, SelectionBoardActivity.class));
		home.findViewById(R.id.alphabets).performClick();
		DrawHereActivity drawing = tap(Screens.next(home), "C");
		assertEquals("C", drawing.TAG_NAME);
		assertEquals(false, drawing.isFromNumber);
		assertShows(drawing, "C");

		home.findViewById(R.id.numbers).performClick();
		Activity numbers = Screens.next(home);
		// The number board is expected to hold exactly ten tiles.
		assertEquals(10, labels(numbers).size());
		drawing = tap(numbers, "10");
		assertEquals("10", drawing.TAG_NAME);
		assertEquals(true, drawing.isFromNumber);
	}

	@Test
	public void nextAndPrevStepThroughTheLettersAndHideAtTheEnds() throws Exception {
		DrawHereActivity drawing = open("C", false);
		drawing.next.performClick();
		assertShows(drawing, "D");
		drawing.prev.performClick();
		assertShows(drawing, "C");
		// Stepping must not pile up canvases: after next and then prev, the drawing area still has
		// one child.
		assertEquals(1, drawing.drawView.getChildCount());

		// A, at the start, hides prev; Z, at the end, hides next. INVISIBLE keeps each button's
		// space in the layout.
		assertEquals(View.INVISIBLE, open("A", false).prev.getVisibility());
		drawing = open("Y", false);
		drawing.next.performClick();
		assertShows(drawing, "Z");
		assertEquals(View.INVISIBLE, drawing.next.getVisibility());
	}

	@Test
	public void numbersStayWithinOneToTen() throws Exception {
		DrawHereActivity drawing = open("2", true);
		drawing.prev.performClick();
		assertShows(drawing, "1");
		assertEquals(View.INVISIBLE, drawing.prev.getVisibility());

		drawing = open("9", true);
		drawing.next.performClick();
		assertShows(drawing, "10");
		assertEquals(View.INVISIBLE, drawing.next.getVisibility());
	}

	@Test
	public void aStrokeStaysAndResetClearsIt() {
		DrawHereActivity drawing = open("C", false);
		// The pixel is read before the stroke, so reset is checked against whatever the canvas
		// first showed, not a fixed colour.
		int before = canvasPixel(drawing, 60, 60);
		stroke(canvas(drawing), 60);
		assertEquals(Color.BLACK, canvasPixel(drawing, 60, 60));

		drawing.findViewById(R.id.reset).performClick();
		assertEquals(before, canvasPixel(drawing, 60, 60));
	}

	@Test
	public void colourAndSizeDialogsSetTheNextStroke() {
		DrawHereActivity drawing = open("C", false);
		int before = canvasPixel(drawing, 60, 80);
		drawing.findViewById(R.id.colorpick1).performClick();
		// The red swatch carries its colour as the tag #FF0000, and the brush-size button chosen
		// next sets width 50.
		View red = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.sdk_color_btn3);
		assertEquals("#FF0000", red.getTag());
		red.performClick();
		drawing.findViewById(R.id.stroke1).performClick();
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.sdk_brush_size_btn50).performClick();

		stroke(canvas(drawing), 60);
		assertEquals(Color.RED, canvasPixel(drawing, 60, 60));
		// 20 px from the stroke's middle: inside a stroke of width 50, outside one of 20.
		assertEquals(Color.RED, canvasPixel(drawing, 60, 80));
		// The pixel was not red before the stroke, so the red at 60,80 can only come from the wide
		// stroke.
		assertNotEquals(before, Color.RED);
	}

	@Test
	public void soundPlaysTheLettersClip() throws Exception {
		// Collecting starts before the screen opens, so every player it makes is caught.
		List<ShadowMediaPlayer> players = Screens.players();
		DrawHereActivity drawing = open("C", false);

		drawing.sound.performClick();
		drawing.sound.performClick();

		Screens.assertPlays(players, "sound/C.mp3");
		// After two presses, the first player made has been released, while the last one plays the
		// letter's clip.
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
	}

	@Test
	public void homeReturnsToTheHomeScreen() {
		DrawHereActivity drawing = open("C", false);
		drawing.home.performClick();
		// Home is expected to start SelectionBoardActivity.
		assertEquals(SelectionBoardActivity.class.getName(),
				shadowOf(drawing).getNextStartedActivity().getComponent().getClassName());
	}

	private DrawHereActivity open(String label, boolean number) {
		Intent intent = new Intent(context, DrawHereActivity.class);
		intent.putExtra("NUMBER", number);
		intent.putExtra("IMAGE_NAME", label);
		return (DrawHereActivity) Screens.start(intent);
	}

	private static List<TextView> labels(Activity board) {
		// The tiles are the children of the content frame's first child, which is the root the
		// board set as its content.
		ViewGroup tiles = (ViewGroup) ((ViewGroup) board.findViewById(android.R.id.content)).getChildAt(0);
		List<TextView> labels = new ArrayList<TextView>();
		for (int i = 0; i < tiles.getChildCount(); i++) {
			labels.add((TextView) tiles.getChildAt(i));
		}
		return labels;
	}

	private static DrawHereActivity tap(Activity board, String label) {
		for (TextView tile : labels(board)) {
			if (tile.getText().toString().equals(label)) {
				tile.performClick();
				// The click only records an intent; Screens.next starts the screen it asked for.
				return (DrawHereActivity) Screens.next(board);
			}
		}
		throw new AssertionError("no tile " + label);
	}

	/** The screen's label is the one given, and its picture is read<label>.png. */
	private void assertShows(DrawHereActivity drawing, String label) throws Exception {
		assertEquals(label, drawing.TAG_NAME);
		Bitmap shown = ((BitmapDrawable) drawing.learnView.getDrawable()).getBitmap();
		Bitmap expected = BitmapFactory.decodeStream(context.getAssets().open("read" + label + ".png"));
		assertEquals(expected.getPixel(5, 5), shown.getPixel(5, 5));
	}

	/** The canvas that shows: the last one added to the drawing area. */
	private static View canvas(DrawHereActivity drawing) {
		return drawing.drawView.getChildAt(drawing.drawView.getChildCount() - 1);
	}

	private static int canvasPixel(DrawHereActivity drawing, int x, int y) {
		// Idles first, so work posted by clicks or touches has run before the canvas is drawn.
		shadowOf(Looper.getMainLooper()).idle();
		View canvas = canvas(drawing);
		Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
		canvas.draw(new Canvas(bitmap));
		return bitmap.getPixel(x, y);
	}

	/** A finger stroke from left to right along y. */
	private static void stroke(View view, float y) {
		// Event times are offsets from one down time. Moves go from x 30 to 110 in steps of 10, so
		// the stroke runs from 20 to 110 and passes x 60, where pixels are read.
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, y, 0));
		for (int x = 30; x <= 110; x += 10) {
			view.dispatchTouchEvent(MotionEvent.obtain(down, down + x, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, 110, y, 0));
	}
}
