/*
 * Supplies rows for the anxiety choice list directly from InitActivity's examchoose_resultmaplist.
 * Every call reads the array as it is at that moment, so counts and rows follow whatever that
 * field holds. Each row shows an image decoded from the item's base64 data, or a placeholder
 * image. The label is NumberToChar of the position, a dot, and the item title.
 */
package com.garvevo.homepage.healthtest.anxiety;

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
	
	
	AnxietyTestActivity m_context;
    ViewHolder viewholder;
    private ListView listView;
    private LayoutInflater inflater;

    public ExamChooseListAdapter(AnxietyTestActivity context, ListView list) {
        m_context = context;
        listView = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    //重写getCount 获取数组的长度
    @Override
    public int getCount() {
       return m_context.m_initactivity.examchoose_resultmaplist.length();
    }
    
  //重写getItem 获取数组里的子属性的值
    @Override
    public Object getItem(int position) {
        Object object = null;
        try {
            // JSONArray.get throws for an index out of range; that exception is caught, and null
            // is returned instead.
            object=m_context.m_initactivity.examchoose_resultmaplist.get(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
 
  
    @Override
    public long getItemId(int position) {
        // The row position serves as its id, matching onItemClick, which looks up items by
        // position.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	
		viewholder = new ViewHolder();
        
        // A new row is inflated only when no recycled view is passed in. The holder is then stored
        // as the view's tag so later calls can reuse its child views.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_selfcheckitemlist,null, false);
            viewholder.attenttionImage = (ImageView) convertView.findViewById(R.id.selfcheckitem_image);
            viewholder.attenttionTopic = (TextView) convertView.findViewById(R.id.selfcheckitem_typename);
            convertView.setTag(viewholder);	
        }else{
            viewholder=(ViewHolder) convertView.getTag();
        }
        JSONObject jsonObject = (JSONObject)m_context.m_initactivity.examchoose_resultmaplist.opt(position);  
        
        String img = (String) jsonObject.opt("SELFCHECK_ITEM_IMG");
        
		if (img != null) {
			// The payload starts 7 characters after "base64", which skips the text "base64,". For
			// example, "data:image/png;base64,AAA" yields "AAA".
			int begin = img.indexOf("base64");
			String pic = img.substring(begin + 7, img.length());

			CommonMethod.base64ToBitmap(pic);

			// A decode that returns null falls back to the placeholder image, the same one used
			// when no image field exists.
			if (CommonMethod.base64ToBitmap(pic) != null) {
				viewholder.attenttionImage.setImageBitmap(CommonMethod.base64ToBitmap(pic));
			} else {
				viewholder.attenttionImage.setImageResource(R.drawable.selftest_null);
			}
		} else {
			viewholder.attenttionImage.setImageResource(R.drawable.selftest_null);
		}

		viewholder.attenttionTopic.setText(String.valueOf(CommonMethod.NumberToChar(position)) + "." + 
				(String) jsonObject.opt("SELFCHECK_ITEM_TITLE"));
         
        return convertView;
    }
    
    public class ViewHolder {
    	 	ImageView attenttionImage;
	        TextView attenttionTopic;
	}
    
}
