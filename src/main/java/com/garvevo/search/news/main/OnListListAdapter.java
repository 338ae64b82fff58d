/*
 * Binds the activity's onlistlist to rows of the list_newslist layout, each showing an image, a
 * topic and a text. Count and items are read from that list on every call, so changes to it appear
 * after notifyDataSetChanged. Images load asynchronously through the shared ImageLoader, with one
 * placeholder for loading, empty and failed cases.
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

public class OnListListAdapter extends BaseAdapter {

	ViewHolder viewholder;
	NewsActivity m_context;
	private ListView listView;
	private LayoutInflater inflater;
	
	// 图片载入及显示类
	public ImageLoader imageLoader = null;
	// 图片显示参数
	public DisplayImageOptions options = null;			// DisplayImageOptions是用于设置图片显示的类
	
	public OnListListAdapter(NewsActivity context, ListView list) {
		this.m_context = context;
		this.listView = list;
		imageLoader = ImageLoader.getInstance();
		// One placeholder covers loading, an empty URI and failure. Images are cached in memory
		// and on disk and decoded unscaled as RGB_565, at 2 bytes per pixel, after a 100 ms delay.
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
		
		this.inflater = (LayoutInflater) m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return m_context.m_initactivity.onlistlist.size();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.onlistlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewholder = new ViewHolder();
		
        // Only new rows are inflated and have their three view lookups cached in the tag; recycled
        // rows reuse their holder.
        if (convertView == null) 
        {
			convertView = inflater.inflate(R.layout.list_newslist, null, false);

			viewholder.newsImage = (ImageView) convertView.findViewById(R.id.newslist_image);
			viewholder.newsTopic = (TextView) convertView.findViewById(R.id.newslist_topic);
			viewholder.newsText = (TextView) convertView.findViewById(R.id.newslist_text);
            
			convertView.setTag(viewholder);
        } else 
        {
        	viewholder = (ViewHolder) convertView.getTag();
        }
        
        // A row without an image path cancels any pending load on the recycled ImageView, so an
        // earlier row's image cannot land here, and then shows the placeholder.
        if(m_context.m_initactivity.onlistlist.get(position).getNewsImage() != null)
		{
			// The stored path is relative and is appended to a fixed host prefix.
			String url = "http://www.news-server.example" + m_context.m_initactivity.onlistlist.get(position).getNewsImage().toString();
			imageLoader.displayImage(url , viewholder.newsImage, options);
		}
        else
        {
			imageLoader.cancelDisplayTask(viewholder.newsImage);
			viewholder.newsImage.setImageResource(R.drawable.common_null);
        }
			
		// Topic and text are parsed as HTML, so their markup is rendered rather than shown as
		// text.
		viewholder.newsTopic.setText(Html.fromHtml(m_context.m_initactivity.onlistlist.get(position).getNewsTopic()));
		viewholder.newsText.setText(Html.fromHtml(m_context.m_initactivity.onlistlist.get(position).getNewsText()));
		
			
		return convertView;
	}

	public class ViewHolder {
		ImageView newsImage;
		TextView newsTopic;
		TextView newsText;
	}

}
