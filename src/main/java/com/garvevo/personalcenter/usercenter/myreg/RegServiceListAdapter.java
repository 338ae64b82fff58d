/*
 * Shows the user's service bookings in a ListView from m_context.m_initactivity.regservice, using
 * the same row recycling, holder caching and image loading scheme as RegOrderListAdapter. Each
 * bind fills the row from list_regservicelist with the organisation, product, surgery time and
 * code, then maps STATUS to a label. Count and items are read from the activity's list on every
 * call, so that list must be non-null before the ListView asks for rows.
 */
package com.garvevo.personalcenter.usercenter.myreg;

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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class RegServiceListAdapter extends BaseAdapter{

	ViewHolder viewholder;	
	MyRegActivity m_context;//上下文环境
	private LayoutInflater inflater;
	private ListView listView;
	/**
	 * The shared ImageLoader singleton, whose caches are common to every screen that uses it.
	 */
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;
	/**
	* 构造函数
	* @param context 上下文environment
	*/
	public RegServiceListAdapter(MyRegActivity context,ListView listview) {
		this.m_context = context;	
		this.listView = listview;
		 imageLoader = ImageLoader.getInstance();
		 // Built once and reused for every row: one placeholder for the loading, empty and failed
		 // cases, memory and disk caching, no scaling, RGB_565 decoding and a 100 ms delay before
		 // each load.
		 options = new DisplayImageOptions.Builder()
	 		.showImageOnLoading(R.drawable.common_null) // resource or drawable
	 		.showImageForEmptyUri(R.drawable.common_null) // resource or drawable
	 		.showImageOnFail(R.drawable.common_null) // resource or drawable
	 		.considerExifParams(true)
	 		.cacheInMemory(true)
			.cacheOnDisk(true)
			.imageScaleType(ImageScaleType.NONE)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.delayBeforeLoading(100)
			.build();
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return m_context.m_initactivity.regservice.size();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.regservice.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the id, so ids are not stable across data changes.
		return position;
	}
	
	/** 
	* 装载数据
	* @param position 当前位置
	* @param convertView 转化视图
	* @param parent listview
	* @return  转化视图
	*/
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The fresh holder is kept only for a new row; a recycled row replaces it with the holder
		// from its tag.
		viewholder = new ViewHolder();
		
		
		if(convertView == null){
			convertView = inflater.inflate(R.layout.list_regservicelist, null, false);
			
			viewholder.img = (ImageView) convertView.findViewById(R.id.regservice_image);
			viewholder.org = (TextView) convertView.findViewById(R.id.regservice_org);
			viewholder.item = (TextView) convertView.findViewById(R.id.regservice_item);
			viewholder.time = (TextView) convertView.findViewById(R.id.regservice_time);
			viewholder.mima = (TextView) convertView.findViewById(R.id.regservice_codenumber);
			viewholder.status = (TextView) convertView.findViewById(R.id.regservice_status);
			
			// Caching the holder in the tag lets later binds skip the view lookups.
			convertView.setTag(viewholder);
		}else{
			viewholder = (ViewHolder) convertView.getTag();
		}

		if(m_context.m_initactivity.regservice.get(position).get("HLINK_TO") != null){
			// Only entries with HLINK_TO get a remote picture, with the value appended unchanged
			// to the fixed host prefix.
			String url = "http://www.imagehost.example" + m_context.m_initactivity.regservice.get(position).get("HLINK_TO").toString();//图片路径
			
			imageLoader.displayImage(url, viewholder.img, options);

		}
		else{
			// Cancelling any pending load on this recycled view keeps a late result for an older
			// row from replacing the placeholder.
			imageLoader.cancelDisplayTask(viewholder.img);
			viewholder.img.setImageResource(R.drawable.common_null);//图片
		}
		
		String orgstr = (String) m_context.m_initactivity.regservice.get(position).get("ORG_NAME");
		viewholder.org.setText(orgstr);//医院名称
		
		String itemstr = (String) m_context.m_initactivity.regservice.get(position).get("PRODUCT_NAME");
		viewholder.item.setText(itemstr);//项目 
		
		// SURGERY_TIME is shown exactly as stored, with no date formatting.
		String timestr = (String) m_context.m_initactivity.regservice.get(position).get("SURGERY_TIME");
		viewholder.time.setText(timestr);//预约时间
		
		String mimastr = (String) m_context.m_initactivity.regservice.get(position).get("SEND_CODE");
		viewholder.mima.setText(mimastr);//验证码
		
		// STATUS only recognises "1" and "2", and any other code shows empty text.
		String statusstr = (String) m_context.m_initactivity.regservice.get(position).get("STATUS");
		// STATUS must be a non-null String for every entry, because equals is called on it.
		if(statusstr.equals("1"))
			viewholder.status.setText("未处理");//服务状态
		else if(statusstr.equals("2"))
			viewholder.status.setText("已处理");//服务状态
		else
			viewholder.status.setText("");//服务状态
		
		return convertView;

	}
	
	/**
	* 控件定义
	*/
	public class ViewHolder {

		ImageView img;
		TextView org;
		TextView item;
		TextView time;
		TextView mima;
		TextView status;
		
	}

}
