/*
 * Adapts the search screen's organization list for the ListView without keeping its own copy:
 * every call reads m_context.m_initactivity.m_orglist, so the rows follow whatever list that field
 * holds at the time. getView inflates a row once and caches its child views in a ViewHolder stored
 * as the row's tag. It then fills the image, name, grade, phone and address, loading the image
 * asynchronously through the shared ImageLoader.
 */
package com.garvevo.homepage.searchorg.main;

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

public class ItemListAdapter extends BaseAdapter {
	 
	SearchOrgActivity m_context;
	private LayoutInflater inflater;
	private ListView listView;
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;
	/**
	 * Reassigned on every getView call; it only holds the holder of the row being filled.
	 */
	ViewHolder viewholder;

	public ItemListAdapter(SearchOrgActivity context, ListView list) {
		this.m_context = context;
		this.listView = list;
		// 初始化图片工具
		imageLoader = ImageLoader.getInstance();
		// 异步读取图片步骤
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.common_null)
				.showImageForEmptyUri(R.drawable.common_null)
				.showImageOnFail(R.drawable.common_null)
				.considerExifParams(true).cacheInMemory(true)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100)
				.build();
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// Reads the field live, so m_orglist must not be null whenever the list view queries the
		// adapter.
		return m_context.m_initactivity.m_orglist.size();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.m_orglist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids are not stable across list reloads.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The new holder is kept only for a freshly inflated row; a recycled row swaps it for the
		// one stored in its tag.
		viewholder = new ViewHolder();
		if (convertView == null) {
			// 将布局文件list_orgitemlist转换为view对象
			convertView = inflater.inflate(R.layout.list_orgitemlist, null,
					false);
			viewholder.orgimage = (ImageView) convertView
					.findViewById(R.id.orgimage);
			viewholder.orgname = (TextView) convertView
					.findViewById(R.id.orgname);
			viewholder.orglevel = (TextView) convertView
					.findViewById(R.id.orglevel);
			viewholder.orgphone = (TextView) convertView
					.findViewById(R.id.orgphone);
			viewholder.orgaddress = (TextView) convertView
					.findViewById(R.id.orgaddress);
			convertView.setTag(viewholder);

		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}

		if (m_context.m_initactivity.m_orglist.get(position).getOrgImage() != null) {
			String url = "http://www.images.example"
					+ m_context.m_initactivity.m_orglist.get(position)
							.getOrgImage().toString();
			imageLoader.displayImage(url, viewholder.orgimage, options);
		} else {
			// A recycled row may still have a load pending for its previous organization;
			// cancelling it keeps that image from replacing this row's placeholder.
			imageLoader.cancelDisplayTask(viewholder.orgimage);
			viewholder.orgimage.setImageResource(R.drawable.common_null);
		}
		viewholder.orgname.setText(m_context.m_initactivity.m_orglist.get(
				position).getOrgName());
		viewholder.orglevel.setText(m_context.m_initactivity.m_orglist.get(
				position).getOrgGradeName());		
		// A null phone or address shows fixed fallback text; the phone value is trimmed of
		// surrounding whitespace.
		if (m_context.m_initactivity.m_orglist.get(position).getContactWay() != null)
			viewholder.orgphone.setText(m_context.m_initactivity.m_orglist.get(
					position).getContactWay().toString().trim());
		else
			viewholder.orgphone.setText("暂无联系电话");
		if (m_context.m_initactivity.m_orglist.get(position).getAddrDetail() != null)
			viewholder.orgaddress.setText(m_context.m_initactivity.m_orglist
					.get(position).getAddrDetail());
		else
			viewholder.orgaddress.setText("暂无详细地址");
		return convertView;
	}

	public class ViewHolder {
		
		ImageView orgimage;
		TextView orgname;
		TextView orglevel;
		TextView orgaddress;
		TextView orgphone;
	}
}
