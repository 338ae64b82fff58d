/*
 * Shows a rotating ad banner on a SurfaceView: bitmaps and links come from static arrays, the
 * banner slides to another ad every ten seconds or on a horizontal fling, and a tap opens
 * AdvertActivity with the current ad's link. The AttributeSet constructor starts EssaysAdUpdate
 * and EssaysAdUrlUpdate threads and a gesture detector. surfaceCreated starts a draw thread
 * running run(), and surfaceDestroyed clears drawStrart so that loop ends. The UI thread and the
 * draw thread share adIndex and direction: onFling sets direction, and run picks the next index,
 * animates it with drawLeft or drawRight, then resets direction. sleep paces every frame to
 * drawFPS.
 */
package com.garvevo.ad.essays;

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

public class EssaysAdView extends SurfaceView implements
		SurfaceHolder.Callback, Runnable {

	/**
	 * These fields are static, so every instance shares them; run and onTouchEvent index both
	 * arrays with adIndex, which ranges up to essaysAdNum - 1, so the arrays must be at least that
	 * long.
	 */
	public static int essaysAdNum = 0;
	public static volatile Bitmap essaysadImages[] = null;
	public static String essaysadurls[] = null;
	/**
	 * Counts consecutive null lockCanvas results during one slide; at 30 the slide is abandoned.
	 */
	private int drawOutTime = 0;
	private Thread mainDrawThread = null;// 主线程
	// 默认背景图片
	private Bitmap defaultImage = BitmapFactory.decodeResource(getResources(),
			R.drawable.regclientimg).copy(Bitmap.Config.ARGB_8888, true);
	// 索引条背景图片
	private Bitmap indexBarImage = BitmapFactory.decodeResource(getResources(),
			R.drawable.ad_backbar).copy(Bitmap.Config.ARGB_8888, true);
	/**
	 * Current ad slot, kept in 0..essaysAdNum-1 by wrapping in run.
	 */
	private int adIndex = 0;
	// 画图句柄
	private SurfaceHolder drawSH = null;
	/**
	 * 0 means no pending fling. Written on the UI thread by onFling, read and reset to 0 by the
	 * draw thread after the slide finishes.
	 */
	private int direction = 0;// 滑动方向 左1右2
	// 运行标志
	private volatile boolean drawStrart = false;
	// 是否切换图片标记
	private boolean changeImg = true;
	// 上一张切换图片时间
	private long lastTime = 0;
	// 主滑动距离
	private final int MAJOR_MOVE = 10;
	/**
	 * Set by surfaceDestroyed so that a slide waiting for a canvas returns at once; the slide
	 * clears it again.
	 */
	private boolean stopSleep = false;
	private int startDraw = 1;
	int mDownX = 0;
	int mDownY = 0;
	int mEndX = 0;
	int mEndY = 0;
	private GestureDetector mGD;
	private long sleepLastTime = 0;
	/**
	 * Frame budget is 1000 / 30 = 33 ms, used by sleep.
	 */
	private int drawFPS = 30;

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

	}

	public EssaysAdView(Context context) {
		super(context);
		drawSH = getHolder();
		drawSH.addCallback(this);
		setFocusable(true);

	}

	public EssaysAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		new Thread(new EssaysAdUpdate(this)).start();
		new Thread(new EssaysAdUrlUpdate(this)).start();

		// 手势监听
		mGD = new GestureDetector(context,
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onFling(MotionEvent e1, MotionEvent e2,
							float velocityX, float velocityY) {
						boolean result = false;
						// A fling counts only when the horizontal travel exceeds MAJOR_MOVE (10
						// px) and the horizontal speed beats the vertical speed, so vertical
						// scrolls are ignored.
						int diffX = (int) (e2.getX() - e1.getX());
						if (Math.abs(diffX) > MAJOR_MOVE) {
							if (Math.abs(velocityX) > Math.abs(velocityY)) {
								if (velocityX > 0) {
									// 右边
									direction = 2;
									Log.d("v", "右边");
								} else {
									// 左边
									direction = 1;

									Log.d("v", "左边");
								}
								result = true;
							}
						}
						return result;
					}

				});
		drawSH = getHolder();
		drawSH.addCallback(this);
		setFocusable(true);

	}

	// 反向从左向右画 原图 左0，新图 右
	private void drawRight(Bitmap souBitmap, Bitmap souBitmap2,
 Runnable thread) {
		// Each frame moves the old image 20 px right and draws the new one just left of it at i -
		// width; for a 480 px wide image that is 24 frames, about 0.8 s at 33 ms each.
		Paint paint = new Paint();
		int width = souBitmap.getWidth();
		int slideLocation = 0;
		int height = souBitmap.getHeight();
		int speed = 20;
		drawOutTime = 0;
		for (int i = slideLocation; i < width; i = i + speed) {
			while (true) {

				Canvas canvas = drawSH.lockCanvas();

				if (canvas != null) {
					canvas.drawBitmap(souBitmap, 0 + i, 0, paint);
					canvas.drawBitmap(souBitmap2, 0 + i - width, 0, paint);
					drawIndexBar(canvas);
					// From here on, empty slots are filled with the last image slid in rather than
					// the original placeholder.
					defaultImage = souBitmap2;
					// 解锁画布，提交画好的图像
					drawSH.unlockCanvasAndPost(canvas);
					sleep();
					break;

				} else {
					// lockCanvas returns null while the surface is not ready; the slide retries up
					// to 30 times, about one second, or stops as soon as surfaceDestroyed sets
					// stopSleep.
					if (stopSleep||drawOutTime>=30) {
						stopSleep = false;
						return;
					}
					drawOutTime++;
					sleep();

				}
			}

		}
	}

	// 从右向左画 原图 右0，新图 左
	private void drawLeft(Bitmap souBitmap, Bitmap souBitmap2,
 Runnable thread) {
		Paint paint = new Paint();
		int width = souBitmap.getWidth();
		int slideLocation = 0;
		int height = souBitmap.getHeight();
		int speed = 20;
		drawOutTime = 0;

		for (int i = slideLocation; i < width; i = i + speed) {
			while (true) {

				Canvas canvas = drawSH.lockCanvas();

				if (canvas != null) {
					// Mirror of drawRight: the old image moves left by i and the new one enters
					// from the right edge at width - i.
					canvas.drawBitmap(souBitmap, 0 - i, 0, paint);
					canvas.drawBitmap(souBitmap2, width - i, 0, paint);
					drawIndexBar(canvas);
					defaultImage = souBitmap2;
					// 解锁画布，提交画好的图像
					drawSH.unlockCanvasAndPost(canvas);
					sleep();
					break;
				} else {
					if (stopSleep||drawOutTime>=30) {
						stopSleep = false;
						return;
					}
					drawOutTime++;
					sleep();

				}
			}

		}
	}

	
	@Override
	public void run() {

		// Blocks until the view has been laid out, since the scaling below divides by the view
		// size.
		while (defaultImage.getWidth() == 0 || getWidth() == 0) {
			CommonMethod.SystemOutLog("---------------------", null);
			sleep();
		}
		while (drawStrart) {

			if (this.getWidth() > 0) {
				// 调整默认图片大小
				Matrix matrix1 = new Matrix();
				// Rescales on every pass; once defaultImage matches the view the factor is 1,
				// until a slide replaces defaultImage with an ad of another size.
				matrix1.postScale((float) this.getWidth()
						/ defaultImage.getWidth(),
						(float) this.getHeight() / defaultImage.getHeight());
				defaultImage = Bitmap.createBitmap(defaultImage, 0, 0,
						defaultImage.getWidth(), defaultImage.getHeight(),
						matrix1, true);

				// 调整默认索引图片大小
				Matrix matrix2 = new Matrix();
				// Only the width is stretched; the bar keeps its height, which sets the dot radius
				// in drawIndexBar.
				matrix2.postScale((float) this.getWidth()
						/ indexBarImage.getWidth(), 1);
				indexBarImage = Bitmap.createBitmap(indexBarImage, 0, 0,
						indexBarImage.getWidth(), indexBarImage.getHeight(),
						matrix2, true);

			}
			if (lastTime == 0) {
				lastTime = System.currentTimeMillis();
			}
			long nowTime = System.currentTimeMillis();
			// The lastTime < nowTime check skips the timer when the clock moved backwards.
			// changeImg starts true, so the first pass slides at once.
			if ((lastTime < nowTime) && ((nowTime - lastTime) >= 10000)) {
				changeImg = true;
				lastTime = System.currentTimeMillis();

			}
			if (essaysAdNum > 1 && essaysadImages != null) {
				// 本身界面就不可能小于左右距离，所以当方向变向后，方向自动还原，不会跳变
				if ((changeImg == false) && (direction <= 0)) {

					Paint paint = new Paint();
					Canvas canvas = null;
					try {
						canvas = drawSH.lockCanvas();

					} catch (Exception e) {

					}
					if (canvas != null) {
						if (essaysadImages[adIndex] == null) {
							essaysadImages[adIndex] = defaultImage;
						}
						canvas.drawBitmap(essaysadImages[adIndex], 0, 0, paint);
						drawIndexBar(canvas);
						// 解锁画布，提交画好的图像
						drawSH.unlockCanvasAndPost(canvas);

					}
					sleep();
					continue;
				}
				// With 4 ads, a right fling from index 0 wraps to 3, and any other step from 3
				// wraps to 0.
				if ((direction == 2)) {
					// "<--右上一张";
					// 能进来必定出现往右问题
					if (adIndex > 0) {
						adIndex--;
					} else {
						adIndex = essaysAdNum - 1;
					}
				} else {
					// "往左后一张-->";
					if (adIndex < essaysAdNum - 1) {
						adIndex++;
					} else {
						adIndex = 0;
					}

				}

				// adLast is the neighbour on the far side of the step, that is the ad that was on
				// screen; after stepping forward from 3 to 0 it is 3.
				int adLast = 0;
				// 上一张，下一张，如果有单独时指定位置时
				if (direction == 2) {
					if (adIndex < essaysAdNum - 1) {
						adLast = adIndex + 1;
					} else {
						adLast = 0;
					}
				} else {
					if (adIndex > 0) {
						adLast = adIndex - 1;
					} else {
						adLast = essaysAdNum - 1;
					}
				}
				if (essaysadImages[adIndex] == null) {
					// 同步广告时没同步下来
					essaysadImages[adIndex] = defaultImage;
				}
				if (essaysadImages[adLast] == null) {
					// 同步广告时没同步下来
					essaysadImages[adLast] = defaultImage;
				}
				// A timed change (direction 0) slides the same way as a left fling and leaves
				// direction untouched.
				if (direction == 1) {
					drawLeft(essaysadImages[adLast], essaysadImages[adIndex], this);
					direction = 0;
				} else if (direction == 2) {

					drawRight(essaysadImages[adLast], essaysadImages[adIndex], this);
					direction = 0;
				} else {
					drawLeft(essaysadImages[adLast], essaysadImages[adIndex], this);
				}
				changeImg = false;
				continue;

			} else {
				// With zero or one ad there is no animation; the current image, or the
				// placeholder, is redrawn each frame.
				Paint paint = new Paint();
				Canvas canvas = null;
				try {
					canvas = drawSH.lockCanvas();

				} catch (Exception e) {

				}
				if (canvas != null) {
					// adIndex can point past the end if the array has been replaced by a shorter
					// one.
					if (essaysadImages == null || adIndex >= essaysadImages.length) {
						canvas.drawBitmap(defaultImage, 0, 0, paint);
					} else {
						if (essaysadImages[adIndex] == null) {
							essaysadImages[adIndex] = defaultImage;
						}
						canvas.drawBitmap(essaysadImages[adIndex], 0, 0, paint);
					}
					drawIndexBar(canvas);
					// 解锁画布，提交画好的图像
					drawSH.unlockCanvasAndPost(canvas);

				}
				sleep();

			}

		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// startDraw makes each surface start drawing once; surfaceDestroyed stops it.
		if (startDraw == 1) {
			startThread();
			startDraw++;
		}
	}

	/**
	 * Requires startThread to have run first, since mainDrawThread is only created there.
	 */
	public void stopThread() {
		drawStrart = false;
		mainDrawThread.stop();
	}

	/**
	 * A new thread is started only when none is alive, so repeated calls never run two draw loops
	 * at once.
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

	/**
	 * The loop ends at its next check of drawStrart; resetting startDraw lets the next
	 * surfaceCreated start drawing again.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
        stopSleep=true;
        drawStrart = false;
        startDraw = 1;
	}

	/**
	 * Sleeps only for what is left of the 33 ms frame since the previous call: with 10 ms gone it
	 * sleeps 23 ms, and past 33 ms it does not sleep.
	 */
	public void sleep() {
		try {
			
			long sleepNowTime = System.currentTimeMillis();
			if ((sleepLastTime != 0) && (sleepLastTime < sleepNowTime)) {
				long agoTime = sleepNowTime - sleepLastTime;
				long sleepTime = 1000 / drawFPS - agoTime;
				if (sleepTime > 0) {
					Thread.sleep(sleepTime);
				}
				sleepLastTime = System.currentTimeMillis();
			} else {
				// sleepLastTime is also set here, on the first call or when the clock has not
				// moved forward.
				sleepLastTime = sleepNowTime;
	
			}

		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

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

			// Down and up within 10 px on both axes counts as a tap; the link must be longer than
			// one character to open AdvertActivity.
			if ((Math.abs(mEndX - mDownX) < MAJOR_MOVE)
					&& (Math.abs(mEndY - mDownY) < MAJOR_MOVE)) {
				CommonMethod.SystemOutLog("单击事件", null);
				CommonMethod.SystemOutLog("adIndex", adIndex);
				if (essaysadurls != null) {

					if (essaysadurls[adIndex] != null && essaysadurls[adIndex].length() > 1) {
						Bundle bundle = new Bundle();
						bundle.putString("AdvertUri", essaysadurls[adIndex]);
						Intent intent = new Intent(EssaysAdView.this
								.getContext(), AdvertActivity.class);
						intent.putExtras(bundle);
						EssaysAdView.this.getContext().startActivity(intent);

					} else {
						CommonMethod.SystemOutLog("---------没有地址--------", null);
					}
				}

			}
			break;
		}
		// Every event is also passed to the gesture detector so that flings can set direction;
		// returning true keeps the rest of the gesture coming to this view.
		mGD.onTouchEvent(event);
		return true;
	}

	// 广告浏览索引条
	private void drawIndexBar(Canvas canvas) {
		// Draws nothing unless there are at least two ads. Dots are right-aligned, 3 radii apart.
		// With a 40 px bar, radius is 8 and circleY is the view height - 16; for 4 ads in a 480 px
		// view the dots sit at x 384, 408, 432 and 456, and the current one is green.
		Paint paint = new Paint();
		if (essaysAdNum > 1) {
			canvas.drawBitmap(indexBarImage, 0, this.getHeight()
					- indexBarImage.getHeight(), paint);
			// 索引点
			Paint cpaint = new Paint();
			int radius = indexBarImage.getHeight() / 5;
			int circleY = this.getHeight() - indexBarImage.getHeight()
					+ radius * 2 + 8;
			for (int i = 0; i < essaysAdNum; i++) {
				if (i == adIndex) {
					cpaint.setColor(Color.rgb(50, 175, 117));
				} else {
					cpaint.setColor(Color.rgb(255, 255, 255));
				}
				int realX = 0;
				// Every branch uses the same formula, so the position depends only on i.
				switch (i) {
				case 0:
					// 4是圆点总数
					realX = this.getWidth() - (essaysAdNum - i) * radius * 3;
					break;
				case 1:
					realX = this.getWidth() - (essaysAdNum - i) * radius * 3;
					break;
				case 2:
					realX = this.getWidth() - (essaysAdNum - i) * radius * 3;
					break;
				case 3:
					realX = this.getWidth() - (essaysAdNum - i) * radius * 3;
					break;
				default:
					realX = this.getWidth() - (essaysAdNum - i) * radius * 3;
					break;
				}
				canvas.drawCircle(realX, circleY, radius, cpaint);

			}

		}
	}

}
