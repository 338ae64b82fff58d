/*
 * Feeds the answer list of the itch test. The count and the rows come from InitActivity's
 * examchoose_resultmaplist, read at call time, so the list shows whatever that array holds when it
 * is redrawn. Each row shows an image decoded from the choice's base64 text, or a fallback
 * drawable, and a label made from the position and the choice title.
 */
package com.garvevo.homepage.healthtest.itch;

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

public class ExamChooseListAdapter  extends BaseAdapter
{
	
	private LayoutInflater inflater;
	
	ItchTestActivity m_context;
	private ListView listView;
	ViewHolder viewholder;

	public ExamChooseListAdapter(ItchTestActivity context, ListView list)
	{
		m_context = context;
		listView = list;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	//----------------------------------------------------------------
	// getCount
	// the quantity of the preview
	public int getCount() 
	{
		return m_context.m_initactivity.examchoose_resultmaplist.length();
	}
	
	//----------------------------------------------------------------
	// getItem
	// the item at the position, or null
	public Object getItem(int position) 
	{
		Object obj = null;
		try
		{
		    obj = m_context.m_initactivity.examchoose_resultmaplist.get(position);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		
		return obj;
	}
	
	//----------------------------------------------------------------
	// getItemId
	// the position is used as id
	public long getItemId(int position) 
	{
		return position;
	}

	//----------------------------------------------------------------
	// getView
	// build the view of one choice item
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		// A fresh holder is made on each call but is replaced by the tagged one when convertView
		// is recycled, so only newly inflated rows keep it.
		viewholder = new ViewHolder();
		if (convertView == null) 
		{
			convertView = inflater.inflate(R.layout.list_selfcheckitemlist,null,false);
			viewholder.attenttionImage = (ImageView) convertView.findViewById(R.id.selfcheckitem_image);
			viewholder.attenttionTopic = (TextView) convertView.findViewById(R.id.selfcheckitem_typename);
			convertView.setTag(viewholder);
		}
     	else
		{
			viewholder = (ViewHolder) convertView.getTag();
		}
		JSONObject jsonObject = (JSONObject)m_context.m_initactivity.examchoose_resultmaplist.opt(position);
		
		
		String img = (String)jsonObject.opt("SELFCHECK_ITEM_IMG");
		
		if(img != null)
		{
		   // The encoded data starts after the "base64" marker and one separator character, hence
		   // begin+7; for "…;base64,XYZ" only "XYZ" is decoded.
		   int begin = img.indexOf("base64");
		   
		   String pic = img.substring(begin+7, img.length());
		   
		   CommonMethod.base64ToBitmap(pic);
		   
		   // A failed decode shows selftest_null, the same image used when the choice has no
		   // SELFCHECK_ITEM_IMG.
		   if(CommonMethod.base64ToBitmap(pic) != null)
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

		// The label joins CommonMethod.NumberToChar of the position, a dot and
		// SELFCHECK_ITEM_TITLE.
		viewholder.attenttionTopic.setText(CommonMethod.NumberToChar(position)+"."+(String)jsonObject.opt("SELFCHECK_ITEM_TITLE"));

		return convertView;
	}
	
	/**
	 * Keeps the row's image and title views on the row through setTag, so recycled rows skip
	 * findViewById.
	 */
	public class ViewHolder
	{
		ImageView attenttionImage;
		TextView attenttionTopic;
	}

}
