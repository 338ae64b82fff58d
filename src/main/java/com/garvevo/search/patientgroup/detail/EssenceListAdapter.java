/*
 * Builds the rows of the essence list from the JSON array essence_resultmaplist on the screen's
 * m_initactivity. Each getCount, getItem and getView call reads that shared array directly, so the
 * list reflects it only after it has been refilled and the list refreshed. A row pairs an avatar
 * loaded through the shared ImageLoader with a masked name, the topic title, the publish time and
 * the number of answers. Reused rows carry their ViewHolder in the view tag.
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

public class EssenceListAdapter extends BaseAdapter {
	
	/**
	 * The screen whose m_initactivity owns the array behind the list.
	 */
	PatientGroupDetailActivity m_context = null; // 上下文对象
	
	/**
	 * Points at the holder of whichever row getView bound most recently; every call overwrites it.
	 */
	ViewHolder viewholder; // 视图列表集合
	private LayoutInflater inflater; // 视图容器
	public ImageLoader imageLoader = null; // 图片加载器
	public DisplayImageOptions options = null; // 图片配置
	private ListView listView;
	
	public EssenceListAdapter(PatientGroupDetailActivity context,ListView list){
		this.m_context = context;
		this.listView=list;
		imageLoader = ImageLoader.getInstance();
		// These options apply to every avatar: a single placeholder drawable stands in while
		// loading, for an empty address and after a failure. EXIF orientation is honoured, no
		// scaling is applied on decode, and loading waits 100 ms before starting.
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
		// Used only when no row is available for reuse.
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		// The array must be set before the list asks for its count, because it is read fresh on
		// each call.
		return m_context.m_initactivity.essence_resultmaplist.length();
	}
	
	@Override
	public Object getItem(int position) {
		// Stays null if the index holds no value; the JSONException is printed and not rethrown.
		Object obj=null;
		try {
			obj=m_context.m_initactivity.essence_resultmaplist.get(position);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}
	
	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they follow the array order rather than the topics
		// themselves.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a newly inflated row keeps this new holder; a reused row's tag supplies the holder
		// that is used instead.
		viewholder = new ViewHolder();
		if(convertView == null){
			// Passing no parent leaves attaching the row to the ListView.
			convertView = inflater.inflate(R.layout.list_essencelist, null,false);
			viewholder.essenceImage=(ImageView)convertView.findViewById(R.id.essence_image);
			viewholder.essenceName=(TextView)convertView.findViewById(R.id.essence_name);
			viewholder.essenceText=(TextView)convertView.findViewById(R.id.essence_text);
			viewholder.essenceTime=(TextView)convertView.findViewById(R.id.essence_time);
			viewholder.essenceAnswer=(TextView)convertView.findViewById(R.id.essence_answer);
			convertView.setTag(viewholder);
		}else
			viewholder=(ViewHolder) convertView.getTag();
		//拿出精华
		JSONObject jsonObject=(JSONObject) m_context.m_initactivity.essence_resultmaplist.opt(position);
		//头像
		String essenceimgurl=(String) jsonObject.opt("IMG_ICON");
		// opt returns null when IMG_ICON is absent, and that case falls to the placeholder branch.
		if(essenceimgurl!=null){
			// The icon path from the JSON is relative and is joined to a fixed site root.
			String url="http://www.clinic-portal.example/"+essenceimgurl;
			imageLoader.displayImage(url, viewholder.essenceImage, options);
		}else{
			// A reused row may still have a load pending for its previous item; cancelling it
			// keeps that image from landing on top of the placeholder.
			imageLoader.cancelDisplayTask(viewholder.essenceImage);
			viewholder.essenceImage.setImageResource(R.drawable.personalcenter_userimg);
		}
		//昵称
		String namestr=(String) jsonObject.opt("NAME_CN");
		String finalname="";
		// Replaces only the second character with "*": "ABCD" shows as "A*CD", a one- or
		// two-character name such as "AB" shows as "A*", and a null or empty name shows "**".
		if(namestr==null||namestr.length()<1){
			finalname="**";
		}else{
			if(namestr.length()>2){
				finalname=namestr.substring(0,1)+"*"+namestr.substring(2, namestr.length());
			}else{
				finalname=namestr.substring(0,1)+"*";
			}
		}
		viewholder.essenceName.setText(finalname);
		//内容
		viewholder.essenceText.setText((String) jsonObject.opt("TOPICS_TITLE"));
		//发布时间
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// When PUB_TIME fails to parse, pubtime stays null and is passed on unchanged.
		Date pubtime=null;
		try {
			pubtime = fmt.parse((String) jsonObject.opt("PUB_TIME"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		viewholder.essenceTime.setText(RegUtil.formatDateHourTime(pubtime));
		//回答数目
		viewholder.essenceAnswer.setText(""+(Integer) jsonObject.opt("ANSWER_COUNT"));
		return convertView;
	}
	
	// 视图列表
	public class ViewHolder {
		/**
		 * The row's views are cached here once per inflation, so rebinding skips the lookups.
		 */
		ImageView essenceImage;
		TextView essenceName;
		TextView essenceText;
		TextView essenceTime;
		TextView essenceAnswer;
	}
}
