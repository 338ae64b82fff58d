/*
 * Supplies the rows of a ListView from the JSON array trends_resultmaplist, held by the owning
 * activity's m_initactivity. Each row shows an avatar loaded asynchronously, a masked name, a
 * title, a formatted publish time and an answer count. getCount, getItem and getView read that
 * array live and keep no copy, so the list shows whatever the array holds when it next redraws.
 * getView reuses inflated rows by storing a ViewHolder as each row view's tag.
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

/**
 * 动态列表适配器
 *
 */
public class TrendsListAdapter extends BaseAdapter{

	/**
	 * Owning activity; all row data is read through its m_initactivity field on every call.
	 */
	PatientGroupDetailActivity m_context;
	private LayoutInflater inflater;
	ViewHolder viewholder;// 复用list的优化
	public ImageLoader imageLoader = null; // 加载图片
	public DisplayImageOptions options = null; // 加载图片设置
	private ListView listView; // 加载此ListView的View
	public class ViewHolder {
		ImageView trendsImage;	//患者列表 患者头像
		TextView trendsName;		//患者列表 患者姓名
		TextView trendsText;		//患者列表 动态问题
		TextView trendsTime;		//患者列表 更新时间
		TextView trendsAnswer;	//患者列表 问题回答数
		public ViewHolder() {
		}
	}
	
	/*
	 * list适配器
	 * 
	 * 构造函数
	 */
	public TrendsListAdapter(PatientGroupDetailActivity context,ListView list) {
		this.m_context = context;
		this.listView = list;
		imageLoader = ImageLoader.getInstance();
		// The same placeholder drawable is used while loading, for an empty URI and on failure;
		// images are cached in memory and on disk, decoded as RGB_565 without scaling, and started
		// after a 100 ms delay.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.personalcenter_userimg) 
		.showImageForEmptyUri(R.drawable.personalcenter_userimg)
		.showImageOnFail(R.drawable.personalcenter_userimg) 
		.considerExifParams(true).cacheInMemory(true)
		.cacheOnDisk(true).imageScaleType(ImageScaleType.NONE)
		.bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100)
		.build();
		inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);	
	}
	@Override
	public int getCount() {
		// Row count is the array's current length, read anew on each call.
		return m_context.m_initactivity.trends_resultmaplist.length();
	}

	@Override
	public Object getItem(int position) {
		Object obj = null;
		try {
			// get throws JSONException for a bad index; the exception is printed and null is
			// returned.
			obj = m_context.m_initactivity.trends_resultmaplist.get(position);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply its position in the array.
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new holder is built on every call, but it is kept only for a newly inflated row; a
		// recycled row swaps in the holder already stored in its tag.
		viewholder = new ViewHolder();
		if(convertView == null){
			// Inflated without a root, so the parent's layout parameters are not applied at this
			// point.
			convertView = inflater.inflate(R.layout.list_trendslist,null,false);
			viewholder.trendsImage = (ImageView)convertView.findViewById(R.id.trends_image);		//患者列表 患者头像
			viewholder.trendsName = (TextView)convertView.findViewById(R.id.trends_name);		//患者列表 患者姓名
			viewholder.trendsText = (TextView)convertView.findViewById(R.id.trends_text);		//患者列表 动态问题
			viewholder.trendsTime = (TextView)convertView.findViewById(R.id.trends_time);		//患者列表 更新时间
			viewholder.trendsAnswer =(TextView)convertView.findViewById(R.id.trends_answer);	//患者列表 问题回答数
			convertView.setTag(viewholder);
		}else{
			viewholder = (ViewHolder)convertView.getTag();
		}
		// Row data is looked up by position, and each element is cast to JSONObject.
		JSONObject jsonObject = (JSONObject)m_context.m_initactivity.trends_resultmaplist.opt(position);
		
		//患者头像
		String trendsimgurl = (String)jsonObject.opt("IMG_ICON");
		// A present icon path is appended to the server base address. When it is absent, any
		// pending load into this recycled ImageView is cancelled first, so an earlier row's image
		// cannot arrive later and replace the placeholder.
		if(trendsimgurl != null){
			trendsimgurl = "http://www.query-host.example/"+trendsimgurl;
			imageLoader.displayImage(trendsimgurl, viewholder.trendsImage, options);
		}else{
			imageLoader.cancelDisplayTask(viewholder.trendsImage);
			viewholder.trendsImage.setImageResource(R.drawable.personalcenter_userimg);
		}
		
		//用户姓名
		String finalname = null;    //脱敏后的用户姓名
		String namestr = (String)jsonObject.opt("NAME_CN");
		//如果用户姓名不为空
		if(namestr!=null&&namestr.length()>=1){
			if(namestr.length()>2){
				// The second character is replaced with '*': "ABCD" becomes "A*CD", "AB" becomes
				// "A*", and the one-character "A" also becomes "A*"; a null or empty name shows
				// "**".
				finalname = namestr.substring(0, 1)+"*"+namestr.substring(2, namestr.length());
			}else{
				finalname = namestr.substring(0, 1)+"*";
			}
		}else {
			finalname = "**";
		}
		viewholder.trendsName.setText(finalname);
		
		//提问文字
		viewholder.trendsText.setText((String)jsonObject.opt("TOPICS_TITLE"));
		
		//提问更新时间
		SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date getime=null;
		try {
			// PUB_TIME must match yyyy-MM-dd HH:mm:ss; if parsing fails, getime stays null and
			// null is what gets passed to the formatter.
			getime = formater.parse((String)jsonObject.opt("PUB_TIME"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		viewholder.trendsTime.setText(RegUtil.formatDateHourTime(getime));
		
		//回答人数
		viewholder.trendsAnswer.setText(""+(Integer)jsonObject.opt("ANSWER_COUNT"));
		
		// Returns the filled row, which may be the recycled convertView.
		return convertView;
	}

}
