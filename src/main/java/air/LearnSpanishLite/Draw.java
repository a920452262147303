/*
 * Implements a drawing surface as an Android View that records each stroke, shape and placed
 * clip-art bitmap as an action and repaints all of them on every draw. Touch events are routed by
 * the current mode string. Each gesture appends a PaintPath to pathList, or adjusts a ClipArtData
 * already in clipArtList, and a DrawAction in actionList holds that item's index. onDraw replays
 * the actions in order over a background bitmap and under an optional foreground. Undo and redo
 * move the last action and the last item of its matching list onto parallel redo lists. Fill mode
 * rasterises the view, flood-fills the tapped region and makes the result the new background,
 * while clip-art mode moves, scales and rotates the newest clip art with one or two fingers
 * through TouchManager.
 */
package air.LearnSpanishLite;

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
	    private Bitmap fgBitmap;
	    /**
	     * Log tag for the message floodFill writes.
	     */
	    String tag = "Draw.java";
	    Context context;
	                    /**
	                     * Clip-art centre in view coordinates, moved by one-finger drags and reset
	                     * by addClipArt; together with scale and angle it builds the matrix given
	                     * to the newest clip art.
	                     */
	                    private Vector2D position = new Vector2D();
	                    
	                    // The scaling factor.
	                    private float scale = 1.0f;
	                    
	                    // The rotation angle.
	                    private float angle = 0.0f;
	                    
	                    // Tracks the touch pointers.
	                    private TouchManager touchManager = new TouchManager(2);
	                    
	                    // Set when the initial values are set.
	                    private boolean isInitialized = false;
	                    private Vector2D vca = null;
	                    private Vector2D vcb = null;
	                    private Vector2D vpa = null;
	                    private Vector2D vpb = null;
	                    private Bitmap clipArt;
	                    /**
	                     * Size of the clip art being placed, used to shift its centre to the
	                     * origin before it is rotated and scaled.
	                     */
	                    private int clipArtWidth;
	                    private int clipArtHeight;
	    private PaintPath paintPath;
	    int count=1;
	    /**
	     * Offset at which onDraw draws bgBitmap. setBackgroundImage sets it to centre a smaller
	     * image, and fill and clear reset it to the origin because their backgrounds are
	     * view-sized.
	     */
	    int centreX=0;
	    int centreY=0;
	    private Bitmap bgBitmap;
	    /**
	     * Mode names. onTouchEvent compares mode to these with ==, so setMode selects a branch
	     * only when given these very String instances or equal literals, which Java interns. Any
	     * other string makes touches add nothing, though they still clear redo history.
	     */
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

	    /**
	     * View size captured in onWindowFocusChanged; both stay 0 until the window first gains
	     * focus, and setBackgroundImage and setForegroundImage fit images to them.
	     */
	    private int viewWidth;
	    private int viewHeight;
	    
	    /**
	     * actionList gives the drawing order, and each DrawAction's position is an index into
	     * pathList or clipArtList according to its type. Items are appended and removed only at
	     * list ends, which keeps the last action of each type pointing at the last item of its
	     * list; the redo lists mirror this.
	     */
	    private ArrayList<ClipArtData> clipArtList = new ArrayList<ClipArtData>();
	    private ArrayList<ClipArtData> reDoClipArtList = new ArrayList<ClipArtData>();
	    private ArrayList<PaintPath> pathList = new ArrayList<PaintPath>();
	    private ArrayList<PaintPath> reDoPathList = new ArrayList<PaintPath>();
	    private ArrayList<DrawAction> actionList = new ArrayList<DrawAction>();
	    private ArrayList<DrawAction> reDoActionList = new ArrayList<DrawAction>();
	    private Paint   paint   = new Paint();
	    private Path penPath = new Path();

	    /**
	     * Starts in the brush mode "pen1", whose strokes are shaped by the selected Brush type and
	     * effect.
	     */
	    private String  mode  = "pen1";	    
	    /**
	     * Current drawing settings. Each new PaintPath copies them when constructed, so changes
	     * apply from the next touch event on while earlier paths keep their own.
	     */
	    private int color = Color.GREEN;
	    /**
	     * Alpha in 0 to 255, set from a percentage by setOpacity.
	     */
	    private int alpha = 255;
	    Paint.Style style = Paint.Style.STROKE;
	    private Paint.Join join = Paint.Join.ROUND;
	    private Paint.Cap cap = Paint.Cap.ROUND;
	    private float strokeWidth = 1;
	    private float strokeWidthNib = strokeWidth*20;
	    private float strokeWidthEraser = 25;
	    /**
	     * Ordinals into Brush.BrushTypes.values() and Brush.BrushEffects.values(); a value outside
	     * those arrays makes the next pen1 move throw ArrayIndexOutOfBoundsException.
	     */
	    private int brushType = 0;
	    private int brushEffect = 0;
	    
	    /**
	     * Set by setMode and cleared by the first polyline touch-down, so a polyline begins at the
	     * finger after a mode switch and otherwise continues from polyStart.
	     */
	    private boolean isModeChanged = false;
	    
	    /**
	     * startPoint is the gesture's anchor: the previous finger position for freehand modes, or
	     * the fixed first corner for lines and shapes. polyStart holds where the last polyline
	     * segment was lifted.
	     */
	    Point startPoint = new Point(); 
	    Point endPoint= new Point(); 
	    Point polyStart= new Point();
	    /**
	     * When true, onDraw draws every path a second time with a wider blurred copy of its paint.
	     */
	    Boolean glowFlag = false;
	    	    
	        /**
	         * The Context and AttributeSet constructor is the one Android uses when inflating the
	         * view from XML.
	         */
	        public Draw(Context context, AttributeSet attrs) {   
	            super(context, attrs);   
	    		this.context = context;
	    		
	            // Small placeholder background so onDraw has a bitmap to draw before any image or
	            // fill is set.
	            bgBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
	        }
			
	        
	            
	            /**
	             * Records the measured size, which image fitting in setBackgroundImage and
	             * setForegroundImage reads.
	             */
	            @Override
			public void onWindowFocusChanged(boolean hasWindowFocus) {
					viewWidth = getMeasuredWidth();
					viewHeight = getMeasuredHeight();
				}


				/**
				 * Draws the background at its centring offset, then replays actionList in order so
				 * later actions cover earlier ones; everything is redrawn from the lists on every
				 * frame.
				 */
				@Override   
	            protected void onDraw(Canvas canvas)
	            {
					canvas.drawBitmap(bgBitmap, centreX, centreY, null);

					if(actionList.size()>0)
	                {
	                    for(int i=0; i<actionList.size(); i++)
	                    {
	                        if (actionList.get(i).actionType.equals("path"))
	                        {
	                            // The action's position must be a valid pathList index, or get
	                            // throws during drawing.
	                            PaintPath pathItem = pathList.get(actionList.get(i).position);
	                            canvas.drawPath(pathItem.path, pathItem.paint);
	                           
	                            if(glowFlag)
	                            {
	    	                            // Glow pass: the stroke is widened by half and blurred by
	    	                            // half of the new width, so a 10px stroke becomes 15px
	    	                            // with a 7.5px blur radius. A new Paint is built for each
	    	                            // path on each frame.
	    	                            Paint paintBlur = new Paint();
	    	                            paintBlur.set(pathItem.paint);
	    	                            float stroke = pathItem.paint.getStrokeWidth()*1.5f;
	    	                            paintBlur.setColor(pathItem.paint.getColor());
	    	                            paintBlur.setStrokeWidth(stroke);
	    	            				paintBlur.setMaskFilter(new BlurMaskFilter(stroke/2, BlurMaskFilter.Blur.NORMAL));
	    	            				canvas.drawPath(pathItem.path, paintBlur);
	                            }
	                        }
	                           if(actionList.get(i).actionType.equals("clipArt"))
		                            {
	                        	  // The stored matrix maps clip-art pixels to view coordinates;
	                        	  // the view's shared paint is used for all clip art.
	                        	  ClipArtData bmp1 = clipArtList.get(actionList.get(i).position);
			                           
			                           canvas.drawBitmap(
			                                   bmp1.bitmap, 
			                                   bmp1.matrix, 
			                                   paint);
		                            }

	                    } 

	                }
	    				// The foreground is drawn last, over all actions, at the view origin.
	    				if(fgBitmap!=null)
	    					canvas.drawBitmap(fgBitmap, 0, 0, null);
	            } 
	       
	             
	        @Override 
	        public boolean onTouchEvent(MotionEvent event) //Touch event 
	        { 

				// Masking strips the pointer-index bits, so the switches see plain action codes;
				// second-finger events become ACTION_POINTER_DOWN or ACTION_POINTER_UP and match
				// no case.
				final int action = event.getAction() & MotionEvent.ACTION_MASK;

	            // A fresh PaintPath, copying the current settings, is made on every event. The
	            // drawing branches append it on touch-down and, on each move, swap it in for the
	            // list's last entry, so a stroke's stored path is rebuilt every event.
	            paintPath = new PaintPath();
	            
	            // Any touch in any mode discards path and action redo history.
	            reDoPathList.clear();
	            reDoActionList.clear();
// Clip-art mode: the gesture updates position, scale and angle, then rebuilds the newest clip
// art's matrix; no action is added.
if(mode == modeClipArt)
	            {


	        	// Reset the vectors.
	            

	                vca = null;
	                vcb = null;
	                vpa = null;
	                vpb = null;
	                
	                // Every Throwable here is discarded, for example from get on an empty
	                // clipArtList, so the event is still consumed and no matrix is assigned.
	                try {
	                	
	    				// Update the touch dictionary.
	    	            touchManager.update(event);

	    	            // Check how many fingers are pressed.
	    	            if(touchManager.getPressCount() == 1)
	    	            {
	    					// One finger: the clip art follows the finger's movement since the
	    					// previous event.
	    					vca = touchManager.getPoint(0);	
	    					vpa = touchManager.getPreviousPoint(0);
	    					
	    					// Move the object.
	    					position.add(touchManager.moveDelta(0));
	    				}
	    	            else if(touchManager.getPressCount() == 2)
	    	            {
	    					// Two fingers: spacing that grows from 100 to 150 multiplies scale by
	    					// 1.5, and the turn of the finger-to-finger vector, treated as
	    					// radians, is subtracted from angle.
	    					vca = touchManager.getPoint(0);	
	    					vpa = touchManager.getPreviousPoint(0);
	    					vcb = touchManager.getPoint(1);	
	    					vpb = touchManager.getPreviousPoint(1);
	    					
	    					// Calculate the vectors between the fingers.
	    					Vector2D current = touchManager.getVector(0, 1);
	    					Vector2D previous = touchManager.getPreviousVector(0, 1);
	    					
	    					// Get their magnitudes.
	    					float currentDistance = current.getLength();
	    					// previousDistance is checked below because two pointers at one spot
	    					// give zero, and the float ratio would become infinite.
	    					float previousDistance = previous.getLength();
	    					
	    					// Calculate the scale factor between the points.
	    					if(previousDistance != 0)
	    						scale *= currentDistance / previousDistance;
	    					
	    					// Calculate the angle of rotation between them.
	    					angle -= Vector2D.getSignedAngleBetween(current, previous);
	    				}
	                	// Runs only if clip-art mode was entered through setMode rather than
	                	// addClipArt, since addClipArt leaves isInitialized true.
	                	if(!isInitialized)
	    				{
	    					// Start at the centre of the view.
	    					int w = getWidth();
	    					int h = getHeight();
	    					position.set(w / 2, h / 2);
	    					
	    					isInitialized = true;
	    				}
	    				
	    				// Create a transform that will move the bitmap to the 
	    				// correct position, apply scale and rotate.
	    				Matrix transform = new Matrix();
	    				
	    				// Always have to reset the matrix before we start.
	    				transform.reset();
	    				
	    				// Initial offset so that the object's center lies at its centre.
	    				transform.postTranslate(
	    						-clipArtWidth / 2.0f, 
	    						-clipArtHeight / 2.0f);
	    				
	    				// The rotation angle must be in degrees
	    				transform.postRotate(
	    						getDegreesFromRadians(angle));
	    				
	    				// Add the scaling.
	    				transform.postScale(scale, scale);

	    				// Move to the correct location.
	    				transform.postTranslate(position.getX(), position.getY());
	    				
	    				// Finally, apply this transform to the latest clip art.
	    				clipArtList.get(clipArtList.size()-1).matrix=transform;
	    			
					} catch (Throwable e) {
					}	    			    	    

				}
	            
	            // Fill mode acts only on touch-down.
	            if(mode == modeFill)
	            {
	            	switch (action)
	                {
	                    case MotionEvent.ACTION_DOWN:
	                    {                            
	                    	Point point = new Point();
	                    	// The rendered image is view-sized and already holds the background at its
	                    	// offset, so touch coordinates address its pixels as they are.
	                    	point.x=event.getX();
	                    	point.y=event.getY();
                           
                        	// draw runs onDraw into image, so the background, every action and the
                        	// foreground are flattened into one view-sized bitmap.
                        	Bitmap image = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
                        	this.draw(new Canvas(image));

                        	// Taps on row or column 0, or outside the bitmap, are ignored, which
                        	// keeps getPixel below in range.
                        	if(point.x <= 0 || point.y <= 0 || point.x >= image.getWidth() || point.y >= image.getHeight())
								break;
                        	Random rnd = new Random();   
							// Random opaque fill colour; this local shadows the color field, which
							// is left unchanged.
							int color =Color.argb(255, rnd.nextInt(256), rnd.nextInt(256),rnd.nextInt(256));
							// The region matching the tapped pixel's colour is recoloured and
							// becomes the new background. onDraw still replays the actions over
							// it, on top of their flattened copies.
							bgBitmap =  floodFill(image, point, image.getPixel((int)point.x, (int)point.y),color);
							// The filled image has the view's size, so it is drawn at the origin.
							centreX=0;
							centreY=0;
		                    invalidate(); 
	                    }
	                	break;
	                	
	                }
	            	
	            }
	              
	            // Eraser strokes are ordinary paths in opaque white at strokeWidthEraser. They
	            // cover earlier drawing rather than removing it and are undone like any stroke.
	            // setColor also replaces the alpha copied by the PaintPath constructor.
	            if(mode == modeEraser)
	            {

	                paintPath.paint.setColor(Color.WHITE); 
	                paintPath.paint.setStyle(style); 
	                paintPath.paint.setStrokeJoin(join); 
	                paintPath.paint.setStrokeWidth(strokeWidthEraser);
	                
	                switch (action)
	                { 
	                    case MotionEvent.ACTION_DOWN: 
	                    {
	                        // Touch-down starts a stroke: penPath begins at the finger, and the
	                        // still-empty PaintPath is appended with its action.
	                        startPoint.x=event.getX(); 
	                        startPoint.y=event.getY(); 
	                        penPath = new Path(); 
	                        penPath.moveTo(startPoint.x, startPoint.y);
	                        pathList.add(paintPath);
	                        actionList.add(new DrawAction("path", pathList.size()-1));

	                        break; 
	                    } 
	                    case MotionEvent.ACTION_MOVE: 
	                    {      
	                        // penPath lives across events and gains one segment per move. The
	                        // whole accumulated path is copied into this event's fresh PaintPath,
	                        // which then replaces the stroke's entry in both lists at the same
	                        // index.
	                        penPath.moveTo(startPoint.x, startPoint.y);
	                        penPath.lineTo((event.getX()), (event.getY()));
	                        paintPath.path.addPath(penPath);
	                        
	                        pathList.remove(pathList.size()-1);
	                        pathList.add(paintPath);
	                        actionList.remove(actionList.size()-1);
	                        actionList.add(new DrawAction("path", pathList.size()-1));

	                        // The current point becomes the start of the next segment.
	                        startPoint.x=event.getX();  
	                        startPoint.y=event.getY();

	                        break; 
	                    }
	                }
	            }
	            
	            // Same stroke building as the eraser, but with the colour, width and alpha copied
	            // into the PaintPath.
	            if(mode==modePen) 
	            { 
	                switch (action)
	                { 
	                    case MotionEvent.ACTION_DOWN: 
	                    {
	                        startPoint.x=event.getX(); 
	                        startPoint.y=event.getY(); 
	                        penPath = new Path(); 
	                        penPath.moveTo(startPoint.x, startPoint.y);
	                        pathList.add(paintPath);
	                        actionList.add(new DrawAction("path", pathList.size()-1));
	                        break; 
	                    } 
	                    case MotionEvent.ACTION_MOVE: 
	                    {      
	                        penPath.moveTo(startPoint.x, startPoint.y);
	                        penPath.lineTo((event.getX()), (event.getY()));
	                        paintPath.path.addPath(penPath);
	                        
	                        pathList.remove(pathList.size()-1);
	                        pathList.add(paintPath);
	                        actionList.remove(actionList.size()-1);
	                        actionList.add(new DrawAction("path", pathList.size()-1));

	                        startPoint.x=event.getX();  
	                        startPoint.y=event.getY();

	                        break; 
	                    }
	                }
	            } 
	            
	            // Brush mode, compared against a literal that Java interns to the same instance as
	            // mode's initial value.
	            if(mode=="pen1") 
	            { 
	    			BitmapFactory.decodeResource(getResources(), R.drawable.brush2);

	                switch (action)
	                { 
	                    case MotionEvent.ACTION_DOWN: 
	                    {
	                        startPoint.x=event.getX(); 
	                        startPoint.y=event.getY(); 
	                        penPath = new Path(); 
	                        penPath.moveTo(startPoint.x, startPoint.y);
	                        pathList.add(paintPath);
	                        actionList.add(new DrawAction("path", pathList.size()-1));
	                        break; 
	                    } 
	                    case MotionEvent.ACTION_MOVE: 
	                    {      
	                        penPath.moveTo(startPoint.x, startPoint.y);
	                        penPath.lineTo((event.getX()), (event.getY()));
	                        
	                        // On each move the whole accumulated penPath is reshaped by the
	                        // selected brush type, and the paint comes from the selected effect;
	                        // strokeWidth is truncated to int for both, so 2.9 becomes 2.
	                        Path penPath1 = Brush.BrushTypes.values()[brushType].getPath(penPath, (int) strokeWidth);
	                        paintPath.paint = Brush.BrushEffects.values()[brushEffect].getPaint(context, color, (int) strokeWidth);
	                        // The brush type's own width replaces the stroke width of the effect
	                        // paint.
	                        paintPath.paint.setStrokeWidth(Brush.BrushTypes.values()[brushType].getPathStrokeWidth());
	                        
	                        paintPath.path.addPath(penPath1);
	                        
	                        pathList.remove(pathList.size()-1);
	                        pathList.add(paintPath);
	                        actionList.remove(actionList.size()-1);
	                        actionList.add(new DrawAction("path", pathList.size()-1));

	                        startPoint.x=event.getX();  
	                        startPoint.y=event.getY();
	 
	                        break; 
	                    }
	                }
	            } 
	            
	            // Line mode rubber-bands: each move rebuilds a single segment from the fixed
	            // touch-down point to the finger, so only the last finger position counts.
	            if(mode==modeLine)
	            {
	                switch (action)
	                { 
	                    case MotionEvent.ACTION_DOWN: 
	                    {
	                        startPoint.x=event.getX(); 
	                        startPoint.y=event.getY(); 
	                        paintPath.path.reset(); 
	                        paintPath.path.moveTo(startPoint.x, startPoint.y);
	                        
	                        pathList.add(paintPath); 
	                        actionList.add(new DrawAction("path", pathList.size()-1)); 
	                        
	                        break; 
	                    }     
	                    case MotionEvent.ACTION_MOVE: 
	                    {      
	                        paintPath.path.reset(); 
	                        paintPath.path.moveTo(startPoint.x, startPoint.y);
	                        paintPath.path.lineTo(event.getX(), event.getY());
	                        
	                        pathList.remove(pathList.size()-1);
	                        pathList.add(paintPath);
	                        actionList.remove(actionList.size()-1);
	                        actionList.add(new DrawAction("path", pathList.size()-1));
	                        break; 
	                    }     
	                }     
	            }
	            
	            if(mode==modePolyline)
	            {
	                switch (action)
	                { 
	                    case MotionEvent.ACTION_DOWN: 
	                    {
	                    	// After a mode switch the first segment starts at the finger; later
	                    	// segments start where the previous one was lifted, chaining into a
	                    	// polyline.
	                    	if(isModeChanged)
	                    	{
	                    		isModeChanged = false;
	                    		startPoint.x=event.getX(); 
		                        startPoint.y=event.getY(); 	
	                    	}
	                    	else
	                    	{
                                startPoint.x=polyStart.x; 
	                            startPoint.y=polyStart.y; 
	                    	}
                            
	                    	paintPath.path.reset(); 
	                        paintPath.path.moveTo(startPoint.x, startPoint.y);
	                        pathList.add(paintPath);
	                        actionList.add(new DrawAction("path", pathList.size()-1));
	                        break; 
	                    } 
	                    case MotionEvent.ACTION_UP: 
	                    {
	                        // The lift point becomes the next segment's start.
	                        polyStart.x=event.getX(); 
	                        polyStart.y=event.getY(); 
	                        break; 
	                    }
	                    case MotionEvent.ACTION_MOVE: 
	                    { 
	                        paintPath.path.reset(); 
	                        paintPath.path.moveTo(startPoint.x, startPoint.y);
	                        paintPath.path.lineTo(event.getX(), event.getY());
	                        
	                        pathList.remove(pathList.size()-1);
	                        pathList.add(paintPath);
	                        actionList.remove(actionList.size()-1);
	                        actionList.add(new DrawAction("path", pathList.size()-1));
	                    
	                        break; 
	                    }     
	                }     
	            } 
	            
	            // The start and current points are the ends of a diameter: (0,0) to (60,80) gives
	            // centre (30,40) and radius 50.
	            if(mode==modeCircle)
	            {
	                switch (action)
	                { 
	                    case MotionEvent.ACTION_DOWN: 
	                    {
	                        startPoint.x=event.getX(); 
	                        startPoint.y=event.getY(); 
	                        
	                        // Touch-down adds an empty path so the first move has an entry to
	                        // replace.
	                        pathList.add(paintPath);
	                        actionList.add(new DrawAction("path", pathList.size()-1));
	                        break; 
	                    } 
	                    case MotionEvent.ACTION_MOVE: 
	                    {
	                        float radius = getDistance(startPoint.x, startPoint.y, event.getX(), event.getY()) / 2;
	                        Point centerPoint = new Point();
	                        centerPoint.x = (startPoint.x + event.getX()) / 2;
	                        centerPoint.y = (startPoint.y + event.getY()) / 2;
	                        
	                        paintPath.path.addCircle(centerPoint.x, centerPoint.y, radius, Path.Direction.CW);
	                        
	                        pathList.remove(pathList.size()-1);
	                        pathList.add(paintPath);
	                        actionList.remove(actionList.size()-1);
	                        actionList.add(new DrawAction("path", pathList.size()-1));
	                    
	                        break; 
	                    }     
	                }     
	            } 
	            
	            // The oval is inscribed in the box whose opposite corners are the start and
	            // current points.
	            if(mode==modeOval)
	            {
	                switch (action)
	                { 
	                    case MotionEvent.ACTION_DOWN: 
	                    {
	                        startPoint.x=event.getX(); 
	                        startPoint.y=event.getY(); 
	                        
	                        pathList.add(paintPath);
	                        actionList.add(new DrawAction("path", pathList.size()-1));
	                        break; 
	                    } 
	                    case MotionEvent.ACTION_MOVE: 
	                    {
	                        RectF oval = new RectF(startPoint.x, startPoint.y, event.getX(), event.getY());
	                        paintPath.path.addOval(oval, Path.Direction.CW);
	                        
	                        pathList.remove(pathList.size()-1);
	                        pathList.add(paintPath);
	                        actionList.remove(actionList.size()-1);
	                        actionList.add(new DrawAction("path", pathList.size()-1));
	                    
	                        break; 
	                    }     
	                }     
	            } 
	            
	            // Corners are sorted first: start (100,50) and finger (40,90) give left-top
	            // (40,50) and right-bottom (100,90).
	            if(mode==modeRectangle)
	            {
	                switch (action)
	                { 
	                    case MotionEvent.ACTION_DOWN: 
	                    {
	                        startPoint.x=event.getX(); 
	                        startPoint.y=event.getY(); 
	                        
	                        pathList.add(paintPath);
	                        actionList.add(new DrawAction("path", pathList.size()-1));
	                        break; 
	                    } 
	                    case MotionEvent.ACTION_MOVE: 
	                    {                            
	                        Point leftTop = getLeftTop(startPoint.x, startPoint.y, event.getX(), event.getY());
	                        Point rightBottom = getRightBottom(startPoint.x, startPoint.y, event.getX(), event.getY());
	                        RectF rect = new RectF(leftTop.x, leftTop.y, rightBottom.x, rightBottom.y);
	                        paintPath.path.addRect(rect, Path.Direction.CCW);
	                        
	                        pathList.remove(pathList.size()-1);
	                        pathList.add(paintPath);
	                        actionList.remove(actionList.size()-1);
	                        actionList.add(new DrawAction("path", pathList.size()-1));
	                    
	                        break; 
	                    }     
	                }     
	            } 
	            
	            // Corner radius is one eighth of the diagonal: a 60 by 80 box has a diagonal of
	            // 100 and a radius of 12.5.
	            if(mode==modeRoundedRectangle)
	            {
	                switch (action)
	                { 
	                    case MotionEvent.ACTION_DOWN: 
	                    {
	                        startPoint.x=event.getX(); 
	                        startPoint.y=event.getY(); 
	                        
	                        pathList.add(paintPath);
	                        actionList.add(new DrawAction("path", pathList.size()-1));
	                        break; 
	                    } 
	                    case MotionEvent.ACTION_MOVE: 
	                    {
	                        Point leftTop = getLeftTop(startPoint.x, startPoint.y, event.getX(), event.getY());
	                        Point rightBottom = getRightBottom(startPoint.x, startPoint.y, event.getX(), event.getY());
	                        RectF rect = new RectF(leftTop.x, leftTop.y, rightBottom.x, rightBottom.y);
	                        float rx = getDistance(leftTop.x, leftTop.y, rightBottom.x, rightBottom.y) / 8;
	                        float ry = getDistance(leftTop.x, leftTop.y, rightBottom.x, rightBottom.y) / 8;
	                        paintPath.path.addRoundRect(rect, rx, ry, Path.Direction.CW);
	                        
	                        pathList.remove(pathList.size()-1);
	                        pathList.add(paintPath);
	                        actionList.remove(actionList.size()-1);
	                        actionList.add(new DrawAction("path", pathList.size()-1));
	                    
	                        break; 
	                    }     
	                }     
	            } 
	            
	            // The side is the shorter drag distance, laid along each drag direction: start
	            // (0,0) and finger (30,-50) give the corner (30,-30), a 30 square.
	            if(mode==modeSquare)
	            {
	                switch (action)
	                { 
	                    case MotionEvent.ACTION_DOWN: 
	                    {
	                        startPoint.x=event.getX(); 
	                        startPoint.y=event.getY(); 
	                        
	                        pathList.add(paintPath);
	                        actionList.add(new DrawAction("path", pathList.size()-1));
	                        break; 
	                    } 
	                    case MotionEvent.ACTION_MOVE: 
	                    { 
	                        // This local shadows the endPoint field. Exactly one of the three
	                        // branches below sets it, since the absolute differences are either
	                        // less, greater or equal.
	                        Point endPoint = new Point();
	                        float diffX = event.getX() - startPoint.x;
	                        float diffY = event.getY() - startPoint.y;
	                        if(Math.abs(diffX) < Math.abs(diffY))
	                        {
	                            endPoint.x = event.getX();
	                            if(diffY > 0)
	                            {
	                                endPoint.y = startPoint.y + Math.abs(diffX);
	                            }
	                            else
	                            {
	                                endPoint.y = startPoint.y - Math.abs(diffX);                                 
	                            }
	                        }
	                        if(Math.abs(diffX) > Math.abs(diffY)) 
	                        {
	                            endPoint.y = event.getY();
	                            if(diffX > 0)
	                            {
	                                endPoint.x = startPoint.x + Math.abs(diffY);
	                            }
	                            else
	                            {
	                                endPoint.x = startPoint.x - Math.abs(diffY);                                 
	                            }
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
	                        
	                        pathList.remove(pathList.size()-1);
	                        pathList.add(paintPath);
	                        actionList.remove(actionList.size()-1);
	                        actionList.add(new DrawAction("path", pathList.size()-1));
	                    
	                        break; 
	                    }     
	                }     
	            }

	            
	            // Redraws after every event; returning true consumes the gesture so later MOVE and
	            // UP events keep arriving.
	            invalidate(); 

return true;
	        }
	        

	        
	        /**
	         * Also marks the mode as changed, so a polyline restarts at the next touch; the string
	         * must be one of the mode instances for onTouchEvent to act.
	         */
	        public void setMode(String modeString)
	        { 
	        mode=modeString; 
	            isModeChanged = true;
	        }

	        public void setStyle(Paint.Style mStyle)
	        { 
	            style=mStyle; 
	        }
	        public void setColor(int sColor)
	        {
	            color=sColor;
	        }
	        public int getColor()
	        {
	            return color;
	        }
	        /**
	         * Converts a percentage to 0-255 alpha: 50 gives 127.5, rounded to 128. Values outside
	         * 0-100 are not clamped, and only PaintPaths made afterwards use it.
	         */
	        public void setOpacity(int newOpacity)
	        {
				alpha = Math.round(((float)newOpacity/100)*255);
	        }
	        /**
	         * Drops all actions, the redo history and the background image. The new blank
	         * background uses the current view size, at the view origin.
	         */
	        public void clear()
	        {
	            pathList.clear();   
	            actionList.clear();
	    		clipArtList.clear();
	            reDoPathList.clear();
	            reDoActionList.clear();
	            reDoClipArtList.clear();
	            centreX=0;
	            centreY=0;
	            // Needs a laid-out view, since Bitmap.createBitmap rejects a width or height of 0.
	            bgBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

	            invalidate();
	        }
	        
	        /**
	         * Clears everything, then paints the new view-sized background in one colour.
	         */
	        public void solidFill(int color)
	        {
	        	clear();
	        	
	            bgBitmap.eraseColor(color);
	        }
	        
	        /**
	         * The top action's type picks which item list gives up its last element. Both checks
	         * read the same top action, because actionList changes only afterwards.
	         */
	        public void unDo()
	        {
	            if(actionList.size() > 0)
	            {
	                if(actionList.get(actionList.size()-1).actionType.equals("path"))
	                {
	                    unDoPath();
	                }
	                if(actionList.get(actionList.size()-1).actionType.equals("clipArt"))
		                {
		                    unDoClipArt();
		                }
	                // The DrawAction itself is kept, so reDo restores it with its original index.
	                reDoActionList.add(actionList.get(actionList.size()-1));
	                actionList.remove(actionList.size()-1);
	                invalidate();
	            }
	        }
	        
	        /**
	         * Mirror of unDo: the item returns to the end of its list, where the restored action's
	         * index points again because undo took it from the end.
	         */
	        public void reDo()
	        {
	            if(reDoActionList.size() > 0)
	            {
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
	         * Moves only the item, not its action; unDo pairs it with the action move so indices
	         * stay valid.
	         */
	        public void unDoPath()
	        {
	            if(pathList.size() > 0)
	            {
	                reDoPathList.add(pathList.get(pathList.size()-1));
	                pathList.remove(pathList.size()-1);
	                invalidate();
	            }
	        }
	        
	        /**
	         * Moves only the item; reDo pairs it with restoring the action.
	         */
	        public void reDoPath()
	        {
	            if(reDoPathList.size() > 0)
	            {
	            
	            pathList.add(reDoPathList.get(reDoPathList.size()-1));
	            reDoPathList.remove(reDoPathList.size()-1);
                invalidate();
	            }
	        }
	        /**
	         * Clip-art counterpart of unDoPath, likewise used through unDo.
	         */
	        public void unDoClipArt()
	        {
	            if(clipArtList.size() > 0)
	            {
	                reDoClipArtList.add(clipArtList.get(clipArtList.size()-1));
	                clipArtList.remove(clipArtList.size()-1);
	                invalidate();
	            }
	        }
	        
	        /**
	         * Clip-art counterpart of reDoPath, likewise used through reDo.
	         */
	        public void reDoClipArt()
	        {
	            if(reDoClipArtList.size() > 0)
	            {
	            
	            	clipArtList.add(reDoClipArtList.get(reDoClipArtList.size()-1));
	            	reDoClipArtList.remove(reDoClipArtList.size()-1);
                invalidate();
	            }
	            
	        }
	    /**
	     * Fits the image inside the recorded view size and centres it: an 800x400 result in an
	     * 800x600 view gets offsets (0,100).
	     */
	    public void setBackgroundImage(Bitmap bitmap)
	    {
	    	bgBitmap = resizeImage(bitmap,viewWidth, viewHeight);

	    	centreX=(viewWidth-bgBitmap.getWidth())/2;
	    	centreY=(viewHeight-bgBitmap.getHeight())/2;
	        // refresh the screen, call onDraw method
	        invalidate();
	    }
	    /**
	     * The foreground is fitted like the background but drawn at the origin by onDraw; the
	     * offsets set here are computed from the background's size.
	     */
	    public void setForegroundImage(Bitmap bitmap)
	    {
	    	fgBitmap = resizeImage(bitmap,viewWidth, viewHeight);

	    	centreX=(viewWidth-bgBitmap.getWidth())/2;
	    	centreY=(viewHeight-bgBitmap.getHeight())/2;
	        invalidate();
	    }
	    
	    /**
	     * Component-wise minimum of two corners, so shape rectangles keep non-negative size
	     * whichever way the user drags.
	     */
	    public Point getLeftTop(float x0, float y0, float x1, float y1)
	    {
	        Point topLeft = new Point();
	        topLeft.x = x0<x1 ? x0 : x1;
	        topLeft.y = y0<y1 ? y0 : y1;
	        return topLeft;
	    }
	    
	    /**
	     * Component-wise maximum, used with getLeftTop.
	     */
	    public Point getRightBottom(float x0, float y0, float x1, float y1)
	    {
	        Point rightBottom = new Point();
	        rightBottom.x = x0>x1 ? x0 : x1;
	        rightBottom.y = y0>y1 ? y0 : y1;
	         return rightBottom;
	    }
	    
	    /**
	     * Euclidean distance: (0,0) to (3,4) gives 5.
	     */
	    public float getDistance(float x0, float y0, float x1, float y1)
	    {
	        double X = Math.pow(x1 - x0, 2);
	        double Y = Math.pow (y1 - y0, 2);
	        double d = Math.sqrt(X + Y);
	        return (float) d;
	    }

	    /**
	     * Draws b into an ALPHA_8 bitmap, keeping only each pixel's alpha for use as a mask.
	     */
	    private static Bitmap convertToAlphaMask(Bitmap b) {
	        Bitmap a = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ALPHA_8);
	        Canvas c = new Canvas(a); 
	        c.drawBitmap(b, 0.0f, 0.0f, null);
	        return a;
	    }
	    
	    /**
	     * Tiles b in both directions when used as a paint shader.
	     */
	    private static Shader createShader(Bitmap b)
	    {
	        Shader s = new BitmapShader(b, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
	        return s;
	    }

		/**
		 * Places bmp at the view centre at scale 1 and angle 0 and switches to clip-art mode,
		 * where later touches adjust this newest clip art until addClipArtDone or
		 * addClipArtCancel.
		 */
		public void addClipArt(Bitmap bmp)
		{
			mode=modeClipArt;
			clipArt = bmp;
			// Get the width and height of the bitmap.
			clipArtWidth  = clipArt.getWidth();
			clipArtHeight = clipArt.getHeight();
			
			// Reset all variables.
			position = new Vector2D();
			position.set(viewWidth / 2, viewHeight / 2);
			scale = 1.0f;
			angle = 0.0f;
			isInitialized = false;

			// isInitialized was just cleared, so this runs on every call and replaces the
			// viewWidth-based centre with one based on the current getWidth and getHeight.
			if(!isInitialized)
			{
				// Start at the centre of the view.
				int w = getWidth();
				int h = getHeight();
				position.set(w / 2, h / 2);
				
				isInitialized = true;
			}

			// Create a transform that will move the bitmap to the 
			// correct position, apply scale and rotate.
			Matrix transform = new Matrix();

			// Always have to reset the matrix before we start.
			transform.reset();
			
			// Initial offset so that the object's center lies at its centre.
			transform.postTranslate(
					-clipArtWidth / 2.0f, 
					-clipArtHeight / 2.0f);
			
			// The rotation angle must be in degrees
			transform.postRotate(
					getDegreesFromRadians(angle));
			
			// Add the scaling.
			transform.postScale(scale, scale);

			// Move to the correct location.
			transform.postTranslate(position.getX(), position.getY());
			

			// The matrix above applies its steps in the order written: centre to origin, rotate
			// and scale about that centre, then move to position. A 200x100 bitmap at position
			// (400,300) with scale 1 spans (300,250) to (500,350).
			clipArtList.add(new ClipArtData(clipArt,transform));
            actionList.add(new DrawAction("clipArt", clipArtList.size()-1));

			
			// Refresh the canvas to redraw the bitmap.
			invalidate();
		}
		
		/**
		 * Keeps the placed clip art and its action with the last matrix, and returns touches to
		 * pen drawing.
		 */
		public void addClipArtDone()
		{
			mode = modePen;
		}
		
		/**
		 * Acts only while placing clip art. Touches in clip-art mode add no actions, so the top
		 * action is expected to be the one addClipArt added.
		 */
		public void addClipArtCancel()
		{
			if(mode == modeClipArt)
            {
				mode = modePen;
	            if(clipArtList.size() > 0)
	            {
	            	clipArtList.remove(clipArtList.size()-1);
	            	actionList.remove(actionList.size()-1);
	                invalidate();
	            }
        	}

		}

	    
	    /**
	     * Matrix.postRotate takes degrees: π/2 becomes 90.
	     */
	    private static float getDegreesFromRadians(float angle)
		{
			return (float)(angle * 180.0d / Math.PI);
		}
	    /**
	     * Links one drawing step to its item: actionType is "path" or "clipArt", and position
	     * indexes pathList or clipArtList.
	     */
	    class DrawAction
	    {
	        String actionType;
	        int position;

	        DrawAction(String mAction, int mPostion)
	        {
	            actionType = mAction;
	            position = mPostion;
	        }
	    }
	
	    
	    /**
	     * Inner class whose constructor reads Draw's current colour, style, join, cap, stroke
	     * width and alpha, so each instance snapshots the settings when created. setAlpha runs
	     * after setColor, so the opacity setting overrides the colour's own alpha.
	     */
	    class PaintPath
	    { 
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
	    
	    /**
	     * Float coordinates; the int constructor serves floodFill's queued pixel positions.
	     */
	    class Point
	    {
	        float x,y;
	        public Point(int xx, int yy) {
	            x=xx; 
	            y=yy; 
	        }
	        public Point() { } 
	        
	        public String toString()
	        {
	            return x + ", " + y;
	        }
	    }
	    

		/**
		 * Stores a clip art bitmap and its transform.
		 */
		private class ClipArtData
		{
			Bitmap bitmap;
			Matrix matrix;
			
			ClipArtData(Bitmap bmp, Matrix mtx)
			{
				bitmap = bmp;
				matrix = mtx;
			}
		}
		
	    /**
	     * Read by each new PaintPath and, in pen1 mode, by the brush type and effect.
	     */
	    public void setStrokeWidth(float strokeWidth)
	    {
	    	this.strokeWidth = strokeWidth;
	    }
	    
	    public float getStrokeWidth()
	    {
	    	return strokeWidth;
	    }
	    
	    /**
	     * Applied to eraser paths on every eraser event.
	     */
	    public void setStrokeWidthEraser(float strokeWidthEraser)
	    {
	    	this.strokeWidthEraser = strokeWidthEraser;
	    }
	    
	    public float getStrokeWidthEraser()
	    {
	    	return strokeWidthEraser;
	    }

	    
	    public void setBrushType(int mBrushType)
	    {
	        this.brushType = mBrushType;
	    }
	 
	    public int getBrushType()
	    {
	        return brushType;
	    }
	    
	    public void setBrushEffect(int mBrushEffect)
	    {
	        this.brushEffect = mBrushEffect;
	    }
	 
	    public int getBrushEffect()
	    {
	        return brushEffect;
	    }
	    
		
	    /**
	     * Requests a repaint from the current lists without changing them.
	     */
	    public void reDraw()
	    {
	    	invalidate();
	    }

	    /**
	     * Fits img inside the box with its aspect ratio kept, without enlarging. 2000x1000 into
	     * 800x600 gives 800x400. Returns img unscaled if scaling fails, as before the
	     * view has a size.
	     */
	    public Bitmap resizeImage(Bitmap img,
	    	    int requiredWidth, int requiredHeight) {	
	    	
	    	Bitmap resized = img;
	    	try {
	    		int h = img.getHeight();
	    		int w = img.getWidth();
	    		
	    		// Height is capped first, then width follows the aspect ratio in integer
	    		// arithmetic, and a width still too large is capped with height recomputed:
	    		// 2000x1000 into 800x600 gives 600 and 1200, then 800 and 400.
	    		int h1 = h > requiredHeight ? requiredHeight : h;	   
	    		int w1 = w * h1 / h;
	    		
	    		if (w1 > requiredWidth) {
	    			w1 = requiredWidth;
	    			h1 = h * w1 / w;
	    	    }

	    		if (h1>requiredHeight) 
	    			h1 = requiredHeight;
	    		
	    		if (w1>requiredWidth) 
	    			w1 = requiredWidth;

	    		// Filtering is enabled for smoother scaling.
	    		resized = Bitmap.createScaledBitmap(img, w1, h1, true);	 		
	    		
	    		}catch(OutOfMemoryError oome) {
	    			oome.printStackTrace();			
	    			
	    			return resized;
	    		}
	    		catch (NullPointerException npe) {
	    			npe.printStackTrace();
	    			return resized;
	    		}catch(Exception exa) {
	    			exa.printStackTrace();			
	    			return resized;
	    		}	    
	    	
	    	return resized;
	   
	   }	    

	    /**
	     * Scanline flood fill that recolours in place every pixel 4-connected to node whose colour
	     * equals targetColor, then returns the same bitmap, which must be mutable.
	     */
	    public Bitmap floodFill(Bitmap image, Point node, int targetColor, int replacementColor)
	    {

	    	System.gc();
			Log.d(tag,"flood fill");

	        int width = image.getWidth();
	        int height = image.getHeight();
	        int target = targetColor;
	        int replacement = replacementColor;
	        // With equal colours nothing is done, since painted pixels would still match the
	        // target and the queue would never empty.
	        if (target != replacement)
	        {
	            Queue<Point> queue = new LinkedList<Point>();
	            do
	            {
	                int x = (int)node.x;
	                int y = (int)node.y;
	                // Walks left to the first matching pixel of this row's run.
	                while (x > 0 && image.getPixel(x - 1, y) == target)
	                {
	                    x--;
	                }
	                boolean spanUp = false;
	                boolean spanDown = false;
	                // Paints the run rightwards. spanUp and spanDown queue one seed for each
	                // separate matching run in the rows above and below, re-arming at a
	                // non-matching pixel; a row above reading target, other, target queues two
	                // seeds.
	                while (x < width && image.getPixel(x, y) == target)
	                {
	                    image.setPixel(x, y, replacement);
	                    if (!spanUp && y > 0 && image.getPixel(x, y - 1) == target)
	                    {
	                        queue.add(new Point(x, y - 1));
	                        spanUp = true;
	                    }
	                    else if (spanUp && y > 0 && image.getPixel(x, y - 1) != target)
	                    {
	                        spanUp = false;
	                    }
	                    if (!spanDown && y < height - 1 && image.getPixel(x, y + 1) == target)
	                    {
	                        queue.add(new Point(x, y + 1));
	                        spanDown = true;
	                    }
	                    else if (spanDown && y < height - 1 && image.getPixel(x, y + 1) != target)
	                    {
	                        spanDown = false;
	                    }
	                    x++;
	                }
	                // A seed may already be painted when taken; its run then has no matching
	                // pixels and adds nothing.
	                node = queue.poll();
	            } while (node != null);
	        }
	        return image;
	    }

	    
}
