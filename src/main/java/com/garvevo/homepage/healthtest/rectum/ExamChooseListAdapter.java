/*
 * Supplies the option rows of the question screen from m_initactivity.examchoose_resultmaplist.
 * The array is read afresh on each call, so the count and rows follow whatever it holds when the
 * list asks. Each row shows the option's picture, decoded from a base64 image string, or a
 * placeholder image. Each row also shows a title prefixed with a label derived from its position.
 * Rows are recycled through a ViewHolder kept in the view tag.
 */
package com.garvevo.homepage.healthtest.rectum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ExamChooseListAdapter extends BaseAdapter
{
	RectumTestActivity m_context;
	private LayoutInflater inflater;
	private ListView listView;
	ViewHolder viewholder;

	public ExamChooseListAdapter(RectumTestActivity context, ListView list)
	{
		this.m_context = context;
		listView = list;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	// 适配器开始调用，获取要适配的内容的总数来确定BaseAdapter填充数据几个item到list中
	@Override
	public int getCount()
	{
		return m_context.m_initactivity.examchoose_resultmaplist.length();
	};

	@Override
	public Object getItem(int position)
	{
		try
		{
			// get throws for an out-of-range index; the exception is logged and null is returned.
			return m_context.m_initactivity.examchoose_resultmaplist
					.get(position);
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		// The position doubles as the row id, since options carry no separate numeric id here.
		return position;
	}

	// 适配器开始调用，先调用getCount()方法确定填充几个item,然后一个一个通过 调用自身的getView方法加载出来填充到listview中。
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A fresh holder is made on every call but is replaced by the tagged one when a row is
		// recycled.
		viewholder = new ViewHolder();
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.list_selfcheckitemlist,
					null,false);
			viewholder.attenttionImage = (ImageView) convertView
					.findViewById(R.id.selfcheckitem_image);
			viewholder.attenttionTopic = (TextView) convertView
					.findViewById(R.id.selfcheckitem_typename);
			convertView.setTag(viewholder);
		} else
		{
			viewholder = (ViewHolder) convertView.getTag();
		}

		JSONObject jsonObject = (JSONObject) m_context.m_initactivity.examchoose_resultmaplist
				.opt(position);

		String img = (String) jsonObject.opt("SELFCHECK_ITEM_IMG");
		if (img != null)
		{
			// 图片为 data URI，跳过 "base64," 前缀取出编码内容
			int begin = img.indexOf("base64");
			// Adding 7 skips "base64" and the comma after it, e.g. "data:image/png;base64,AAA"
			// yields "AAA".
			String pic = img.substring(begin + 7, img.length());
			CommonMethod.base64ToBitmap(pic);
			// A null decode falls back to the same placeholder used when the option has no image.
			if (CommonMethod.base64ToBitmap(pic) != null)
			{
				viewholder.attenttionImage
						.setImageBitmap(CommonMethod.base64ToBitmap(pic));
			} else
			{
				viewholder.attenttionImage
						.setImageResource(R.drawable.selftest_null);
			}
		} else
		{
			viewholder.attenttionImage
					.setImageResource(R.drawable.selftest_null);
		}
		// NumberToChar turns the zero-based position into the label placed before the option
		// title.
		viewholder.attenttionTopic.setText(CommonMethod.NumberToChar(position)+"."+(String) jsonObject
				.opt("SELFCHECK_ITEM_TITLE"));

		return convertView;
	}

	public class ViewHolder
	{
		ImageView attenttionImage;
		TextView attenttionTopic;

	}

}
