/*
 * Shows the recovery products of the activity's InitActivity as rows with image, name,
 * organisation and price. It holds no copy of the data: count, items and row content are read from
 * m_context.m_initactivity.recoverylist on each call. The adapter therefore reflects whatever that
 * list holds when the ListView asks.
 */
package com.garvevo.healthy.customized;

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

public class RecoveryListAdapter extends BaseAdapter {
	ViewHolder viewholder;
	CustomizedActivity m_context;
	private ListView listView;
	private LayoutInflater inflater;
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;
	
	public RecoveryListAdapter(CustomizedActivity context,ListView list) {
		this.m_context = context;
		listView = list;
		
		// One shared loader instance. The options show the same placeholder while loading, for an
		// empty URI and on failure, and cache in memory and on disk. They skip scaling, decode as
		// RGB_565 (2 bytes per pixel instead of 4 for ARGB_8888), and wait 100 ms before each
		// load.
		imageLoader = ImageLoader.getInstance();
		// 创建配置ImageLoader
		this.options = new DisplayImageOptions.Builder() 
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
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return m_context.m_initactivity.recoverylist.size();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.recoverylist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable across reloads of the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh holder is made on every call but is replaced by the row's stored holder when
		// convertView is recycled.
		viewholder = new ViewHolder();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_productlist, null, false);
			viewholder.prodectImage = (ImageView) convertView.findViewById(R.id.product_image);
			viewholder.prodectName = (TextView) convertView.findViewById(R.id.product_name);
			viewholder.prodectOrg = (TextView) convertView.findViewById(R.id.product_org);
			viewholder.prodectAmount = (TextView) convertView.findViewById(R.id.product_amount);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		// With no image path, the pending load for this recycled ImageView is cancelled and the
		// placeholder set. This keeps an earlier row's image from appearing here.
		if(m_context.m_initactivity.recoverylist.get(position).getImgUrl()!=null){
			// The image path is appended to a fixed host prefix to form the full URL.
			String url="http://www.images.example"+m_context.m_initactivity.recoverylist.get(position).getImgUrl().toString();
			imageLoader.displayImage(url, viewholder.prodectImage, options);
		}else{
			imageLoader.cancelDisplayTask(viewholder.prodectImage);
			viewholder.prodectImage.setImageResource(R.drawable.common_null);
		}
		viewholder.prodectName.setText(m_context.m_initactivity.recoverylist.get(position).getProductName());
		viewholder.prodectOrg.setText(m_context.m_initactivity.recoverylist.get(position).getOrgName());
		// The price is prefixed with the yen sign (U+00A5).
		viewholder.prodectAmount.setText("\u00a5"+m_context.m_initactivity.recoverylist.get(position).getPriceAmount());
		
		return convertView;
	}
	
	/**
	 * Caches a row's four child views so a recycled row skips the findViewById lookups.
	 */
	public class ViewHolder {
		ImageView prodectImage; //产品图片
		TextView prodectName; //产品名称
		TextView prodectOrg; //诊疗机构 
		TextView prodectAmount; //产品金额
	}
}
