/*
 * Supplies rows for the list of consultations awaiting a reply. It reads m_noreplylist from the
 * activity's InitActivity on each call and keeps no copy, so the count and row contents track that
 * list directly. Each row is inflated from list_consultitem once and then reused through a
 * ViewHolder kept in the view's tag. getView fills in the doctor name, the formatted consult time
 * and the consult text. It also loads the doctor icon with Universal Image Loader, showing
 * common_doctorimg while loading, on failure or when there is no icon.
 */
package com.garvevo.personalcenter.healthrecord.hisrecords.light;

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

/**
 * 
 * <p>
 * 标 题：待回复咨询列表适配器
 * </p>
 */

public class CounsultNoReplyListAdapter extends BaseAdapter {

	// 上下文
	LightActivity m_context;

	// ListView
	private ListView listView;

	// inflater
	private LayoutInflater inflater;

	//保存ViewHolder视图组件
	ViewHolder viewholder;
	/**
	 * One shared loader instance from getInstance, used by every row.
	 */
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;

	// 构造方法
	public CounsultNoReplyListAdapter(LightActivity mcontext, ListView list) {
		m_context = mcontext;
		listView = list;
		imageLoader = ImageLoader.getInstance();
		// The placeholder is set for the loading, empty-URI and failure cases. Images are cached
		// in memory and on disk and are not scaled. RGB_565 uses 2 bytes per pixel instead of 4
		// for ARGB_8888. Loading starts after a 100 ms delay.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.common_doctorimg)
		.showImageForEmptyUri(R.drawable.common_doctorimg)
		.showImageOnFail(R.drawable.common_doctorimg)
		.considerExifParams(true)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.NONE)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.delayBeforeLoading(100)
		.build();
		inflater = (LayoutInflater) mcontext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// Reads the live list size, so the count changes as soon as the list is cleared or filled.
		return m_context.m_initactivity.m_noreplylist.size();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.m_noreplylist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position; the list items carry no separate id here.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewholder = new ViewHolder();
		// A null convertView means there is no recycled row: the layout is inflated without
		// attaching it to a parent, and its views are cached in a holder stored as the tag.
		// Otherwise the holder from the tag is reused.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_consultitem, null,false);
			
			viewholder.userimg = (ImageView) convertView.findViewById(R.id.userimg);
			viewholder.name = (TextView) convertView.findViewById(R.id.username);
			viewholder.time = (TextView) convertView.findViewById(R.id.consulttime);
			viewholder.title = (TextView) convertView.findViewById(R.id.consulttitle);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		
		//头像
		if(m_context.m_initactivity.m_noreplylist.get(position).getStaffIcon() != null){
			String url = "http://www.hospital.example"+m_context.m_initactivity.m_noreplylist.get(position).getStaffIcon().toString();
			imageLoader.displayImage(url, viewholder.userimg, options);
		}else{
			// The recycled ImageView may still have a pending load from an earlier row. Cancelling
			// it keeps that image from arriving later and replacing the default icon.
			imageLoader.cancelDisplayTask(viewholder.userimg);
			viewholder.userimg.setImageResource(R.drawable.common_doctorimg);
		}
		//医生姓名
		viewholder.name.setText(m_context.m_initactivity.m_noreplylist.get(position).getStaffName());
		//咨询时间
		viewholder.time.setText(RegUtil.formatDateHTime(m_context.m_initactivity.m_noreplylist.get(position).getConsultTime()));
		//咨询内容
		viewholder.title.setText(m_context.m_initactivity.m_noreplylist.get(position).getConsultCon());
		return convertView;
	}
	//保存ViewHolder视图组件
	public class ViewHolder {
		ImageView userimg;//头像
		TextView name;//名字
		TextView time;//咨询时间
		TextView title;//咨询内容
	}
	
}
