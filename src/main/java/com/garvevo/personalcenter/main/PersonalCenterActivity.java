/*
 * Activity for the personal center page, which hands its work to two helper objects. onCreate sets
 * the layout before building InitActivity, because InitActivity looks up views. onCreate then
 * builds EventActivity, which gets every click and key press. onResume binds the name, account and
 * avatar views into InitActivity and fills them from ApplicationConfig.loginUser. When a photo is
 * taken or a file is picked, onActivityResult shows the loading dialog and uploads on a new
 * thread. It then posts 4027 to InitActivity's handler, which carries the icon update through to
 * the end.
 */
package com.garvevo.personalcenter.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;

/**
 * Main Page 
 */

public class PersonalCenterActivity extends FontBaseActivity implements View.OnClickListener
{
    public InitActivity m_initactivity = null; 
    public EventActivity m_eventactivity = null;
    
    /**
     * Points to the live page; cleared in onDestroy only while it still refers to this object.
     */
    public static PersonalCenterActivity instance = null;
    
    public static final int IMAGE_CAMERA = 1000; // 拍照的标志
    public static final int IMAGE_FILE = 1001; // 选择文件的标志 
    
    /**
     * 创建本界面的函数，先调用了父类的函数，然后初始化所有的控件对象和控件事件
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before InitActivity is built, since its listener setup uses findViewById.
        setContentView(R.layout.personalcenter);
        m_initactivity = new InitActivity(this);
        m_eventactivity = new EventActivity(this);
        instance=this;
        ExitApplication.getInstance().addActivity(this);
    }

    /**
     * 销毁本界面的函数，调用父类的函数
     */
    @Override
    protected void onDestroy()
    {
        // If a newer instance has already replaced the reference, it is left as it is.
        if (instance == this)
        {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * 停止该界面的函数，调用父类的函数
     */ 
    @Override
    protected void onStop()
    {
        super.onStop();
    }

    /**
     * 重新开始该界面的函数，先调用父类的函数，然后调用自身的函数
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        BottomLayoutLight(R.id.common_melayout);
        // Copies the bottom bar's "me" dot onto this page; it only shows the page dot and never
        // hides it.
        if(findViewById(R.id.common_meimgpoint).getVisibility() == View.VISIBLE)
        {
            findViewById(R.id.personalcenter_imgpoint).setVisibility(View.VISIBLE);
        } 
        // The views are looked up again on each resume; the handler's 4028 branch needs userimg to
        // have been set here.
        m_initactivity.username = (TextView) findViewById(R.id.personalcenter_username);         //显示姓名
        m_initactivity.userid = (TextView) findViewById(R.id.personalcenter_userid);         //显示帐号
        m_initactivity.userimg = (ImageView)findViewById(R.id.personalcenter_userimg);              //头像
        m_initactivity.username.setText(ApplicationConfig.loginUser.getNameCn());
        m_initactivity.userid.setText(ApplicationConfig.loginUser.getLogonAcct());
        // Shows the last avatar decoded in this process, or clears the image when m_img is still
        // null.
        m_initactivity.userimg.setImageBitmap(InitActivity.m_img);
        
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A cancelled pick or photo does nothing.
        if (resultCode == RESULT_OK)
        {
            // The camera and file cases do the same work; any other request code is ignored.
            switch (requestCode)
            {
                case IMAGE_CAMERA: //  拍照的处理-------------------------------------------------------------------------------------------------
                    CommonMethod.SystemOutLog("IMAGE_CAMERA",null);  
                    // Shown on the UI thread before the worker starts; InitActivity's handler
                    // dismisses it.
                    m_dataloaddialog.show(); //显示加载转圈
                    new Thread()
                    {
                        public void run()
                        { 
                           m_eventactivity.UpLoadPicToServer(); //将图片上传到服务器
                            // Sent only after the upload call returns, so the handler then reads
                            // uploadresultstr and response from InitActivity.
                            m_initactivity.handler.sendEmptyMessage(4027);      
                        }
                    }.start();
                    
                    break;
                case IMAGE_FILE: // 选择文件的处理----------------------------------------------------------------------------
                    CommonMethod.SystemOutLog("IMAGE_FILE",null);
                    m_dataloaddialog.show(); //显示加载转圈
                    new Thread()
                    {
                        public void run()
                        {
                            m_eventactivity.UpLoadPicToServer(); //将图片上传到服务器
                            m_initactivity.handler.sendEmptyMessage(4027);
                            
                        }
                    }.start();
                    
                    break; 
            }
        }
    }
    /**
     * 跳转到目标Activity
     * @param destactivity 目标Activity
     */
    @Override
    protected void go(Class destactivity)
    {
        super.go(destactivity); 
    }

    /**
     * 绑定页面事件
     * @param view
     */
    @Override
    public void onClick(View view)
    {
        m_eventactivity.onClick(view);
    }

    /**
     * 按下物理键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return m_eventactivity.onKeyDown(keyCode, event);
    }
    
}
