/*
 * Draws each Staff in the shared m_context.m_initactivity.expertList as one row of the expert
 * ListView. It keeps no list of its own, so count and rows follow that list at draw time. Callers
 * therefore call setAdapter or notifyDataSetChanged after changing it. Rows are inflated once and
 * then reused through a ViewHolder kept in the view tag. Portraits load asynchronously through
 * ImageLoader, with a placeholder drawable for loading, an empty URI and failure.
 */
package com.garvevo.homepage.expert;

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

public class ExpertListAdapter extends BaseAdapter {
	ExpertActivity m_context;
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;
	private LayoutInflater inflater;
	private ListView listView;
	/**
	 * Holder for the row being bound; it is overwritten on every getView call and means nothing
	 * outside one call.
	 */
	ViewHolder viewholder;

	/**
	 * Caches the six child views of one row, so a recycled row skips the findViewById lookups.
	 */
	public class ViewHolder {
		ImageView expertimg;
		TextView expertname;
		TextView expertlevel;
		TextView expertorg;
		TextView expertdep;
		TextView expertconsultnumber;
	}

	public ExpertListAdapter(ExpertActivity context, ListView list) {
		this.m_context = context;
		this.listView = list;
		imageLoader = ImageLoader.getInstance();
		// RGB_565 decodes at 2 bytes per pixel instead of ARGB_8888's 4, and ImageScaleType.NONE
		// keeps the full decoded size. Each load waits 100 ms, and results are kept in both the
		// memory and the disk cache.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.common_doctorimg) // 设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.drawable.common_doctorimg)// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.common_doctorimg) // 设置图片加载/解码过程中错误时候显示的图片
				.considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
				.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
				.cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
				.imageScaleType(ImageScaleType.NONE) // 设置图片以如何的编码方式显示
				.bitmapConfig(Bitmap.Config.RGB_565)
				// 设置图片的解码类型//RGB565
				.delayBeforeLoading(100)// 加载图片前的延迟时间
				.build();// 构建完成
		inflater = (LayoutInflater) m_context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Reads expertList live; the shown code changes that list only in handler cases on the UI
	 * thread, so count and contents stay in step while drawing.
	 */
	public int getCount() {
		return m_context.m_initactivity.expertList.size();
	}

	public Object getItem(int position) {
		return m_context.m_initactivity.expertList.get(position);
	}

	/**
	 * The id is just the row position, not a staff id, so it changes whenever the list is
	 * replaced.
	 */
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A new holder is built on each call, but for a recycled row the else branch replaces it
		// with the holder stored in the tag.
		viewholder = new ViewHolder();
		
		if (convertView == null)
		{
			// Inflated with a null parent and not attached; the ListView adds the returned view
			// itself.
			convertView = inflater.inflate(R.layout.list_expertlist, null, false);
			viewholder.expertimg = (ImageView) convertView
					.findViewById(R.id.expertimg);
			viewholder.expertname = (TextView) convertView
					.findViewById(R.id.expertname);
			viewholder.expertlevel = (TextView) convertView
					.findViewById(R.id.expertlevel);
			viewholder.expertorg = (TextView) convertView
					.findViewById(R.id.expertorg);
			viewholder.expertdep = (TextView) convertView
					.findViewById(R.id.expertdep);
			viewholder.expertconsultnumber = (TextView) convertView
					.findViewById(R.id.expertconsultnumber);
			convertView.setTag(viewholder);
		}else{
			viewholder=(ViewHolder) convertView.getTag();
		}		
		// The icon value is a relative path appended to a fixed host prefix to form the image URL.
		if (m_context.m_initactivity.expertList.get(position).getStaffIcon() != null) {
			String url = "http://www.images.example"
					+ m_context.m_initactivity.expertList.get(position)
							.getStaffIcon().toString();
			imageLoader.displayImage(url, viewholder.expertimg, options);
		} else {
			// A recycled ImageView may still have a pending load for the previous row's URL.
			// Cancelling it stops that image from replacing the placeholder later.
			imageLoader.cancelDisplayTask(viewholder.expertimg);
			viewholder.expertimg.setImageResource(R.drawable.common_doctorimg);
		}
		viewholder.expertname
				.setText(m_context.m_initactivity.expertList.get(position)
						.getStaffName());
		// Without these null checks, Java string concatenation would print the text "null"; a
		// fixed "none" label is shown instead.
		if (m_context.m_initactivity.expertList.get(position).getStaffTypeName() != null) {
			viewholder.expertlevel.setText("级别:"
					+ m_context.m_initactivity.expertList.get(position)
							.getStaffTypeName());
		} else {
			viewholder.expertlevel.setText("级别:暂无级别");
		}
		if (m_context.m_initactivity.expertList.get(position).getOrgName() != null) {
			viewholder.expertorg
					.setText("医院:"
							+ m_context.m_initactivity.expertList.get(position)
									.getOrgName());
		} else {
			viewholder.expertorg.setText("医院:暂无医院");
		}
		if (m_context.m_initactivity.expertList.get(position).getDepName() != null) {
			viewholder.expertdep
					.setText("科室:"
							+ m_context.m_initactivity.expertList.get(position)
									.getDepName());
		} else {
			viewholder.expertdep.setText("科室:暂无科室");
		}
		// A count is shown only when it is non-null and positive, e.g. 3 gives "有3人咨询"; null, zero
		// or a negative value all show 0.
		if (m_context.m_initactivity.expertList.get(position).getConsultNum() != null
				&& m_context.m_initactivity.expertList.get(position)
						.getConsultNum().intValue() > 0) {
			viewholder.expertconsultnumber.setText("有"
					+ m_context.m_initactivity.expertList.get(position)
							.getConsultNum() + "人咨询");
		} else {
			viewholder.expertconsultnumber.setText("有0人咨询");
		}
		return convertView;
	}
}
