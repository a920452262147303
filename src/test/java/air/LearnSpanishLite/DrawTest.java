/*
 * Robolectric tests of the Draw view and of its copy in the visit package, run with native
 * graphics so drawn pixels can be read back. Each test lays a view out at 300 by 300 in a plain
 * activity and drives it with built touch events through drag, touch and event. It checks colours
 * by rendering the whole view into a bitmap and reading single pixels, where 0 means transparent,
 * that is, nothing drawn there. Setup leaves the pen red and 6 px wide, so strokes are expected to
 * read back as Color.RED.
 */
package air.LearnSpanishLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawTest {

	private Activity activity;
	private Draw draw;

	@Before
	public void layOut() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		draw = new Draw(activity, null);
		show(draw);
		draw.setColor(Color.RED);
		draw.setStrokeWidth(6);
	}

	@Test
	public void penAndEraserDrawTheirStrokes() {
		draw.setMode(draw.modePen);
		drag(draw, 50, 150, 250, 150);
		assertEquals(Color.RED, pixel(draw, 150, 150));

		draw.solidFill(Color.BLUE);
		draw.setMode(draw.modeEraser);
		drag(draw, 50, 100, 250, 100);
		// The eraser is expected to paint white only along its own path: the row at y 200, away
		// from it, stays blue.
		assertEquals(Color.WHITE, pixel(draw, 150, 100));
		assertEquals(Color.BLUE, pixel(draw, 150, 200));
	}

	@Test
	public void theDefaultBrushDrawsWithEachTypeAndEachEffect() {
		draw.setStrokeWidth(10);
		// Each brush type by enum index, and then each effect, draws one 200 px stroke. More than
		// 100 non-transparent pixels counts as drawn, and the enum name labels a failing case.
		for (int type = 0; type < Brush.BrushTypes.values().length; type++) {
			draw.clear();
			draw.setBrushType(type);
			drag(draw, 50, 150, 250, 150);
			assertTrue(Brush.BrushTypes.values()[type].name(), paintedPixels(draw) > 100);
		}
		draw.setBrushType(0);
		for (int effect = 0; effect < Brush.BrushEffects.values().length; effect++) {
			draw.clear();
			draw.setBrushEffect(effect);
			drag(draw, 50, 150, 250, 150);
			assertTrue(Brush.BrushEffects.values()[effect].name(), paintedPixels(draw) > 100);
		}
	}

	@Test
	public void eachShapeModeDrawsItsOutline() {
		// Each row gives the drag as x0, y0, x1, y1, then a pixel on the outline and one off it.
		// The circle's points fit a circle whose diameter is the drag: centre 150,150, radius 50,
		// top at 150,100. The oval's top middle is 150,100, inside its 50..250 by 100..200 box.
		// Corner points such as 51,101 must stay empty where the rounded rectangle cuts the
		// corner.
		assertShape(draw.modeLine, new int[] { 50, 50, 250, 250 }, new int[] { 150, 150 }, new int[] { 150, 50 });
		assertShape(draw.modeCircle, new int[] { 100, 150, 200, 150 }, new int[] { 150, 100 }, new int[] { 150, 150 });
		assertShape(draw.modeOval, new int[] { 50, 100, 250, 200 }, new int[] { 150, 100 }, new int[] { 60, 110 });
		assertShape(draw.modeRectangle, new int[] { 50, 100, 250, 200 }, new int[] { 50, 110 }, new int[] { 150, 150 });
		assertShape(draw.modeRoundedRectangle, new int[] { 50, 100, 250, 200 }, new int[] { 150, 100 }, new int[] { 51, 101 });
		// The longer side is cut to the shorter: a 150 by 60 drag gives a 60 by 60 square.
		assertShape(draw.modeSquare, new int[] { 100, 100, 250, 160 }, new int[] { 160, 130 }, new int[] { 250, 130 });
	}

	@Test
	public void aPolylineSegmentStartsWhereTheLastOneEnded() {
		// The second drag starts at 250,250, yet its segment must run from 150,50, where the first
		// ended, to 150,150. So 150,100 is red, and 200,200, on a line from the drag's own start,
		// stays empty.
		draw.setMode(draw.modePolyline);
		drag(draw, 50, 50, 150, 50);
		drag(draw, 250, 250, 150, 150);
		assertEquals(Color.RED, pixel(draw, 150, 100));
		assertEquals(0, pixel(draw, 200, 200));
	}

	@Test
	public void undoTakesTheLastStrokeOffAndRedoPutsItBackUntilANewTouchOrAClear() {
		draw.setMode(draw.modePen);
		drag(draw, 50, 150, 250, 150);
		draw.unDo();
		assertEquals(0, pixel(draw, 150, 150));
		draw.reDo();
		assertEquals(Color.RED, pixel(draw, 150, 150));

		// A new stroke after an undo drops the undone stroke, so this redo brings back nothing at
		// y 150.
		draw.unDo();
		drag(draw, 50, 50, 250, 50);
		draw.reDo();
		assertEquals(0, pixel(draw, 150, 150));
		assertEquals(Color.RED, pixel(draw, 150, 50));

		// A clear drops the undone stroke the same way.
		draw.unDo();
		draw.clear();
		draw.reDo();
		assertEquals(0, pixel(draw, 150, 50));
	}

	@Test
	public void fillFloodsTheTouchedRegionOnly() {
		draw.setMode(draw.modeRectangle);
		// The outline from 100,100 to 200,200 bounds the flood. Filling at its centre must change
		// the inside colour without reaching 50,50 outside, and the red edge at 100,150 must
		// survive.
		drag(draw, 100, 100, 200, 200);
		int outside = pixel(draw, 150, 150);
		draw.setMode(draw.modeFill);
		touch(draw, event(MotionEvent.ACTION_DOWN, 150, 150));

		assertNotEquals(pixel(draw, 50, 50), pixel(draw, 150, 150));
		assertNotEquals(outside, pixel(draw, 150, 150));
		assertEquals(Color.RED, pixel(draw, 100, 150));
	}

	@Test
	public void clearAndSolidFillResetTheBackground() {
		draw.solidFill(Color.BLUE);
		draw.setMode(draw.modePen);
		drag(draw, 50, 150, 250, 150);
		draw.solidFill(Color.GREEN);
		assertEquals(Color.GREEN, pixel(draw, 150, 150));
		draw.clear();
		assertEquals(0, pixel(draw, 150, 150));
	}

	@Test
	public void aSmallerBackgroundIsCentredAndFillAndSolidFillCoverTheView() {
		// blueSquare is 100 by 100 in a 300 by 300 view, so centred it covers 100..200 on each
		// axis: 150,150 is blue and 50,50 is empty.
		draw.setBackgroundImage(blueSquare());
		assertEquals(Color.BLUE, pixel(draw, 150, 150));
		assertEquals(0, pixel(draw, 50, 50));
		draw.solidFill(Color.GREEN);
		assertEquals(Color.GREEN, pixel(draw, 10, 10));

		draw.setBackgroundImage(blueSquare());
		// After the image is set again, the fill floods only the square, while 50,50 and 250,250
		// outside it read black.
		draw.setMode(draw.modeFill);
		touch(draw, event(MotionEvent.ACTION_DOWN, 150, 150));
		int filled = pixel(draw, 150, 150);
		assertNotEquals(Color.BLUE, filled);
		assertEquals(filled, pixel(draw, 110, 110));
		assertEquals(Color.BLACK, pixel(draw, 50, 50));
		assertEquals(Color.BLACK, pixel(draw, 250, 250));
	}

	@Test
	public void imagesSetBeforeAnyStrokeOrFocusShow() {
		// The foreground is set on a laid-out view with no stroke yet. The second view gets its
		// background before it is ever laid out, and must still show it.
		draw.setForegroundImage(redBar());
		assertEquals(Color.RED, pixel(draw, 30, 10));

		Draw early = new Draw(activity, null);
		early.setBackgroundImage(blueSquare());
		show(early);
		assertTrue(paintedPixels(early) > 0);
	}

	@Test
	public void clipArtMovesWithOneFingerAndScalesAndTurnsWithTwo() {
		draw.addClipArt(redBar());
		// A 60 by 20 bar centred at 150,150 spans 120..180 by 140..160: 175,150 is inside it and
		// 150,165 is just below it. The one-finger drag of 50 px then moves that span to 170..230.
		assertEquals(Color.RED, pixel(draw, 175, 150));
		assertEquals(0, pixel(draw, 150, 165));

		drag(draw, 150, 150, 200, 150);
		assertEquals(Color.RED, pixel(draw, 225, 150));
		assertEquals(0, pixel(draw, 150, 150));

		// An eighth of a turn of the fingers, clockwise, lays the bar from top left to bottom right.
		touch(draw, event(MotionEvent.ACTION_DOWN, 200, 150));
		// ACTION_POINTER_DOWN, with index 1 in the pointer-index bits, marks the second finger as
		// the one going down.
		touch(draw, event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200, 150, 250, 150));
		touch(draw, event(MotionEvent.ACTION_MOVE, 200, 150, 235.36f, 185.36f));
		// The finger vector turns from 50,0 to 35.36,35.36, which keeps its length 50 and turns it
		// 45 degrees. The bar, still 60 long, lies on the diagonal through 200,150: 215,165 is on
		// it, 215,135 is off it, and 235,185, about 49 px out, is past its half-length of 30.
		assertEquals(Color.RED, pixel(draw, 215, 165));
		assertEquals(0, pixel(draw, 215, 135));
		assertEquals(0, pixel(draw, 235, 185));
		// Twice the spacing, twice the size.
		touch(draw, event(MotionEvent.ACTION_MOVE, 200, 150, 270.71f, 220.71f));
		// The vector 70.71,70.71 is 100 long, so the half-length grows to 60 and reaches 235,185.
		assertEquals(Color.RED, pixel(draw, 235, 185));
		// The first finger lifts; the second moves the bar on from where it is, without a jump.
		touch(draw, event(MotionEvent.ACTION_POINTER_UP, 200, 150, 270.71f, 220.71f));
		touch(draw, event(MotionEvent.ACTION_MOVE, 270.71f, 240.71f));
		touch(draw, event(MotionEvent.ACTION_UP, 270.71f, 240.71f));
		// The 20 px move down shifts the whole bar by 20: points that read at 200,150 and 235,185
		// now read at 200,170 and 235,205.
		assertEquals(Color.RED, pixel(draw, 200, 170));
		assertEquals(Color.RED, pixel(draw, 235, 205));

		// Once placed, the bar stays in the picture, and a drag draws a stroke again instead of
		// moving it.
		draw.addClipArtDone();
		drag(draw, 20, 20, 80, 20);
		assertEquals(Color.RED, pixel(draw, 50, 20));
		assertEquals(Color.RED, pixel(draw, 200, 170));

		draw.addClipArt(redBar());
		// A new bar is centred again. Cancelling removes it and leaves the bar placed earlier.
		assertEquals(Color.RED, pixel(draw, 125, 150));
		draw.addClipArtCancel();
		assertEquals(0, pixel(draw, 125, 150));
		assertEquals(Color.RED, pixel(draw, 200, 170));
	}

	@Test
	public void theVisitCopyDrawsAndMovesClipArt() {
		// The same pen and one-finger move checks, run on the copy in the visit package.
		air.LearnSpanishLite.visit.Draw copy = new air.LearnSpanishLite.visit.Draw(activity, null);
		show(copy);
		copy.setColor(Color.RED);
		copy.setStrokeWidth(6);
		copy.setMode(copy.modePen);
		drag(copy, 50, 250, 250, 250);
		assertEquals(Color.RED, pixel(copy, 150, 250));

		copy.addClipArt(redBar());
		drag(copy, 150, 150, 200, 150);
		assertEquals(Color.RED, pixel(copy, 225, 150));
		assertEquals(0, pixel(copy, 150, 150));
	}

	@Test
	public void theVisitCopyKeepsRedoFillAndImagesRight() {
		air.LearnSpanishLite.visit.Draw copy = new air.LearnSpanishLite.visit.Draw(activity, null);
		// On the copy, the background is set before layout and the foreground after it. Redo after
		// a clear brings nothing back, the fill stays inside the square, and solidFill reaches the
		// corner 290,290.
		copy.setBackgroundImage(blueSquare());
		show(copy);
		copy.setForegroundImage(redBar());
		assertEquals(Color.RED, pixel(copy, 30, 10));

		copy.setColor(Color.RED);
		copy.setMode(copy.modePen);
		drag(copy, 50, 250, 250, 250);
		copy.unDo();
		copy.clear();
		copy.reDo();
		assertEquals(0, pixel(copy, 150, 250));

		copy.setBackgroundImage(blueSquare());
		copy.setMode(copy.modeFill);
		touch(copy, event(MotionEvent.ACTION_DOWN, 150, 150));
		assertNotEquals(Color.BLUE, pixel(copy, 150, 150));
		assertEquals(Color.BLACK, pixel(copy, 250, 250));
		copy.solidFill(Color.GREEN);
		assertEquals(Color.GREEN, pixel(copy, 290, 290));
	}

	private void show(View view) {
		// Fixed 300 by 300 params, then idling the main looper runs the pending layout. Window
		// focus is then reported to the view directly.
		activity.setContentView(view, new ViewGroup.LayoutParams(300, 300));
		shadowOf(Looper.getMainLooper()).idle();
		view.onWindowFocusChanged(true);
	}

	private void assertShape(String mode, int[] drag, int[] onOutline, int[] offOutline) {
		// Clears first, so each shape is checked on its own; the mode string labels a failing
		// assertion.
		draw.clear();
		draw.setMode(mode);
		drag(draw, drag[0], drag[1], drag[2], drag[3]);
		assertEquals(mode, Color.RED, pixel(draw, onOutline[0], onOutline[1]));
		assertEquals(mode, 0, pixel(draw, offOutline[0], offOutline[1]));
	}

	private static Bitmap redBar() {
		Bitmap bar = Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888);
		bar.eraseColor(Color.RED);
		return bar;
	}

	private static Bitmap blueSquare() {
		Bitmap square = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		square.eraseColor(Color.BLUE);
		return square;
	}

	private static Bitmap render(View view) {
		// Each pixel read renders the view afresh, so it always shows the current state.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	private static int pixel(View view, int x, int y) {
		return render(view).getPixel(x, y);
	}

	private static int paintedPixels(View view) {
		Bitmap bitmap = render(view);
		int painted = 0;
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				// Counts pixels with non-zero alpha, whatever their colour.
				if (Color.alpha(bitmap.getPixel(x, y)) != 0) {
					painted++;
				}
			}
		}
		return painted;
	}

	/** One finger, down at the start, moving in steps to the end, and up. */
	private static void drag(View view, float x0, float y0, float x1, float y1) {
		touch(view, event(MotionEvent.ACTION_DOWN, x0, y0));
		// Five evenly spaced moves: from 50 to 250 the finger passes 90, 130, 170, 210 and 250.
		for (int step = 1; step <= 5; step++) {
			touch(view, event(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * step / 5, y0 + (y1 - y0) * step / 5));
		}
		touch(view, event(MotionEvent.ACTION_UP, x1, y1));
	}

	private static void touch(View view, MotionEvent event) {
		view.dispatchTouchEvent(event);
		// MotionEvent.obtain takes events from a pool, so each one goes back after dispatch.
		event.recycle();
	}

	/** A touch event with one finger for each x, y pair. */
	private static MotionEvent event(int action, float... xy) {
		// One pointer per x, y pair; an odd trailing value is ignored.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			// Pointer ids follow the order of the pairs, so the first pair is pointer 0.
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1;
			coords[i].size = 1;
		}
		// Down time and event time are both 0. The two 1s are the x and y precision, and device
		// id, edge flags and flags are 0.
		return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0,
				InputDevice.SOURCE_TOUCHSCREEN, 0);
	}
}
