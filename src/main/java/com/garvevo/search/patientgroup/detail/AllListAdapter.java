/*
 * Fills a ListView from the JSON array all_resultmaplist held by the screen's m_initactivity, so
 * the row count and the row contents follow whatever that shared array holds when the list asks.
 * Each row shows an avatar fetched through the shared ImageLoader, a masked name, the topic title,
 * a formatted publish time and the answer count. Inflated rows are reused, and a ViewHolder kept
 * in each row's tag lets them skip findViewById.
 */
package com.garvevo.search.patientgroup.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.myl.R;
import com.garvevo.util.RegUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class AllListAdapter extends BaseAdapter {
	
	/**
	 * The screen that owns m_initactivity, whose array backs every row.
	 */
	PatientGroupDetailActivity m_context = null; // 上下文对象
	
	/**
	 * Holds the holder of the row bound by the latest getView call and is reassigned on every
	 * call.
	 */
	ViewHolder viewholder; // 视图列表集合
	private LayoutInflater inflater; // 视图容器
	public ImageLoader imageLoader = null; // 图片加载器
	public DisplayImageOptions options = null; // 图片配置
	private ListView listView;
	
	public AllListAdapter(PatientGroupDetailActivity context,ListView list){
		this.m_context = context;
		this.listView=list;
		imageLoader = ImageLoader.getInstance();
		// One option set serves every row: the same placeholder drawable covers loading, empty and
		// failed loads, and EXIF orientation is applied. Images are decoded without scaling, and
		// each load starts after a 100 ms delay.
		options=new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.personalcenter_userimg)    // 设置图片下载期间显示的图片
		.showImageForEmptyUri(R.drawable.personalcenter_userimg)  // 设置图片Uri为空或是错误的时候显示的图片
		.showImageOnFail(R.drawable.personalcenter_userimg)       // 设置图片加载或解码过程中发生错误显示的图片
		.considerExifParams(true)
		.cacheInMemory(true)                         // 设置下载的图片是否缓存在内存中
		.cacheOnDisk(true)                           // 设置下载的图片是否缓存在SD卡中
		.imageScaleType(ImageScaleType.NONE)
		.bitmapConfig(Bitmap.Config.RGB_565)         // 设置图片的解码类型
		.delayBeforeLoading(100)
		.build();
		// The inflater comes from the screen's system service and is used only for new rows.
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		// Reads the shared array on every call, so that array must already exist before the list
		// first asks for its count.
		return m_context.m_initactivity.all_resultmaplist.length();
	}
	
	@Override
	public Object getItem(int position) {
		// Returns null when the array has no value at the index, after printing the JSONException.
		Object obj=null;
		try {
			obj=m_context.m_initactivity.all_resultmaplist.get(position);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}
	
	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id stays with its item only while the array order
		// is unchanged.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The fresh holder is filled only for a newly inflated row; a reused row swaps it for the
		// holder stored in its tag.
		viewholder = new ViewHolder();
		if(convertView == null){
			// Inflated without a parent; the ListView attaches the row itself.
			convertView = inflater.inflate(R.layout.list_alllist, null,false);
			viewholder.allImage=(ImageView)convertView.findViewById(R.id.all_image);
			viewholder.allName=(TextView)convertView.findViewById(R.id.all_name);
			viewholder.allText=(TextView)convertView.findViewById(R.id.all_text);
			viewholder.allTime=(TextView)convertView.findViewById(R.id.all_time);
			viewholder.allAnswer=(TextView)convertView.findViewById(R.id.all_answer);
			convertView.setTag(viewholder);
		}else
			viewholder=(ViewHolder) convertView.getTag();
		//拿出所有
		JSONObject jsonObject=(JSONObject) m_context.m_initactivity.all_resultmaplist.opt(position);
		//头像
		String allimgurl=(String) jsonObject.opt("IMG_ICON");
		// A missing IMG_ICON key makes opt return null, which takes the placeholder branch.
		if(allimgurl!=null){
			// The relative icon path is appended to a fixed site root to form the download
			// address.
			String url="http://www.clinic-portal.example/"+allimgurl;
			imageLoader.displayImage(url, viewholder.allImage, options);
		}else{
			// Cancelling matters for reused rows: otherwise a download started for an earlier row
			// could finish into this view after the placeholder is set.
			imageLoader.cancelDisplayTask(viewholder.allImage);
			viewholder.allImage.setImageResource(R.drawable.personalcenter_userimg);
		}
		//昵称
		String namestr=(String) jsonObject.opt("NAME_CN");
		String finalname="";
		// Hides the second character of the name: "ABCD" becomes "A*CD", "AB" and "A" both become
		// "A*", and a null or empty name shows "**".
		if(namestr==null||namestr.length()<1){
			finalname="**";
		}else{
			if(namestr.length()>2){
				finalname=namestr.substring(0,1)+"*"+namestr.substring(2, namestr.length());
			}else{
				finalname=namestr.substring(0,1)+"*";
			}
		}
		viewholder.allName.setText(finalname);
		//内容
		viewholder.allText.setText((String) jsonObject.opt("TOPICS_TITLE"));
		//发布时间
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// If PUB_TIME does not match the pattern, pubtime stays null and that null is handed to
		// the formatter.
		Date pubtime=null;
		try {
			pubtime = fmt.parse((String) jsonObject.opt("PUB_TIME"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		viewholder.allTime.setText(RegUtil.formatDateHourTime(pubtime));
		//回答数目
		viewholder.allAnswer.setText(""+(Integer) jsonObject.opt("ANSWER_COUNT"));
		return convertView;
	}
	
	// 视图列表
	public class ViewHolder {
		/**
		 * These views are looked up once per inflated row and then reused for every later binding.
		 */
		ImageView allImage;
		TextView allName;
		TextView allText;
		TextView allTime;
		TextView allAnswer;
	}
}
