/*
 * Runs the personal center page's setup and the second half of the avatar change. The constructor
 * prepares the upload folder and a fixed temporary image file, then wires click listeners on the
 * page's views to the owning activity. The handler drives the image flow in two steps. Message
 * 4027, sent after the picture upload, pulls the icon URL out of the server response and starts a
 * background user update. Message 4028, sent when that update ends, either shows and saves the new
 * image or restores the old icon. Because the handler is created with the activity, its messages
 * run on that thread, so Toasts and view changes are allowed there.
 */
package com.garvevo.personalcenter.main;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.util.SerializeUtil;
import com.garvevo.webservice.daomain.AmsUser;
import com.garvevo.webservice.service.RegAction;

import java.io.File;
import java.io.IOException;

/**
 * Main Page 
 */
public class InitActivity
{
    public PersonalCenterActivity m_context = null;
    public TextView username = null;
    public TextView userid = null;
    public ImageView userimg = null;
    /**
     * Fixed file at uploadpicsavePath/tmp_pic_userimage.jpg; after a successful update it is
     * decoded into m_img.
     */
    public File sdcardTempFile = null;  
    public File sdcarddestDir = null; //用于保存上传用的图片  
    /**
     * Static, so the bitmap outlives this object; onResume shows it even when it is still null.
     */
    public static Bitmap m_img = null;
    public String uploadresultstr = null;
    public String response = null;
    public String imgUrl = null; 
    public String updateresult = null;
    public AmsUser temp; //将要上传的用户信息
    /**
     * Icon value before the change, kept so a failed server update can put it back on the shared
     * user object.
     */
    private String oldImgIcon = null;
    public InitActivity(PersonalCenterActivity context)
    {
        this.m_context = context;
        InitData();
        InitListener();
        InitAdapter();
    }

    /**
     * 创建上传图片的保存目录和临时图片文件
     */
    private void InitData()
    { 
        sdcarddestDir = new File(ApplicationConfig.uploadpicsavePath + "/"); 
        if (!sdcarddestDir.exists())
        {
            CommonMethod.SystemOutLog("TestFile", "Create the file:" + sdcarddestDir);
            sdcarddestDir.getParentFile().mkdirs(); //新建文件夹
            sdcarddestDir.mkdirs();//创建文件夹
        }
        sdcardTempFile = new File(ApplicationConfig.uploadpicsavePath + "/" + "tmp_pic_userimage.jpg");  
        if (!sdcardTempFile.exists())
        { 
            try
            {
                sdcardTempFile.createNewFile();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        } 
    }

    /**
     * 为本页的控件设置相应的动作监听器
     */
    private void InitListener()
    {
        SetOnClickListener(R.id.common_homepagelayout);
        SetOnClickListener(R.id.common_healthylayout);
        SetOnClickListener(R.id.common_searchlayout);
        SetOnClickListener(R.id.personalcenter_selftestlayout);
        SetOnClickListener(R.id.personalcenter_hisrecordlayout);
        SetOnClickListener(R.id.personalcenter_healthrecordlayout);
        SetOnClickListener(R.id.personalcenter_usercenterlayout);
        SetOnClickListener(R.id.personalcenter_serviceagreementlayout);
        SetOnClickListener(R.id.personalcenter_aboutourslayout);
        SetOnClickListener(R.id.personalcenter_settingslayout);
        SetOnClickListener(R.id.personalcenter_userinfolayout);
    }

    private void InitAdapter()
    {

    }

    /**
     *  给一个界面的控件设置响应的动作监听器
     * @param resID - R.id.resid
     */
    private void SetOnClickListener(int resID)
    {
        View view = m_context.findViewById(resID);
        // Views that are missing or not clickable get no listener, so their taps never reach
        // EventActivity.
        if(view != null && view.isClickable())
        {
            view.setOnClickListener(m_context);
        }
    }
    
    private void UpdateAmsUser(AmsUser temp)
    {
    }
    
    //更新用户头像
    @SuppressLint("HandlerLeak")  
    public Handler handler = new Handler() {  
        @Override  
        public void handleMessage(Message msg) {  
            switch(msg.what){
                case 4027://上传相应结束------------------------------------------------------------------------------------------
                	// Only this exact result text counts as success; any other value shows the
                	// failure Toast and closes the loading dialog.
                	if(m_context.m_initactivity.uploadresultstr.equals("上传成功")){
                		CommonMethod.SystemOutLog("--------MyAsk_UpLoadToService--------",null );
    					int begin=m_context.m_initactivity.response.indexOf("url");
    					int end=m_context.m_initactivity.response.lastIndexOf("\"");
    					// Skips the six characters `url":"` and stops at the last quote; for
    					// `{"url":"a\/b.jpg"}`, begin is 2, begin+6 is 8 and end is 16, giving
    					// `a\/b.jpg`.
    					String tempstr=m_context.m_initactivity.response.substring(begin+6,end);
    					CommonMethod.SystemOutLog("tempstr",tempstr );
    					// Strips the JSON escape backslashes, so `a\/b.jpg` becomes `a/b.jpg`.
    					String laststr=tempstr.replace("\\", "");
    					CommonMethod.SystemOutLog("laststr",laststr );
    					imgUrl=laststr;
    					temp=new AmsUser();
    					temp=ApplicationConfig.loginUser;
    					// temp is the same object as ApplicationConfig.loginUser, so the new icon
    					// URL shows through loginUser unless the server update fails.
    					oldImgIcon=temp.getImgIcon();
    					temp.setImgIcon(imgUrl);
    					//更新信息
    					 new Thread()
   		            {
   		                public void run()
   		                {
   		                	 updateresult = RegAction.updateUser(temp);
   			                handler.sendEmptyMessage(4028);
   		                }
   		            }.start();
                	}
                	else
                	{
                		Toast.makeText(m_context, "修改失败", Toast.LENGTH_SHORT).show();
                		if (m_context.m_dataloaddialog.isShowing())
                        {
                        	m_context.m_dataloaddialog.dismiss();
                        }
                	}
                    
                    
                    break;
                case 4028://修改ImgUrl相应结束------------------------------------------------------------------------------------------
                
    			// Only the string "1" counts as a successful update.
    			if(updateresult.equals("1")){
    				m_img = BitmapFactory.decodeFile(sdcardTempFile.getAbsolutePath());
    				// userimg is set in PersonalCenterActivity.onResume, so it is only ready after
    				// the page has resumed once.
    				userimg.setImageBitmap(m_img); 
                    ApplicationConfig.loginUser=temp;
            		// Writes the updated user to loginUser.obj under
            		// PersonalCenterActivity.filedir.
            		SerializeUtil.saveObject(ApplicationConfig.loginUser, PersonalCenterActivity.filedir+"loginUser.obj");
            		CommonMethod.SystemOutLog("ImgIcon",ApplicationConfig.loginUser.getImgIcon());
    			}
			else {
				temp.setImgIcon(oldImgIcon);
				Toast.makeText(m_context, "修改失败", Toast.LENGTH_SHORT).show();
			}
				// The loading dialog shown before the upload is closed on both success and
				// failure.
				if (m_context.m_dataloaddialog.isShowing())
	            {
	            	m_context.m_dataloaddialog.dismiss();
	            }
                    break;
            }  
        }  
	  };
}
