/*
 * Supplies the service chooser's product list rows, reading servicechoose.InitActivity's typeList
 * on every call instead of keeping its own copy. Because of this, the list shows new products once
 * that handler refills typeList and resets the adapter. Each row shows an image loaded through
 * Universal Image Loader, an "org-product" title and a description or fallback text.
 */
package com.garvevo.homepage.regservice.servicechoose;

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

public class ChooseListAdapter extends BaseAdapter 
{
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;
	ServiceChooseActivity m_context;
	private ListView listView;
	private LayoutInflater inflater;
	ViewHolder viewholder;

	public ChooseListAdapter(ServiceChooseActivity context, ListView list) 
	{
		m_context = context;
		listView = list;
		imageLoader = ImageLoader.getInstance();
		// During loading, for an empty URI or on failure the common_null drawable is shown; images
		// are cached in memory and on disk, decoded as RGB_565 (2 bytes per pixel instead of 4)
		// and loaded after a 100 ms delay.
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
		// Count and items come straight from the shared typeList, so they match whatever that list
		// holds when the ListView asks.
		return m_context.m_initactivity.typeList.size();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.typeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The fresh holder is only kept when a row is inflated; a recycled row swaps in the holder
		// stored in its tag.
		viewholder = new ViewHolder();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_tclist, null, false);
			viewholder.tcimg = (ImageView) convertView
					.findViewById(R.id.tcimg);
			viewholder.tcname = (TextView) convertView
					.findViewById(R.id.tcname);
			viewholder.tcremark = (TextView) convertView
					.findViewById(R.id.tcremark);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		// Image paths are relative and are appended to a fixed host prefix.
		if(m_context.m_initactivity.typeList.get(position).getImgUrl()!=null){
			String url="http://www.imagehost.example"+m_context.m_initactivity.typeList.get(position).getImgUrl().toString(); 
			imageLoader.displayImage(url,viewholder.tcimg,options);
		}else{
			// Cancelling first stops a load started for this recycled ImageView's earlier row from
			// replacing the default image later.
			imageLoader.cancelDisplayTask(viewholder.tcimg);
			viewholder.tcimg.setImageResource(R.drawable.common_null);
		}
		// The title joins org and product names with a hyphen, e.g. "A" and "B" give "A-B".
		viewholder.tcname.setText(m_context.m_initactivity.typeList.get(position).getOrgName()+"-"+
				m_context.m_initactivity.typeList.get(position).getProductName());
		if(m_context.m_initactivity.typeList.get(position).getProductDes()!=null){
			viewholder.tcremark.setText(m_context.m_initactivity.typeList.get(position).getProductDes());
		}else{
			viewholder.tcremark.setText("暂无描述");
		}
		return convertView;
	}

	public class ViewHolder 
	{
        public ImageView tcimg;
        public TextView tcname;
        public TextView tcremark;
	}
	
}
