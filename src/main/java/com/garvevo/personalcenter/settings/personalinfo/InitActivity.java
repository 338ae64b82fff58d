/*
 * Builds the personal-info form from the logged-in user held in ApplicationConfig.loginUser. The
 * constructor looks up every input view into public fields, fills them and loads the user icon. It
 * then registers the activity as click listener for back, save and birthday. EventActivity later
 * reads the same fields to build the save request, so this object must exist before a click is
 * handled. It must also be created after the activity sets its layout, because every lookup goes
 * through findViewById.
 */
package com.garvevo.personalcenter.settings.personalinfo;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.myl.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class InitActivity {
	//Object
	public PersonalInfoActivity m_context=null;
	/**
	 * EventActivity reads these fields back, trimmed, when saving.
	 */
	public EditText m_realname=null;
	public EditText m_nickname=null;
	public RadioGroup m_sexgroup=null;
	public RadioButton m_sexman=null;
	public RadioButton m_sexwoman=null;
	public TextView m_birthday=null;
	public EditText m_province=null;
	public EditText m_city=null;
	public EditText m_area=null;
	public EditText m_address=null;
	public EditText m_email=null;
	public EditText m_qq=null;
	public ImageView m_icon=null;
	/**
	 * Shared loader instance and the display options built in InitData for the icon.
	 */
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;
	
	//Init
	public InitActivity(PersonalInfoActivity context){
		this.m_context=context;
		InitData();
		InitListener();
		InitAdapter();
	}
	/**
	 * Init Data
	 */
	private void InitData(){
		m_icon=(ImageView)m_context.findViewById(R.id.personalinfo_userimg);
		m_realname=(EditText)m_context.findViewById(R.id.personalinfo_realname);
		m_nickname=(EditText)m_context.findViewById(R.id.personalinfo_nickname);
		m_sexgroup=(RadioGroup)m_context.findViewById(R.id.personalinfo_sexgroup);
		m_sexman=(RadioButton)m_context.findViewById(R.id.personalinfo_sexman);
		m_sexwoman=(RadioButton)m_context.findViewById(R.id.personalinfo_sexwoman);
		m_birthday=(TextView)m_context.findViewById(R.id.personalinfo_birthday);
		m_province=(EditText)m_context.findViewById(R.id.personalinfo_province);
		m_city=(EditText)m_context.findViewById(R.id.personalinfo_city);
		m_area=(EditText)m_context.findViewById(R.id.personalinfo_area);
		m_address=(EditText)m_context.findViewById(R.id.personalinfo_address);
		m_email=(EditText)m_context.findViewById(R.id.personalinfo_email);
		m_qq=(EditText)m_context.findViewById(R.id.personalinfo_qq);
		
		// Each field is filled only when the stored value is non-null, so a null leaves the
		// layout's own text in place.
		if (ApplicationConfig.loginUser.getNameCn()!=null){
			m_realname.setText(ApplicationConfig.loginUser.getNameCn());
		}
		if (ApplicationConfig.loginUser.getNickName()!=null){
			m_nickname.setText(ApplicationConfig.loginUser.getNickName());
		}
		// Sex is compared by its string form: "2" checks the woman button and any other value
		// checks the man button, so one of the two is checked when saving.
		if (ApplicationConfig.loginUser.getSex().toString().equals("2")){
			m_sexwoman.setChecked(true);
			m_sexman.setChecked(false);
		}else{
			m_sexman.setChecked(true);
			m_sexwoman.setChecked(false);
		}
		if (ApplicationConfig.loginUser.getBirth()!=null){
			m_birthday.setText(ApplicationConfig.loginUser.getBirth());
		}
		if (ApplicationConfig.loginUser.getProvince()!=null){
			m_province.setText(ApplicationConfig.loginUser.getProvince());
		}
		if (ApplicationConfig.loginUser.getCity()!=null){
			m_city.setText(ApplicationConfig.loginUser.getCity());
		}
		if (ApplicationConfig.loginUser.getArea()!=null){
			m_area.setText(ApplicationConfig.loginUser.getArea());
		}
		if (ApplicationConfig.loginUser.getHomeAddr()!=null){
			m_address.setText(ApplicationConfig.loginUser.getHomeAddr());
		}
		if (ApplicationConfig.loginUser.getEMail()!=null){
			m_email.setText(ApplicationConfig.loginUser.getEMail());
		}
		if (ApplicationConfig.loginUser.getQq()!=null){
			m_qq.setText(ApplicationConfig.loginUser.getQq());
		}	
		
		imageLoader = ImageLoader.getInstance();
		// The user placeholder image shows while loading, for an empty uri and on failure; the
		// bitmap is cached in memory and on disk, not scaled, decoded as RGB_565 and loaded after
		// a 100 ms delay.
		options=	new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.personalcenter_userimg)
		.showImageForEmptyUri(R.drawable.personalcenter_userimg)
		.showImageOnFail(R.drawable.personalcenter_userimg).considerExifParams(true).cacheInMemory(true).cacheOnDisk(true)
		.imageScaleType(ImageScaleType.NONE)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.delayBeforeLoading(100)
		.build();
		// A stored icon path is appended to a fixed server prefix to form the image address;
		// without one a blank drawable is shown and nothing is fetched.
		if (ApplicationConfig.loginUser.getImgIcon()!=null){
			String url = "http://www.appserver.example"+ApplicationConfig.loginUser.getImgIcon();
			imageLoader.displayImage(url, m_icon, options);
		}else{
			m_icon.setImageResource(R.drawable.common_null);
		}
	}
	/**
	 * Init Listener
	 */
	private void InitListener(){
		SetOnClickListener(R.id.personalinfo_back);
		SetOnClickListener(R.id.personalinfo_saveinfolayout);
		SetOnClickListener(R.id.personalinfo_birthday);
	}
	/**
	 * Init Adapter
	 */
	private void InitAdapter(){
		
	}
	
	/**
	 * 设置View点击监听
	 * @param viewid
	 */
	private void SetOnClickListener(int viewid){
		// Missing or non-clickable views get no listener, so their taps are lost without error.
		View view=m_context.findViewById(viewid);
		if (view!=null){
			if (view.isClickable()){
				view.setOnClickListener(m_context);
			}
		}			
	}
}
