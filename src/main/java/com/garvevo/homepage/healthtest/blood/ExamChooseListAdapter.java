/*
 * Supplies the option rows of the blood test's choice list. Each call reads
 * m_context.m_initactivity.examchoose_resultmaplist afresh, so the count and the rows follow
 * whatever array that field holds when the list redraws. Each row shows the label from
 * CommonMethod.NumberToChar(position) with the option title. Its image is decoded from the
 * option's base64 image string, or a placeholder drawable is shown instead.
 */
package com.garvevo.homepage.healthtest.blood;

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
	   BloodTestActivity m_context = null;
	   private LayoutInflater inflater;
	   ViewHolder viewholder;
	   private ListView listView;
	   
	   public ExamChooseListAdapter(BloodTestActivity context, ListView list)
	   {
		   this.m_context = context;
		   this.listView = list;
		   this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	   }
	   
		@Override
		public int getCount() {
			return m_context.m_initactivity.examchoose_resultmaplist.length();
		}

		@Override
		public Object getItem(int position) {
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

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			// A fresh holder is made on every call. For a recycled row it is replaced by the one
			// stored in the row's tag, so view lookups happen only when a row is first inflated.
			viewholder =  new ViewHolder();
			
			if(convertView == null)
			{
				convertView = inflater.inflate(R.layout.list_selfcheckitemlist, null, false);
				viewholder.attenttionImage = (ImageView)convertView.findViewById(R.id.selfcheckitem_image);
				viewholder.attenttionTopic = (TextView)convertView.findViewById(R.id.selfcheckitem_typename);
				convertView.setTag(viewholder);	
			}else {
				viewholder=(ViewHolder) convertView.getTag();
			}
			
			JSONObject jsonObject = (JSONObject)m_context.m_initactivity.examchoose_resultmaplist.opt(position);
			String img = (String)jsonObject.opt("SELFCHECK_ITEM_IMG");
			
			if(img != null){
				// The image data starts seven characters after "base64", skipping that word and
				// one separator; for example, "data:image/png;base64,XYZ" yields "XYZ".
				int begin = img.indexOf("base64");
				String pic = img.substring(begin + 7, img.length());
				CommonMethod.base64ToBitmap(pic);
				// A failed decode falls back to the selftest_null drawable, the same as a missing
				// image.
				if(CommonMethod.base64ToBitmap(pic) != null){
					viewholder.attenttionImage.setImageBitmap(CommonMethod.base64ToBitmap(pic));
				}else{
					viewholder.attenttionImage.setImageResource(R.drawable.selftest_null);
				}
		    }else{
		    	viewholder.attenttionImage.setImageResource(R.drawable.selftest_null);
		    }
			
			viewholder.attenttionTopic.setText(CommonMethod.NumberToChar(position) + "." + (String)jsonObject.opt("SELFCHECK_ITEM_TITLE"));
			
			return convertView;
		}
	
	   public  class ViewHolder {
			ImageView attenttionImage  ;
			TextView attenttionTopic  ; 
		}
}
