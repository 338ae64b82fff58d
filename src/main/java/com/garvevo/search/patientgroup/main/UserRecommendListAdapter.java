/*
 * Feeds a ListView with one row per entry of the recommended topic-type JSON array held by the
 * owning PatientGroupActivity's m_initactivity. The adapter keeps no copy, so getCount, getItem
 * and getView read that array each time they are called. Each row shows a remote image, the type
 * name and a follower count. Tapping a row's sign image records the type id, shows the loading
 * dialog and runs checkTopicsType on a worker thread, then posts message 3003 to m_initactivity's
 * handler.
 */
package com.garvevo.search.patientgroup.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐话题类型列表数据适配器
 */
public class UserRecommendListAdapter extends BaseAdapter
{
	PatientGroupActivity m_context;
	private ListView listView = null;
	private LayoutInflater inflater = null;
	ViewHolder viewholder;
	public com.nostra13.universalimageloader.core.ImageLoader imageLoader = null;
	public com.nostra13.universalimageloader.core.DisplayImageOptions options = null;

	public UserRecommendListAdapter(PatientGroupActivity context, ListView list)
	{
		m_context = context;
		listView = list;

		this.imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		// The common_null drawable is shown while loading, for an empty URI and on failure.
		// Bitmaps are cached in memory and on disk, decoded as RGB_565 (two bytes per pixel, no
		// alpha) without down-scaling, and each load waits 100 ms before starting.
		this.options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.common_null).showImageForEmptyUri(R.drawable.common_null)
				.showImageOnFail(R.drawable.common_null).considerExifParams(true).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.NONE).bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100)
				.build();
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount()
	{
		return m_context.m_initactivity.userrecommend_resultmaplist.length();
	}

	@Override
	public Object getItem(int position)
	{
		Object object = null;
		try
		{
			// JSONArray.get throws JSONException for an index outside the array; the trace is
			// logged and null is returned instead.
			object = m_context.m_initactivity.userrecommend_resultmaplist.get(position);
		}
		catch (JSONException jsone)
		{
			jsone.printStackTrace();
		}
		return object;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		viewholder = new ViewHolder();
		// A row is inflated only when no recycled view is passed in; otherwise the holder stored
		// in its tag supplies the same child views without another findViewById pass.
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.list_userrecommendlist, null, false);
			viewholder.recommendImage = (ImageView) convertView.findViewById(R.id.userrecommend_image);
			viewholder.recommendTopic = (TextView) convertView.findViewById(R.id.userrecommend_typename);
			viewholder.recommendText = (TextView) convertView.findViewById(R.id.userrecommend_relusercount);
			viewholder.recommendSign = (ImageView) convertView.findViewById(R.id.userrecommend_sign);
			convertView.setTag(viewholder);
		}
		else
		{
			viewholder = (ViewHolder) convertView.getTag();
		}
		final JSONObject jsonObject = (JSONObject) m_context.m_initactivity.userrecommend_resultmaplist.opt(position);
		String recommendurl = (String) jsonObject.opt("TOPICS_TYPE_IMG");
		CommonMethod.SystemOutLog("recommendurl",  "http://www.health-portal.example" + recommendurl);
		String url = "";
		if (recommendurl != null)
		{
			url = "http://www.health-portal.example" + recommendurl;
			imageLoader.displayImage(url, viewholder.recommendImage, options);
		}
		else
		{
			// A recycled row may still have a pending load for an earlier item's URL; cancelling
			// it keeps that image from replacing the placeholder set on the next line.
			imageLoader.cancelDisplayTask(viewholder.recommendImage);
			viewholder.recommendImage.setImageResource(R.drawable.common_null);
		}
		viewholder.recommendTopic.setText((String) jsonObject.opt("TOPICS_TYPE_NAME"));
		// The count is joined into the text as is, so a REL_USER_COUNT of 12 shows as "+12人关注".
		viewholder.recommendText.setText("+" + (Integer) jsonObject.opt("REL_USER_COUNT") + "人关注");
		viewholder.recommendSign.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				CommonMethod.SystemOutLog("-----------点击关注----------", null);
				CommonMethod.SystemOutLog("typeid", (String) jsonObject.opt("TOPICS_TYPE_ID"));
				// The chosen type id is kept on m_initactivity as checktypeid, and the loading
				// dialog is shown on the UI thread before the background work starts.
				m_context.m_initactivity.checktypeid = (String) jsonObject.opt("TOPICS_TYPE_ID");
				m_context.m_dataloaddialog.show();
				new Thread()
				{
					public void run()
					{
						m_context.m_initactivity.checkTopicsType((String) jsonObject.opt("TOPICS_TYPE_ID"));
						// checkTopicsType runs off the UI thread; the empty message then hands
						// control back to the thread that owns the handler once the call has
						// returned.
						m_context.m_initactivity.handler.sendEmptyMessage(3003);
					}
				}.start();
			}
		});
		return convertView;
	}

	public class ViewHolder
	{
		ImageView recommendImage, recommendSign;
		TextView recommendTopic, recommendText;
	}
}
