/*
 * Builds the login screen's image options and click wiring, then carries out the two network
 * stages of a login. UpdateLogUser runs on a worker thread and fills the shared fields result and
 * tempuser. The handler's LOGINUSER_TOEKN case then reads those fields on the UI thread. It either
 * shows an error toast and closes the progress dialog, or starts a second thread that loads the
 * avatar into img and posts LOGINUSER_TOEKNPAPER. That second message stores tempuser as the app's
 * logged-in user, saves it to a file, adds the login log and finishes the screen.
 */
package com.garvevo.userlogin;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.util.SerializeUtil;
import com.garvevo.webservice.daomain.AmsUser;
import com.garvevo.webservice.service.RegAction;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.HashMap;
import java.util.Map;

/**
   * 登录页面的初始化类 
*/
public class InitActivity
{
	public UserLoginActivity m_context = null;
	
	/**
	 * Codes passed from the worker threads to the handler; they must differ so the switch picks
	 * the right stage.
	 */
	static final int LOGINUSER_TOEKN = 5000;
	static final int LOGINUSER_TOEKNPAPER = 5004;
	//登录结果
	public String result = null;
	//用户对象
	public AmsUser tempuser = null;
	/**
	 * Avatar bitmap filled by UpdateUserImg and also copied into the personal centre's static
	 * image.
	 */
	public Bitmap img = null;
	//图片加载
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;
	
	//构造函数
	public InitActivity(UserLoginActivity context)
	{
		m_context = context;
		
		// The listeners look up views by id, so this constructor relies on UserLoginActivity
		// having already set its layout.
		InitData();
		InitListener();
		InitAdapter();
	}
	
	//初始化变量
	private void InitData()
	{
		//创建对象
		imageLoader = ImageLoader.getInstance();
		// The loading, empty-URI and failure placeholders all use the default avatar drawable;
		// RGB_565 stores each pixel in 2 bytes instead of the 4 that ARGB_8888 uses.
		options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.common_userimg) //设置图片在下载期间显示的图片
			.showImageForEmptyUri(R.drawable.common_userimg)//设置图片Uri为空或是错误的时候显示的图片
			.showImageOnFail(R.drawable.common_userimg) //设置图片加载/解码过程中错误时候显示的图片
			.considerExifParams(true)
			.cacheInMemory(true)//设置下载的图片是否缓存在内存中 
			.cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
			.imageScaleType(ImageScaleType.NONE)  
			.bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
			.delayBeforeLoading(100)
			.build();
	}
	
	//初始化监听
	private void InitListener()
	{
		SetOnClickListener(R.id.userlogin_back);
		SetOnClickListener(R.id.userlogin_loginbutton);
		SetOnClickListener(R.id.userlogin_register);
		SetOnClickListener(R.id.userlogin_forgetpassword);
	}
	
	//初始化适配器
	private void InitAdapter()
	{

	}
	
	//处理登录结果和头像加载完成的消息
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
	    // The Handler is created while the constructor runs inside onCreate, so these messages are
	    // handled on the UI thread, where toasts and the dialog may be touched.
	    public void handleMessage(Message msg) 
	    {   
	         switch (msg.what)
	         {
	         	case LOGINUSER_TOEKN:
	         	{
	         		// Only the exact string "success" goes on; a null result, as left by a null
	         		// reply, falls to the else branch with the same wrong-credentials toast.
	         		if("success".equals(result))
	         		{
	         			// A success reply with no user object is treated as bad credentials; after
	         			// that, IsActive "0" and "2" each stop the login with their own toast, and
	         			// any other value goes on to the avatar stage.
	         			if(tempuser == null)
	         			{
	         				//提示错误
	         				Toast.makeText(m_context, "用户名或密码错误", Toast.LENGTH_SHORT).show();
							//消失进度条
							if(m_context.m_dataloaddialog.isShowing())
							{
								m_context.m_dataloaddialog.dismiss();
							}
	         			}
	         			else if(tempuser.getIsActive().equals("0"))
	         			{
	         				Toast.makeText(m_context, "账号未激活，请激活！！", Toast.LENGTH_SHORT).show();
							//消失进度条
							if(m_context.m_dataloaddialog.isShowing())
							{
								m_context.m_dataloaddialog.dismiss();
							}
	         			}
	         			else if(tempuser.getIsActive().equals("2"))
	         			{
	         				Toast.makeText(m_context, "账号已被冻结，请联系客服！电话:4000-000-000", Toast.LENGTH_SHORT).show();
							//消失进度条
							if(m_context.m_dataloaddialog.isShowing())
							{
								m_context.m_dataloaddialog.dismiss();
							}
	         			}
	         			else
	         			{
	         				//联网获取
							new Thread()
							{
								// The avatar load is synchronous, so it runs on its own thread;
								// the message is posted even when the default image was used.
								public void run()
								{
									//获取用户头像
									UpdateUserImg();							
									//发送消息
									handler.sendEmptyMessage(LOGINUSER_TOEKNPAPER);
								}
							}.start();
	         			}
	         		}
	         		else
	         		{
	         			//提示错误
	         			Toast.makeText(m_context, "用户名或密码错误", Toast.LENGTH_SHORT).show();
						//消失进度条
						if(m_context.m_dataloaddialog.isShowing())
						{
							m_context.m_dataloaddialog.dismiss();
						}
	         		}
	         	}
	         	break;
	         	// tempuser is stored and saved before the log entry and finish, so the logged-in
	         	// user exists once the screen closes.
	         	case LOGINUSER_TOEKNPAPER:
	         	{
	         		//初始化变量
					ApplicationConfig.loginUser = tempuser;
					//保存登录用户
					SerializeUtil.saveObject(ApplicationConfig.loginUser, UserLoginActivity.filedir+"loginUser.obj");				
					//登陆成功
					Toast.makeText(m_context, "登录成功", Toast.LENGTH_SHORT).show();
					//添加登录日志
					m_context.addLoginLog();
					//关闭当前页面
					m_context.finish();
					//消失进度条
					if(m_context.m_dataloaddialog.isShowing())
					{
						m_context.m_dataloaddialog.dismiss();
					}
	         	}
	         	break;
	         	default:
	         	{
	         		
	         	}
	         	break;
	         }
	    }
	};
	
	//登录请求
	public void UpdateLogUser(AmsUser amsuser)
	{
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "logUser");
		param.put("amsUser", amsuser);
		
		// A null reply leaves result and tempuser null.
		result = null;
		tempuser = null;
		// Called from the worker thread that EventActivity.checkLogin starts, never on the UI
		// thread.
		Map<String, Object> map = RegAction.callMethod(param);
		if(map != null)
		{
			result = (String) map.get("result");
			CommonMethod.SystemOutLog("result", result);
			tempuser = (AmsUser)map.get("amsUser");
			CommonMethod.SystemOutLog("tempuser", tempuser);
		}
	}
	
	//获取用户头像
	public void UpdateUserImg()
	{
		String url = "http://www.clinic.example" + tempuser.getImgIcon();
		// The icon path counts as present only when it is non-null, non-empty and not the literal
		// "null". Otherwise, or when the load returns null, img falls back to the default avatar,
		// so m_img is set on every path.
		if(tempuser.getImgIcon() != null && tempuser.getImgIcon().length() > 0 && !tempuser.getImgIcon().equals("null"))
		{
			img = imageLoader.loadImageSync(url, options);
			if(img == null)
			{
				img = CommonMethod.DrawableToBitmap(m_context.getResources().getDrawable(R.drawable.common_userimg));
			}
			com.garvevo.personalcenter.main.InitActivity.m_img = img;
		}
		else
		{
			img = CommonMethod.DrawableToBitmap(m_context.getResources().getDrawable(R.drawable.common_userimg));
			com.garvevo.personalcenter.main.InitActivity.m_img = img;
		}	
	}
	
	//设置监听
	private void SetOnClickListener(int id)
	{
		//找到视图
		View view = m_context.findViewById(id);
		// Views that are missing from the layout or not clickable get no listener, so their ids
		// never reach EventActivity.onClick.
		if(view != null && view.isClickable())
		{
			view.setOnClickListener(m_context);
		}
	}
}
