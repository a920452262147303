/*
 * Builds the Paint and Path objects used to draw a stroke. BrushEffects constants each return a
 * fresh stroke-style Paint with round caps, anti-aliasing, the given color and width, and some add
 * a gradient or tiled-bitmap shader; the two private helpers turn a decoded bitmap into an
 * alpha-only repeating shader for EFFECT4. BrushTypes constants return a new path: BRUSH_NORMAL
 * copies the source, and the rest lay many copies along a diagonal, each shifted by (i, i) or
 * more, until the shift reaches strokeWidth. Each enum constant is one shared instance, so its
 * pathStrokeWidth field is shared by every caller.
 */
package air.LearnSpanishLite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;

public class Brush {
	
	/**
	 * Each constant builds a new Paint on every call, so a caller can change the returned Paint
	 * without affecting others; mContext is read only by the bitmap effects.
	 */
	public enum BrushEffects{
		
		EFFECT1{
			@Override
			public Paint getPaint(Context mContext, int color, int strokeWidth){
				Paint p;
		        p = new Paint();
		        p.setStyle(Paint.Style.STROKE);
		        p.setStrokeCap(Paint.Cap.ROUND);
				p.setStrokeWidth(strokeWidth);
				p.setAntiAlias(true);
				p.setColor(color);				
				return p;
			}
			
		},
		
		EFFECT2{
			@Override
			public Paint getPaint(Context mContext, int color, int strokeWidth){
				Paint p;
		        p = new Paint();
		        p.setStyle(Paint.Style.STROKE);
		        p.setStrokeCap(Paint.Cap.ROUND);
				p.setStrokeWidth(strokeWidth);
				p.setAntiAlias(true);				
				p.setColor(color);
				 
				// The gradient line runs from (8, 80) to (30, 20) in canvas coordinates, and
				// MIRROR reflects it beyond those points, so the stripes repeat across the whole
				// stroke wherever it is drawn; with the shader set, the red-blue gradient rather
				// than the color argument gives the stroke its hue.
				Shader mShader = new LinearGradient(8, 80, 30, 20, 
						Color.RED, Color.BLUE, TileMode.MIRROR); 
				
				p.setShader(mShader);
				return p;
		        
		        
			}
			
		},
		
		EFFECT3{
			@Override
			public Paint getPaint(Context mContext, int color, int strokeWidth){
				Paint p;
		        p = new Paint();
		        p.setStyle(Paint.Style.STROKE);
		        p.setStrokeCap(Paint.Cap.ROUND);
				p.setStrokeWidth(strokeWidth);
				p.setAntiAlias(true);				
				p.setColor(color);
				
				// The bitmap is decoded from resources on every call and tiled with REPEAT in both
				// directions, so the stroke shows the texture's own colors at fixed canvas
				// positions.
				Bitmap fillBMP = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.brush2);
				BitmapShader fillBMPshader = new BitmapShader(fillBMP, TileMode.REPEAT, TileMode.REPEAT);
				p.setShader(fillBMPshader);
				return p;
		        		        
			}
		},
		
		EFFECT4{
			@Override
			public Paint getPaint(Context mContext, int color, int strokeWidth){
				Paint p;
		        p = new Paint();
		        p.setStyle(Paint.Style.STROKE);
		        p.setStrokeCap(Paint.Cap.ROUND);
				p.setStrokeWidth(strokeWidth);
				p.setAntiAlias(true);				
				p.setColor(color);
				
				// The texture is reduced to an ALPHA_8 mask before it becomes a shader; an
				// alpha-only bitmap shader draws with the paint's color, so here the color
				// argument is what shows, shaped by the texture's transparency.
				Bitmap fillBMP = Brush.convertToAlphaMask(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.brush2));
				Shader alphaBMPshader = Brush.createShader(fillBMP);
				p.setShader(alphaBMPshader);
				return p;
		        		        
			}
			
		};
			
		public abstract Paint getPaint(Context mContext, int color, int strokeWidth);
	}
	
	
	
	
	/**
	 * Each constant maps a source path to a new path; only BRUSH_NORMAL treats strokeWidth as a
	 * width, and the others use it as the distance over which shifted copies are laid.
	 */
	public enum BrushTypes {					
		BRUSH_NORMAL{			
			
			// Starts at 1 and is overwritten by every getPath call, so getPathStrokeWidth reports
			// the last strokeWidth passed in, for all callers of this constant.
			float pathStrokeWidth = 1;
						
			@Override
			public float getPathStrokeWidth(){				
				return pathStrokeWidth;
			}
			
			@Override
			public Path getPath(Path p, int strokeWidth){
				pathStrokeWidth = strokeWidth;
				// A copy, so later edits to the returned path leave the caller's path untouched.
				Path newPath = new Path(p);				
				return newPath;
			}
			
		},				
		
		BRUSH1{	
			
			float pathStrokeWidth = 0.1F;
			
			@Override
			public float getPathStrokeWidth(){				
				return pathStrokeWidth;
			}
			
			@Override
			public Path getPath(Path p, int strokeWidth){
				Path newPath = new Path();			         			        									
				Path tempPath = new Path();
				Matrix translateMatrix = new Matrix();								
								
				// The step is 0.2; with strokeWidth 10 the loop places about 50 copies at shifts
				// 0, 0.2, 0.4 and onward to just below 10.
				float translateOffset = pathStrokeWidth * 2; 
				
				// A strokeWidth of 0 or less skips the loop and yields an empty path; because i is
				// a float summed step by step, the count of copies can differ by one.
				for (float i = 0; i < strokeWidth; i = (i + translateOffset)){
					translateMatrix.setTranslate(i, i);
					// transform overwrites tempPath with the shifted copy and addPath copies it
					// into newPath, which is why one tempPath can be reused every round; the
					// source path p is only read.
					p.transform(translateMatrix, tempPath);
					newPath.addPath(tempPath);										
				}							
		        return newPath;
			}
		},
		
		BRUSH2{
			float pathStrokeWidth = 0.1F;
			
			@Override
			public float getPathStrokeWidth(){				
				return pathStrokeWidth;
			}
			
			@Override
			public Path getPath(Path p, int strokeWidth){
				Path newPath = new Path();			         			        									
				Path tempPath = new Path();
				Matrix translateMatrix = new Matrix();								
								
				// The step is 0.05, the densest fixed spacing: strokeWidth 10 gives about 200
				// copies.
				float translateOffset = pathStrokeWidth / 2;
				for (float i = 0; i < strokeWidth; i = (i + translateOffset)){
					translateMatrix.setTranslate(i, i);
					p.transform(translateMatrix, tempPath);
					newPath.addPath(tempPath);										
				}										
		        return newPath;
			}
		},						
		
		BRUSH3{
			float pathStrokeWidth = 0.1F;
			
			@Override
			public float getPathStrokeWidth(){				
				return pathStrokeWidth;
			}
			
			@Override
			public Path getPath(Path p, int strokeWidth){
				Path newPath = new Path();			         			        									
				Path tempPath = new Path();
				Matrix translateMatrix = new Matrix();								
								
				// The step equals pathStrokeWidth, 0.1, so strokeWidth 10 gives about 100 copies.
				float translateOffset = pathStrokeWidth; 
				for (float i = 0; i < strokeWidth; i = (i + translateOffset)){
					translateMatrix.setTranslate(i, i);
					p.transform(translateMatrix, tempPath);
					newPath.addPath(tempPath);										
				}										
		        return newPath;
			}
		},		
		
		BRUSH4{
			
			float pathStrokeWidth = 1;
			
			@Override
			public float getPathStrokeWidth(){				
				return pathStrokeWidth;
			}
			
			@Override
			public Path getPath(Path p, int strokeWidth){
				Path newPath = new Path();			         			        									
				Path tempPath = new Path();
				Matrix translateMatrix = new Matrix();								
									
				// The step is 2 because pathStrokeWidth is 1, so strokeWidth 10 gives copies at
				// shifts 0, 2, 4, 6 and 8 only.
				float translateOffset = pathStrokeWidth * 2;				
				for (float i = 0; i < strokeWidth; i = (i + translateOffset)){
					translateMatrix.setTranslate(i, i);
					p.transform(translateMatrix, tempPath);
					newPath.addPath(tempPath);										
				}										
		        return newPath;
			}
		},
		
		BRUSH5{
			float pathStrokeWidth = 0.1F;
			
			@Override
			public float getPathStrokeWidth(){				
				return pathStrokeWidth;
			}
			
			@Override
			public Path getPath(Path p, int strokeWidth){
				Path newPath = new Path();			         			        									
				Path tempPath = new Path();
				Matrix translateMatrix = new Matrix();								
					
				float translateOffset = pathStrokeWidth / 2; 
				for (float i = 0; i < strokeWidth; i = (i + translateOffset)){					
					
					// The step grows by 0.001 before each advance, so the copies thin out along
					// the diagonal: shifts run 0, 0.051, 0.103, 0.156, and so on.
					translateOffset = 0.001F + translateOffset;
					translateMatrix.setTranslate(i, i);
					p.transform(translateMatrix, tempPath);
					newPath.addPath(tempPath);										
				}										
		        return newPath;
			}
		},
		
		BRUSH6{
			float pathStrokeWidth = 0.1F;
			
			@Override
			public float getPathStrokeWidth(){				
				return pathStrokeWidth;
			}
			
			@Override
			public Path getPath(Path p, int strokeWidth){
				Path newPath = new Path();			         			        									
				Path tempPath = new Path();
				Matrix translateMatrix = new Matrix();								
				int myCount = 0;	
				
				float translateOffset = pathStrokeWidth / 2;
				for (float i = 0; i < strokeWidth; i = (i + translateOffset)){					
					
					// The step climbs by 0.01 for 40 rounds, from 0.06 to 0.45, and then one round
					// resets it to 0.05 and the counter to 0, so the spacing repeats in 41-step
					// cycles.
					if (myCount < 40){ 
						translateOffset = 0.01F + translateOffset;
						myCount++;
					} else {					
						translateOffset = pathStrokeWidth / 2; 
						myCount = 0;
					}					
					translateMatrix.setTranslate(i, i);
					p.transform(translateMatrix, tempPath);
					newPath.addPath(tempPath);										
				}										
		        return newPath;
			}
		},
		
		BRUSH7{
			float pathStrokeWidth = 0.5F;
			
			@Override
			public float getPathStrokeWidth(){				
				return pathStrokeWidth;
			}
			
			@Override
			public Path getPath(Path p, int strokeWidth){
				Path newPath = new Path();			         			        									
				Path tempPath = new Path();
				Matrix translateMatrix = new Matrix();								
				int myCount = 1;	
				
				float translateOffset = pathStrokeWidth / 2;
				for (float i = 0; i < strokeWidth; i = (i + translateOffset)){					
					
					// myCount is 2 on the first round, then runs 3 to 11, drops to 0, and after
					// that cycles 0 to 11, a period of 12 rounds of 0.25 each.
					if (myCount <= 10){ 					
						myCount++;					
					} else {					
						myCount = 0;
					}

					// Only counts 1, 2, 3, 5, 6, 8 and 10 add a copy, pushed down by an extra 0,
					// 1, 2, 3, 0, 4 and 5; counts 0, 4, 7, 9 and 11 add nothing, so each 3-unit
					// stretch of the diagonal has gaps, and the first copy lands at (0, 1).
					switch (myCount){						
						case 1:
							translateMatrix.setTranslate(i, i);
							p.transform(translateMatrix, tempPath);
							newPath.addPath(tempPath);
							break;
						case 2:
							translateMatrix.setTranslate(i, i + 1);
							p.transform(translateMatrix, tempPath);
							newPath.addPath(tempPath);
							break;	
						
						case 3:
							translateMatrix.setTranslate(i, i + 2);
							p.transform(translateMatrix, tempPath);
							newPath.addPath(tempPath);						
							break;												
						
							case 5:
								translateMatrix.setTranslate(i, i + 3);
								p.transform(translateMatrix, tempPath);
								newPath.addPath(tempPath);						
								break;
								
							case 6:
								translateMatrix.setTranslate(i, i);
								p.transform(translateMatrix, tempPath);
								newPath.addPath(tempPath);						
								break;	
								
								case 8:
									translateMatrix.setTranslate(i, i + 4);
									p.transform(translateMatrix, tempPath);
									newPath.addPath(tempPath);						
									break;
									
								
									case 10:
										translateMatrix.setTranslate(i, i + 5);
										p.transform(translateMatrix, tempPath);
										newPath.addPath(tempPath);						
										break;											
										
						default:							
							break;
					}												
					
				}										
		        return newPath;
			}
		};
				
		/**
		 * The fixed values set each constant's step size in getPath; only BRUSH_NORMAL changes its
		 * value at run time.
		 */
		public abstract float getPathStrokeWidth();
		public abstract Path getPath(Path p, int strokeWidth);		
		
	}	
	
	
	
	private static Bitmap convertToAlphaMask(Bitmap b) {
	    
		// Draws b onto a same-size ALPHA_8 bitmap at the origin with no paint, keeping only each
		// pixel's alpha; b itself is not changed.
		Bitmap a = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Config.ALPHA_8);
	    Canvas c = new Canvas(a);
	    c.drawBitmap(b, 0.0f, 0.0f, null);
	    return a;
	}
	
	private static Shader createShader(Bitmap b) {
	    return new BitmapShader(b, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
	}
	
	
}
