/*
 * Feeds the answer choices of the current piles test question to the choice ListView. It reads
 * examchoose_resultmaplist from InitActivity on every call, so a refresh after that array is
 * replaced shows the new choices. Each row shows the choice's image, or a placeholder, together
 * with its title.
 */
package com.garvevo.homepage.healthtest.pilestest;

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
	PilesTestActivity	m_context;
	private ListView	listView;
	private LayoutInflater inflater;
	
	ViewHolder viewholder;

	/***************************************************************************
	 * 定义视图样式
	 **************************************************************************/
	public class ViewHolder
	{
		ImageView attenttionImage;// 图片
		TextView attenttionTopic;// 标题
	}

	public ExamChooseListAdapter(PilesTestActivity context, ListView list)
	{
		m_context = context;
		listView = list;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount()
	{
		return m_context.m_initactivity.examchoose_resultmaplist.length();
	}

	@Override
	public Object getItem(int position)
	{
		Object s = null;
		try
		{
			// get throws for a position out of range; the error is printed and null is returned.
			s = m_context.m_initactivity.examchoose_resultmaplist.get(position);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return s;
	}

	@Override
	public long getItemId(int position)
	{
		// The row id is simply the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{

		// A new holder is built on every call but is kept only for freshly inflated rows; recycled
		// rows use the holder stored in their tag.
		viewholder = new ViewHolder();
		// 重用
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.list_selfcheckitemlist, null, false);
			viewholder.attenttionImage = (ImageView) convertView.findViewById(R.id.selfcheckitem_image);
			viewholder.attenttionTopic = (TextView) convertView.findViewById(R.id.selfcheckitem_typename);
			convertView.setTag(viewholder);

		}
		else
		{
			viewholder = (ViewHolder) convertView.getTag();
		}
		JSONObject jsonObject = (JSONObject) m_context.m_initactivity.examchoose_resultmaplist.opt(position);
		String img = (String) jsonObject.opt("SELFCHECK_ITEM_IMG");
		if (img != null)
		{
			// The image is a base64 string that follows a marker. The cut starts 7 characters past
			// where "base64" begins, skipping the marker and the one character after it, so
			// "...;base64,XXXX" keeps "XXXX".
			int begin = img.indexOf("base64");
			String pic = img.substring(begin + 7, img.length());
			CommonMethod.base64ToBitmap(pic);
			// If decoding returns null, or the choice has no image, the selftest_null drawable is
			// shown instead.
			if (CommonMethod.base64ToBitmap(pic) != null)
			{
				viewholder.attenttionImage.setImageBitmap(CommonMethod.base64ToBitmap(pic));
			}
			else
			{
				viewholder.attenttionImage.setImageResource(R.drawable.selftest_null);
			}
		}
		else
		{
			viewholder.attenttionImage.setImageResource(R.drawable.selftest_null);
		}
		// The label is NumberToChar of the 0-based position, then a dot, then
		// SELFCHECK_ITEM_TITLE.
		viewholder.attenttionTopic.setText((String.valueOf(CommonMethod.NumberToChar(position)) + ".") + (String) jsonObject.opt("SELFCHECK_ITEM_TITLE"));
		return convertView;
	}
}
