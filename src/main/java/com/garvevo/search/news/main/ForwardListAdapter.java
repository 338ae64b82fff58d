/*
 * Feeds the forward ListView from m_context.m_initactivity.forwardlist, reading that list on every
 * call rather than holding its own copy. EventActivity.InitParam clears the list and calls
 * notifyDataSetChanged here so the view stays in step. Each row gets an image loaded by the shared
 * image loader with a placeholder, plus topic and text parsed from HTML. Inflated rows keep a
 * ViewHolder in their tag for reuse.
 */
package com.garvevo.search.news.main;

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

public class ForwardListAdapter extends BaseAdapter {
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;
	NewsActivity m_context;
	private ListView listView;
	private LayoutInflater inflater;

	public ForwardListAdapter(NewsActivity context, ListView listView) {
		m_context = context;
		this.listView = listView;
		imageLoader = ImageLoader.getInstance();
		// The same placeholder covers loading, an empty URI and failure. Results are cached in
		// memory and on disk with no scaling. RGB_565 stores 2 bytes per pixel rather than 4.
		// Loading begins 100 ms after the request.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.common_null).showImageForEmptyUri(R.drawable.common_null).showImageOnFail(
				R.drawable.common_null).considerExifParams(true).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.NONE).bitmapConfig(
				Bitmap.Config.RGB_565).delayBeforeLoading(100).build();

		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return m_context.m_initactivity.forwardlist.size();
	}

	public Object getItem(int position) {
		return m_context.m_initactivity.forwardlist.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so it changes whenever the list is cleared and refilled.
		return position;
	}

	ViewHolder viewholder;

	public View getView(int position, View convertView, ViewGroup parent) {
		// The new holder is only kept for newly inflated rows. Recycled rows use the one in their
		// tag.
		viewholder = new ViewHolder();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_newslist, null, false);
			viewholder.newsImage = (ImageView) convertView.findViewById(R.id.newslist_image);
			viewholder.newsTopic = (TextView) convertView.findViewById(R.id.newslist_topic);
			viewholder.newsText = (TextView) convertView.findViewById(R.id.newslist_text);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		// For an item without an image, any load still running for the recycled row is cancelled
		// so it cannot overwrite the placeholder set next.
		if (null != m_context.m_initactivity.forwardlist.get(position).getNewsImage()) {
			// The host is joined to the relative path, so "/img/c.jpg" becomes the host plus
			// "/img/c.jpg".
			String url = "http://www.healthnews.example" + m_context.m_initactivity.forwardlist.get(position).getNewsImage().toString();
			imageLoader.displayImage(url, viewholder.newsImage, options);
		} else {
			imageLoader.cancelDisplayTask(viewholder.newsImage);
			viewholder.newsImage.setImageResource(R.drawable.common_null);
		}
		// fromHtml renders markup in the topic and text as styled characters.
		viewholder.newsTopic.setText(Html.fromHtml(m_context.m_initactivity.forwardlist.get(position).getNewsTopic()));
		viewholder.newsText.setText(Html.fromHtml(m_context.m_initactivity.forwardlist.get(position).getNewsText()));
		return convertView;
	}

	public class ViewHolder {
		ImageView newsImage;
		TextView newsTopic;
		TextView newsText;
	}
}
