package air.LearnSpanishLite;

/**
 * A point or a direction on the screen, for Draw's multi-touch clip art.
 */
public class Vector2D {

	private float x;
	private float y;

	public Vector2D() {
	}

	public void set(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void add(Vector2D other) {
		x += other.x;
		y += other.y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getLength() {
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * The signed angle in radians that turns a onto b, in (-PI, PI]; positive turns clockwise on
	 * the screen, where y grows downwards.
	 */
	public static float getSignedAngleBetween(Vector2D a, Vector2D b) {
		return (float) Math.atan2(a.x * b.y - a.y * b.x, a.x * b.x + a.y * b.y);
	}
}
