/*
 * Feeds the current pain-test question's answer options to a ListView, reading them live from
 * InitActivity's examchoose_resultmaplist. Each row shows an image decoded from the option's
 * base64 data, or a placeholder. It also shows a label made of CommonMethod.NumberToChar of the
 * position, a dot and the option title. Inflated rows are reused through a ViewHolder kept in each
 * view's tag.
 */
package com.garvevo.homepage.healthtest.pain;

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
 * 疼痛自查ListView选项部分适配器
 */
public class ExamChooseListAdapter extends BaseAdapter{
	// 上下文
	PainTestActivity m_context;
	private ListView listView;

	// 自带布局加载器
	private LayoutInflater inflater;

	ViewHolder viewholder;	
	/**
	 * 构造初始化
	 */
	public ExamChooseListAdapter(PainTestActivity m_context, ListView listView) {
		this.m_context = m_context;
		this.listView = listView;

		this.inflater = (LayoutInflater) m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	
	@Override
	public int getCount() {
		// The count is read from the shared array on every call, so the rows follow whatever that
		// array currently holds.
		return m_context.m_initactivity.examchoose_resultmaplist.length();
	}

	@Override
	public Object getItem(int position) {
		Object obj = null;
		try {
			// get throws JSONException for an index out of range; it is caught here and null is
			// returned.
			obj = m_context.m_initactivity.examchoose_resultmaplist.get(position);
		} 
		catch (JSONException e) {
			
			e.printStackTrace();
		}
		return obj;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new holder is made on every call but replaced by the tagged one when a row view is
		// reused.
		viewholder= new ViewHolder();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_selfcheckitemlist, null, false);
			viewholder.attenttionImage = (ImageView) convertView.findViewById(R.id.selfcheckitem_image);
			viewholder.attenttionTopic = (TextView) convertView.findViewById(R.id.selfcheckitem_typename);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder)convertView.getTag();
		}
		
		
		
		JSONObject jsonObject = (JSONObject) m_context.m_initactivity.examchoose_resultmaplist.opt(position);

		//获取图片
		String img = (String) jsonObject.opt("SELFCHECK_ITEM_IMG");
		if(img != null){
			//将转码后的图片加载出来
			int begin = img.indexOf("base64");
			String pic = img.substring(begin + 7, img.length());
			CommonMethod.base64ToBitmap(pic);
			// A null decode result means the data could not be turned into a bitmap, so the
			// placeholder is used.
			if (CommonMethod.base64ToBitmap(pic) != null) {
				viewholder.attenttionImage.setImageBitmap(CommonMethod.base64ToBitmap(pic));
			}else{
				// The placeholder must be set explicitly, because a reused row would otherwise
				// keep the previous option's image.
				viewholder.attenttionImage.setImageResource(R.drawable.selftest_null);
			}						
		}else{
			viewholder.attenttionImage.setImageResource(R.drawable.selftest_null);
		}
		//序号加选项标题
		viewholder.attenttionTopic.setText(CommonMethod.NumberToChar(position)+ ".".toString()+(String)jsonObject.opt("SELFCHECK_ITEM_TITLE"));

		return convertView;
	}
	/**
	 * Holds the row's image and title views so getView can skip findViewById when a row is reused.
	 */
	public class ViewHolder {
		ImageView attenttionImage;
		TextView attenttionTopic;
	}
}
