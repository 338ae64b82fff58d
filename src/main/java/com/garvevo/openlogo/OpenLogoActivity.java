/*
 * Shows the logo layout and fades the logo view in from 10% to full opacity over three seconds.
 * When the fade ends, it opens RegClientMain through the inherited go and then finishes itself, so
 * the logo screen leaves the back stack. The activity also registers with the ExitApplication
 * singleton. The start and repeat callbacks only write log lines.
 */
package com.garvevo.openlogo;

import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.homepage.main.RegClientMain;
import com.garvevo.myl.R;

public class OpenLogoActivity extends FontBaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化布局文件
    	setContentView(R.layout.openlogo);
    	ExitApplication.getInstance().addActivity(this);
    	// 启动图标渐变动画，结束后进入主页
        AlphaAnimation aa = new AlphaAnimation(0.1f, 1.0f);
        // 3000 ms: the screen shows the logo for three seconds before moving on.
        aa.setDuration(3000);
        findViewById(R.id.logo).startAnimation(aa);
        aa.setAnimationListener(new Animation.AnimationListener() {      
            @Override
            public void onAnimationStart(Animation animation) {
            	CommonMethod.SystemOutLog("动画开始...", null);
            }      
            @Override
            public void onAnimationRepeat(Animation animation) {
            	CommonMethod.SystemOutLog("动画重复...", null);
            }      
            @Override
            public void onAnimationEnd(Animation animation) {
            	CommonMethod.SystemOutLog("动画结束...", null);
            	// The next screen is started while this activity is still alive, and only then is
            	// this one finished.
            	go(RegClientMain.class);
            	OpenLogoActivity.this.finish();
            }
        });
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void go(Class des) {
		super.go(des);
	}
	
}
