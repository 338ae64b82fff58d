/*
 * Shows a rotating carousel of advert bitmaps on a SurfaceView, drawn by a background thread
 * running this view's run loop. The two-argument constructor starts CanonAdUpdate and
 * CanonAdUrlUpdate threads with this view and installs a gesture detector whose horizontal flings
 * set direction. surfaceCreated starts the draw thread, and surfaceDestroyed clears drawStrart and
 * sets stopSleep so the loop and any slide in progress stop. Each loop pass advances adIndex every
 * 10 seconds or after a fling and slides the outgoing and incoming images with drawLeft or
 * drawRight; otherwise it redraws the current image. A tap opens AdvertActivity with the URL at
 * adIndex from the public static canonadurls array.
 */
package com.garvevo.ad.canon;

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

public class CanonAdView extends SurfaceView implements SurfaceHolder.Callback,
		Runnable {

	/**
	 * Counts failed lockCanvas attempts during one slide; it is reset at the start of each slide,
	 * and the slide gives up after 30.
	 */
	private int drawOutTime = 0;
	private Thread mainDrawThread = null;
	/**
	 * Fallback bitmap drawn wherever no ad image is present; run rescales it to the view, and each
	 * slide frame reassigns it to the incoming image.
	 */
	private Bitmap defaultImage = BitmapFactory.decodeResource(getResources(),
			R.drawable.regclientimg)
			.copy(Bitmap.Config.ARGB_8888, true);
	private Bitmap indexBarImage = BitmapFactory.decodeResource(getResources(),
			R.drawable.ad_backbar).copy(
			Bitmap.Config.ARGB_8888, true);
	/**
	 * Public static, so it can be filled from outside this class; entries are indexed by adIndex,
	 * and null entries are replaced by defaultImage before drawing.
	 */
	public static volatile Bitmap[] canonadImages = null;
	public static String[] canonadurls = null;
	public static int canonAdNum = 0;
	private int adIndex = 0;
	private SurfaceHolder drawSH = null;
	/**
	 * 0 means no fling pending, 1 means a leftward fling (step forward, slide left) and 2 means a
	 * rightward fling (step back, slide right); it is reset to 0 after the slide.
	 */
	private int direction = 0;
	private volatile boolean drawStrart = false;
	/**
	 * Set every 10 seconds by run to trigger an automatic advance.
	 */
	private boolean changeImg = true;
	private long lastTime = 0;
	private final int MAJOR_MOVE = 10;
	/**
	 * Set by surfaceDestroyed so a slide that is waiting for a canvas stops retrying.
	 */
	private boolean stopSleep = false;
	/**
	 * A value of 1 lets the next surfaceCreated start drawing.
	 */
	private int startDraw = 1;

	public CanonAdView(Context context) {
		super(context);
		drawSH = this.getHolder();
		drawSH.addCallback(this);
		this.setFocusable(true);
	}

	public CanonAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		new Thread(new CanonAdUpdate(this)).start();
		new Thread(new CanonAdUrlUpdate(this)).start();
		// A fling counts only if it moves more than MAJOR_MOVE px horizontally and is faster
		// horizontally than vertically; for example, dx -40, vx -900 and vy 100 give direction 1.
		mGD = new GestureDetector(context,new GestureDetector.SimpleOnGestureListener(){

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2,
					float velocityX, float velocityY) {
				boolean result = false;
				int distance = (int) (e2.getX() - e1.getX());
				if (Math.abs(distance) > MAJOR_MOVE
						&& Math.abs(velocityX) > Math.abs(velocityY)) {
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

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	/**
	 * Moves the outgoing image right in 20 px steps while the incoming image follows at i - width;
	 * a 480 px image takes 24 frames, each paced by sleep. A null canvas is retried until
	 * drawOutTime reaches 30, or the slide returns at once if stopSleep is set, clearing it.
	 */
	private void drawRight(Bitmap souBitmap, Bitmap souBitmap2, Runnable thread) {
		Canvas canvas = null;
		Paint paint = new Paint();
		int width = souBitmap.getWidth();
		int height = souBitmap.getHeight();
		int run = 20;
		drawOutTime = 0;
		for (int i = 0; i < width; i += run) {
			while (true) {
				canvas = drawSH.lockCanvas();
				if (canvas != null) {
					canvas.drawBitmap(souBitmap, 0 + i, 0, paint);
					canvas.drawBitmap(souBitmap2, 0 + i - width, 0, paint);
					drawIndexBar(canvas);
					defaultImage = souBitmap2;
					drawSH.unlockCanvasAndPost(canvas);
					sleep();
					break;
				} else {
					if (!stopSleep && drawOutTime < 30) {
						drawOutTime++;
						sleep();
						continue;
					} else {
						stopSleep = false;
						return;
					}
				}
			}
		}
	}

	/**
	 * Mirror of drawRight: the outgoing image moves to -i and the incoming image enters from width
	 * - i.
	 */
	private void drawLeft(Bitmap souBitmap, Bitmap souBitmap2, Runnable thread) {
		Canvas canvas = null;
		Paint paint = new Paint();
		int width = souBitmap.getWidth();
		int height = souBitmap.getHeight();
		int run = 20;
		drawOutTime = 0;
		for (int i = 0; i < width; i += run) {
			while (true) {
				canvas = drawSH.lockCanvas();
				if (canvas != null) {
					canvas.drawBitmap(souBitmap, 0 - i, 0, paint);
					canvas.drawBitmap(souBitmap2, width - i, 0, paint);
					drawIndexBar(canvas);
					defaultImage = souBitmap2;
					drawSH.unlockCanvasAndPost(canvas);
					sleep();
					break;
				} else {
					if (!stopSleep && drawOutTime < 30) {
						drawOutTime++;
						sleep();
						continue;
					} else {
						stopSleep = false;
						return;
					}
				}
			}

		}
	}

	public void run() {
		// Waits until the default image and the view have nonzero widths, so the scale factors
		// below never divide by zero.
		while (defaultImage.getWidth() == 0 || getWidth() == 0) {

			CommonMethod.SystemOutLog("---------------------", null);
			sleep();
		}
		while (drawStrart) {
			// 处理图片自适应
			if (getWidth() > 0) {
				// Stretches defaultImage to fill the view exactly and widens the index bar to the
				// view width at its own height; ad images are drawn unscaled at 0,0.
				Matrix matrix = new Matrix();
				matrix.postScale((float) getWidth() / defaultImage.getWidth(),
						(float) getHeight() / defaultImage.getHeight());
				defaultImage = Bitmap.createBitmap(defaultImage, 0, 0,
						defaultImage.getWidth(), defaultImage.getHeight(),
						matrix, true);
				Matrix matrix2 = new Matrix();
				matrix2.postScale((float) getWidth() / indexBarImage.getWidth(),
						1);
				indexBarImage = Bitmap.createBitmap(indexBarImage, 0, 0,
						indexBarImage.getWidth(), indexBarImage.getHeight(),
						matrix2, true);
			}
			// The first pass starts the timer; after 10000 ms changeImg is set, and the lastTime <
			// nowTime check skips any pass where the clock has gone backwards.
			if (lastTime == 0) {
				lastTime = System.currentTimeMillis();
			}
			long nowTime = System.currentTimeMillis();
			if (lastTime < nowTime) {
				if (nowTime - lastTime >= 10000) {
					changeImg = true;
					lastTime = System.currentTimeMillis();
				}
			}

			// Rotation happens only when there are at least two ads and their images exist.
			if (canonAdNum > 1 && canonadImages != null) {
				if (changeImg || direction > 0) {
					// Direction 2 steps back with wraparound, so with 3 ads adIndex 0 becomes 2;
					// an automatic change or direction 1 steps forward, so 2 becomes 0.
					if (direction == 2) {
						if (adIndex > 0) {
							adIndex--;
						} else {
							adIndex = canonAdNum - 1;
						}

					} else {
						if (adIndex < canonAdNum - 1) {
							adIndex++;
						} else {
							adIndex = 0;
						}
					}

					// adLast is the image being replaced, the neighbour opposite the step;
					// stepping forward from 2 to 0 gives adLast 2.
					int adLast;
					if (direction == 2) {
						if (adIndex < canonAdNum - 1) {
							adLast = adIndex + 1;
						} else {
							adLast = 0;
						}
					} else {
						if (adIndex > 0) {
							adLast = adIndex - 1;
						} else {
							adLast = canonAdNum - 1;
						}
					}

					// Empty slots are filled with defaultImage so the slide always has two
					// bitmaps.
					if (canonadImages[adIndex] == null) {
						canonadImages[adIndex] = defaultImage;
					}
					if (canonadImages[adLast] == null) {
						canonadImages[adLast] = defaultImage;
					}

					// An automatic change slides left, as a leftward fling does; direction is
					// cleared only after a fling.
					if (direction == 1) {
						drawLeft(canonadImages[adLast], canonadImages[adIndex],
								this);
						direction = 0;
					} else if (direction == 2) {
						drawRight(canonadImages[adLast], canonadImages[adIndex],
								this);
						direction = 0;
					} else {
						drawLeft(canonadImages[adLast], canonadImages[adIndex],
								this);
					}
					changeImg = false;
				} else {
					// Between changes, the current image and index bar are redrawn once per paced
					// frame.
					Paint paint = new Paint();
					Canvas canvas;
					canvas = null;
					try {
						canvas = drawSH.lockCanvas();
					} catch (Exception e) {
					}
					if (canvas != null) {
						if (canonadImages[adIndex] == null) {
							canonadImages[adIndex] = defaultImage;
						}
						canvas.drawBitmap(canonadImages[adIndex], 0, 0, paint);
						drawIndexBar(canvas);
						drawSH.unlockCanvasAndPost(canvas);
					}
					sleep();
					continue;
				}
			} else {
				// With zero or one ad, the loop draws the image at adIndex when the array covers
				// it, and defaultImage otherwise.
				Paint paint = new Paint();
				Canvas canvas;
				canvas = null;
				try {
					canvas = drawSH.lockCanvas();
				} catch (Exception e) {
				}
				if (canvas != null) {

					if (canonadImages == null || adIndex >= canonadImages.length) {
						canvas.drawBitmap(defaultImage, 0, 0, paint);
						drawIndexBar(canvas);
						drawSH.unlockCanvasAndPost(canvas);
					} else {
						if (canonadImages[adIndex] == null) {
							canonadImages[adIndex] = defaultImage;
						}
						canvas.drawBitmap(canonadImages[adIndex], 0, 0, paint);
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
		// startDraw lets each surface start drawing once; surfaceDestroyed stops it.
		if (startDraw == 1) {
			startThread();
			startDraw++;
		}

	}

	public void stopThread() {
		drawStrart = false;
		mainDrawThread.stop();
	}

	/**
	 * A new thread is started only if the previous one is not alive, so a call while it is running
	 * only sets drawStrart.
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
		// stopSleep aborts a slide waiting for a canvas, drawStrart ends the loop, and startDraw
		// lets the next surfaceCreated restart drawing.
		stopSleep = true;
		drawStrart = false;
		startDraw = 1;
	}

	private long sleepLastTime = 0;
	private int drawFPS = 30;

	/**
	 * Paces frames to drawFPS by sleeping 1000 / 30 = 33 ms minus the time since the last call; if
	 * 20 ms have passed it sleeps 13 ms. The first call only records the time, and an interruption
	 * is printed and ignored.
	 */
	public void sleep() {
		try {
			long sleepNowTime = System.currentTimeMillis();
			if (sleepLastTime == 0) {
				sleepLastTime = sleepNowTime;
			} else {
				if (sleepLastTime < sleepNowTime) {
					long agoTime = sleepNowTime - sleepLastTime;
					long sleepTime = 1000 / drawFPS - agoTime;
					if (sleepTime > 0) {
						Thread.sleep(sleepTime);
					}
					sleepLastTime = System.currentTimeMillis();
				} else {
					sleepLastTime = sleepNowTime;
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Press and release coordinates used to detect a tap.
	 */
	int mDownX = 0, mDownY = 0, mEndX = 0, mEndY = 0;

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
			// A release within MAJOR_MOVE px of the press on both axes counts as a tap on the
			// current ad.
			if (Math.abs(mEndX - mDownX) < MAJOR_MOVE && Math.abs(mEndY - mDownY) < MAJOR_MOVE) {
				CommonMethod.SystemOutLog("单击事件", null);
				CommonMethod.SystemOutLog("adIndex", adIndex);
				// Opens the advert only when the URL at adIndex is longer than one character,
				// setting InitActivity.inway to 1 and passing the URL under "AdvertUri".
				if (canonadurls != null) {
					if (CanonAdView.canonadurls[adIndex] != null
							&& CanonAdView.canonadurls[adIndex].length() > 1) {
						InitActivity.inway = 1;

						Bundle b = new Bundle();
						b.putString("AdvertUri", CanonAdView.canonadurls[adIndex]);
						Intent intent = new Intent(getContext(),
								AdvertActivity.class);
						intent.putExtras(b);
						getContext().startActivity(intent);
					} else {
						CommonMethod.SystemOutLog("---------没有地址--------", null);
					}
				}
			}
			break;
		}
		// Every event then goes to the gesture detector so flings are seen, and returning true
		// keeps the rest of the touch stream coming to this view.
		mGD.onTouchEvent(event);
		return true;
	}

	/**
	 * Draws the bar along the bottom with a right-aligned row of dots, the current ad in green and
	 * the others in white. The radius is bar height / 5 and dot i sits at width - (canonAdNum - i)
	 * * 3 * radius, using the same formula in every case. For example, width 480, bar 40 and 3 ads
	 * give radius 8, x values 408, 432 and 456, and y = height - 16.
	 */
	private void drawIndexBar(Canvas canvas) {
		Paint paint = new Paint();
		if (canonAdNum > 1) {
			canvas.drawBitmap(indexBarImage, 0, this.getHeight()
					- indexBarImage.getHeight(), paint);
			Paint cpaint = new Paint();
			int radius = indexBarImage.getHeight() / 5;
			int circleY = this.getHeight() - indexBarImage.getHeight()
					+ (radius * 2) + 8;
			for (int i = 0; i < canonAdNum; i++) {
				if (i == adIndex) {
					cpaint.setColor(Color.rgb(50, 175, 117));
				} else {
					cpaint.setColor(Color.rgb(255, 255, 255));
				}

				int realX = 0;
				switch (i) {
				case 0:
					realX = getWidth() - ((canonAdNum - i) * radius * 3);
					break;
				case 1:
					realX = getWidth() - ((canonAdNum - i) * radius * 3);
					break;
				case 2:
					realX = getWidth() - ((canonAdNum - i) * radius * 3);
					break;
				case 3:
				default:
					realX = getWidth() - ((canonAdNum - i) * radius * 3);
					break;
				}

				canvas.drawCircle(realX, circleY, radius, cpaint);
			}
		}
	}

	private GestureDetector mGD;
}
