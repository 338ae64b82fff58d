/*
 * Turns the shared list of consultation sub-entries into chat rows for a ListView, one row per
 * entry. The list is owned by the init object reached through the activity, and that object's
 * handler refills it on the main thread. Count, items and rows are therefore all read from it
 * live. Each row shows either the user's question (type "1") or the doctor's reply, with avatar,
 * name, formatted time, colored label text and an optional picture loaded asynchronously by
 * Universal Image Loader.
 */
package com.garvevo.personalcenter.healthrecord.hisrecords.light.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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

/**
 * <p>图文咨询 -- 图文咨询详情 -- 适配器</p>
 */

public class ConsultSubListAdapter extends BaseAdapter{

	/**
	 * Owning activity; every read of the entries goes through its init object rather than a local
	 * copy.
	 */
	LightDetailActivity m_context;
	private LayoutInflater inflater;
	private ListView listView;
	ViewHolder viewholder;
	//asynchronous图片加载
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;
	
	public ConsultSubListAdapter (LightDetailActivity context, ListView listView)
	{
		this.m_context = context;
		this.listView = listView;
	
		//设置图片异步下载显示
		this.imageLoader = ImageLoader.getInstance();
		// Shared display options: the same placeholder for loading, an empty URL and failure,
		// memory and disk caching, no scaling, RGB_565 bitmaps to halve memory per pixel, and a
		// 100 ms delay before each load starts.
		options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.common_null)
			.showImageForEmptyUri(R.drawable.common_null)
			.showImageOnFail(R.drawable.common_null)
			.considerExifParams(true)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.imageScaleType(ImageScaleType.NONE)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.delayBeforeLoading(100)
			.build();
		inflater = (LayoutInflater) this.m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		// The count follows the shared list directly, so the rows change only when the list view
		// is handed the adapter again or told to redraw after the list changes.
		return m_context.m_initactivity.m_consultsublist.size();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.m_consultsublist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever the list is refilled.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		viewholder = new ViewHolder();
		// A new row inflates the layout and caches its views in a holder tag, while a recycled row
		// reuses that tag. Every view must therefore be reset below so no value from the
		// previously shown entry remains.
		if ( v == null ) {
			v = inflater.inflate(R.layout.list_consultsubitem, null, false);
			viewholder.userimg = (ImageView) v.findViewById(R.id.userimg);
			viewholder.consultimg = (ImageView) v.findViewById(R.id.consultimg);
			viewholder.name = (TextView) v.findViewById(R.id.username);
			viewholder.time = (TextView) v.findViewById(R.id.consulttime);
			viewholder.content = (TextView) v.findViewById(R.id.consultcontent);
			v.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) v.getTag();
		}
		
		//如果 图文咨询子面板表中 返回的图片地址 为 空，表示此次咨询子面板 没有图片
		if (m_context.m_initactivity.m_consultsublist.get(position).getImgUrl() != null ){
			
			// A non-null image path is relative and is appended to the fixed host prefix before
			// loading.
			String imgurl = "http://www.consult-images.example" + m_context.m_initactivity.m_consultsublist.get(position).getImgUrl().toString();
			//复用的列表项可能之前被隐藏
			viewholder.consultimg.setVisibility(View.VISIBLE);
			//调用 异步asyncTask图片加载器
			imageLoader.displayImage(imgurl, viewholder.consultimg, options);
		}
		else
			//设置 没有图片时 图片项默认不显示
			viewholder.consultimg.setVisibility(View.GONE);
		
		//用户提问
		if (m_context.m_initactivity.m_consultsublist.get(position).getConsultType().equals("1"))
		{
			//设置用户头像
			viewholder.userimg.setImageBitmap(com.garvevo.personalcenter.main.InitActivity.m_img);
			//设置用户姓名
			viewholder.name.setText(InitActivity.consult.getUserName());
			//设置咨询子面板表 最近更新时间
			viewholder.time.setText(RegUtil.formatDateHTime(m_context.m_initactivity.m_consultsublist.get(position).getCreateTime()));
			
			//设置咨询子面板表 咨询内容
			String str = "提问：" + m_context.m_initactivity.m_consultsublist.get(position).getConsultContent();
 			// Example: content "hi" gives "提问：hi" of length 5. The span [0,2) tints the
 			// two-character label, index 2 (the full-width colon) keeps the default color, and
 			// [3,5) paints the content black.
 			SpannableStringBuilder dptimegray = new SpannableStringBuilder (str);
 			dptimegray.setSpan(new ForegroundColorSpan(Color.rgb(255, 117, 117)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
 			dptimegray.setSpan(new ForegroundColorSpan(Color.rgb(0, 0, 0)), 3, (str.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			viewholder.content.setText(dptimegray);
		}
		else//医生回答
		{
			//设置医生头像
			viewholder.userimg.setImageBitmap(InitActivity.docimg);
			//设置医生姓名
			viewholder.name.setText(InitActivity.consult.getStaffName());
			//设置咨询子面板表 最近更新时间
			viewholder.time.setText(RegUtil.formatDateHTime(m_context.m_initactivity.m_consultsublist.get(position).getCreateTime()));
			
			//设置咨询子面板表 咨询内容
			String str = "回答：" + m_context.m_initactivity.m_consultsublist.get(position).getConsultContent();
 			// Same span layout as the question branch, with the two-character reply label; the
 			// avatar and name come from the static doctor image and consultation set on the init
 			// class.
 			SpannableStringBuilder dptimegray = new SpannableStringBuilder (str);
 			dptimegray.setSpan(new ForegroundColorSpan(Color.rgb(255, 117, 117)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
 			dptimegray.setSpan(new ForegroundColorSpan(Color.rgb(0, 0, 0)), 3, (str.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			viewholder.content.setText(dptimegray);
		}
		
		return v;
	}

	/**
	 * Per-row cache of looked-up views, stored as the row's tag.
	 */
	public class ViewHolder {
		
		ImageView userimg,
				  consultimg;
		TextView name,
				 time,
				 content;
	}
}
