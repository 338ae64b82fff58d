/*
 * Shows a rotating strip of ad images on a SurfaceView and opens an ad page when the current image
 * is tapped. The images, their addresses and the ad count are static and shared by every instance.
 * A background draw thread, started when the surface is created, scales the images to the view and
 * then loops. Each pass either redraws the current image or slides to the next one, which happens
 * every 10 seconds or after a horizontal fling. The fling is recorded in direction by the gesture
 * listener on the UI thread and read by the draw thread. The draw thread stops when
 * surfaceDestroyed clears its run flag.
 */
package com.garvevo.ad.onlist;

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

public class OnListAdView extends SurfaceView implements
		SurfaceHolder.Callback, Runnable {

	/**
	 * The carousel and its index dots run only when this is above 1.
	 */
	public static int onlistAdNum = 0;

	/**
	 * The draw loop replaces null slots here with defaultImage in place, so a slot that was empty
	 * keeps the fallback until something overwrites it.
	 */
	public static volatile Bitmap[] onlistadImages = null;
	/**
	 * Indexed by adIndex in step with onlistadImages; on tap, an entry shorter than 2 characters
	 * is treated as having no address.
	 */
	public static String[] onlistadurls = null;

	/**
	 * Reset at the start of each slide; after 30 failed lockCanvas attempts, each followed by
	 * sleep, the slide is abandoned.
	 */
	private int drawOutTime = 0;// 获取画布失败的次数，防止用户返回后一直等待画布

	private Thread mainDrawThread = null;

	/**
	 * Rescaled to the view in run and reassigned to each incoming image during slides, so it ends
	 * up holding the last image slid in.
	 */
	private Bitmap defaultImage = BitmapFactory.decodeResource(getResources(),
			R.drawable.regclientimg).copy(Bitmap.Config.ARGB_8888, true);// 获取默认图片信息

	private Bitmap indexBarImage = BitmapFactory.decodeResource(getResources(),
			R.drawable.ad_backbar).copy(Bitmap.Config.ARGB_8888, true);// 便标
	/**
	 * Index of the ad on screen, kept in 0 to onlistAdNum - 1 by wrapping in run.
	 */
	private int adIndex = 0;
	private SurfaceHolder drawSH = null;
	/**
	 * Set by the fling handler on the UI thread, read and reset to 0 by the draw thread.
	 */
	private int direction = 0;// 手指滑动的方向 1为向左滑动，2为向右滑动，0为无
	private volatile boolean drawStrart = false;// 画进成启动重起般志位
	/**
	 * Set by the 10 second timer and cleared after each slide; while false and no fling is
	 * pending, run only redraws the current image.
	 */
	private boolean changeImg = true;// 是否该换图片的标记位
	private long lastTime = 0;
	private final int MAJOR_MOVE = 10;// 设置手指开始移动多少才用进行移动行为
	private GestureDetector mGD;
	/**
	 * Lets a slide that is waiting for a canvas return at once after the surface is gone; the
	 * slide clears it again on the way out.
	 */
	private boolean stopSleep = false;// 是否停止线程的标记位

	/**
	 * While 1, surfaceCreated starts the draw thread; surfaceDestroyed puts it back to 1.
	 */
	private int startDraw = 1;// 是否是第一次画

	public OnListAdView(Context context) {
		super(context);
		drawSH = getHolder();
		drawSH.addCallback(this);
		this.setFocusable(true);
	}

	public OnListAdView(Context context, AttributeSet atts) {
		super(context, atts);

		// These two helper threads are started only by this constructor.
		new Thread(new OnListAdUpdate(this)).start();
		new Thread(new OnListAdUrlUpdate(this)).start();
		mGD = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {// 注册于手势控制
					@Override
					public boolean onFling(MotionEvent e1, MotionEvent e2,
							float velocityX, float velocityY) {
						boolean retValue = false;
						int dx = (int) (e2.getX() - e1.getX());
						// For example, dx = -40 with velocityX = -900 and velocityY = 200 passes
						// both tests and gives direction 1.
						if (Math.abs(dx) > MAJOR_MOVE
								&& Math.abs(velocityX) > Math.abs(velocityY)) {
							retValue = true;
							if (velocityX > 0) {// "右边"
								direction = 2;
								Log.d("v", "右边");

							} else {// "左边"
								direction = 1;
								Log.d("v", "左边");

							}
						}
						return retValue;

					}
				});
		drawSH = getHolder();
		drawSH.addCallback(this);
		this.setFocusable(true);
	}

	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);

	}

	/***
	 * 由左向右切图片
	 */
	private void drawRight(Bitmap souBitmap, Bitmap souBitmap2, Runnable thread) {

		Paint paint = new Paint();
		int width = souBitmap.getWidth();
		int height = souBitmap.getHeight();
		int x = 0;
		int step = 20;
		drawOutTime = 0;
		// Slides 20 px per frame: a 480 px wide image takes 24 frames. The outgoing image moves
		// right and the incoming one follows at x - width.
		while (x < width) {
			// Retries lockCanvas until it succeeds, the surface is destroyed, or 30 attempts have
			// failed.
			boolean isDraw = true;

			while (isDraw) {
				// 防止返回键之后画布一直无法获得的问题
				Canvas canvas = drawSH.lockCanvas();// 获取画布
				if (canvas != null) {
					// With width 480 and x = 100, the old image is drawn from 100 and the new one
					// from -380, so 100 px of the new image show on the left.
					canvas.drawBitmap(souBitmap, x, 0, paint);
					canvas.drawBitmap(souBitmap2, x - width, 0, paint);
					drawIndexBar(canvas);
					defaultImage = souBitmap2;
					drawSH.unlockCanvasAndPost(canvas);// 解锁并投递到surface
					isDraw = false;
				} else if (stopSleep || drawOutTime >= 30) {
					stopSleep = false;
					return;
				} else {
					drawOutTime++;
					sleep();

				}
			}

			sleep();// 控制滚动速度
			x = x + step;
		}
	}

	/**
	 * 由右向左切图片
	 */
	private void drawLeft(Bitmap souBitmap, Bitmap souBitmap2, Runnable thread) {

		Paint paint = new Paint();
		int width = souBitmap.getWidth();
		int height = souBitmap.getHeight();
		int x = 0;
		int step = 20;
		drawOutTime = 0;
		// Mirror of drawRight: the outgoing image moves left and the incoming one enters at width -
		// x.
		while (x < width) {
			boolean isDraw = true;

			while (isDraw) {
				// 防止返回键之后画布一直无法获得的问题
				Canvas canvas = drawSH.lockCanvas();// 获取画布
				if (canvas != null) {
					// With width 480 and x = 100, the old image is drawn at -100 and the new one
					// at 380.
					canvas.drawBitmap(souBitmap, 0 - x, 0, paint);
					canvas.drawBitmap(souBitmap2, width - x, 0, paint);
					drawIndexBar(canvas);
					defaultImage = souBitmap2;
					drawSH.unlockCanvasAndPost(canvas);// 解锁并投递到surface
					isDraw = false;
				} else if (stopSleep || drawOutTime >= 30) {
					stopSleep = false;
					return;
				} else {
					drawOutTime++;
					sleep();

				}
			}

			x = x + step;
			sleep();// 控制滚动速度
		}
	}

	/***
	 * 画广告主进程
	 */
	public void run() {
		// 等待获取主屏幕宽度
		while (defaultImage.getWidth() == 0 || this.getWidth() == 0) {
			// Each pass calls sleep, so the wait for layout polls about every 33 ms.
			CommonMethod.SystemOutLog("---------------------", null);
			this.sleep();
		}

		while (drawStrart) {
			// 设置系统默认广告图标的宽和高
			if (this.getWidth() > 0) {
				// 设置图片按照当前屏幕来切图
				Matrix matrix = new Matrix();
				// Runs on every pass while the view has width, rebuilding from the current
				// defaultImage, which a slide may have replaced with an ad image.
				matrix.postScale(
						(float) this.getWidth() / defaultImage.getWidth(),
						(float) this.getHeight() / defaultImage.getHeight());
				defaultImage = Bitmap.createBitmap(defaultImage, 0, 0,
						defaultImage.getWidth(), defaultImage.getHeight(),
						matrix, true);
				// 设置便标图片按照当前屏幕来切图
				matrix = new Matrix();
				// Only the width is stretched; the bar keeps its height, and that height sets the
				// dot size.
				matrix.postScale(
						(float) this.getWidth() / indexBarImage.getWidth(), 1);
				indexBarImage = Bitmap.createBitmap(indexBarImage, 0, 0,
						indexBarImage.getWidth(), indexBarImage.getHeight(),
						matrix, true);
			}

			if (lastTime == 0) // 设置屏幕滚动时间
				lastTime = System.currentTimeMillis();
			long nowTime = System.currentTimeMillis();
			// Requiring lastTime < nowTime keeps the difference positive if the clock goes back.
			if (lastTime < nowTime && nowTime - lastTime >= 10000) {
				changeImg = true;
				lastTime = System.currentTimeMillis();
			}

			if (onlistAdNum > 1 && onlistadImages != null) {

				// Redraws without advancing; continue skips the index step below.
				if (!changeImg && direction <= 0) {
					Paint paint = new Paint();
					Canvas canvas = null;
					try {
						canvas = drawSH.lockCanvas();// 获取画布
					} catch (Exception ex) {
					}

					if (canvas != null) {
						if (onlistadImages[adIndex] == null) {// 判断当前需要画的图片是否为空，是设置为默认图片
							onlistadImages[adIndex] = defaultImage;
						}
						canvas.drawBitmap(onlistadImages[adIndex], 0, 0, paint);
						drawIndexBar(canvas);
						drawSH.unlockCanvasAndPost(canvas);
					}
					this.sleep();
					continue;
				}

				// A right fling (2) steps back and anything else steps forward, both wrapping:
				// with 3 ads, adIndex 0 and direction 2 gives 2, and adIndex 2 and direction 0
				// gives 0.
				if (direction == 2) {// 如果是手动移动广告需要判断是向前或向后
					if (adIndex > 0) {
						adIndex--;
					} else {
						adIndex = onlistAdNum - 1;
					}
				} else {
					if (adIndex < onlistAdNum - 1) {
						adIndex++;
					} else {
						adIndex = 0;
					}
				}
				// addLast is the neighbour being replaced: after a forward step to 2 it is 1, and
				// after a backward step to 2 it is 0.
				int addLast = 0;// 前一张图片的索引
				if (direction == 2) {
					if (adIndex < onlistAdNum - 1) {
						addLast = adIndex + 1;
					} else {
						addLast = 0;
					}
				} else {
					if (adIndex > 0) {
						addLast = adIndex - 1;
					} else {
						addLast = onlistAdNum - 1;
					}
				}

				if (onlistadImages[adIndex] == null) {// 判断当前需要画的图片是否为空，是设置为默认图片
					onlistadImages[adIndex] = defaultImage;
				}
				if (onlistadImages[addLast] == null) {
					onlistadImages[addLast] = defaultImage;
				}
				if (direction == 1) {
					this.drawLeft(onlistadImages[addLast],
							onlistadImages[adIndex], this);
					direction = 0;
				} else if (direction == 2) {
					this.drawRight(onlistadImages[addLast],
							onlistadImages[adIndex], this);
					direction = 0;
				} else {
					this.drawLeft(onlistadImages[addLast],
							onlistadImages[adIndex], this);
				}
				// Cleared even if the slide returned early.
				changeImg = false;
			} else {
				// With at most one ad or no image array, draws the current slot, or defaultImage
				// when the array is missing or adIndex is past its end.
				Paint paint = new Paint();
				Canvas canvas = null;
				try {
					canvas = drawSH.lockCanvas();// 获取画布
				} catch (Exception ex) {
				}

				if (canvas != null) {
					if (onlistadImages != null && adIndex < onlistadImages.length && onlistadImages[adIndex] == null) {// 判断当前需要画的图片是否为空，是设置为默认图片
						onlistadImages[adIndex] = defaultImage;
					}
					canvas.drawBitmap(onlistadImages == null || adIndex >= onlistadImages.length ? defaultImage : onlistadImages[adIndex], 0, 0, paint);
					drawIndexBar(canvas);
					drawSH.unlockCanvasAndPost(canvas);
				}
				this.sleep();

			}

		}
	}

	// 以下两个方法是监听画布是否发生了变化
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {

	}

	public void surfaceCreated(SurfaceHolder arg0) {
		// The draw thread is started once per surface; surfaceDestroyed stops it.
		if (startDraw == 1) {
			startThread();
			startDraw++;
		}
	}

	/**
	 * 停止画面主线程
	 */
	public void stopThread() {
		// Clears the loop flag and then stops the thread; mainDrawThread must already have been
		// created by startThread.
		drawStrart = false;
		this.mainDrawThread.stop();
	}

	/***
	 * 初始化画面主线程
	 */
	public void startThread() {
		drawStrart = true;
		// A thread still alive from an earlier surface is kept, and setting drawStrart again lets
		// its loop carry on.
		if (mainDrawThread == null || !mainDrawThread.isAlive())
			mainDrawThread = new Thread(this);
		if (!mainDrawThread.isAlive())
			mainDrawThread.start();
	}

	// 以下两个方法是监听画布是否发生了变化
	public void surfaceDestroyed(SurfaceHolder arg0) {
		// These only set flags; the draw thread sees them on its next check.
		this.stopSleep = true;
		drawStrart = false;
		startDraw = 1;
	}

	private long sleepLastTime = 0;

	public void sleep() {
		try {
			long sleepNowTime = System.currentTimeMillis();
			// The first call, or a clock that went back, only records the time. Later calls sleep
			// until drawFPS + 3 = 33 ms have passed since the last return: 10 ms elapsed gives a
			// 23 ms sleep.
			if (sleepLastTime == 0 || sleepLastTime >= sleepNowTime) {
				sleepLastTime = sleepNowTime;
			} else {
				long agoTime = sleepNowTime - sleepLastTime;
				long sleepTime = drawFPS + 3 - agoTime;
				if (sleepTime > 0)
					Thread.sleep(sleepTime);
				sleepLastTime = System.currentTimeMillis();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Used by sleep as milliseconds per frame, not frames per second.
	 */
	private int drawFPS = 30;// 设置屏幕的刷新频率

	/**
	 * Press and release points of the last touch, compared to tell a tap from a swipe.
	 */
	int mDownX = 0;
	int mDownY = 0;
	int mEndX = 0;
	int mEndY = 0;

	/**
	 * 处理屏幕点击事件
	 */
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = (int) event.getX();
			mDownY = (int) event.getY();
			CommonMethod.SystemOutLog("点下事件", null);
			CommonMethod.SystemOutLog("mDownX", mDownX);
			CommonMethod.SystemOutLog("mDownY", mDownY);
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			mEndX = (int) event.getX();
			mEndY = (int) event.getY();
			CommonMethod.SystemOutLog("释放事件", null);
			CommonMethod.SystemOutLog("mEndX", mEndX);
			CommonMethod.SystemOutLog("mEndY", mEndY);
			// A tap moves under 10 px on both axes; it opens AdvertActivity with the address for
			// the adIndex on screen at that moment.
			if (Math.abs(mEndX - mDownX) < MAJOR_MOVE
					&& Math.abs(mEndY - mDownY) < MAJOR_MOVE) {
				CommonMethod.SystemOutLog("单击事件", null);
				CommonMethod.SystemOutLog("adIndex", adIndex);
				if (onlistadurls != null) {
					if (onlistadurls[adIndex] != null && onlistadurls[adIndex].length() > 1) {// 有广告地址时打开广告页
						Bundle bd = new Bundle();
						bd.putString("AdvertUri", onlistadurls[adIndex]);
						Intent mIntent = new Intent(getContext(),
								AdvertActivity.class);
						mIntent.putExtras(bd);
						getContext().startActivity(mIntent);
					} else
						CommonMethod.SystemOutLog("---------没有地址--------", null);
				}
			}
			break;
		default:
			break;
		}
		// Every event is also passed to mGD so flings set direction; returning true keeps the rest
		// of the gesture coming here.
		mGD.onTouchEvent(event);
		return true;
	}

	/***
	 * 画正方向便标位置
	 */
	private void drawIndexBar(Canvas tempCanvas) {
		Paint paint = new Paint();
		if (onlistAdNum > 1) {// 标志位跟随图片改变而改变
			// 首先画背景条
			tempCanvas.drawBitmap(indexBarImage, 0, this.getHeight()
					- indexBarImage.getHeight(), paint);
			Paint cpaint = new Paint();
			// 画位标
			int radius = indexBarImage.getHeight() / 5;
			int circleY = this.getHeight() - indexBarImage.getHeight()
					+ radius * 2 + 8;

			for (int i = 0; i < onlistAdNum; i++) {
				if (i == adIndex) {// 设定当前位置颜色为绿色
					cpaint.setColor(Color.rgb(50, 175, 117));
				} else {
					cpaint.setColor(Color.rgb(255, 255, 255));
				}
				// 设置标位横坐标
				int realX = 0;
				// Every case computes the same value: dots right-aligned 3 radii apart. With width
				// 480, 3 ads and radius 10, they sit at 390, 420 and 450.
				switch (i) {
				case 0:
					realX = this.getWidth()
							- ((onlistAdNum - i) * (radius * 3));
					break;
				case 1:
					realX = this.getWidth()
							- ((onlistAdNum - i) * (radius * 3));
					break;
				case 2:
					realX = this.getWidth()
							- ((onlistAdNum - i) * (radius * 3));
					break;
				case 3:
				default:
					realX = this.getWidth()
							- ((onlistAdNum - i) * (radius * 3));
					break;
				}
				tempCanvas.drawCircle(realX, circleY, radius, cpaint);
			}
		}
	}
}
