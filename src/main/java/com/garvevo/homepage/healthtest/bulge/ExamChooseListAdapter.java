/*
 * Supplies the rows of the bulge test's choice list straight from InitActivity's
 * examchoose_resultmaplist, so count and rows follow whatever that array holds at the time. Each
 * row shows the choice's decoded image or a placeholder, and its title prefixed by a label built
 * from its position.
 */
package com.garvevo.homepage.healthtest.bulge;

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
	ViewHolder viewholder;
	private LayoutInflater inflater;;
	private ListView listView;
	BulgeTestActivity m_context;
	public ExamChooseListAdapter(BulgeTestActivity context,ListView list){
		m_context = context;
		listView = list;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		
		return m_context.m_initactivity.examchoose_resultmaplist.length();
	}

	@Override
	public Object getItem(int position) {
		Object object = null;
		try {
			// An out-of-range position makes get throw JSONException, so null is returned.
			object = m_context.m_initactivity.examchoose_resultmaplist.get(position);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position,View convertView, ViewGroup parent) {
		viewholder = new ViewHolder();
		// A row is inflated only when no recycled view is given; a recycled one brings its holder
		// through the tag, replacing the fresh holder made above.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_selfcheckitemlist, null, false);
			viewholder.attenttionImage = (ImageView) convertView.findViewById(R.id.selfcheckitem_image);
			viewholder.attenttionTopic = (TextView) convertView.findViewById(R.id.selfcheckitem_typename);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		 JSONObject jsonObject = (JSONObject)m_context.m_initactivity.examchoose_resultmaplist.opt(position);
		
		 String img = (String)jsonObject.opt("SELFCHECK_ITEM_IMG");
         if(img != null){
        	 // The Base64 data starts 7 characters after "base64", skipping "base64,". If "base64"
        	 // is absent, indexOf gives -1 and the substring starts at index 6.
        	 int begin = img.indexOf("base64");
 			
 			String pic = img.substring(begin+7, img.length());
 			CommonMethod.base64ToBitmap(pic);	
 			// A string that decodes to no bitmap shows the selftest_null placeholder, as does a
 			// missing image.
 			if(CommonMethod.base64ToBitmap(pic)!= null)
 			{
 				viewholder.attenttionImage.setImageBitmap(CommonMethod.base64ToBitmap(pic)); // 设置Bitmap 
 			}else
 			{
 				viewholder.attenttionImage.setImageResource(R.drawable.selftest_null);
 			}
         }else
         {
        	 viewholder.attenttionImage.setImageResource(R.drawable.selftest_null); 
         }
         
         viewholder.attenttionTopic.setText(CommonMethod.NumberToChar(position)+"."+(String)jsonObject.opt("SELFCHECK_ITEM_TITLE"));
         
		
		return convertView;
	}
	 public class ViewHolder {
		 	ImageView attenttionImage;
	        TextView  attenttionTopic;
	    }

}
