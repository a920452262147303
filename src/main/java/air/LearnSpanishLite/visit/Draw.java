/*
 * Records a drawing as an ordered list of actions and repaints it over a background bitmap, with
 * an optional foreground bitmap on top. Touches are routed by the current mode string. Each stroke
 * or shape is a PaintPath in pathList, and each clip art is a bitmap plus matrix in clipArtList.
 * Every one also gets a DrawAction in actionList holding its type and its index in that list, and
 * onDraw replays actionList in order, so that order sets the layering. Undo and redo move the last
 * action and its matching item between each list and its redo list. A fill renders the view,
 * flood-fills it with a random colour and makes the result the new background.
 */
package air.LearnSpanishLite.visit;

import air.LearnSpanishLite.R;
import air.LearnSpanishLite.TouchManager;
import air.LearnSpanishLite.Vector2D;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Random;

public class Draw extends View{

    String tag = "Draw.java";
    /**
     * Filled only by onWindowFocusChanged and stay zero until then; background, foreground and
     * clip-art placement read them.
     */
    private int viewWidth, viewHeight;
    private Bitmap bgBitmap, fgBitmap;
    private Bitmap clipArt;
    private int clipArtWidth;
    private int clipArtHeight;
    /**
     * The clip art transform (position, scale and angle in radians) is shared by addClipArt, which
     * resets it, and the clip-art branch of onTouchEvent, which updates it and rebuilds the last
     * clip art's matrix from it.
     */
    private Vector2D position = new Vector2D();
    private float scale = 1f;
    private float angle = 0f;
    /**
     * Supplies the current and previous points of the first one or two pointers for drag, pinch
     * and rotate.
     */
    private TouchManager touchManager = new TouchManager(2);
    private boolean isInitialized = false;
    private Vector2D vca = null, vcb = null;
    private Vector2D vpa = null, vpb = null;
    private PaintPath paintPath;
    int count = 1;
    /**
     * Offset at which bgBitmap is drawn, so that a background smaller than the view sits centred;
     * fill and clear reset it to zero because their backgrounds are view-sized.
     */
    int centreX = 0;
    int centreY = 0;
    //Mode String
    public String modeFill = "fill";
    public String modePen = "pen";
    public String modeEraser = "eraser";
    public String modeLine = "line";
    public String modePolyline = "polyline";
    public String modeCircle = "circle";
    public String modeOval = "oval";
    public String modeRectangle = "rect";
    public String modeRoundedRectangle = "roundRect";
    public String modeSquare = "square";
    public String modeClipArt = "clipArt";

    //Structured Data
    private ArrayList<ClipArtData> clipArtList = new ArrayList<ClipArtData>();
    private ArrayList<ClipArtData> reDoClipArtList = new ArrayList<ClipArtData>();
    private ArrayList<PaintPath> pathList = new ArrayList<PaintPath>();
    private ArrayList<PaintPath> reDoPathList = new ArrayList<PaintPath>();
    private ArrayList<DrawAction> actionList = new ArrayList<DrawAction>();
    private ArrayList<DrawAction> reDoActionList = new ArrayList<DrawAction>();

    //Paint
    private Paint paint = new Paint();
    private Path penPath = new Path();
    /**
     * Selects which branch of onTouchEvent handles a touch; the starting value routes strokes
     * through the brush branch.
     */
    private String mode = "pen1";//mode defines which tool is being used
    private int color = Color.GREEN; //default color
    /**
     * 0 to 255, copied into each new PaintPath; setOpacity converts a percentage into this range.
     */
    private int alpha = 255;
    Paint.Style style = Paint.Style.STROKE;
    private Paint.Join join = Paint.Join.ROUND;
    private Paint.Cap cap = Paint.Cap.ROUND;

    private float strokeWidth = 1;								// stroke width
    private float strokeWidthNib = strokeWidth*20;			// stroke width
    private float strokeWidthEraser = 25;
    private int brushType = 0;
    private int brushEffect = 0;

    /**
     * Set by setMode and read only by the polyline branch, so the first polyline touch after a
     * mode change starts a new chain instead of continuing from the last lift point.
     */
    private boolean isModeChanged = false;

    //Shape Handlers
    Point startPoint = new Point();
    Point endPoint = new Point();
    Point polyStart = new Point();
    Boolean glowFlag = false;
    Context context;
    public Draw(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // A placeholder, so that onDraw has a bitmap to draw before any background is set or clear
        // runs.
        bgBitmap =  Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The measured size is recorded here rather than in the constructor, because the view has
        // no size until layout has run.
        viewWidth = getMeasuredWidth();
        viewHeight= getMeasuredHeight();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        ClipArtData clipArtData;
        // Layers, bottom to top: the background at its centring offset, then every action in
        // order, then the foreground.
        canvas.drawBitmap(bgBitmap,centreX, centreY, null);
        if(actionList.size() > 0)
        {
            for(int i = 0; i < actionList.size(); i++)
            {
                // An action's position is an index into pathList or clipArtList, chosen by its
                // type, so both lists must stay in step with actionList for this lookup to hold.
                if(actionList.get(i).actionType.equals("path"))
                {
                    PaintPath p = pathList.get(actionList.get(i).position);
                    canvas.drawPath(p.path, p.paint);
                    // Glow draws the path a second time with a wider, blurred copy of its paint;
                    // for a stroke width of 10 the copy is 15 wide with a blur radius of 7.5.
                    if(glowFlag)
                    {
                        //blur effect
                        Paint paintBlur = new Paint();
                        paintBlur.set(p.paint);
                        float stroke = p.paint.getStrokeWidth() * 1.5f;
                        paintBlur.setColor(p.paint.getColor());
                        paintBlur.setStrokeWidth(stroke);
                        paintBlur.setMaskFilter(new BlurMaskFilter(stroke / 2, BlurMaskFilter.Blur.NORMAL));
                        canvas.drawPath(p.path, paintBlur);
                    }
                }
                if(actionList.get(i).actionType.equals("clipArt"))
                {
                    clipArtData = clipArtList.get(actionList.get(i).position);
                    canvas.drawBitmap(clipArtData.bitmap, clipArtData.matrix, paint);
                }
            }
        }
        if (fgBitmap != null)
            canvas.drawBitmap(fgBitmap, 0,0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Masking removes the pointer index bits, so a second finger's down and up events compare
        // as their base actions.
        action = action & MotionEvent.ACTION_MASK;
        // A fresh PaintPath is made on every event, copying the current colour, style, width and
        // opacity. On each move the shape or stroke is rebuilt into this new object and replaces
        // the last entry, so settings changed in the middle of a gesture apply to it from the next
        // move on.
        paintPath = new PaintPath();
        // Any touch drops the path and action redo history, so a redo after new drawing has
        // nothing left to replay.
        reDoPathList.clear();reDoActionList.clear();
        if(mode == "clipArt")
        {
            vca = null;
            vcb = null;
            vpa = null; //p=previous
            vpb = null;
            try
            {
                touchManager.update(event);//update touchManager object with touch event
                // One finger drags the clip art by its movement since the last event. Two fingers
                // scale it by the ratio of finger distances and turn it by the signed angle
                // between the old and new finger vectors. For example, fingers 100 apart moving to
                // 120 apart multiply scale by 1.2.
                if(touchManager.getPressCount() == 1)
                {
                    vca = touchManager.getPoint(0);
                    vpa = touchManager.getPreviousPoint(0);
                    position.add(touchManager.moveDelta(0));//Movement of fingure 1
                }
                else if(touchManager.getPressCount() == 2)
                {
                    vca = touchManager.getPoint(0);//Current point of fingure 1
                    vpa = touchManager.getPreviousPoint(0);
                    vcb = touchManager.getPoint(1);//Current point of fingure 2
                    vpb = touchManager.getPreviousPoint(1);
                    Vector2D current = touchManager.getVector(0, 1);//Vector between two fingures
                    Vector2D previous = touchManager.getPreviousVector(0, 1);

                    float currentDistance = current.getLength();
                    float previousDistance = previous.getLength();


                    // A zero previous distance would make the scale infinite, so that event
                    // changes only the angle.
                    if(previousDistance != 0)
                        scale *= currentDistance/previousDistance;
                    angle -= Vector2D.getSignedAngleBetween(current, previous);

                }
                // addClipArt sets this flag itself, so the centring here only runs when clip-art
                // mode was entered without it.
                if(isInitialized == false) {
                    int w = getWidth();
                    int h = getHeight();
                    // set to center of screen (if draw in layout xml)
                    position.set(w/2, h/2);
                    isInitialized = true;
                }
                // Each post step applies after the one before. Centring the image on the origin
                // first makes rotation and scaling turn about its middle before it moves to
                // position. For a 200x100 image at (540,960) with no scale or turn, the top-left
                // lands at (440,910).
                Matrix transform = new Matrix();
                transform.reset();//reset the matrix to identity
                transform.postTranslate(-clipArtWidth/2f, -clipArtHeight/2f);//Set the position to top left
                transform.postRotate(getDegreesFromRadians(angle));//Apply rotation
                transform.postScale(scale, scale);//Apply scaling
                transform.postTranslate(position.getX(), position.getY());//Move matrix to final position
                // Only the most recently added clip art follows the fingers; an empty clipArtList
                // throws here, and the catch below discards it.
                clipArtList.get(clipArtList.size()-1).matrix = transform;
            }
            catch(Throwable e)
            {
            }
        }
        if(mode == "fill")
        {
            switch(action)
            {
                case MotionEvent.ACTION_DOWN:
                {
                    Point point = new Point();
                    // The touch is taken as it is: the rendered bitmap below is view-sized and
                    // already holds the background at its offset.
                    point.x = event.getX();
                    point.y = event.getY();
                    // The current view is rendered into a temporary bitmap, so the fill follows
                    // everything visible, not just the background. The filled image then becomes
                    // the new background, drawn at the view origin.
                    Bitmap image = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
                    Canvas tempCanvas =new Canvas(image);
                    draw(tempCanvas);//draw current view on temporary Bitmap to use for flood fill
                    // Touches on or beyond any edge of the rendered image do nothing, including x
                    // or y exactly 0.
                    if(point.x <= 0 || point.y <= 0 || point.x >= image.getWidth() || point.y >= image.getHeight()) break;
                    Random rnd = new Random();
                    // An opaque random colour; this local hides the color field, so the chosen pen
                    // colour is not used for fills.
                    int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
                    // The target is whatever colour lies under the touch, so the fill spreads only
                    // through pixels of exactly that colour.
                    bgBitmap = floodFill(image,point,  image.getPixel((int)point.x, (int)point.y), color);
                    centreX = 0;
                    centreY = 0;
                    invalidate();
                    break;
                }
            }
        }
        if(mode == "eraser")
        {
            // The eraser paints white strokes of the eraser width rather than removing pixels, so
            // it shows as erasing only over white.
            paintPath.paint.setColor(Color.WHITE);
            paintPath.paint.setStyle(style);
            paintPath.paint.setStrokeJoin(join);
            paintPath.paint.setStrokeWidth(strokeWidthEraser);
            switch(action)
            {
                case MotionEvent.ACTION_DOWN:
                {
                    startPoint.x = event.getX();
                    startPoint.y = event.getY();
                    // ACTION_DOWN starts a new accumulating penPath and appends an empty entry
                    // that later moves replace.
                    penPath = new Path();
                    penPath.moveTo(startPoint.x, startPoint.y);
                    pathList.add(paintPath);
                    actionList.add(new DrawAction("path",pathList.size()-1));
                    break;
                }
                case MotionEvent.ACTION_MOVE:
                {
                    // Each move adds a separate segment from the last point to the finger to
                    // penPath, then copies the whole accumulated stroke into the new PaintPath.
                    // Removing and re-adding keeps the entry at the same last index, which relies
                    // on this gesture's ACTION_DOWN having appended it.
                    penPath.moveTo(startPoint.x, startPoint.y);
                    penPath.lineTo(event.getX(), event.getY());
                    paintPath.path.addPath(penPath);
                    pathList.remove(pathList.size() -1);
                    pathList.add(paintPath);
                    actionList.remove(actionList.size()-1);
                    actionList.add(new DrawAction("path",pathList.size()-1));
                    startPoint.x = event.getX();
                    startPoint.y = event.getY();
                    break;
                }
            }
        }
        if(mode == "pen")
        {
            switch(action)
            {
                case MotionEvent.ACTION_DOWN:
                {
                    startPoint.x = event.getX();
                    startPoint.y = event.getY();
                    penPath = new Path();
                    penPath.moveTo(startPoint.x, startPoint.y);
                    pathList.add(paintPath);
                    actionList.add(new DrawAction("path",pathList.size()-1));
                    break;
                }
                case MotionEvent.ACTION_MOVE:
                {
                    // Same accumulate-and-replace scheme as the eraser, using the normal paint
                    // settings.
                    penPath.moveTo(startPoint.x, startPoint.y);
                    penPath.lineTo(event.getX(), event.getY());
                    paintPath.path.addPath(penPath);
                    pathList.remove(pathList.size() -1);
                    pathList.add(paintPath);
                    actionList.remove(actionList.size()-1);
                    actionList.add(new DrawAction("path",pathList.size()-1));
                    startPoint.x = event.getX();
                    startPoint.y = event.getY();
                    break;
                }
            }
        }
        if(mode == "pen1")
        {
            BitmapFactory.decodeResource(getResources(), R.drawable.brush2);
            switch(action)
            {
                case MotionEvent.ACTION_DOWN:
                    // Until the first move, the entry keeps the constructor's paint.
                    startPoint.x = event.getX();
                    startPoint.y = event.getY();
                    penPath = new Path();
                    penPath.moveTo(startPoint.x, startPoint.y);
                    pathList.add(paintPath);
                    actionList.add(new DrawAction("path",pathList.size()-1));
                    break;
                case MotionEvent.ACTION_MOVE:
                    penPath.moveTo(startPoint.x, startPoint.y);
                    penPath.lineTo(event.getX(), event.getY());

                    // brushType and brushEffect are used as ordinals of Brush's enums, so each
                    // must be a valid index. The accumulated stroke is turned into the brush's own
                    // path, the effect supplies the paint, and the width is truncated to an int:
                    // 1.9 becomes 1.
                    Path brushpath = Brush.BrushTypes.values()[brushType].getPath(penPath, (int)strokeWidth);
                    paintPath.paint = Brush.BrushEffects.values()[brushEffect].getPaint(context, color, (int)strokeWidth);
                    paintPath.paint.setStrokeWidth(Brush.BrushTypes.values()[brushType].getPathStrokeWidth());
                    paintPath.path.addPath(brushpath);
                    pathList.remove(pathList.size() -1);
                    pathList.add(paintPath);
                    actionList.remove(actionList.size()-1);
                    actionList.add(new DrawAction("path",pathList.size()-1));
                    startPoint.x = event.getX();
                    startPoint.y = event.getY();
                    break;
            }
        }
        if(mode == "line")
        {
            switch(action)
            {
                case MotionEvent.ACTION_DOWN:
                    startPoint.x = event.getX();
                    startPoint.y = event.getY();
                    // A line is rebuilt on every move as one straight segment from the touch-down
                    // point to the finger, so only its final position remains.
                    paintPath.path.reset();
                    paintPath.path.moveTo(startPoint.x, startPoint.y);
                    pathList.add(paintPath);
                    actionList.add(new DrawAction("path",pathList.size()-1));
                    break;
                case MotionEvent.ACTION_MOVE:
                    paintPath.path.reset();
                    paintPath.path.moveTo(startPoint.x, startPoint.y);
                    paintPath.path.lineTo(event.getX(), event.getY());
                    pathList.remove(pathList.size() -1);
                    pathList.add(paintPath);
                    actionList.remove(actionList.size()-1);
                    actionList.add(new DrawAction("path",pathList.size()-1));
                    break;
            }
        }
        if(mode == "polyline")
        {
            switch(action)
            {
                case MotionEvent.ACTION_DOWN:
                {
                    // After a mode change the chain starts at the touch. Otherwise it starts where
                    // the finger was last lifted, so successive drags join. For example, a drag
                    // ending at (50,50) makes the next touch draw from (50,50), wherever it lands.
                    if(isModeChanged)
                    {
                        isModeChanged = false;
                        startPoint.x = event.getX();
                        startPoint.y = event.getY();
                    }
                    else
                    {
                        startPoint.x = polyStart.x;
                        startPoint.y = polyStart.y;
                    }
                    paintPath.path.reset();
                    paintPath.path.moveTo(startPoint.x, startPoint.y);
                    pathList.add(paintPath);
                    actionList.add(new DrawAction("path",pathList.size()-1));
                    break;
                }
                case MotionEvent.ACTION_UP:
                    polyStart.x = event.getX();
                    polyStart.y = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                {
                    paintPath.path.reset();
                    paintPath.path.moveTo(startPoint.x, startPoint.y);
                    paintPath.path.lineTo(event.getX(), event.getY());
                    pathList.remove(pathList.size() -1);
                    pathList.add(paintPath);
                    actionList.remove(actionList.size()-1);
                    actionList.add(new DrawAction("path",pathList.size()-1));
                    break;
                }
            }
        }
        if(mode == "circle")
        {
            switch(action)
            {
                case MotionEvent.ACTION_DOWN:
                    startPoint.x = event.getX();
                    startPoint.y = event.getY();
                    pathList.add(paintPath);
                    actionList.add(new DrawAction("path",pathList.size()-1));
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The drag's two ends are the diameter. From (0,0) to (60,80) the distance is
                    // 100, so the radius is 50 and the centre is (30,40).
                    float radius = getDistance(startPoint.x, startPoint.y, event.getX(), event.getY())/2;
                    Point centerPoint = new Point();
                    centerPoint.x = ((float)startPoint.x + (float)event.getX())/2;
                    centerPoint.y = ((float)startPoint.y + (float)event.getY())/2;
                    paintPath.path.addCircle(centerPoint.x, centerPoint.y, radius, Path.Direction.CW);
                    pathList.remove(pathList.size() -1);
                    pathList.add(paintPath);
                    actionList.remove(actionList.size()-1);
                    actionList.add(new DrawAction("path",pathList.size()-1));
                    break;
            }
        }
        if(mode == "oval")
        {
            switch(action)
            {
                case MotionEvent.ACTION_DOWN:
                    startPoint.x = event.getX();
                    startPoint.y = event.getY();
                    pathList.add(paintPath);
                    actionList.add(new DrawAction("path",pathList.size()-1));
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The oval's bounds are the raw drag corners, used in the order the drag made
                    // them.
                    RectF oval = new RectF(startPoint.x, startPoint.y, event.getX(), event.getY());
                    paintPath.path.addOval(oval, Path.Direction.CW);
                    pathList.remove(pathList.size() -1);
                    pathList.add(paintPath);
                    actionList.remove(actionList.size()-1);
                    actionList.add(new DrawAction("path",pathList.size()-1));
                    break;
            }
        }
        if(mode == "rect")
        {
            switch(action)
            {
                case MotionEvent.ACTION_DOWN:
                    startPoint.x = event.getX();
                    startPoint.y = event.getY();
                    pathList.add(paintPath);
                    actionList.add(new DrawAction("path",pathList.size()-1));
                    break;
                case MotionEvent.ACTION_MOVE:
                {
                    // The corners are sorted first, so the rectangle is the same whichever way the
                    // drag goes.
                    Point leftTop = getLeftTop(startPoint.x, startPoint.y, event.getX(), event.getY());
                    Point rightBottom = getRightBottom(startPoint.x, startPoint.y, event.getX(), event.getY());
                    RectF rect = new RectF(leftTop.x, leftTop.y, rightBottom.x, rightBottom.y);
                    paintPath.path.addRect(rect, Path.Direction.CCW);
                    pathList.remove(pathList.size() -1);
                    pathList.add(paintPath);
                    actionList.remove(actionList.size()-1);
                    actionList.add(new DrawAction("path",pathList.size()-1));
                }
                break;
            }
        }
        if(mode == "roundRect")
        {
            switch(action)
            {
                case MotionEvent.ACTION_DOWN:
                    startPoint.x = event.getX();
                    startPoint.y = event.getY();
                    pathList.add(paintPath);
                    actionList.add(new DrawAction("path",pathList.size()-1));
                    break;
                case MotionEvent.ACTION_MOVE:
                {
                    Point leftTop = getLeftTop(startPoint.x, startPoint.y, event.getX(), event.getY());
                    Point rightBottom = getRightBottom(startPoint.x, startPoint.y, event.getX(), event.getY());
                    RectF rect = new RectF(leftTop.x, leftTop.y, rightBottom.x, rightBottom.y);
                    // The corner radius is one eighth of the diagonal: an 80x60 rectangle has
                    // diagonal 100, giving radius 12.5.
                    float rx = getDistance(leftTop.x, leftTop.y, rightBottom.x, rightBottom.y)/8;
                    float ry  = getDistance(leftTop.x, leftTop.y, rightBottom.x, rightBottom.y)/8;
                    paintPath.path.addRoundRect(rect, rx, ry, Path.Direction.CW);
                    pathList.remove(pathList.size() -1);
                    pathList.add(paintPath);
                    actionList.remove(actionList.size()-1);
                    actionList.add(new DrawAction("path",pathList.size()-1));
                }
                break;
            }
        }
        if(mode == "square")
        {
            switch(action)
            {
                case MotionEvent.ACTION_DOWN:
                    startPoint.x = event.getX();
                    startPoint.y = event.getY();
                    pathList.add(paintPath);
                    actionList.add(new DrawAction("path",pathList.size()-1));
                    break;
                case MotionEvent.ACTION_MOVE:
                {
                    Point endPoint = new Point();
                    // The side is the smaller of the two drag distances, laid out in the drag's
                    // direction on both axes. From (100,100) to (130,180), dx is 30 and dy is 80,
                    // so the end is (130,130) and the square is 30 on each side. Equal distances
                    // use the finger point as it is.
                    float diffX = event.getX() - startPoint.x;
                    float diffY = event.getY() - startPoint.y;
                    //Case 1
                    if(Math.abs(diffX) < Math.abs(diffY))
                    {
                        endPoint.x = event.getX();
                        if(diffY > 0)
                            endPoint.y = startPoint.y + Math.abs(diffX);
                        else
                            endPoint.y = startPoint.y - Math.abs(diffX);
                    }
                    //Case 2
                    if(Math.abs(diffX) > Math.abs(diffY))
                    {
                        endPoint.y = event.getY();
                        if(diffX > 0)
                            endPoint.x = startPoint.x + Math.abs(diffY);
                        else
                            endPoint.x = startPoint.x - Math.abs(diffY);
                    }
                    if(Math.abs(diffX) == Math.abs(diffY))
                    {
                        endPoint.x = event.getX();
                        endPoint.y = event.getY();
                    }
                    Point leftTop = getLeftTop(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
                    Point rightBottom = getRightBottom(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
                    RectF rect = new RectF(leftTop.x, leftTop.y, rightBottom.x, rightBottom.y);
                    paintPath.path.addRect(rect, Path.Direction.CW);
                    pathList.remove(pathList.size() -1);
                    pathList.add(paintPath);
                    actionList.remove(actionList.size()-1);
                    actionList.add(new DrawAction("path",pathList.size()-1));
                }
                break;
            }
        }
        invalidate();
        return true;
    }
    //Mode started

    public void setMode(String modeString)
    {
        // The new mode also marks a change for the polyline branch.
        mode = modeString;
        isModeChanged = true;
    }

    public void setStyle(Paint.Style mStyle)
    {
        // Applies to PaintPaths made after this call; earlier strokes keep the style they copied.
        style = mStyle;
    }
    //Mode ended
    public void setColor(int sColor)
    {
        color = sColor;
    }
    public int getColor()
    {
        return color;
    }
    public void setOpacity(int newOpacity)
    {
        // Maps a percentage to 0 to 255, rounding: 50 gives 128.
        alpha  = Math.round((newOpacity/100f)*255);
    }
    public void clear()
    {
        // Replaces the background with a transparent bitmap the size of the view, at its origin, so
        // the view must already be laid out. Nothing cleared can be redone.
        pathList.clear();
        actionList.clear();
        clipArtList.clear();
        reDoPathList.clear();reDoActionList.clear();reDoClipArtList.clear();
        centreX = 0;
        centreY = 0;
        bgBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        invalidate();
    }
    public void solidFill(int color)
    {
        clear();
        // clear has already sized a new transparent background to the view; this fills it with one
        // colour.
        bgBitmap.eraseColor(color);
    }
    public void unDo()
    {
        if(actionList.size()>0)
        {
            // Only one of the two checks can match, because the last action is not removed until
            // both have run. Paths and clip arts are appended in the same order as their actions,
            // so the last action of a type always refers to the last item in its list.
            if(actionList.get(actionList.size()-1).actionType.equals("path"))
            {
                unDoPath();
            }
            if(actionList.get(actionList.size()-1).actionType.equals("clipArt"))
            {
                unDoClipArt();
            }
            reDoActionList.add(actionList.get(actionList.size()-1));
            actionList.remove(actionList.size()-1);
            invalidate();
        }
    }
    public void reDo()
    {
        if(reDoActionList.size()>0)
        {
            // Mirrors unDo: the item comes back to the end of its list, which is the index its
            // action already holds.
            if(reDoActionList.get(reDoActionList.size()-1).actionType.equals("path"))
            {
                reDoPath();
            }
            if(reDoActionList.get(reDoActionList.size()-1).actionType.equals("clipArt"))
            {
                reDoClipArt();
            }
            actionList.add(reDoActionList.get(reDoActionList.size()-1));
            reDoActionList.remove(reDoActionList.size()-1);
            invalidate();
        }
    }
    /**
     * Changes only pathList; unDo pairs it with the matching action so that action indexes stay
     * valid.
     */
    public void unDoPath()
    {
        if(pathList.size()>0)
        {
            reDoPathList.add(pathList.get(pathList.size()-1));
            pathList.remove(pathList.size()-1);
            invalidate();
        }
    }
    public void reDoPath()
    {
        if(reDoPathList.size() >0)
        {
            pathList.add(reDoPathList.get(reDoPathList.size()-1));
            reDoPathList.remove(reDoPathList.size()-1);
            invalidate();
        }
    }
    public void unDoClipArt()
    {
        if(clipArtList.size()>0)
        {
            reDoClipArtList.add(clipArtList.get(clipArtList.size()-1));
            clipArtList.remove(clipArtList.size()-1);
            invalidate();
        }
    }
    public void reDoClipArt()
    {
        if(reDoClipArtList.size() >0)
        {
            clipArtList.add(reDoClipArtList.get(reDoClipArtList.size()-1));
            reDoClipArtList.remove(reDoClipArtList.size()-1);
            invalidate();
        }
    }
    /**
     * For example, a 1080-wide view with a background scaled to 720 gives centreX 180.
     */
    public void setBackgroundImage(Bitmap bitmap)
    {
        // Uses the size recorded in onWindowFocusChanged and centres the result. Before that size
        // is known, resizeImage returns the image unscaled.
        bgBitmap = resizeImage(bitmap, viewWidth,  viewHeight);
        centreX = (viewWidth - bgBitmap.getWidth())/2;
        centreY = (viewHeight - bgBitmap.getHeight())/2;
        invalidate();
    }
    public void setForegroundImage(Bitmap bitmap)
    {
        fgBitmap = resizeImage(bitmap, viewWidth,  viewHeight);
        // The offsets are worked out from the background's size; the foreground itself is drawn at
        // the origin in onDraw.
        centreX = (viewWidth - bgBitmap.getWidth())/2;
        centreY = (viewHeight - bgBitmap.getHeight())/2;
        invalidate();
    }
    //Class Draw data
    class PaintPath{
        Paint paint = new Paint();
        Path path = new Path();
        public PaintPath()
        {
            paint.setAntiAlias(true);
            paint.setColor(color);
            paint.setStyle(style);
            paint.setStrokeJoin(join);
            paint.setStrokeCap(cap);
            paint.setStrokeWidth(strokeWidth);
            paint.setAlpha(alpha);

        }
    }
    //sub clasess

    class DrawAction{
        String actionType;
        int position;
        DrawAction(String mAction, int mPostion)
        {
            actionType = mAction;
            position = mPostion;
        }
    }
    class Point{
        float x;
        float y;
        /**
         * The int constructor is used by floodFill for the pixel seeds it queues.
         */
        public Point(int x2, int y2)
        {
            x=x2;
            y=y2;
        }
        public Point()
        {

        }
        public String toString()
        {
            return x+", "+y;
        }
    }
    //Shape commands
    public Point getLeftTop(float X, float Y, float X1, float Y1)
    {
        Point point = new Point();
        if(X < X1) point.x = X; else point.x = X1;
        if(Y < Y1) point.y = Y; else point.y = Y1;
        return point;
    }
    public Point getRightBottom(float X, float Y, float X1, float Y1)
    {
        Point point = new Point();
        if(X > X1) point.x = X; else point.x = X1;
        if(Y > Y1) point.y = Y; else point.y = Y1;
        return point;
    }

    /**
     * Straight-line distance between the two points.
     */
    public float getDistance(float x1, float y1, float x2, float y2)
    {
        return (float) Math.sqrt( Math.abs(Math.pow(x2-x1, 2)  + Math.pow(y2-y1, 2)));
    }
    private static Bitmap convertToAlphaMask(Bitmap b) {
        // ALPHA_8 keeps only the alpha channel of the drawn bitmap.
        Bitmap a = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ALPHA_8);
        Canvas c = new Canvas(a);
        c.drawBitmap(b, 0.0f, 0.0f, null);
        return a;
    }

    private static Shader createShader(Bitmap b) {
        // The shader repeats the bitmap in both directions to fill any area it paints.
        return new BitmapShader(b, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    }

    /***Clip art commands***/
    private class ClipArtData {
        Bitmap bitmap;
        Matrix matrix;
        ClipArtData(Bitmap bmp, Matrix mtx) {
            bitmap = bmp;
            matrix = mtx;
        }
    }
    public void addClipArt(Bitmap bmp) {
        // Enters clip-art mode with a fresh transform: no scale, no turn, and the image centred on
        // the view's current size, which replaces the viewWidth-based position set just above. On
        // a 1080x1920 view the centre is (540,960).
        mode = "clipArt";
        clipArt = bmp;
        clipArtWidth = clipArt.getWidth();
        clipArtHeight = clipArt.getHeight();
        position = new Vector2D();
        position.set(viewWidth/2,viewHeight/2);
        scale = 1.0f;
        angle = 0.0f;
        isInitialized = false;
        if(isInitialized == false) {
            int w = getWidth();
            int h = getHeight();
            // set to center of screen (if draw in layout xml)
            position.set(w/2, h/2);
            isInitialized = true;
        }
        Matrix transform = new Matrix();
        transform.reset();//reset the matrix to identity
        transform.postTranslate(-clipArtWidth/2f, -clipArtHeight/2f);//Set the position to top left
        transform.postRotate(getDegreesFromRadians(angle));//Apply rotation
        transform.postScale(scale, scale);//Apply scaling
        transform.postTranslate(position.getX(), position.getY());//Move matrix to final position
        // Recorded as an action, so undo and redo treat placed clip art like a stroke.
        clipArtList.add(new ClipArtData(clipArt, transform));
        actionList.add(new DrawAction("clipArt",clipArtList.size()-1));
        invalidate();
    }
    public void addClipArtDone() {
        // The last clip art stays, and touches go back to freehand drawing.
        mode = "pen";
    }
    public void addClipArtCancel() {
        if(mode == "clipArt") {
            mode = "pen";
            if(clipArtList.size() > 0)
            {
                // Removing the last entry from both lists relies on nothing else being added while
                // in clip-art mode; touches in that mode only move the clip art.
                clipArtList.remove(clipArtList.size()-1);
                actionList.remove(actionList.size()-1);
                invalidate();
            }
        }
    }


    private static float getDegreesFromRadians(float angle) {
        // Converts radians to degrees, as Matrix.postRotate expects: pi/2 gives 90.
        return (float) (angle*180.0/Math.PI);
    }

    public void setStrokeWidth(float strokeWidth)
    {
        // Read by each new PaintPath and by the brush branch.
        this.strokeWidth = strokeWidth;
    }
    public float getStrokeWidth()
    {
        return this.strokeWidth;
    }
    public void setStrokeWidthEraser(float strokeWidthEraser)
    {
        // Applied to eraser strokes on their next touch event.
        this.strokeWidthEraser = strokeWidthEraser;
    }
    public float getStrokeWidthEraser()
    {
        return this.strokeWidthEraser;
    }
    public void setBrushType(int mBrushType)
    {
        brushType = mBrushType;
    }
    public int getBrushType()
    {
        return brushType;
    }
    public void setBrushEffect(int mBrushEffect)
    {
        brushEffect = mBrushEffect;
    }
    public int getBrushEffect()
    {
        return brushEffect;
    }

    public void reDraw()
    {
        invalidate();
    }
    public Bitmap resizeImage(Bitmap image, int maxWidth, int maxHeight)
    {
        // The original image is returned if scaling throws, which includes a zero size before the
        // view is measured.
        Bitmap resizedImage= image;
        try
        {
            int width, height;
            // Fits the image inside the limits and keeps its aspect ratio, using integer division;
            // smaller images are never enlarged. For 2000x1000 with limits 1080x1920, the height
            // stays 1000 and the width becomes 2000, over the limit, so the width becomes 1080 and
            // the height 540.
            height = image.getHeight();
            if(height > maxHeight) height = maxHeight;
            width = image.getWidth()*height/image.getHeight();
            if(width > maxWidth) {width = maxWidth; height = (image.getHeight()*width / image.getWidth());}
            if(height>maxHeight) height = maxHeight;
            if(width> maxWidth) width = maxWidth;
            resizedImage = Bitmap.createScaledBitmap(image, width, height, true);

        }
        catch(OutOfMemoryError e)
        {
            e.printStackTrace();
        }
        catch(NullPointerException e)
        {
            e.printStackTrace();
        }
        catch(Exception e) {e.printStackTrace();}
        return resizedImage;
    }

    public Bitmap floodFill(Bitmap image, Point node, int targetColor, int replacementColor) {
        System.gc();
        Log.d(tag, "flood fill");
        int width = image.getWidth();
        int height = image.getHeight();
        int target = targetColor;
        int replacement = replacementColor;
        // If the colours are equal the image is returned unchanged, since filled pixels would
        // still match the target and never stop the fill.
        if (target != replacement) {
            Queue<Point> queue = new LinkedList<Point>();
            // Scanline fill that changes the image in place: from each seed it walks left to the
            // start of the run of target pixels, then fills rightward. For each run of target
            // pixels above and below it queues one seed.
            do {
                int x = (int) node.x;
                int y = (int) node.y;
                while (x > 0 && image.getPixel(x - 1, y) == target) {
                    x--;
                }
                boolean spanUp = false;
                boolean spanDown = false;
                while (x < width && image.getPixel(x, y) == target) {
                    image.setPixel(x, y, replacement);
                    // The span flags stop extra seeds along one run: a seed is queued when a run
                    // starts and the flag resets when the run ends. Seeds already filled by the
                    // time they are taken fail the target check and add nothing.
                    if (!spanUp && y > 0 && image.getPixel(x, y - 1) == target) {
                        queue.add(new Point(x, y - 1));
                        spanUp = true;
                    } else if (spanUp && y > 0 && image.getPixel(x, y - 1) != target) {
                        spanUp = false;
                    }
                    if (!spanDown && y < height - 1 && image.getPixel(x, y + 1) == target) {
                        queue.add(new Point(x, y + 1));
                        spanDown = true;
                    } else if (spanDown && y < height - 1 && image.getPixel(x, y + 1) != target) {
                        spanDown = false;
                    }
                    x++;
                }
            } while ((node = queue.poll()) != null);
        }
        return image;
    }

}
