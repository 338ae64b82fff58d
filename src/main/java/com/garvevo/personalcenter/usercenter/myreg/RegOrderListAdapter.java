/*
 * Shows the user's registration orders in a ListView, reading them from
 * m_context.m_initactivity.regorder, whose entries are looked up by string keys. Each row is
 * inflated once from list_regorderlist. Its views are cached in a ViewHolder kept in the row's
 * tag, and every bind refills the picture, the texts and the status label from the entry at that
 * position. Pictures load asynchronously through the shared ImageLoader. Count and items are read
 * from the activity's list on every call, so that list must exist before the ListView asks for
 * rows.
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

public class RegOrderListAdapter extends BaseAdapter{

	/**
	 * Holds the holder of the row bound most recently; getView overwrites it on every call, so it
	 * carries nothing from one row to the next.
	 */
	ViewHolder viewholder;	
	MyRegActivity m_context;//上下文环境
	private LayoutInflater inflater;
	private ListView listView;
	/**
	 * Process-wide singleton from getInstance, so its memory and disk caches are shared with every
	 * other user of the loader.
	 */
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;
	/**
	* 构造函数
	* @param context 上下文environment
	*/
	public RegOrderListAdapter(MyRegActivity context,ListView listview) {
		this.m_context = context;	
		this.listView = listview;
		 imageLoader = ImageLoader.getInstance();
		 // The same placeholder covers the loading, empty-URI and failure cases, so a recycled row
		 // never keeps an older row's picture while the new one loads. Pictures are cached in
		 // memory and on disk and are not scaled. They decode as RGB_565, at 2 bytes per pixel
		 // instead of 4 for ARGB_8888, so a 200x200 picture takes 80,000 bytes instead of 160,000.
		 // Each load starts after a 100 ms delay.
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
		// The list must be non-null here, since its size is read directly on every call.
		return m_context.m_initactivity.regorder.size();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.regorder.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it does not follow an entry if the list is reordered or
		// replaced.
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
		viewholder = new ViewHolder();
		
		
		if(convertView == null){
			// Inflating with a null parent means the root's layout_* attributes from the row
			// layout are not applied against the ListView.
			convertView = inflater.inflate(R.layout.list_regorderlist, null, false);
			
			viewholder.img = (ImageView) convertView.findViewById(R.id.regorder_image);
			viewholder.org = (TextView) convertView.findViewById(R.id.regorder_org);
			viewholder.dep = (TextView) convertView.findViewById(R.id.regorder_dep);
			viewholder.doc = (TextView) convertView.findViewById(R.id.regorder_doc);
			viewholder.time = (TextView) convertView.findViewById(R.id.regorder_time);
			viewholder.mima = (TextView) convertView.findViewById(R.id.regorder_codenumber);
			viewholder.status = (TextView) convertView.findViewById(R.id.regorder_status);
			
			// The holder goes into the tag so that a recycled row skips the findViewById lookups.
			convertView.setTag(viewholder);
		}else{
			viewholder = (ViewHolder) convertView.getTag();
		}

		if(m_context.m_initactivity.regorder.get(position).get("HLINK_TO") != null){
			// The HLINK_TO value is appended to the fixed host prefix unchanged, with no separator
			// added.
			String url = "http://www.imagehost.example" + m_context.m_initactivity.regorder.get(position).get("HLINK_TO").toString();//图片路径
			
			imageLoader.displayImage(url, viewholder.img, options);

		}
		else{
			// Cancelling stops a load started for the row's previous position from finishing later
			// and overwriting the placeholder.
			imageLoader.cancelDisplayTask(viewholder.img);
			viewholder.img.setImageResource(R.drawable.common_null);//图片
		}
		
		// Each field is cast to String, so a value of another type throws ClassCastException
		// during binding.
		String orgstr = (String) m_context.m_initactivity.regorder.get(position).get("ORG_NAME");
		viewholder.org.setText(orgstr);//医院名称
		
		String depstr = (String) m_context.m_initactivity.regorder.get(position).get("DEP_NAME");
		viewholder.dep.setText(depstr);//科室 
		
		
		String docstr = (String) m_context.m_initactivity.regorder.get(position).get("STAFF_NAME");
		viewholder.doc.setText(docstr);//医生
		
		String timestr = (String) m_context.m_initactivity.regorder.get(position).get("ORDER_TIME");
		viewholder.time.setText(timestr);//就诊时间
		
		String mimastr = (String) m_context.m_initactivity.regorder.get(position).get("SEND_CODE");
		viewholder.mima.setText(mimastr);//验证码
		
		// IS_USED mixes digit and letter codes, and a code not listed below shows empty text.
		String statusstr = (String) m_context.m_initactivity.regorder.get(position).get("IS_USED");
		// equals is called on the value, so IS_USED must be present and non-null for every entry.
		if(statusstr.equals("1"))
			viewholder.status.setText("已使用");//挂号状态
		else if(statusstr.equals("2"))
			viewholder.status.setText("已退号");//挂号状态
		else if(statusstr.equals("3"))
			viewholder.status.setText("已过期");//挂号状态
		else if(statusstr.equals("E"))
			viewholder.status.setText("预约失败");//挂号状态
		else if(statusstr.equals("U"))
			viewholder.status.setText("未分配");//挂号状态
		else if(statusstr.equals("4"))
			viewholder.status.setText("已爽约");//挂号状态
		else if(statusstr.equals("R"))
			viewholder.status.setText("退费失败");//挂号状态
		else if(statusstr.equals("0"))
			viewholder.status.setText("已分配");//挂号状态
		else
			viewholder.status.setText("");//挂号状态
		
		return convertView;

	}
	
	/**
	* 控件定义
	*/
	public class ViewHolder {

		ImageView img;
		TextView org;
		TextView dep;
		TextView doc;
		TextView time;
		/**
		 * Shows SEND_CODE, the code sent for the order.
		 */
		TextView mima;
		/**
		 * Shows the label chosen from IS_USED.
		 */
		TextView status;
		
	}

}
