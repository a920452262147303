/*
 * Supplies stroke styles for drawing. BrushEffects builds a configured stroke Paint, either plain
 * or with a gradient or bitmap shader. BrushTypes turns one drawn Path into a new Path, either a
 * plain copy or many copies offset diagonally so a thin stroke reads as a broad, layered mark. The
 * two enums are independent: a caller takes the Paint from an effect and the Path from a type.
 * getPathStrokeWidth reports a per-type width; for BRUSH_NORMAL it is whatever width getPath last
 * received, stored on the shared enum constant. The private helpers build the alpha-mask shader
 * used by EFFECT4.
 */
package air.LearnSpanishLite.visit;

import air.LearnSpanishLite.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

public class Brush
{

	/**
	 * Each constant builds a fresh Paint on every call, styled as an antialiased stroke with round
	 * caps, so a caller can alter it without affecting other strokes.
	 */
	public enum BrushEffects 
	{
		EFFECT1
		{
			public Paint getPaint(Context mContext,int mColor,int mStrokeWidth)
			{
				Paint tPaint=new Paint();
				tPaint.setStyle(Paint.Style.STROKE);
				tPaint.setStrokeCap(Paint.Cap.ROUND);
				tPaint.setStrokeWidth(mStrokeWidth);
				tPaint.setAntiAlias(true);
				tPaint.setColor(mColor);
				return tPaint;
			}
		},
		EFFECT2
		{
			public Paint getPaint(Context mContext,int mColor,int mStrokeWidth)
			{
				Paint tPaint=new Paint();
				tPaint.setStyle(Paint.Style.STROKE);
				tPaint.setStrokeCap(Paint.Cap.ROUND);
				tPaint.setStrokeWidth(mStrokeWidth);
				tPaint.setAntiAlias(true);
				tPaint.setColor(mColor);
				// The gradient runs red to blue from (8,80) to (30,20) in canvas coordinates,
				// about 64 pixels, then mirrors back, so the bands are fixed to the canvas and do
				// not follow the stroke; with a shader set, the paint color contributes only its
				// alpha.
				tPaint.setShader(new LinearGradient(8,80,30,20,  Color.RED, Color.BLUE, Shader.TileMode.MIRROR) );
				return tPaint;
			}
		},
		EFFECT3
		{
			public Paint getPaint(Context mContext,int mColor,int mStrokeWidth)
			{
				Paint tPaint=new Paint();
				tPaint.setStyle(Paint.Style.STROKE);
				tPaint.setStrokeCap(Paint.Cap.ROUND);
				tPaint.setStrokeWidth(mStrokeWidth);
				tPaint.setAntiAlias(true);
				tPaint.setColor(mColor);
				// The resource is decoded again on every call; the bitmap's own colors replace the
				// RGB of mColor, and REPEAT tiles it in both directions across the canvas.
				Bitmap fillBMP = BitmapFactory.decodeResource( mContext.getResources(), R.drawable.brush2);
				BitmapShader fillBMPshader = new BitmapShader(fillBMP, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
				tPaint.setShader(fillBMPshader);
				return tPaint;
			}
		},
		EFFECT4
		{
				public Paint getPaint(Context mContext,int mColor,int mStrokeWidth)
				{
					Paint tPaint=new Paint();
					tPaint.setStyle(Paint.Style.STROKE);
					tPaint.setStrokeCap(Paint.Cap.ROUND);
					tPaint.setStrokeWidth(mStrokeWidth);
					tPaint.setAntiAlias(true);
					tPaint.setColor(mColor);
					
					// Only the texture's alpha is kept, and an ALPHA_8 bitmap shader takes its
					// color from the paint, so the stroke is drawn in mColor with the texture's
					// transparency pattern.
					Bitmap fillBMP =Brush.convertToAlphaMask( BitmapFactory.decodeResource( mContext.getResources(), R.drawable.brush2));
				
					Shader alphaBMPshader = Brush.createShader(fillBMP);
					tPaint.setShader(alphaBMPshader);					
					
					return tPaint;
				}
		};

		
		public abstract Paint getPaint(Context mContext,int mColor,int mStrokeWidth);
	}

	
	/**
	 * Each getPath returns a new Path and leaves mPath unchanged; the layered types add copies
	 * translated by (i,i) for i from 0 up to just below mStrokeWidth, so the mark thickens along
	 * the diagonal, and a width of 0 or less yields an empty Path.
	 */
	public enum BrushTypes 
	{
		BRUSH_NORMAL
		{
			// Enum constants are single shared instances, so this field is global state: getPath
			// overwrites it and getPathStrokeWidth then returns the last width passed by any
			// caller.
			float pathStrokeWidth=1;
			public float getPathStrokeWidth()
			{
				return pathStrokeWidth;
			}
			
			public Path getPath(Path mPath,int mStrokeWidth)
			{
				pathStrokeWidth=mStrokeWidth;
				// Copies mPath so later edits to either path do not reach the other.
				Path newPath=new Path(mPath);
				return newPath;
			}
		},
		BRUSH1
		{
			float pathStrokeWidth=.1f;
			public float getPathStrokeWidth()
			{
				return pathStrokeWidth;
			}
			
			public Path getPath(Path mPath,int mStrokeWidth)
			{
				Path newPath=new Path();
				// tempPath is reused: each transform overwrites it, and addPath copies its
				// segments into newPath before the next pass.
				Path tempPath=new Path();
				Matrix translateMatrix=new Matrix();
				// Step is 0.2, so a width of 10 gives about 50 copies at offsets 0, 0.2, 0.4 and
				// so on; float rounding in i can shift the count by one near the end.
				float translateOffset=pathStrokeWidth*2;
				float iterations=mStrokeWidth;
				for(float i=0;i<iterations;i=i+translateOffset)
				{
					translateMatrix.setTranslate(i, i);
					mPath.transform(translateMatrix, tempPath);
					newPath.addPath(tempPath);
				};
				
				return newPath;
			
			}
		},
		BRUSH2
		{
			float pathStrokeWidth=.1f;
			public float getPathStrokeWidth()
			{
				return pathStrokeWidth;
			}
			
			public Path getPath(Path mPath,int mStrokeWidth)
			{
				Path newPath=new Path();
				Path tempPath=new Path();
				Matrix translateMatrix=new Matrix();
				// Step is 0.05, so a width of 10 gives about 200 copies, four times BRUSH1's
				// density.
				float translateOffset=pathStrokeWidth/2;
				float iterations=mStrokeWidth;
				for(float i=0;i<iterations;i=i+translateOffset)
				{
					translateMatrix.setTranslate(i, i);
					mPath.transform(translateMatrix, tempPath);
					newPath.addPath(tempPath);
				};
				
				return newPath;
			
			}
		},		
			
		BRUSH3
		{
			float pathStrokeWidth=.1f;
			public float getPathStrokeWidth()
			{
				return pathStrokeWidth;
			}
			
			public Path getPath(Path mPath,int mStrokeWidth)
			{
				Path newPath=new Path();
				Path tempPath=new Path();
				Matrix translateMatrix=new Matrix();
				// Step is 0.1, about 100 copies for a width of 10.
				float translateOffset=pathStrokeWidth;
				float iterations=mStrokeWidth;
				for(float i=0;i<iterations;i=i+translateOffset)
				{
					translateMatrix.setTranslate(i, i);
					mPath.transform(translateMatrix, tempPath);
					newPath.addPath(tempPath);
				};
				
				return newPath;
			
			}
		},
		
		BRUSH4
		{
			float pathStrokeWidth=1.0f;
			public float getPathStrokeWidth()
			{
				return pathStrokeWidth;
			}
			
			public Path getPath(Path mPath,int mStrokeWidth)
			{
				Path newPath=new Path();
				Path tempPath=new Path();
				Matrix translateMatrix=new Matrix();
				// Step is 2, so a width of 10 gives only 5 copies, at offsets 0, 2, 4, 6 and 8.
				float translateOffset=pathStrokeWidth*2;
				float iterations=mStrokeWidth;
				for(float i=0;i<iterations;i=i+translateOffset)
				{
					translateMatrix.setTranslate(i, i);
					mPath.transform(translateMatrix, tempPath);
					newPath.addPath(tempPath);
				};
				
				return newPath;
			
			}
		},
		
		BRUSH5
		{
			float pathStrokeWidth=.1f;
			public float getPathStrokeWidth()
			{
				return pathStrokeWidth;
			}
			
			public Path getPath(Path mPath,int mStrokeWidth)
			{
				Path newPath=new Path();
				Path tempPath=new Path();
				Matrix translateMatrix=new Matrix();
				float translateOffset=pathStrokeWidth/2;
				float iterations=mStrokeWidth;
				for(float i=0;i<iterations;i=i+translateOffset)
				{
					// The step grows by 0.001 before each advance, so i moves by 0.051, 0.052,
					// 0.053 and so on; for a width of 10 that gives about 100 copies, dense near
					// the start and sparser toward the end, where the step nears 0.15.
					translateOffset=translateOffset+(float).001;
					translateMatrix.setTranslate(i, i);
					mPath.transform(translateMatrix, tempPath);
					newPath.addPath(tempPath);
				};
				
				return newPath;
			
			}
		},
		
		BRUSH6
		{
			float pathStrokeWidth=.1f;
			public float getPathStrokeWidth()
			{
				return pathStrokeWidth;
			}
			
			public Path getPath(Path mPath,int mStrokeWidth)
			{
				Path newPath=new Path();
				Path tempPath=new Path();
				Matrix translateMatrix=new Matrix();
				float translateOffset=pathStrokeWidth/2;
				int myCount=0;
				float iterations=mStrokeWidth;
				for(float i=0;i<iterations;i=i+translateOffset)
				{
					// For 40 passes the step grows by 0.01 (0.06, 0.07 up to 0.45); the 41st pass
					// drops it back to 0.05 and the cycle restarts. One cycle spans about 10.25,
					// so a width of 10 shows roughly one band going from dense to sparse.
					if(myCount<40)
					{
					translateOffset=translateOffset+(float).01;
					myCount++;
					}
					else
					{
						translateOffset=pathStrokeWidth/2;
						myCount=0;
					}
					translateMatrix.setTranslate(i, i);
					mPath.transform(translateMatrix, tempPath);
					newPath.addPath(tempPath);
				};
				
				return newPath;
			
			}
		},
		
		BRUSH7
		{
			float pathStrokeWidth=.5f;
			public float getPathStrokeWidth()
			{
				return pathStrokeWidth;
			}
			
			public Path getPath(Path mPath,int mStrokeWidth)
			{
				Path newPath=new Path();
				Path tempPath=new Path();
				Matrix translateMatrix=new Matrix();
				float translateOffset=pathStrokeWidth/2;
				// Trace: the first pass raises myCount to 2, and it climbs to 11. The next pass
				// resets it to 0 without drawing, and later cycles run 1 to 11, so case 1 is
				// reached only from the second cycle on. i advances 0.25 per pass, and seven of
				// each 12-pass cycle add a copy.
				int myCount=1;
				float iterations=mStrokeWidth;
				for(float i=0;i<iterations;i=i+translateOffset)
				{
					if(myCount<=10)
					{
					myCount++;
					// only some steps add a copy, each with its own vertical shift
					switch(myCount)
					{
					case 1:
					translateMatrix.setTranslate(i, i+0);
					mPath.transform(translateMatrix, tempPath);
					newPath.addPath(tempPath);
					break;
					
					case 2:
					translateMatrix.setTranslate(i, i+1);
					mPath.transform(translateMatrix, tempPath);
					newPath.addPath(tempPath);
					break;
					
					case 3:
					translateMatrix.setTranslate(i, i+2);
					mPath.transform(translateMatrix, tempPath);
					newPath.addPath(tempPath);
					break;
					
					case 5:
					translateMatrix.setTranslate(i, i+3);
					mPath.transform(translateMatrix, tempPath);
					newPath.addPath(tempPath);
					break;
					
					case 6:
					translateMatrix.setTranslate(i, i+0);
					mPath.transform(translateMatrix, tempPath);
					newPath.addPath(tempPath);
					break;
					
					case 8:
					translateMatrix.setTranslate(i, i+4);
					mPath.transform(translateMatrix, tempPath);
					newPath.addPath(tempPath);
					break;
					
					case 10:
					translateMatrix.setTranslate(i, i+5);
					mPath.transform(translateMatrix, tempPath);
					newPath.addPath(tempPath);
					break;
				
					}
				}
				else
				{
					myCount=0;
				}
					
				};
				
				return newPath;
			
			}
		};
		
		
		/**
		 * Returns a fixed per-type value except for BRUSH_NORMAL; it is separate from getPath's
		 * mStrokeWidth, which sets how far the copies spread.
		 */
		public abstract float getPathStrokeWidth();
		public abstract  Path getPath(Path mPath,int mStrokeWidth);
	}
	
	/**
	 * Drawing b with a null Paint onto an ALPHA_8 canvas keeps only each pixel's alpha and drops
	 * color; the result has b's dimensions and b is not modified.
	 */
	private static Bitmap convertToAlphaMask(Bitmap b) 
	{
        Bitmap a = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ALPHA_8);
        Canvas c = new Canvas(a);
        c.drawBitmap(b, 0.0f, 0.0f, null);
        return a;
	}
	
	 private static Shader createShader(Bitmap b)
	 {
		 BitmapShader s = new BitmapShader(b, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		 return s;
	 }
	
}
