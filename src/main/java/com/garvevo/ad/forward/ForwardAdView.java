/*
 * Shows a rotating banner of ad images on a SurfaceView, drawn by its own thread in run(). The
 * images, their URLs and their count sit in static fields that other code fills; the two-argument
 * constructor also starts ForwardAdUpdate and ForwardAdUrlUpdate threads handed this view. run()
 * moves adIndex on every 10 seconds or after a horizontal fling, and animates each change with
 * drawLeft or drawRight paced by sleep(). A tap opens AdvertActivity with the URL at adIndex.
 * surfaceCreated starts the drawing thread, and surfaceDestroyed ends its loop.
 */
package com.garvevo.ad.forward;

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
import com.garvevo.advert.InitActivity;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;

public class ForwardAdView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
	// 主要循环的UI
	public static int forwardAdNum = 0;
	/**
	 * Volatile so the drawing thread sees a newly assigned array; null slots get defaultImage
	 * written into them when first drawn.
	 */
	public static volatile Bitmap[] forwardadImages = null;
	/**
	 * Read on a tap with the same adIndex as forwardadImages.
	 */
	public static String[] forwardadurls = null;
	/**
	 * Counts failed lockCanvas calls during one slide; it is reset only when a slide starts.
	 */
	private int drawOutTime = 0;
	private Thread mainDrawThread = null;
	/**
	 * Fallback for empty slots; run() rescales it to the view size on each pass, and each slide
	 * frame replaces it with the incoming image.
	 */
	private Bitmap defaultImage = BitmapFactory.decodeResource(getResources(),
			R.drawable.regclientimg)
			.copy(Bitmap.Config.ARGB_8888, true);
	private Bitmap indexBarImage = BitmapFactory.decodeResource(getResources(),
			R.drawable.ad_backbar).copy(Bitmap.Config.ARGB_8888, true);
	private int adIndex = 0;
	private SurfaceHolder drawSH = null;
	/**
	 * Written by the fling listener on the UI thread and set back to 0 by run() after a swiped
	 * slide.
	 */
	private int direction = 0;// 0没移，1向左，2向右
	/**
	 * Volatile so surfaceDestroyed and stopThread, called on another thread, end the run() loop.
	 */
	private volatile boolean drawStrart = false;
	/**
	 * Starts true, so the first pass of run() slides at once when more than one ad exists.
	 */
	private boolean changeImg = true;
	private long lastTime = 0;
	private final int MAJOR_MOVE = 10;
	/**
	 * Set by surfaceDestroyed so a slide that is waiting for a canvas returns at once.
	 */
	private boolean stopSleep = false;
	private int startDraw=1;
	/**
	 * Only registers the surface callback; it starts no update threads and sets no gesture
	 * detector.
	 */
	public ForwardAdView(Context context) {
		super(context);
		drawSH = this.getHolder();
		drawSH.addCallback(this);
		this.setFocusable(true);
	}

	public ForwardAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Both threads run from construction, before any surface exists.
		Thread thread = new Thread(new ForwardAdUpdate(this));
		thread.start();
		
		Thread adturlsthread = new Thread(new ForwardAdUrlUpdate(this));
		adturlsthread.start();
		
		mGD = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
					float velocityY) {
				// A fling counts only if it travels more than MAJOR_MOVE pixels horizontally and
				// is faster along x than y; for example, x from 100 to 180 with velocityX 900 and
				// velocityY 200 sets direction 2.
				int moveDistance = (int) (e2.getX() - e1.getX());
				if (Math.abs(moveDistance) > MAJOR_MOVE) {
					if (Math.abs(velocityX) > Math.abs(velocityY)) {
						if (velocityX > 0 ) {
							direction = 2;
							Log.d("v","右边");
						} else {
							direction = 1;
							Log.d("v","左边");
						}
						return true;
					}
				}
				return false;
			}
		});
		drawSH = this.getHolder();
		drawSH.addCallback(this);
		this.setFocusable(true);
	}

	/**
	 * 画图
	 * */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	/**
	 * 往右边滚动
	 * */
	private void drawRight(Bitmap souBitmap, Bitmap souBitmap2,
			Runnable thread) {
		// Slides souBitmap right by i while souBitmap2 follows at i minus its width, with i taking
		// 0, 20, 40 and so on below souBitmap's width; a 480-pixel image gives 24 frames, about
		// 0.8 s at 30 FPS.
		Paint paint = new Paint();
		int incrementNum = 0;
		drawOutTime = 0;
		int drawHeight = 0;
		int widthBitmap1 = souBitmap.getWidth();
		int heightBitmap1 = souBitmap.getHeight();
		int i;
		for (i = 0; i < widthBitmap1; i = i + incrementNum) {
			while (true) {
				Canvas canvas = null;
				canvas = drawSH.lockCanvas();

				if (canvas != null) {
					canvas.drawBitmap(souBitmap, i, drawHeight, paint);
					canvas.drawBitmap(souBitmap2, i - widthBitmap1, drawHeight,
							paint);
					drawIndexBar(canvas);
					// The incoming image becomes the fallback, so run() rescales that image on its
					// next pass.
					defaultImage = souBitmap2;
					drawSH.unlockCanvasAndPost(canvas);
					sleep();
					break;
				} else {
					if (stopSleep) {
						stopSleep = false;
						return;
					}
					// Misses add up across the whole slide, so 30 in total abandon it part-way.
					if (drawOutTime >= 30) {
						stopSleep = false;
						return;

					}
					drawOutTime++;
					sleep();
				}
			}

			incrementNum = 20;
		}
	}

	private void drawLeft(Bitmap souBitmap, Bitmap souBitmap2,
			Runnable thread) {
		// Mirror of drawRight: the old image moves to minus i and the new one enters at its width
		// minus i.
		Paint paint = new Paint();
		int incrementNum = 0;
		drawOutTime = 0;
		int drawHeight = 0;
		int widthBitmap1 = souBitmap.getWidth();
		int heightBitmap1 = souBitmap.getHeight();
		int i;
		for (i = 0; i < widthBitmap1; i = i + incrementNum) {
			while (true) {
				Canvas canvas = null;
				canvas = drawSH.lockCanvas();
				if (canvas != null) {
					canvas.drawBitmap(souBitmap, 0 - i, drawHeight, paint);
					canvas.drawBitmap(souBitmap2, widthBitmap1 - i, drawHeight,
							paint);
					drawIndexBar(canvas);
					defaultImage = souBitmap2;
					drawSH.unlockCanvasAndPost(canvas);
					sleep();
					break;
				} else {
					if (stopSleep) {
						stopSleep = false;
						return;
					}
					if (drawOutTime >= 30) {
						stopSleep = false;
						return;

					}
					drawOutTime++;
					sleep();
				}
			}
			incrementNum = 20;
		}
	}

	@Override
	public void run() {
		// Waits, at the sleep() pace, until layout gives the view a width.
		while (defaultImage.getWidth()==0||getWidth()==0) {
			CommonMethod.SystemOutLog("---------------------", null);
			sleep();
			
		}
		while (drawStrart) {
			if (getWidth()>0) {
				
				// 默认图片和底板缩放到控件大小
				Matrix matrix=new Matrix();
				// Stretches to the view on each pass; for example, a 320x160 image in a 640x200
				// view scales by 2.0 and 1.25. The index bar is scaled in width only.
				matrix.postScale((float)ForwardAdView.this.getWidth()/defaultImage.getWidth(), (float)ForwardAdView.this.getHeight()/defaultImage.getHeight());      
				defaultImage=Bitmap.createBitmap(defaultImage, 0, 0,defaultImage.getWidth(),defaultImage.getHeight(),matrix, true);
			
				Matrix indexMatrix=new Matrix();
				indexMatrix.postScale((float)ForwardAdView.this.getWidth()/indexBarImage.getWidth(), 1);      
				indexBarImage=Bitmap.createBitmap(indexBarImage, 0, 0,indexBarImage.getWidth(),indexBarImage.getHeight(),indexMatrix, true);
						
			}
			if (lastTime == 0) {
				lastTime = System.currentTimeMillis();
			}
			long nowTime = System.currentTimeMillis();
			// The check skips the timer when the clock reads earlier than lastTime.
			if (lastTime < nowTime) {
				if ((nowTime - lastTime) >= 10000) {
					changeImg = true;
					lastTime = System.currentTimeMillis();
				}
			}
			if (forwardAdNum > 1 && forwardadImages != null) {
				if (changeImg || direction > 0) {
					int nextImgIndex = -1;
					// A right fling steps adIndex back one and anything else steps it forward,
					// wrapping at either end; nextImgIndex is then the index shown before. With 3
					// ads and adIndex 0, a right fling gives adIndex 2 and nextImgIndex 0.
					if (direction == 2) {
						if (adIndex > 0) {
							adIndex -= 1;
						} else {
							adIndex = forwardAdNum - 1;
						}
					} else {
						if (adIndex < forwardAdNum - 1) {
							adIndex = adIndex + 1;
						} else {
							adIndex = 0;
						}
					}
					if (direction == 2) {
						if (adIndex < forwardAdNum - 1) {
							nextImgIndex = adIndex + 1;
						} else {
							nextImgIndex = 0;
						}
					} else {
						if (adIndex > 0) {
							nextImgIndex = adIndex - 1;
						} else {
							nextImgIndex = forwardAdNum - 1;
						}
					}
					// Writes defaultImage into the shared array so both slides draw a non-null
					// bitmap.
					if (forwardadImages[adIndex] == null) {
						forwardadImages[adIndex] = defaultImage;
					}
					if (forwardadImages[nextImgIndex] == null) {
						forwardadImages[nextImgIndex] = defaultImage;
					}
					// A timed change slides left, the same as a left fling; direction is cleared
					// only after a swipe.
					if (direction == 1) {
						drawLeft(forwardadImages[nextImgIndex],
								forwardadImages[adIndex], this);
						direction = 0;
					} else if (direction == 2) {
						drawRight(forwardadImages[nextImgIndex],
								forwardadImages[adIndex], this);
						direction = 0;
					} else {
						drawLeft(forwardadImages[nextImgIndex],
								forwardadImages[adIndex], this);
					}
					changeImg = false;
				} else {
					Paint paint = new Paint();
					Canvas canvas = null;
					// Any exception leaves canvas null, which skips this frame.
					try {
						canvas = drawSH.lockCanvas();
					} catch (Exception e) {
					}

					if (canvas != null) {
						if (forwardadImages[adIndex] == null) {
							forwardadImages[adIndex] = defaultImage;
						}
						canvas.drawBitmap(forwardadImages[adIndex], 0, 0, paint);
						drawIndexBar(canvas);
						drawSH.unlockCanvasAndPost(canvas);
					}
					sleep();
				}
			} else {
				Paint paint = new Paint();
				Canvas canvas = null;

				try {
					canvas = drawSH.lockCanvas();
				} catch (Exception e) {
				}
				if (canvas != null) {
					// With one ad or none, defaultImage is drawn when there is no array or adIndex
					// lies past its end.
					if (forwardadImages==null || adIndex >= forwardadImages.length) {
						canvas.drawBitmap(defaultImage, 0, 0, paint);
						drawIndexBar(canvas);
						drawSH.unlockCanvasAndPost(canvas);
						
					}else {
						if (forwardadImages[adIndex] == null) {
							forwardadImages[adIndex] = defaultImage;
						}
						canvas.drawBitmap(forwardadImages[adIndex], 0, 0, paint);
						drawIndexBar(canvas);
						drawSH.unlockCanvasAndPost(canvas);
					}
				}
				sleep();
			}
		}

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// startDraw limits starting the thread to once per surface; surfaceDestroyed stops it.
		if (startDraw==1) {
			startThread();
			startDraw+=1;
		}
	}

	/**
	 * mainDrawThread is null until startThread has run.
	 */
	public void stopThread() {
		drawStrart = false;
		mainDrawThread.stop();
	}

	/**
	 * A new thread is made only when the current one is not alive, so two loops never run from
	 * here at once.
	 */
	public void startThread() {
		drawStrart = true;
		if (mainDrawThread == null) {
			mainDrawThread = new Thread(this);
		}
		if (!mainDrawThread.isAlive()) {
			mainDrawThread = new Thread(this);
			mainDrawThread.start();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Aborts a waiting slide, ends the run() loop, and lets the next surfaceCreated start
		// drawing again.
		stopSleep = true;
		drawStrart = false;
		startDraw = 1;
	}

	/** 控制刷新速度 */
	private long sleepLastTime = 0;

	/**
	 * Sleeps out what is left of a 1000/drawFPS ms frame since the last call; at 30 FPS that is 33
	 * ms, so 13 ms spent means a 20 ms sleep. The first call, or a clock that reads earlier, only
	 * records the time. On interrupt, sleepLastTime is left unchanged.
	 */
	public void sleep() {
		try {

			long sleepNowTime = System.currentTimeMillis();
			if (sleepLastTime == 0 || sleepLastTime >= sleepNowTime) {
				sleepLastTime = sleepNowTime;
				return;
			}

			long agoTime = sleepNowTime - sleepLastTime;
			long sleepTime = (1000 / drawFPS) - agoTime;
			if (sleepTime > 0) {

				Thread.sleep(sleepTime);
			}
			sleepLastTime = System.currentTimeMillis();
			return;
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	private int drawFPS=30;

	/**
	 * 滑动手势
	 * */
	private GestureDetector mGD;
	/**
	 * Taken on ACTION_DOWN and ACTION_UP to tell a tap from a swipe.
	 */
	int mDownX = 0;
	int mDownY = 0;
	int mEndX=0;
	int mEndY=0;
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX=(int) event.getX();
			mDownY=(int) event.getY();
			CommonMethod.SystemOutLog("点下事件", null);
			CommonMethod.SystemOutLog("mDownX", mDownX);
			CommonMethod.SystemOutLog("mDownY", mDownY);
			break;
		case MotionEvent.ACTION_UP:
			mEndX=(int) event.getX();
			mEndY=(int) event.getY();
			CommonMethod.SystemOutLog("释放事件", null);
			CommonMethod.SystemOutLog("mEndX", mEndX);
			CommonMethod.SystemOutLog("mEndY", mEndY);
			// Movement under MAJOR_MOVE px on both axes counts as a tap. It opens the current ad's
			// URL only when that URL is longer than one character.
			if ((Math.abs(mEndX-mDownX))<MAJOR_MOVE&&(Math.abs(mEndY-mDownY))<MAJOR_MOVE) {
				CommonMethod.SystemOutLog("单击事件", null);
				CommonMethod.SystemOutLog("adIndex", adIndex);
				if (forwardadurls!=null) {
					
					if (forwardadurls[adIndex]!=null&&forwardadurls[adIndex].length()>1) {
						Bundle bundle=new Bundle();
						bundle.putString("AdvertUri", forwardadurls[adIndex]);
						
						Intent intent = new Intent(this.getContext(), AdvertActivity.class);
						InitActivity.inway=1;
						intent.putExtras(bundle);
						this.getContext().startActivity(intent);
						
					}else {
						CommonMethod.SystemOutLog("---------没有地址--------", null);
					}
				}
				
			}
			break;
		default:
			break;
		}
		// Every event also reaches the gesture detector for fling detection; returning true keeps
		// the later events of each gesture coming to this view.
		mGD.onTouchEvent(event);
		return true;
		
	}

	private void drawIndexBar(Canvas canvas) {
		// Draws the bar at the bottom edge and one dot per ad, placed from the right at width
		// minus (forwardAdNum minus i) times three radii. With a 50-pixel bar, a radius of 10, 3
		// ads and a width of 480, the dots sit at x 390, 420 and 450, and y is 28 below the bar's
		// top. The dot at adIndex is green.
		Paint paint = new Paint();
		if (forwardAdNum > 1) {

			// 画广告底板
			canvas.drawBitmap(indexBarImage, 0, getHeight()
					- indexBarImage.getHeight(), paint);
			Paint cpaint = new Paint();
			// 画小圆点
			int circleRadius = indexBarImage.getHeight() / 5;
			int circleCentreY = (getHeight() - indexBarImage.getHeight())
					+ circleRadius * 2 + 8;
			for (int i = 0; i < forwardAdNum; i++) {
				if (i == adIndex) {
					cpaint.setColor(Color.rgb(50, 175, 117));
				} else {
					cpaint.setColor(Color.rgb(255, 255, 255));
				}

				int circleCentreX = 0;
				switch (i) {
				case 0:
					circleCentreX = getWidth()
							- ((forwardAdNum - i) * circleRadius * 3);
					break;
				case 1:
					circleCentreX = getWidth()
							- ((forwardAdNum - i) * circleRadius * 3);
					break;
				case 2:
					circleCentreX = getWidth()
							- ((forwardAdNum - i) * circleRadius * 3);
					break;
				case 3:
					circleCentreX = getWidth()
							- ((forwardAdNum - i) * circleRadius * 3);
					break;
				default:
					circleCentreX = getWidth()
							- ((forwardAdNum - i) * circleRadius * 3);
					break;

				}
				canvas.drawCircle(circleCentreX, circleCentreY, circleRadius,
						cpaint);

			}

		}
	}

}
