/*
 * Feeds the topic screen's comment ListView from
 * TopicActivity.m_initactivity.answer_resultmaplist, reading that array on every call rather than
 * keeping a copy. Each row shows the commenter's avatar, a masked name, the answer body rendered
 * as HTML in a WebView, and the publish time. InitActivity creates this adapter before the
 * comments arrive and attaches it to the list only after a successful load.
 */
package com.garvevo.search.patientgroup.topic;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.util.RegUtil;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 议题评论列表数据适配器
 */
public class AnswerListAdapter extends BaseAdapter
{
	TopicActivity m_context;
	private ListView listView = null;
	private LayoutInflater inflater = null;
	ViewHolder viewholder;
	public com.nostra13.universalimageloader.core.ImageLoader imageLoader = null;
	public com.nostra13.universalimageloader.core.DisplayImageOptions options = null;

	public AnswerListAdapter(TopicActivity context, ListView list)
	{
		m_context = context;
		listView = list;

		this.imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		// The avatar drawable is shown while loading, for an empty URI and on failure; bitmaps are
		// cached in memory and on disk, decoded as RGB_565 without down-scaling, after a 100 ms
		// delay.
		this.options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.personalcenter_userimg)
				.showImageForEmptyUri(R.drawable.personalcenter_userimg)
				.showImageOnFail(R.drawable.personalcenter_userimg).considerExifParams(true).cacheInMemory(true)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.NONE).bitmapConfig(Bitmap.Config.RGB_565)
				.delayBeforeLoading(100).build();
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount()
	{
		return m_context.m_initactivity.answer_resultmaplist.length();
	}

	@Override
	public Object getItem(int position)
	{
		Object object = null;
		try
		{
			// An index outside the array makes get throw JSONException; the trace is logged and
			// null is returned.
			object = m_context.m_initactivity.answer_resultmaplist.get(position);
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
	public View getView(int position, View convertView, ViewGroup parent)
	{
		viewholder = new ViewHolder();
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.list_answerlist, null, false);
			viewholder.answerImage = (ImageView) convertView.findViewById(R.id.answer_image);
			viewholder.answerName = (TextView) convertView.findViewById(R.id.answer_name);
			viewholder.answerText = (WebView) convertView.findViewById(R.id.answer_text);
			viewholder.answerTime = (TextView) convertView.findViewById(R.id.answer_time);
			convertView.setTag(viewholder);
		}
		else
		{
			viewholder = (ViewHolder) convertView.getTag();
		}

		// 评论
		final JSONObject jsonObject = (JSONObject) m_context.m_initactivity.answer_resultmaplist.opt(position);
		String answerimgurl = (String) jsonObject.opt("IMG_ICON");
		String url = "";
		if (answerimgurl != null)
		{
			url = "http://www.health-portal.example/" + answerimgurl;
			imageLoader.displayImage(url, viewholder.answerImage, options);
		}
		else
		{
			// A recycled row may still have a pending avatar load for an earlier comment;
			// cancelling it stops that image from overwriting the default avatar set here.
			imageLoader.cancelDisplayTask(viewholder.answerImage);
			viewholder.answerImage.setImageResource(R.drawable.personalcenter_userimg);
		}
		String namestr = "";
		String finalname;
		namestr = (String) jsonObject.opt("NAME_CN");
		// The second character is replaced by '*': "ABCD" gives "A*CD", "ABC" gives "A*C", "AB" or
		// "A" gives "A*", and a missing or empty name gives "**".
		if (namestr != null && namestr.length() >= 1)
		{
			if (namestr.length() > 2)
			{
				finalname = namestr.substring(0, 1) + "*" + namestr.substring(2, namestr.length());
			}
			else
			{
				finalname = namestr.substring(0, 1) + "*";
			}
		}
		else
		{
			finalname = "**";
		}
		viewholder.answerName.setText(finalname);
		
		
		/** 图片相对路径补全为完整地址 */
		String body = ((String) jsonObject.opt("TOPICS_ANSWER_CONTENT"));
		// The body is loaded with a null base URL, so relative image paths could not be resolved;
		// each "/ystresource/img" is prefixed with the server host, and the pattern has no regex
		// metacharacters, so it matches literally.
		if (body.contains("/ystresource/img"))
		{
			body = body.replaceAll("/ystresource/img", "http://www.health-portal.example/ystresource/img");
		}
		CommonMethod.SystemOutLog("body", body);
		viewholder.answerText.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);
		viewholder.answerText.setWebViewClient(new WebViewClient()
		{
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				// Returning true consumes every link tap, so the WebView keeps showing the
				// rendered answer instead of navigating away.
				return true;
			}
		});
		
		
		Date pubtime = null;
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try
		{
			// PUB_TIME must match yyyy-MM-dd HH:mm:ss; on a ParseException the trace is logged and
			// pubtime stays null, which is what formatDateHourTime then receives.
			pubtime = fmt.parse((String) jsonObject.opt("PUB_TIME"));
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		viewholder.answerTime.setText(RegUtil.formatDateHourTime(pubtime));
		return convertView;
	}

	public class ViewHolder
	{
		ImageView answerImage;
		TextView answerName, answerTime;
		WebView answerText;
	}
}
