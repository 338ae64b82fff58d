/*
 * Renders the followed topic list, one row per topic with its image, name and follower count. The
 * adapter keeps no data of its own and reads the array held by the activity's InitActivity on
 * every call, so swapping that array and reattaching the adapter refreshes the list. Images load
 * asynchronously through the shared Universal Image Loader instance, with one placeholder for the
 * loading, empty and failed cases.
 */
package com.garvevo.search.patientgroup.main;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.myl.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.json.JSONException;
import org.json.JSONObject;

/** 用户关注类*/

public class UserAttentionListAdapter extends BaseAdapter{

	//上下文访问
	PatientGroupActivity m_context;
	
	private LayoutInflater inflater; 
	private ListView listView;
	
	//安卓图片异步加载类
    public ImageLoader imageLoader = null;
  	
  	//安卓异步图片加载配置项
    public DisplayImageOptions options = null;
    
    ViewHolder viewholder;
	
	/**
	 * Holds the three row views and is stored on a recycled row through its tag, so they are not
	 * looked up again.
	 */
	public class ViewHolder{
    	ImageView attenttionImage;
    	TextView  attenttionTopic;
    	TextView  attenttionText;
    }
	
	//自定义Adapter,主要用来初始化组件
    public UserAttentionListAdapter(PatientGroupActivity context,ListView list) { 
    	m_context = context;
    	listView = list;
    	
    	//异步图片加载对象
  		imageLoader = ImageLoader.getInstance();
  		
  		//异步图片显示参数设置
  		options = new DisplayImageOptions.Builder()
  		.showImageOnLoading(R.drawable.common_null) // 设置图片下载期间显示的图片
  		.showImageForEmptyUri(R.drawable.common_null) // 设置图片Uri为空或是错误的时候显示的图片
  		.showImageOnFail(R.drawable.common_null) // 设置图片加载或解码过程中发生错误显示的图片
  		.considerExifParams(true) //是否考虑JPEG图像EXIF参数（旋转，翻转）。
  		.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
  		.cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
  		.imageScaleType(ImageScaleType.NONE) // 设置图片以如何的编码方式显示
  		.bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
  		.delayBeforeLoading(100)  // 下载前的延迟时间
  		.build();  // 构建完成
    	
    	inflater = (LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        // Reads the live field on each call; the array starts empty, so the count is 0 before the
        // first load.
        return m_context.m_initactivity.userattention_resultmaplist.length();
    }

    public Object getItem(int position) {
    	Object obj = null;
		try {
			// An index out of range throws JSONException here, and the method then returns null.
			obj = m_context.m_initactivity.userattention_resultmaplist.get(position);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // A new holder is made on every call, but it is replaced by the row's stored tag when a
        // view is recycled.
        viewholder = new ViewHolder();
    	if(convertView == null){
    		convertView = inflater.inflate(R.layout.list_userattentionlist, null, false);
    		viewholder.attenttionImage = (ImageView)convertView.findViewById(R.id.userattenttion_image);
            viewholder.attenttionTopic = (TextView)convertView.findViewById(R.id.userattenttion_typename);
    	    viewholder.attenttionText = (TextView)convertView.findViewById(R.id.userattenttion_relusercount);
            convertView.setTag(viewholder);
    	}else{
    		viewholder = (ViewHolder)convertView.getTag();
    	}
    	
    	JSONObject jsonObject = (JSONObject)m_context.m_initactivity.userattention_resultmaplist.opt(position);
		
    	String attenttionimgurl = (String)jsonObject.opt("TOPICS_TYPE_IMG");
    	// For a row with no TOPICS_TYPE_IMG, any pending load on the recycled ImageView is
    	// cancelled first, so an image requested for an earlier row cannot arrive later and cover
    	// the placeholder.
    	if(attenttionimgurl != null ){
    		// The stored value is a relative path, appended to a fixed host prefix.
    		String url = "http://www.images.example"+ attenttionimgurl;
    		imageLoader.displayImage(url,viewholder.attenttionImage,options);
    	}else{
    		imageLoader.cancelDisplayTask(viewholder.attenttionImage);
    		viewholder.attenttionImage.setImageResource(R.drawable.common_null);
    	}
    	
    	viewholder.attenttionTopic.setText((String)jsonObject.opt("TOPICS_TYPE_NAME"));
    	// For REL_USER_COUNT 12 the text is "+12人关注"; if the count is missing, the concatenation
    	// prints null in its place.
    	viewholder.attenttionText.setText("+" + (Integer)jsonObject.opt("REL_USER_COUNT") + "人关注");
        return convertView;
    }

}
