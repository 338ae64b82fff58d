/*
 * Adapter that shows doctor rows for the department-doctor screen. It holds no data of its own:
 * every call reads InitActivity's depdocList through the activity, so that list can be replaced or
 * extended elsewhere and is picked up by setAdapter or notifyDataSetChanged. Photos load
 * asynchronously through the shared ImageLoader, with a placeholder for missing or failed images.
 */
package com.garvevo.homepage.searchorg.depdoc;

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

public class DepDocListAdapter extends BaseAdapter {
	OrgDepDocActivity m_context;
	private ListView listView;
	private LayoutInflater inflater;
	
	public ImageLoader imageLoader=null;
	public DisplayImageOptions options = null;
	
	public DepDocListAdapter(OrgDepDocActivity context,ListView listview) {
		m_context = context;
		listView = listview;
		
		imageLoader = ImageLoader.getInstance();
		
		// The same doctor placeholder is shown while loading, for an empty URI and on failure.
		// RGB_565 uses two bytes per pixel instead of four, and images are cached both in memory
		// and on disk.
		options=new DisplayImageOptions.Builder()	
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
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return m_context.m_initactivity.depdocList.size();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.depdocList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public class ViewHolder{
		ImageView expertimg;
		TextView expertname,expertlevel,expertorg,expertdep,expertconsultnumber;
    }
	ViewHolder viewholder;
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh holder is made on each call, but for a recycled row it is replaced by the holder
		// stored in the row's tag.
		viewholder = new ViewHolder();
		if (convertView == null) {
			// 获得容器
			convertView = inflater.inflate(R.layout.list_expertlist, null, false);
            // 初始化组件
			viewholder.expertimg = (ImageView) convertView.findViewById(R.id.expertimg);
			viewholder.expertname = (TextView) convertView.findViewById(R.id.expertname);
			viewholder.expertlevel = (TextView) convertView.findViewById(R.id.expertlevel);
			viewholder.expertorg = (TextView) convertView.findViewById(R.id.expertorg);
			viewholder.expertdep = (TextView) convertView.findViewById(R.id.expertdep);
			viewholder.expertconsultnumber = (TextView) convertView.findViewById(R.id.expertconsultnumber);
			// Tag
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		
		if(m_context.m_initactivity.depdocList.get(position).getStaffIcon() != null)
		{
			// The icon value is a path, which is appended to the site host to form the image URL.
			String url = "http://www.hospital-portal.example" + m_context.m_initactivity.depdocList.get(position).getStaffIcon().toString();
			imageLoader.displayImage(url, viewholder.expertimg, options);
		}
		else 
		{
			// Cancelling matters for recycled rows: a load started for an earlier doctor could
			// otherwise finish later and overwrite the placeholder.
			imageLoader.cancelDisplayTask(viewholder.expertimg);
			viewholder.expertimg.setImageResource (R.drawable.common_doctorimg);
		}
		
		viewholder.expertname.setText(m_context.m_initactivity.depdocList.get(position).getStaffName());
		
		// Level, hospital and department each fall back to a fixed "none" text when the field is
		// null.
		if(m_context.m_initactivity.depdocList.get(position).getStaffTypeName() != null)
			viewholder.expertlevel.setText("级别:" + m_context.m_initactivity.depdocList.get(position).getStaffTypeName());
		else viewholder.expertlevel.setText("级别:暂无级别");
			
		if(m_context.m_initactivity.depdocList.get(position).getOrgName() != null)
			viewholder.expertorg.setText("医院:" + m_context.m_initactivity.depdocList.get(position).getOrgName());
		else viewholder.expertorg.setText("医院:暂无医院");
		
				if(m_context.m_initactivity.depdocList.get(position).getDepName() != null)
				 viewholder.expertdep.setText("科室:" + m_context.m_initactivity.depdocList.get(position).getDepName());
				else viewholder.expertdep.setText("科室:暂无科室");
		
		// A null, zero or negative consult count is shown as 0 people.
		if(m_context.m_initactivity.depdocList.get(position).getConsultNum() != null 
		                                                        && m_context.m_initactivity.depdocList.get(position).getConsultNum().intValue() > 0)
			viewholder.expertconsultnumber.setText("有" + m_context.m_initactivity.depdocList.get(position).getConsultNum() +"人咨询");
		else viewholder.expertconsultnumber.setText("有0人咨询");
		return convertView;
	}

}
