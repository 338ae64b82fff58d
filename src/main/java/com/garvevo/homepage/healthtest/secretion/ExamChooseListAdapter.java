/*
 * Supplies the rows of the secretion test's choice list straight from
 * InitActivity.examchoose_resultmaplist. The array is read on every call, so the list shows
 * whatever array is current when it is redrawn. Each row shows the choice's image decoded from
 * base64, or a placeholder. Its title is prefixed by CommonMethod.NumberToChar of the row
 * position.
 */
package com.garvevo.homepage.healthtest.secretion;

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

public class ExamChooseListAdapter extends BaseAdapter{
	private ListView listView;

	ViewHolder viewholder;

	private LayoutInflater inflater;

	SecretionTestActivity m_context = null;
	public ExamChooseListAdapter(SecretionTestActivity context,ListView list) {
		//绑定数据
		this.m_context = context;
		//绑定列表
		this.listView = list;
		//获取系统服务
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 


	}


	public int getCount() {
		return this.m_context.m_initactivity.examchoose_resultmaplist.length();
	}

	/**
	 * Returns null when the position is outside the array, because JSONArray.get then throws and
	 * the exception is only logged.
	 */
	public Object getItem(int position) {
		Object object = null;
		try {
			object = this.m_context.m_initactivity.examchoose_resultmaplist.get(position);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return object;
	}

	public long getItemId(int position) {

		return position;
	}

	public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent)
	{
		//声明holder
		viewholder = new ViewHolder();
		//构建展现列表
		if(convertView == null)
		{
			//得到界面列表
			convertView = inflater.inflate(R.layout.list_selfcheckitemlist, null, false);             

			viewholder.attenttionImage = (ImageView) convertView.findViewById(R.id.selfcheckitem_image);

			viewholder.attenttionTopic = (TextView) convertView.findViewById(R.id.selfcheckitem_typename);

			//保存items到convertView上
			convertView.setTag(viewholder);
		}
		else
		{
			// A recycled row reuses the holder stored in its tag, and the new holder created above
			// is discarded.
			viewholder = (ViewHolder) convertView.getTag();
		}

		//获取对象
		JSONObject jsonObject = (JSONObject) m_context.m_initactivity.examchoose_resultmaplist.opt(position);
		String img = (String)jsonObject.opt("SELFCHECK_ITEM_IMG");		
		if(img != null)
		{
			// Skips "base64," (seven characters) to reach the encoded data, as in a data URI. If
			// "base64" is absent, indexOf gives -1 and the first six characters are dropped.
			int begin = img.indexOf("base64");

			String pic = img.substring(begin + 7 , img.length());
			CommonMethod.base64ToBitmap(pic);
			// When decoding returns null, the row falls back to the selftest_null placeholder, the
			// same image used when no image is given.
			if (CommonMethod.base64ToBitmap(pic) != null) {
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
		viewholder.attenttionTopic.setText(String.valueOf(CommonMethod.NumberToChar(position))  + "." + (String)jsonObject.opt("SELFCHECK_ITEM_TITLE"));



		return convertView;
	};


	//列表项控件holder
	public class ViewHolder
	{
		ImageView attenttionImage ;  
		TextView attenttionTopic ;
	}
	
	
}
