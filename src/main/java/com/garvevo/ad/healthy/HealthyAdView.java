/*
 * A SurfaceView that shows a banner of bitmaps from static arrays and slides between them every 10
 * seconds or after a horizontal fling. A tap opens the current ad's link. surfaceCreated starts a
 * thread that runs run(), which scales the images, decides whether to switch, and either redraws
 * the current ad or animates a slide through drawLeft/drawRight. sleep() paces every frame.
 * onTouchEvent and the fling listener write direction and read adIndex, which the drawing thread
 * uses. healthyAdNum, healthyadImages and healthyadurls are public statics read here by adIndex.
 */
package com.garvevo.ad.healthy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.garvevo.advert.AdvertActivity;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;

public class HealthyAdView extends SurfaceView implements
		SurfaceHolder.Callback, Runnable {

	// 广告数量
	public static int healthyAdNum = 0;
	// 广告图片
	public static volatile Bitmap[] healthyadImages = null;
	// 广告驱向链接
	public static String[] healthyadurls = null;

	/**
	 * Counts failed lockCanvas attempts within one slide; each slide resets it, and at 30 the
	 * slide is abandoned.
	 */
	private int drawOutTime = 0;

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	private Thread mainDrawThread = null;
	/**
	 * Fallback bitmap for empty ad slots. It is copied as mutable, rescaled to the view in run(),
	 * and replaced by each slide's incoming image.
	 */
	private Bitmap defaultImage = BitmapFactory.decodeResource(this
			.getResources(), R.drawable.regclientimg).copy(
			Bitmap.Config.ARGB_8888, true);
	private Bitmap indexBarImage = BitmapFactory.decodeResource(this
			.getResources(), R.drawable.ad_backbar).copy(
			Bitmap.Config.ARGB_8888, true);
	private int adIndex = 0;
	private SurfaceHolder drawSH = null;

	// 0 无效向   1 左向  2 右向
	private int direction = 0;
	// 是否绘画开始
	private volatile boolean drawStrart = false;
	// 切换图片
	private boolean changeImg = true;
	// 上次切换广告的时间
	private long lastTime = 0;

	// 判定为滑动的最小横向距离
	private final int MAJOR_MOVE = 10;

	/**
	 * Slides to the right in 20 px steps, redrawing both bitmaps each frame; a 480 px wide bitmap
	 * gives 24 frames, at i = 0, 20 … 460. The outgoing image is drawn at x = i and the incoming
	 * one at i - W, so at i = 0 the new image is entirely off the left edge.
	 */
	private void drawRight(Bitmap souBitmap, Bitmap souBitmap2,
			Runnable thread) {
		Paint paint = new Paint();
		int i = 0;
		int W = souBitmap.getWidth();
		int H = souBitmap.getHeight();
		int speed = 20;
		drawOutTime = 0;
		for (i = 0; i < W; i += speed) {
			Canvas canvas = null;
			// Waits for a canvas, giving up the whole slide after 30 tries or when
			// surfaceDestroyed sets stopSleep; stopSleep is cleared here so the next slide is not
			// cut short.
			while ((canvas = drawSH.lockCanvas()) == null) {
				if (this.stopSleep || drawOutTime >= 30) {
					stopSleep = false;
					return;
				}
				drawOutTime++;
				sleep();
			}
			if (canvas != null) {
				canvas.drawBitmap(souBitmap, i, 0, paint);
				canvas.drawBitmap(souBitmap2, i - W, 0, paint);
				drawIndexBar(canvas);
				// The incoming image becomes the fallback, so slots that are still null later get
				// filled with the last image shown.
				defaultImage = souBitmap2;
				drawSH.unlockCanvasAndPost(canvas);
			}
			sleep();
		}
	}

	/**
	 * Mirror of drawRight: the outgoing image moves left to -i while the incoming one enters from
	 * W - i.
	 */
	private void drawLeft(Bitmap souBitmap, Bitmap souBitmap2,
			Runnable thread) {
		Paint paint = new Paint();
		int i = 0;
		int W = souBitmap.getWidth();
		int H = souBitmap.getHeight();
		int speed = 20;
		drawOutTime = 0;
		for (i = 0; i < W; i += speed) {
			Canvas canvas = null;
			while ((canvas = drawSH.lockCanvas()) == null) {
				if (this.stopSleep || drawOutTime >= 30) {
					stopSleep = false;
					return;
				}
				drawOutTime++;
				sleep();
			}
			if (canvas != null) {
				canvas.drawBitmap(souBitmap, 0 - i, 0, paint);
				canvas.drawBitmap(souBitmap2, W - i, 0, paint);
				drawIndexBar(canvas);
				defaultImage = souBitmap2;
				drawSH.unlockCanvasAndPost(canvas);
			}
			sleep();
		}
	}

	// 自动切换面板
	public void run() {
		// Blocks until the fallback bitmap has a size and the view has been laid out, since the
		// scale factors below divide by these widths.
		while (defaultImage.getWidth() == 0 || this.getWidth() == 0) {
			CommonMethod.SystemOutLog("---------------------", null);
			sleep();
		}
		while (drawStrart) {
			if (this.getWidth() > 0) {
				// 缩放到SurfaceView尺寸
				Matrix matrix = new Matrix();
				// Stretches the fallback to the view on every pass; a 240x80 bitmap in a 480x160
				// view is scaled by 2 on both axes, and the factors are 1 once it matches.
				matrix.postScale((float) this.getWidth()
						/ defaultImage.getWidth(), (float) this.getHeight()
						/ defaultImage.getHeight());
				defaultImage = Bitmap.createBitmap(defaultImage, 0, 0,
						defaultImage.getWidth(), defaultImage.getHeight(),
						matrix, true);
				Matrix matrix2 = new Matrix();
				// The index bar is stretched only horizontally; its height stays as decoded.
				matrix2.postScale(
						(float) this.getWidth() / indexBarImage.getWidth(), 1);
				indexBarImage = Bitmap.createBitmap(indexBarImage, 0, 0,
						indexBarImage.getWidth(), indexBarImage.getHeight(),
						matrix2, true);
			}
			// Seeds the timer on the first pass so the first 10 second interval starts here.
			if (lastTime == 0) {
				lastTime = System.currentTimeMillis();
			}

			long nowTime = System.currentTimeMillis();
			// Requiring lastTime < nowTime keeps a backward clock change from triggering a switch;
			// changeImg also starts true, so the first pass with several ads slides at once.
			if (lastTime < nowTime && nowTime - lastTime >= 10000) {
				changeImg = true;
				lastTime = System.currentTimeMillis();
			}
			if (healthyAdNum > 1 && healthyadImages != null) {
				// With no timer switch and no fling pending, only the current ad is redrawn and
				// the loop continues without sliding.
				if (!changeImg && direction <= 0) {
					Canvas canvas = null;
					Paint paint = new Paint();
					try {
						canvas = drawSH.lockCanvas();
					} catch (Exception e) {
					}
					if (canvas != null) {
						if (healthyadImages[adIndex] == null) {
							healthyadImages[adIndex] = defaultImage;
						}
						canvas.drawBitmap(healthyadImages[adIndex], 0, 0, paint);
						drawIndexBar(canvas);
						drawSH.unlockCanvasAndPost(canvas);
					}
					sleep();
					continue;
				} else {
					// A right fling steps backward and a left fling or timer switch steps forward,
					// both wrapping; with 4 ads, 0 steps back to 3 and 3 steps forward to 0.
					if (direction == 2) {
						// 右向
						if (adIndex > 0) {
							adIndex--;
						} else {
							adIndex = healthyAdNum - 1;
						}
					} else {
						// 左向
						if (adIndex < healthyAdNum - 1) {
							adIndex++;
						} else {
							adIndex = 0;
						}
					}
				}
				// adLast is the ad leaving the screen, the neighbour opposite the step; a right
				// step landing on index 3 of 4 gives adLast 0.
				int adLast = -1;
				if (direction == 2) {
					// 右向
					if (adIndex < healthyAdNum - 1) {
						adLast = adIndex + 1;
					} else {
						adLast = 0;
					}
				} else {
					// 左向
					if (adIndex > 0) {
						adLast = adIndex - 1;
					} else {
						adLast = healthyAdNum - 1;
					}
				}
				// Empty slots in the shared array are filled with the fallback so the slide always
				// has two bitmaps.
				if (healthyadImages[adIndex] == null) {
					healthyadImages[adIndex] = defaultImage;
				}
				if (healthyadImages[adLast] == null) {
					healthyadImages[adLast] = defaultImage;
				}
				// A fling slide clears direction so later switches depend on the timer again;
				// timer switches always slide left.
				if (direction == 1) {
					drawLeft(healthyadImages[adLast], healthyadImages[adIndex],
							this);
					direction = 0;
				} else if (direction == 2) {
					drawRight(healthyadImages[adLast], healthyadImages[adIndex],
							this);
					direction = 0;
				} else {
					drawLeft(healthyadImages[adLast], healthyadImages[adIndex],
							this);
				}
				// After a slide the loop only redraws until the next timer switch or fling.
				changeImg = false;
			} else {
				// With zero or one ad there is no sliding; the fallback is drawn when the array is
				// missing or adIndex lies past its end.
				Canvas canvas = null;
				Paint paint = new Paint();
				try {
					canvas = drawSH.lockCanvas();
				} catch (Exception e) {
				}
				if (canvas != null) {
					if (healthyadImages == null || adIndex >= healthyadImages.length) {
						canvas.drawBitmap(defaultImage, 0, 0, paint);
						drawIndexBar(canvas);
						drawSH.unlockCanvasAndPost(canvas);
					} else {
						if (healthyadImages[adIndex] == null) {
							healthyadImages[adIndex] = defaultImage;
						}
						canvas.drawBitmap(healthyadImages[adIndex], 0, 0, paint);
						drawIndexBar(canvas);
						drawSH.unlockCanvasAndPost(canvas);
					}
				}
				sleep();
			}
		}
	}

	/**
	 * Set by surfaceDestroyed so a slide waiting for a canvas returns; cleared by that slide.
	 */
	private boolean stopSleep = false;
	
	/**
	 * 1 means the next surfaceCreated may start drawing; it is incremented after starting and
	 * reset to 1 on surfaceDestroyed.
	 */
	private int startDraw = 1;
	/**
	 * Only registers for surface callbacks; unlike the attribute constructor it starts no update
	 * threads and builds no gesture detector.
	 */
	public HealthyAdView(Context context) {
		super(context);

		drawSH = this.getHolder();
		drawSH.addCallback(this);
		this.setFocusable(true);
	}
	
	public HealthyAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Both runnables receive this view and run on their own threads, in parallel with drawing.
		new Thread(new HealthyAdUpdate(this)).start();
		new Thread(new HealthyAdUrlUpdate(this)).start();
		
		mGD = new GestureDetector(context,
				new GestureDetector.SimpleOnGestureListener() {
					public boolean onFling(MotionEvent e1, MotionEvent e2,
							float velocityX, float velocityY) {
						boolean result = false;
						// A fling counts when it travels more than MAJOR_MOVE px and is faster
						// horizontally than vertically; velocityX -800 with velocityY 100 sets
						// direction 1, a positive velocityX sets 2.
						int passX = (int) (e2.getX() - e1.getX());
						if (Math.abs(passX) > MAJOR_MOVE
								&& (Math.abs(velocityX) > Math.abs(velocityY))) {
							// 右边
							if (velocityX > 0) {
								direction = 2;
								Log.d("v", "右边");
							} else {
								direction = 1;
								Log.d("v", "左边");
							}
							result = true;
						}
						return result;
					}
				});

		drawSH = this.getHolder();
		drawSH.addCallback(this);
		this.setFocusable(true);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	public void surfaceCreated(SurfaceHolder holder) {
		// Keeps repeated surfaceCreated calls from starting a second drawing thread in one surface
		// lifetime.
		if(startDraw == 1){
			this.startThread();
			startDraw++;
		}
	}
	public void stopThread(){
		drawStrart = false;
		this.mainDrawThread.stop();
	}

	public void startThread() {
		// The flag is set before start so run() enters its loop; a new thread is started only when
		// the current one is not alive.
		drawStrart = true;
		if(this.mainDrawThread == null){
			this.mainDrawThread = new Thread(this);
		}
		if (!this.mainDrawThread.isAlive()) {
			this.mainDrawThread = new Thread(this);
			this.mainDrawThread.start();
		}
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		// Ends a slide that is waiting for a canvas, ends the run() loop, and re-arms
		// surfaceCreated to restart drawing.
		stopSleep = true;
		drawStrart = false;
		startDraw = 1;
	}


	/**
	 * Time of the last pacing point; 0 means sleep() has not been called yet.
	 */
	private long sleepLastTime = 0;
	private int drawFPS = 30;

	// 按帧率限速
	public void sleep() {
		try {
			long sleepNowTime = System.currentTimeMillis();

			// Holds each frame to 1000 / 30 = 33 ms (integer division): if 12 ms passed since the
			// last call it sleeps 21 ms, if 40 ms passed it does not sleep, and the first call
			// only records the time.
			if (sleepLastTime != 0 && sleepLastTime < sleepNowTime) {
				long agoTime = sleepNowTime - sleepLastTime;
				long sleepTime = ((1000 / drawFPS) - agoTime);
				if (sleepTime > 0) {
					Thread.sleep((1000 / drawFPS) - agoTime);
				}
				sleepLastTime = System.currentTimeMillis();
			} else {
				sleepLastTime = sleepNowTime;
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Finger positions at press and release, compared on release to detect a tap.
	 */
	int mDownX = 0;
	int mDownY = 0;
	int mEndX = 0;
	int mEndY = 0;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = (int) event.getX();
			mDownY = (int) event.getY();
			CommonMethod.SystemOutLog("点下事件", null);
			CommonMethod.SystemOutLog("mDownX", mDownX);
			CommonMethod.SystemOutLog("mDownY", mDownY);
			break;
		case MotionEvent.ACTION_UP:
			mEndX = (int) event.getX();
			mEndY = (int) event.getY();
			CommonMethod.SystemOutLog("释放事件", null);
			CommonMethod.SystemOutLog("mEndX", mEndX);
			CommonMethod.SystemOutLog("mEndY", mEndY);
			
			// Under MAJOR_MOVE px of travel on both axes counts as a tap. A link longer than one
			// character opens AdvertActivity with it under "AdvertUri".
			if (Math.abs(mEndX - mDownX) < MAJOR_MOVE
					&& Math.abs(mEndY - mDownY) < MAJOR_MOVE) {
				CommonMethod.SystemOutLog("单击事件", null);
				CommonMethod.SystemOutLog("adIndex", adIndex);
				// The link is taken by the same adIndex the drawing thread shows, so it matches
				// the ad on screen when the finger lifts.
				if(HealthyAdView.healthyadurls != null){
					if(HealthyAdView.healthyadurls[adIndex] != null && HealthyAdView.healthyadurls[adIndex].length() > 1){
						// 进入广告
						com.garvevo.advert.InitActivity.inway = 1;
						Bundle bundle = new Bundle();
						bundle.putString(
								"AdvertUri", HealthyAdView.healthyadurls[adIndex]);
						Intent intent = new Intent(this
								.getContext(), AdvertActivity.class);
						intent.putExtras(bundle);
						this.getContext().startActivity(intent);
					}else{
						CommonMethod.SystemOutLog("---------没有地址--------", null);
					}
				}
			}
			break;
		}
		// Every event also goes to the gesture detector so flings can set direction; returning
		// true keeps the view receiving the rest of each gesture.
		mGD.onTouchEvent(event);
		return true;
	}
	private GestureDetector mGD;
	/**
	 * Draws the bar and dots only when there is more than one ad. For a 50 px bar, radius is 10
	 * and dot centres sit 28 px below the bar's top. Dots are right-aligned 3 radii apart at width
	 * - (n - i) * 3r; width 480 with 3 ads gives 390, 420 and 450. The current ad's dot is green
	 * and the others white.
	 */
	private void drawIndexBar(Canvas canvas) {

		Paint paint = new Paint();
		if (healthyAdNum > 1) {
			canvas.drawBitmap(indexBarImage, 0, this.getHeight()
					- indexBarImage.getHeight(), paint);
			Paint cpaint = new Paint();
			int radius = indexBarImage.getHeight() / 5;
			int circleY = this.getHeight() - indexBarImage.getHeight()
					+ (radius * 2) + 8;
			for (int i = 0; i < healthyAdNum; i++) {
				if (i == adIndex) {
					cpaint.setColor(Color.rgb(50, 175, 117));
				} else {
					cpaint.setColor(Color.rgb(255, 255, 255));
				}
				int realX = 0;
				switch (i) {
				case 0:
					realX = this.getWidth()
							- ((healthyAdNum - i) * (radius * 3));
					break;
				case 1:
					realX = this.getWidth()
							- ((healthyAdNum - i) * (radius * 3));
					break;
				case 2:
					realX = this.getWidth()
							- ((healthyAdNum - i) * (radius * 3));
					break;
				case 3:
				default:
					realX = this.getWidth()
							- ((healthyAdNum - i) * (radius * 3));
					break;
				}
				canvas.drawCircle(realX, circleY, radius, cpaint);
			}
		}
	}

}
