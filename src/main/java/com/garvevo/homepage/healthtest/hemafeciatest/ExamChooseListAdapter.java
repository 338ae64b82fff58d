/*
 * Supplies the option rows for the questionnaire's choice list, reading each row directly from
 * examchoose_resultmaplist in the activity's InitActivity. Each row shows an image decoded from
 * the option's base64 text, or a placeholder drawable otherwise. Its label is the text
 * CommonMethod.NumberToChar gives for the row's position, then a dot and the option title.
 */
package com.garvevo.homepage.healthtest.hemafeciatest;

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

public class ExamChooseListAdapter extends BaseAdapter {
	HemafeciaTestActivity m_context;
	private LayoutInflater inflater;
	private ListView listView;
	
	ViewHolder viewholder;
	
	public ExamChooseListAdapter(HemafeciaTestActivity context, ListView list) {
		m_context = context;
		listView = list;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		// Reads the current list length on each call, so the row count follows whatever list
		// InitActivity holds at that moment.
		return m_context.m_initactivity.examchoose_resultmaplist.length();
	}

	@Override
	public Object getItem(int position) {
		Object p = null;
		try {
			// An out-of-range position throws JSONException, which is caught, so the item returned
			// is null.
			p = m_context.m_initactivity.examchoose_resultmaplist.get(position);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return p;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 重写获取view方法
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 初始化holder
		viewholder = new ViewHolder();

		// A recycled row carries its holder as the tag, so its views are looked up only when the
		// row is first inflated.
		if (convertView == null) {
			// 加载每个item默认配置
			convertView = inflater.inflate(
					R.layout.list_selfcheckitemlist, null, false);
			// 获得item的每个view
			viewholder.attenttionImage = (ImageView) convertView
					.findViewById(R.id.selfcheckitem_image);
			viewholder.attenttionTopic = (TextView) convertView
					.findViewById(R.id.selfcheckitem_typename);
			
			// 标识view
			convertView.setTag(viewholder);
		} else {
			// 获取view的标识
			viewholder = (ViewHolder) convertView.getTag();
		}
		
		JSONObject jsonObject  = (JSONObject) m_context.m_initactivity.examchoose_resultmaplist.opt(position);
		//非空处理
		{
			//处理图片
			String img = (String) jsonObject.opt("SELFCHECK_ITEM_IMG");
			if(img != null)
			{
				// Skips the text up to and including "base64" and the character after it. For a
				// data URI such as "data:image/png;base64,AAAA", begin points at "base64" and +7
				// moves past "base64,", leaving "AAAA". If "base64" is absent, begin is -1 and the
				// substring starts at index 6.
				int begin = img.indexOf("base64") ;
	        	String pic = img.substring(begin+7,img.length());
	        	
	        	CommonMethod.base64ToBitmap(pic);
	        	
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
			
			//处理a b c d e
			viewholder.attenttionTopic.setText(CommonMethod.NumberToChar(position)+"."+(String) jsonObject.opt("SELFCHECK_ITEM_TITLE"));
		}
		
		return convertView;
	}

	public class ViewHolder {
		ImageView attenttionImage;
		TextView attenttionTopic;
	}

}
