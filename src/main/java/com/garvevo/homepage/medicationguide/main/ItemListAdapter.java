/*
 * Feeds InitActivity's itemlist of McNews entries to the list rows, reading the list through
 * m_context.m_initactivity on every call instead of holding a copy. Appended pages therefore
 * appear after notifyDataSetChanged. Each row shows an image fetched through the Universal Image
 * Loader singleton, plus a topic and body text parsed as HTML. The constructor sets up the loader
 * and one DisplayImageOptions object, which getView reuses for every row.
 */
package com.garvevo.homepage.medicationguide.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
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
 * @Description: 新闻列表显示
 * 
 */
public class ItemListAdapter extends BaseAdapter
{
	private LayoutInflater inflater = null;
	private ListView listView = null;

	MedicationGuideActivity m_context = null;

	public ItemListAdapter(MedicationGuideActivity context, ListView list)
	{
		super();

		this.m_context = context;
		this.listView = list;

		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		{
			imageLoader = ImageLoader.getInstance();
			// Shows the common_null drawable while loading, for an empty URI and on failure.
			// Images are cached in memory and on disk, not scaled, decoded as RGB_565, and loaded
			// after a 100 ms delay.
			options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.common_null)
					.showImageForEmptyUri(R.drawable.common_null).showImageOnFail(R.drawable.common_null)
					.considerExifParams(true).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.NONE)
					.bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100).build();
		}
	}

	@Override
	public int getCount()
	{
		return m_context.m_initactivity.itemlist.size();
	}

	@Override
	public Object getItem(int position)
	{
		return m_context.m_initactivity.itemlist.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The row id is just the position, so the id given to onItemClick equals the position.
		return position;
	}

	ViewHolder viewholder = null;

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A fresh holder is made on each call, but it is replaced by the tagged one when
		// convertView is recycled.
		this.viewholder = new ViewHolder();

		if (convertView == null)
		{
			convertView = this.inflater.inflate(R.layout.list_newslist, null, false);

			this.viewholder.newsImage = (ImageView) convertView.findViewById(R.id.newslist_image);
			this.viewholder.newsTopic = (TextView) convertView.findViewById(R.id.newslist_topic);
			this.viewholder.newsText = (TextView) convertView.findViewById(R.id.newslist_text);
			// Storing the holder as the tag lets recycled rows skip the findViewById lookups.
			convertView.setTag(this.viewholder);
		}
		else
		{
			this.viewholder = (ViewHolder) convertView.getTag();
		}

		// 设置图片
		if (m_context.m_initactivity.itemlist.get(position).getNewsImage() != null)
		{
			// The stored image path is appended to a fixed host prefix to form the full URL.
			String url = "http://www.medportal.example" + m_context.m_initactivity.itemlist.get(position).getNewsImage().toString();
			imageLoader.displayImage(url, this.viewholder.newsImage, options); // 显示图片
		}
		else
		{
			// Cancelling any pending load on this recycled ImageView keeps an earlier row's image
			// from replacing the placeholder set next.
			imageLoader.cancelDisplayTask(this.viewholder.newsImage);
			this.viewholder.newsImage.setImageResource(R.drawable.common_null);
		}

		// 设置新闻标题
		this.viewholder.newsTopic.setText(Html.fromHtml(m_context.m_initactivity.itemlist.get(position).getNewsTopic()));

		// 设置新闻内容
		this.viewholder.newsText.setText(Html.fromHtml(m_context.m_initactivity.itemlist.get(position).getNewsText()));

		return convertView;
	}

	/**
	 * Holds the three child views of one row layout so they are looked up only when the row is
	 * first inflated.
	 */
	public class ViewHolder
	{
		ImageView newsImage = null;
		TextView newsTopic = null;
		TextView newsText = null;
	}

	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;
}
