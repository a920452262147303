package air.LearnSpanishLite;

import android.view.MotionEvent;

/**
 * Keeps the current and previous position of up to maxPointers fingers, in the order in which the
 * touch event lists them.
 */
public class TouchManager {

	private final Vector2D[] points;
	private final Vector2D[] previousPoints;

	public TouchManager(int maxPointers) {
		points = new Vector2D[maxPointers];
		previousPoints = new Vector2D[maxPointers];
	}

	public void update(MotionEvent event) {
		int action = event.getActionMasked();
		boolean ended = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
		// A finger that lifts leaves the list at once; the rest move up a place.
		int liftedIndex = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
		int pointerCount = ended ? 0 : event.getPointerCount();
		int count = 0;
		for (int i = 0; i < pointerCount && count < points.length; i++) {
			if (i == liftedIndex) {
				continue;
			}
			Vector2D point = new Vector2D();
			point.set(event.getX(i), event.getY(i));
			// Only a move moves a finger; when fingers come or go, the places shift and each
			// finger starts again from where it is.
			previousPoints[count] = action == MotionEvent.ACTION_MOVE && points[count] != null ? points[count] : point;
			points[count] = point;
			count++;
		}
		for (int i = count; i < points.length; i++) {
			points[i] = null;
			previousPoints[i] = null;
		}
	}

	public int getPressCount() {
		int count = 0;
		for (Vector2D point : points) {
			if (point != null) {
				count++;
			}
		}
		return count;
	}

	public Vector2D getPoint(int index) {
		return points[index];
	}

	public Vector2D getPreviousPoint(int index) {
		return previousPoints[index];
	}

	public Vector2D moveDelta(int index) {
		return difference(previousPoints[index], points[index]);
	}

	public Vector2D getVector(int indexA, int indexB) {
		return difference(points[indexA], points[indexB]);
	}

	public Vector2D getPreviousVector(int indexA, int indexB) {
		return difference(previousPoints[indexA], previousPoints[indexB]);
	}

	private static Vector2D difference(Vector2D from, Vector2D to) {
		Vector2D vector = new Vector2D();
		vector.set(to.getX() - from.getX(), to.getY() - from.getY());
		return vector;
	}
}
