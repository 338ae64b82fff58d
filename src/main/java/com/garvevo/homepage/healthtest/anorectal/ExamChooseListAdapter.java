/*
 * Feeds the current question's options from examchoose_resultmaplist into a ListView. Each row
 * shows the option's decoded image, or a placeholder drawable, and a label of
 * CommonMethod.NumberToChar(position), a dot and the option title. The array is read live on every
 * call, so a replaced list shows once the adapter is notified.
 */
package com.garvevo.homepage.healthtest.anorectal;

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
	private LayoutInflater			inflater;
	private ListView				listView;
	AnorectalTestActivity m_context;
	ViewHolder						viewholder;

	public ExamChooseListAdapter(AnorectalTestActivity m_selfcheck, ListView list) {
		this.m_context = m_selfcheck;
		this.listView = list;
		inflater = (LayoutInflater) m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public class ViewHolder {
		ImageView	attenttionImage;
		TextView	attenttionTopic;
	}

	@Override
	public int getCount() {
		// Reads the shared array's current length on each call rather than a copy.
		return m_context.m_initactivity.examchoose_resultmaplist.length();
	}

	@Override
	public Object getItem(int arg0) {
		Object obj = null;
		try {
			// get throws on a bad index; the exception is printed and null is returned.
			obj = m_context.m_initactivity.examchoose_resultmaplist.get(arg0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new holder is made on each call but replaced by the tagged one when a row view is
		// reused.
		viewholder = new ViewHolder();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_selfcheckitemlist, null, false);
			viewholder.attenttionImage = (ImageView) convertView.findViewById(R.id.selfcheckitem_image);
			viewholder.attenttionTopic = (TextView) convertView.findViewById(R.id.selfcheckitem_typename);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		JSONObject jsonObject = null;
		jsonObject = (JSONObject) m_context.m_initactivity.examchoose_resultmaplist.opt(position);
		
		String selfcheckitemimg =(String) jsonObject.opt("SELFCHECK_ITEM_IMG");

		if(selfcheckitemimg!=null){
			// The image text starts 7 characters after the first "base64", skipping "base64," in a
			// string such as "data:image/png;base64,AAA", which yields "AAA".
			int index = selfcheckitemimg.indexOf("base64");
			String base64string = selfcheckitemimg.substring(index+7, selfcheckitemimg.length());
			CommonMethod.base64ToBitmap(base64string);
			// A null decode result falls back to the placeholder image, as a missing image field
			// does.
			if(CommonMethod.base64ToBitmap(base64string)!=null){
				viewholder.attenttionImage.setImageBitmap(CommonMethod.base64ToBitmap(base64string));
			}else{
				viewholder.attenttionImage.setImageResource(R.drawable.selftest_null);
			}
				
		}else{
			viewholder.attenttionImage.setImageResource(R.drawable.selftest_null);
		}

		// The row's position picks the prefix, so the first option gets NumberToChar(0).
		viewholder.attenttionTopic.setText(CommonMethod.NumberToChar(position) + "." + (String) jsonObject.opt("SELFCHECK_ITEM_TITLE"));

		return convertView;
	}
}
