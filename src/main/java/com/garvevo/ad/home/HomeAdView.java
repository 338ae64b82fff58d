/*
 * A SurfaceView that runs its own draw thread to rotate banner ad bitmaps held in public static
 * arrays, sliding from one to the next every 10 seconds or after a horizontal fling, with a dot
 * indicator bar along the bottom. The constructor used for XML layouts also starts two helper
 * threads, each given this view. surfaceCreated starts the draw loop in run, and surfaceDestroyed
 * clears the run flag and aborts any slide still waiting for a canvas. The draw thread moves
 * adIndex and the touch handler reads it, so a tap opens the screen linked to the ad shown at that
 * moment.
 */
package com.garvevo.ad.home;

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
import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.search.draw.DrawActivity;
import com.garvevo.userlogin.UserLoginActivity;

public class HomeAdView extends SurfaceView implements
		SurfaceHolder.Callback, Runnable {
	/**
	 * Number of ads; above 1 it turns on timed rotation and indicator dots, otherwise a single
	 * image is drawn each frame.
	 */
	public static int homeAdNum = 0;
	public static volatile Bitmap[] homeadImages = null;
	public static String[] homeadurls = null;
	/**
	 * Counts failed lockCanvas attempts within one slide; after 30 failures the slide is
	 * abandoned.
	 */
	private int drawOutTime = 0;
	private Thread mainDrawThread = null;// 定义绘制线程
	/**
	 * Fallback bitmap for empty ad slots; after every slide frame it becomes the incoming ad, and
	 * run rescales it to the view size.
	 */
	private Bitmap defaultImage = BitmapFactory.decodeResource(getResources(),
			R.drawable.regclientimg).copy(Bitmap.Config.ARGB_8888, true);// 当前图片
	private Bitmap indexBarImage = BitmapFactory.decodeResource(getResources(),
			R.drawable.ad_backbar).copy(Bitmap.Config.ARGB_8888, true);// 指示栏
	private int adIndex = 0;// 当前广告显示id
	private SurfaceHolder drawSH = null;// 定义SurfaceHolder类的对象用来控制SurfaceView
	/**
	 * Set by the fling listener on the UI thread; the draw thread reads it and resets it to 0
	 * after a swipe-driven slide.
	 */
	private int direction = 0;// 1向左2向右
	private volatile boolean drawStrart = false;// 定义变量用来控制线程是否运行
	private boolean changeImg = true;// 是否需要切换图片
	private long lastTime = 0;// 记录上次切换图片的时间
	/**
	 * Pixel threshold: a fling must move farther than this, and a tap must stay under it on both
	 * axes.
	 */
	private final int MAJOR_MOVE = 10;
	/**
	 * Set when the surface is destroyed so a slide waiting for a canvas returns at once; the slide
	 * clears it on the way out.
	 */
	private boolean stopSleep = false;// 定义变量停止睡眠
	private int startDraw = 1;// 定义变量控制只进行第一次绘制初始化
	int mDownX = 0;// 记录手指按下的X坐标
	int mDownY = 0;// 记录手指按下的Y坐标
	int mEndX = 0;// 记录手指放开时手指的X坐标
	int mEndY = 0;// 记录手指放开时手指的Y坐标
	private GestureDetector mGD;// 定义手势
	private long sleepLastTime = 0;
	/**
	 * Frame budget is 1000 / 30 = 33 ms in integer division.
	 */
	private int drawFPS = 30;

	public HomeAdView(Context context) {// 定义构造器
		super(context);
		drawSH = getHolder();// 获取SurfaceHolder对象
		drawSH.addCallback(this);// 添加回调接口
		setFocusable(true);// 设置焦点可用
	}

	/**
	 * Besides the holder callback, this constructor starts the two helper threads and builds the
	 * gesture detector that onTouchEvent feeds.
	 */
	public HomeAdView(Context context, AttributeSet attrs) {// 定义构造器
		super(context, attrs);
		// 启动广告更新线程
		new Thread(new HomeAdUpdate(this)).start();
		// 启动广告链接更新线程
		new Thread(new HomeAdUrlUpdate(this)).start();
		// 定义手势
		mGD = new GestureDetector(context,
				new GestureDetector.SimpleOnGestureListener() {

					@Override
					public boolean onFling(MotionEvent e1, MotionEvent e2,
							float velocityX, float velocityY) {

						boolean handled = false;

						int distanceX = (int) (e2.getX() - e1.getX());

						// A fling counts only if it travels more than MAJOR_MOVE horizontally and
						// is faster along X than along Y.
						if (Math.abs(distanceX) > MAJOR_MOVE
								&& Math.abs(velocityX) > Math.abs(velocityY)) {

							// A positive velocityX is a rightward fling, so the previous ad slides
							// in from the left.
							if (velocityX > 0f) {
								direction = 2;
								Log.d("v", "右边");
							} else {
								direction = 1;
								Log.d("v", "左边");
							}

							handled = true;
						}

						return handled;
					}
				});

		drawSH = getHolder();// 获取SurfaceHolder对象
		drawSH.addCallback(this);// 添加回调接口
		setFocusable(true);// 设置焦点可用
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	/**
	 * Moves the outgoing image right 20 px per frame while the incoming one follows at i - width;
	 * for a width of 480 that is 24 frames, i = 0 to 460.
	 */
	private void drawRight(Bitmap souBitmap, Bitmap souBitmap2, Runnable thread) {
		Paint paint = new Paint();// 创建一个画笔
		int width = souBitmap.getWidth();// 得到图片宽度
		int height = souBitmap.getHeight();// 得到图片高度
		int speed = 20;// 移动速度
		drawOutTime = 0;
		for (int i = 0; i < width; i = i + speed) {
			// Retries until a canvas is available, with every failure counting toward the
			// 30-attempt limit.
			while (true) {
				Canvas canvas = drawSH.lockCanvas();// 锁定画布
				if (canvas != null) {
					canvas.drawBitmap(souBitmap, i, 0, paint);// 绘制需替换的图片
					canvas.drawBitmap(souBitmap2, i - width, 0, paint);// 绘制替换图片
					drawIndexBar(canvas);// 绘制指示栏
					defaultImage = souBitmap2;// 设置默认图片为当前图片
					drawSH.unlockCanvasAndPost(canvas);// 完成绘制，解锁画布
					sleep();
					break;
				} else {
					if (stopSleep || drawOutTime >= 30) {
						stopSleep = false;
						return;
					} else {
						drawOutTime++;
						sleep();
					}
				}
			}
		}
	}

	/**
	 * Mirror of drawRight: the outgoing image moves to -i and the incoming one enters from the
	 * right at width - i.
	 */
	private void drawLeft(Bitmap souBitmap, Bitmap souBitmap2, Runnable thread) {
		Paint paint = new Paint();// 创建一个画笔
		int width = souBitmap.getWidth();// 得到图片宽度
		int height = souBitmap.getHeight();// 得到图片高度
		int speed = 20;// 移动速度
		drawOutTime = 0;
		for (int i = 0; i < width; i = i + speed) {
			while (true) {
				Canvas canvas = drawSH.lockCanvas();// 锁定画布
				if (canvas != null) {
					canvas.drawBitmap(souBitmap, 0 - i, 0, paint);// 绘制需替换的图片
					canvas.drawBitmap(souBitmap2, width - i, 0, paint);// 绘制替换图片
					drawIndexBar(canvas);// 绘制指示栏
					defaultImage = souBitmap2;// 设置默认图片为当前图片
					drawSH.unlockCanvasAndPost(canvas);// 完成绘制，解锁画布
					sleep();
					break;
				} else {
					if (stopSleep || drawOutTime >= 30) {
						stopSleep = false;
						return;
					} else {
						drawOutTime++;
						sleep();
					}
				}
			}
		}
	}

	public void run() {
		// Waits until layout has given the view a width and the default image is decoded, or the
		// scaling below would divide by zero.
		while (defaultImage.getWidth() == 0 || this.getWidth() == 0) {// 等待图片和视图尺寸就绪
			CommonMethod.SystemOutLog("---------------------", null);
			sleep();
		}
		while (drawStrart) {
			// Scales the images to fit the view on every pass; once the sizes match, the factor is
			// 1.
			if (this.getWidth() > 0) {
				// 按视图尺寸缩放图片
				Matrix matrix = new Matrix();
				matrix.postScale((float) this.getWidth()
						/ defaultImage.getWidth(), (float) this.getHeight()
						/ defaultImage.getHeight());
				defaultImage = Bitmap.createBitmap(defaultImage, 0, 0,
						defaultImage.getWidth(), defaultImage.getHeight(),
						matrix, true);
				Matrix matrix2 = new Matrix();
				matrix2.postScale(
						(float) this.getWidth() / indexBarImage.getWidth(), 1);
				indexBarImage = Bitmap.createBitmap(indexBarImage, 0, 0,
						indexBarImage.getWidth(), indexBarImage.getHeight(),
						matrix2, true);
			}

			if (lastTime == 0) {
				lastTime = System.currentTimeMillis();
			}
			long nowTime = System.currentTimeMillis();
			// The check guards against the clock stepping backwards; after 10000 ms a timed change
			// is due.
			if (lastTime < nowTime) {
				long agoTime = nowTime - lastTime;
				if (agoTime >= 10000) {
					changeImg = true;
					lastTime = System.currentTimeMillis();
				}
			}
			// This branch expects homeadImages to hold at least homeAdNum entries.
			if (homeAdNum > 1 && homeadImages != null) {
				// A right swipe steps back and anything else steps forward, both wrapping; adLast
				// is the ad shown before the step. With 3 ads at index 0, a right swipe gives
				// adIndex 2 and adLast 0.
				if (changeImg || direction > 0) {// 判断是否需要切换图片
					if (direction == 2) {// 向右
						if (adIndex > 0) {
							adIndex = adIndex - 1;
						} else {
							adIndex = homeAdNum - 1;
						}
					} else {
						if (adIndex < homeAdNum - 1) {
							adIndex++;
						} else {
							adIndex = 0;
						}
					}
					int adLast = 0;
					if (direction == 2) {// 向右
						if (adIndex < homeAdNum - 1) {
							adLast = adIndex + 1;
						} else {
							adLast = 0;
						}
					} else {
						if (adIndex > 0) {
							adLast = adIndex - 1;
						} else {
							adLast = homeAdNum - 1;
						}
					}
					// Fills empty slots with the default so each slide has two bitmaps.
					if (homeadImages[adIndex] == null) {
						homeadImages[adIndex] = defaultImage;// 设置默认图片
					}
					if (homeadImages[adLast] == null) {
						homeadImages[adLast] = defaultImage;// 设置默认图片
					}
					if (direction == 1) {
						drawLeft(homeadImages[adLast], homeadImages[adIndex],
								this);
						direction = 0;
					} else if (direction == 2) {
						drawRight(homeadImages[adLast], homeadImages[adIndex],
								this);
						direction = 0;
					} else {
						// Timed changes use a left slide, and direction is already 0 here.
						drawLeft(homeadImages[adLast], homeadImages[adIndex],
								this);
					}

					changeImg = false;
				} else {
					// Between changes the current ad is redrawn each frame; a failed or thrown
					// lockCanvas just skips the frame.
					Paint paint = new Paint();// 创建一个画笔
					Canvas canvas = null;
					try {
						canvas = drawSH.lockCanvas();// 锁定画布
					} catch (Exception e) {
					}
					if (canvas != null) {
						if (homeadImages[adIndex] == null) {
							homeadImages[adIndex] = defaultImage;// 设置默认图片
						}
						canvas.drawBitmap(homeadImages[adIndex], 0, 0, paint);// 绘制替换图片
						drawIndexBar(canvas);// 绘制指示栏
						drawSH.unlockCanvasAndPost(canvas);// 完成绘制，解锁画布
					}
					sleep();
				}
			} else {
				Paint paint = new Paint();// 创建一个画笔
				Canvas canvas = null;
				try {
					canvas = drawSH.lockCanvas();// 锁定画布
				} catch (Exception e) {
				}
				if (canvas != null) {
					// With fewer than two ads, the slot at adIndex is drawn if it exists,
					// otherwise the default image.
					if (homeadImages != null && adIndex < homeadImages.length) {
						if (homeadImages[adIndex] == null) {
							homeadImages[adIndex] = defaultImage;// 设置默认图片
						}
						canvas.drawBitmap(homeadImages[adIndex], 0, 0, paint);// 绘制替换图片
						drawIndexBar(canvas);// 绘制指示栏
						drawSH.unlockCanvasAndPost(canvas);// 完成绘制，解锁画布
					} else {
						canvas.drawBitmap(defaultImage, 0, 0, paint);// 绘制替换图片
						drawIndexBar(canvas);// 绘制指示栏
						drawSH.unlockCanvasAndPost(canvas);// 完成绘制，解锁画布
					}
				}
				sleep();
			}
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	/**
	 * After the first start startDraw becomes 2, so repeated callbacks do not start again until
	 * surfaceDestroyed resets it to 1.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		// startDraw makes each surface creation start the draw loop only once.
		if (startDraw == 1) {
			startThread();
			startDraw++;
		}
	}

	public void stopThread() {
		drawStrart = false;// 设置线程标志为停止
		mainDrawThread.stop();
	}

	/**
	 * Builds a fresh thread whenever the current one is not alive, so a finished loop can be
	 * restarted.
	 */
	public void startThread() {
		drawStrart = true;// 设置线程标志为开始
		if (mainDrawThread == null) {
			mainDrawThread = new Thread(this);// 创建绘制线程
		}
		if (!mainDrawThread.isAlive()) {
			mainDrawThread = new Thread(this);
			mainDrawThread.start();// 开始绘制线程
		}
	}

	/**
	 * run exits after its current pass; stopSleep makes a pending slide stop waiting for a canvas.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		stopSleep = true;
		drawStrart = false;// 设置线程标志为停止
		startDraw = 1;
	}

	/**
	 * Paces frames by sleeping only the remainder of the 33 ms budget since the previous call; 12
	 * ms elapsed gives a 21 ms sleep, and over 33 ms gives none. The first call only records the
	 * time.
	 */
	public void sleep() {
		try {
			long sleepNowTime = System.currentTimeMillis();
			if (sleepLastTime != 0 && sleepLastTime < sleepNowTime) {
				long agoTime = sleepNowTime - sleepLastTime;
				long sleepTime = 1000 / drawFPS - agoTime;
				if (sleepTime > 0) {
					Thread.sleep(sleepTime);
				}
				sleepLastTime = System.currentTimeMillis();
			} else {
				sleepLastTime = sleepNowTime;
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {// 获取触摸动作
		case MotionEvent.ACTION_DOWN:// 按下事件
		{
			mDownX = (int) (event.getX());
			mDownY = (int) (event.getY());
			CommonMethod.SystemOutLog("点下事件", null);
			CommonMethod.SystemOutLog("mDownX", mDownX);
			CommonMethod.SystemOutLog("mDownY", mDownY);
		}
			break;
		case MotionEvent.ACTION_MOVE:// 滑动事件
			break;
		case MotionEvent.ACTION_UP:// 放开事件
		{
			mEndX = (int) (event.getX());
			mEndY = (int) (event.getY());
			CommonMethod.SystemOutLog("释放事件", null);
			CommonMethod.SystemOutLog("mEndX", mEndX);
			CommonMethod.SystemOutLog("mEndY", mEndY);
			// A press and release within 10 px on both axes counts as a tap on the current ad,
			// whose URL needs more than one character.
			if (Math.abs(mEndX - mDownX) < MAJOR_MOVE
					&& Math.abs(mEndY - mDownY) < MAJOR_MOVE) {
				CommonMethod.SystemOutLog("单击事件", null);
				CommonMethod.SystemOutLog("adIndex", adIndex);
				if (homeadurls != null) {
					if (homeadurls[adIndex] != null && homeadurls[adIndex].length() > 1) {
						CommonMethod.SystemOutLog("urls", homeadurls[adIndex]);
						// A URL containing ".class" opens the login screen when no user is logged
						// in, otherwise the draw screen; any other URL goes to AdvertActivity as
						// the "AdvertUri" extra after InitActivity.inway is set to 1.
						if (homeadurls[adIndex].contains(".class")) {
							if (ApplicationConfig.loginUser == null) {
								Intent mIntent = new Intent(getContext(),
										UserLoginActivity.class);
								getContext().startActivity(mIntent);
							} else {
								Intent mIntent = new Intent(getContext(),
										DrawActivity.class);
								getContext().startActivity(mIntent);
							}
						} else {
							InitActivity.inway=1;
							Bundle bd = new Bundle();
							bd.putString("AdvertUri", homeadurls[adIndex]);
							Intent mIntent = new Intent(getContext(),
									AdvertActivity.class); // 定义意图
							mIntent.putExtras(bd);
							getContext().startActivity(mIntent);
						}
					} else {
						CommonMethod.SystemOutLog("---------没有地址--------",
								null);
					}
				}
			}
		}
			break;
		default:
			break;
		}

		// Every event also reaches the gesture detector so flings can set direction, and returning
		// true keeps the rest of the gesture coming.
		mGD.onTouchEvent(event);
		return true;
	}

	/**
	 * 绘制指示栏
	 * 
	 * @param canvas
	 */
	private void drawIndexBar(Canvas canvas) {
		// Dots have a radius of one fifth of the bar height and sit 3 radii apart, aligned right:
		// dot i is at width - (n - i) * 3r. With a width of 480, a bar 50 tall and n = 3, the
		// centres are 390, 420 and 450, at height - 22.
		Paint paint = new Paint();
		if (homeAdNum > 1) {
			canvas.drawBitmap(indexBarImage, 0, getHeight()
					- indexBarImage.getHeight(), paint);// 绘制指示栏
			// 绘制指示点
			// 设置画笔
			Paint cpaint = new Paint();

			// 半径
			int radius = indexBarImage.getHeight() / 5;
			// 绘制坐标
			int cy = getHeight() - indexBarImage.getHeight() + radius * 2 + 8;

			for (int i = 0; i < homeAdNum; i++) {

				// The dot for the current ad is green and the others are white.
				if (i == adIndex) {
					cpaint.setColor(Color.rgb(50, 175, 117));
				} else {
					cpaint.setColor(Color.rgb(255, 255, 255));
				}

				int cx = 0;
				switch (i) {
				case 0:
					cx = getWidth() - (homeAdNum - i) * radius * 3;
					break;
				case 1:
					cx = getWidth() - (homeAdNum - i) * radius * 3;
					break;
				case 2:
					cx = getWidth() - (homeAdNum - i) * radius * 3;
					break;
				case 3:
					cx = getWidth() - (homeAdNum - i) * radius * 3;
					break;
				default:
					cx = getWidth() - (homeAdNum - i) * radius * 3;
					break;
				}
				canvas.drawCircle(cx, cy, radius, cpaint);
			}
		}
	}
}
