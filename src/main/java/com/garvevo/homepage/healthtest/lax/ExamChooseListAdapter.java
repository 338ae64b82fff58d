/*
 * Supplies the answer rows for LaxTestActivity's choice list. It reads straight from
 * InitActivity's examchoose_resultmaplist, so the count and the rows follow whatever that array
 * holds each time the list draws. Each row shows the choice's decoded image, or a placeholder, and
 * its title prefixed with NumberToChar of the row position.
 */
package com.garvevo.homepage.healthtest.lax;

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
	private ListView listView;
	private LayoutInflater inflater;
	
	ViewHolder viewholder;
	LaxTestActivity m_context;
	
	public ExamChooseListAdapter(LaxTestActivity context,ListView listview)
	{
		m_context = context;
		this.listView = listview;
        this.inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
	}

	public class ViewHolder//自定义控件集合
	{    
	    ImageView attenttionImage;
		TextView attenttionTopic;	    
	}

	@Override
	public int getCount()
	{
		return m_context.m_initactivity.examchoose_resultmaplist.length();
	}

	@Override
	public Object getItem(int position)
	{
		Object rtn = null;
		try
		{
			// An index outside the array throws JSONException. It is caught here, and null is
			// returned.
			rtn = m_context.m_initactivity.examchoose_resultmaplist.get(position);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return rtn;
	}

	@Override
	public long getItemId(int position)
	{
		// The row id is just the position.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		// A fresh holder is made on each call, but for a recycled view it is replaced by the one
		// stored in the view's tag.
		viewholder = new ViewHolder();
		if(convertView == null)
		{
			convertView = inflater.inflate(R.layout.list_selfcheckitemlist, null,false);
			
			viewholder.attenttionImage = (ImageView) convertView.findViewById(R.id.selfcheckitem_image);
			viewholder.attenttionTopic = (TextView) convertView.findViewById(R.id.selfcheckitem_typename);

			convertView.setTag(viewholder);
		}
		else
		{
			viewholder = (ViewHolder) convertView.getTag();
		}		
		JSONObject jsonObject = (JSONObject) m_context.m_initactivity.examchoose_resultmaplist.opt(position);
		
		String src = (String) jsonObject.opt("SELFCHECK_ITEM_IMG");
		if (src != null)
		{
			// image is a data URI; keep what follows "base64,"
			int begin = src.indexOf("base64");
			// Adding 7 skips "base64" and the comma after it. If the marker is missing, begin is
			// -1 and the cut starts at index 6.
			String pic = src.substring(begin + 7, src.length());

			CommonMethod.base64ToBitmap(pic);
			// The string is decoded again for each check and use. A null result means it could not
			// be decoded, and the placeholder is shown instead.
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
		
		// The row's letter or number comes from its position, so it changes when the array order
		// changes.
		viewholder.attenttionTopic.setText(CommonMethod.NumberToChar(position)+"."+(String) jsonObject.opt("SELFCHECK_ITEM_TITLE"));

		return convertView;
	}
	
}
