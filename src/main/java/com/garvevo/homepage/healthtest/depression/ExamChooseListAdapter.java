/*
 * Supplies the answer options of the current question to a ListView, reading count, items and rows
 * straight from m_context.m_initactivity.examchoose_resultmaplist on each call. Because it holds
 * no copy, the rows follow whatever that array holds when the list next asks for them. Each row
 * shows an image decoded from the option's base64 text, or a placeholder, and a label built from
 * the row position and the option title.
 */
package com.garvevo.homepage.healthtest.depression;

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

/**
 * 检测选项Item列表-适配器
 */
public class ExamChooseListAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	private ListView listView;
	DepressionTestActivity m_context = null;// 页面对象

	/**
	 * The ListView passed in is stored but not read by the shown methods.
	 */
	public ExamChooseListAdapter(DepressionTestActivity context, ListView listView)
	{
		this.m_context = context; // 页面对象
		this.listView = listView; // ListView
		// 创建一个视图容器对象
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * @see android.widget.ListAdapter#getCount()
	 */
	public int getCount()
	{
		return m_context.m_initactivity.examchoose_resultmaplist.length();
	}

	/**
	 * @see android.widget.ListAdapter#getItem(int)
	 */
	public Object getItem(int index)
	{
		Object o = null;
		try
		{
			// A failed lookup, such as an index past the end, is logged and yields null.
			o = m_context.m_initactivity.examchoose_resultmaplist.get(index);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return o;
	}

	/**
	 * @see android.widget.ListAdapter#getItemId(int)
	 */
	public long getItemId(int position)
	{
		return position;
	}

	/**
	 * Reassigned on every getView call, so it only carries the current row's views.
	 */
	ViewHolder viewholder;

	/**
	 * @see android.widget.ListAdapter#getView(int, android.view.View,android.view.ViewGroup)
	 */
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// This fresh holder is used only when a new row is inflated; a recycled row swaps in the
		// holder saved in its tag.
		viewholder = new ViewHolder();
		if (convertView == null)
		{
			// 装载界面
			convertView = this.inflater.inflate(R.layout.list_selfcheckitemlist, null, false);
			// 定位数据显示的View
			viewholder.attenttionImage = (ImageView) convertView.findViewById(R.id.selfcheckitem_image);
			viewholder.attenttionTopic = (TextView) convertView.findViewById(R.id.selfcheckitem_typename);
			convertView.setTag(viewholder);
		}
		else
		{
			// 获取UI句柄
			viewholder = (ViewHolder) convertView.getTag();
		}

		// 称对象转成JSONObject
		JSONObject jsonObject = (JSONObject) m_context.m_initactivity.examchoose_resultmaplist.opt(position);
		// 从JSONObject对象中得到具体的值
		String img = (String) jsonObject.opt("SELFCHECK_ITEM_IMG");
		if (img != null)
		{
			// For "data:image/png;base64,XYZ" the marker starts the match and skipping its 7
			// characters, "base64,", leaves XYZ; without the marker indexOf gives -1 and decoding
			// starts at index 6.
			int begin = img.indexOf("base64");
			String pic = img.substring(begin + 7, img.length());
			CommonMethod.base64ToBitmap(pic);
			// A string that fails to decode shows the same placeholder as a missing image.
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
		// The label is CommonMethod.NumberToChar of the row position, a dot, then the option
		// title.
		viewholder.attenttionTopic.setText(CommonMethod.NumberToChar(position) + "." + (String) jsonObject.opt("SELFCHECK_ITEM_TITLE")); 
		return convertView;
	}

	/**
	 * 分类持有者
	 */
	public class ViewHolder
	{
		ImageView attenttionImage;
		TextView attenttionTopic;
	}
}
