/*
 * Feeds a ListView with rows built from m_context.m_initactivity.genelist, and every call reads
 * that list directly rather than a copy. A row is inflated from list_productlist the first time,
 * and its image and three text views are kept in a ViewHolder set as the row's tag. Later binds
 * reuse that tag, start an image load through the shared ImageLoader or show the common_null
 * placeholder, and fill in the name, organisation and price.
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

/**
 * 基因套餐列表Adapter
 */
public class GeneListAdapter extends BaseAdapter {
	// 主界面
	CustomizedActivity m_context;

	// 图片缓存
	public ImageLoader imageLoader = null;

	/**
	 * One options object for all rows: common_null is shown for loading, for an empty URI and on
	 * failure, images are cached in memory and on disk unscaled as RGB_565, and each load starts
	 * after a 100 ms delay.
	 */
	public DisplayImageOptions options = null;

	/**
	 * Replaced on every getView call, so it holds the holder of the row bound last.
	 */
	ViewHolder viewholder;

	private ListView listView;

	// 扩展对象
	private LayoutInflater inflater;

	// 内部Viewholder类
	public class ViewHolder {
		TextView prodectName;// 套餐名称
		TextView prodectOrg;// 套餐机构
		TextView prodectAmount;// 套餐费用
		ImageView prodectImage;// 套餐图片
	}

	public GeneListAdapter(CustomizedActivity context, ListView setlistView) {

		m_context = context;
		listView = setlistView;
		// 图片缓存
		imageLoader = ImageLoader.getInstance();
		// Created once, so every row's image request shares these settings.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.common_null)
				.showImageForEmptyUri(R.drawable.common_null)
				.showImageOnFail(R.drawable.common_null).considerExifParams(true)
				.cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.NONE).bitmapConfig(Bitmap.Config.RGB_565)
				.delayBeforeLoading(100).build();
		// Used by getView to create rows when none is recycled.
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * 获取总数
	 */
	@Override
	public int getCount() {
		// The list size bounds the positions, 0 to size-1, passed to getItem and getView.
		return m_context.m_initactivity.genelist.size();
	}

	/**
	 * 获取对应的Item对象
	 */
	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.genelist.get(position);
	}

	/**
	 * 获取ItemID
	 */
	@Override
	public long getItemId(int position) {
		// The position is used as the id, so ids shift whenever items move.
		return position;
	}

	/**
	 * 更新Item
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row discards this holder for its tagged one, which relies on the tag being
		// set at first inflation.
		viewholder = new ViewHolder();
		// 当Item首次加载执行
		if (convertView == null) {
			// A null root means the row is returned unattached for the ListView to add.
			convertView = inflater
					.inflate(R.layout.list_productlist, null, false);
			viewholder.prodectImage = (ImageView) convertView
					.findViewById(R.id.product_image);
			// 套餐名称
			viewholder.prodectName = (TextView) convertView
					.findViewById(R.id.product_name);
			// 套餐机构
			viewholder.prodectOrg = (TextView) convertView
					.findViewById(R.id.product_org);
			// 套餐费用
			viewholder.prodectAmount = (TextView) convertView
					.findViewById(R.id.product_amount);
			// 把组件绑定到viewholder
			convertView.setTag(viewholder);
		} else {
			// 从绑定的viewholder中取出
			viewholder = (ViewHolder) convertView.getTag();
		}

		// 套餐图片
		if (m_context.m_initactivity.genelist.get(position).getImgUrl() != null) {
			// The image address is a fixed site prefix joined with the stored relative image path.
			String url = "http://www.healthshop.example"+m_context.m_initactivity.genelist
					.get(position).getImgUrl().toString();
			// Binding to the ImageView lets a new request supersede an older one on a recycled
			// row.
			imageLoader.displayImage(url, viewholder.prodectImage, options);
		} else {
			// Stops a leftover load from the row's previous item before the placeholder is set.
			imageLoader.cancelDisplayTask(viewholder.prodectImage);
			viewholder.prodectImage.setImageResource(R.drawable.common_null);
		}
		// 套餐名称
		viewholder.prodectName.setText(m_context.m_initactivity.genelist.get(
				position).getProductName());
		// 套餐机构
		viewholder.prodectOrg.setText(m_context.m_initactivity.genelist.get(
				position).getOrgName());
		// 套餐费用
		viewholder.prodectAmount.setText("\u00a5"
				+ m_context.m_initactivity.genelist.get(position)
						.getPriceAmount());
		// The price is shown after the yuan sign, so 880 becomes ¥880.
		return convertView;
	}
}
