/*
 * Feeds a ListView from the overtimeorder list of the owning MyOrderActivity's m_initactivity,
 * where each entry is a map read by string key. getCount and getItem read that list on every call.
 * getView inflates or reuses a row, then fills its image, product name, price and order time from
 * the entry at that position. Images load through the shared ImageLoader singleton with one set of
 * options built in the constructor.
 */
package com.garvevo.personalcenter.usercenter.myorder;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.myl.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.math.BigDecimal;

public class OrderOverTimeListAdapter extends BaseAdapter {
	MyOrderActivity m_context = null;
	private ListView listView ;   
	private LayoutInflater inflater;
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;
	public OrderOverTimeListAdapter(MyOrderActivity context, ListView list) {
		 m_context = context;
	     listView = list;
	     imageLoader = ImageLoader.getInstance();
	     // Loading, empty-URI and failed images all show the common_null drawable. Results are
	     // cached in memory and on disk and kept unscaled. They are decoded as RGB_565, which uses
	     // two bytes per pixel, and each load starts after a 100 ms delay.
	     options = new DisplayImageOptions.Builder()
		     .showImageOnLoading(R.drawable.common_null)
		     .showImageForEmptyUri(R.drawable.common_null)
		     .showImageOnFail(R.drawable.common_null)
		     .considerExifParams(true)
		     .cacheInMemory(true)
		     .cacheOnDisk(true)
		     .imageScaleType(ImageScaleType.NONE)
		     .bitmapConfig(Bitmap.Config.RGB_565)
		     .delayBeforeLoading(100)
		     .build();
	     inflater = (LayoutInflater)(context.getSystemService(context.LAYOUT_INFLATER_SERVICE));  
	     
	}
	@Override
	public int getCount() {
			return m_context.m_initactivity.overtimeorder.size();
	}
	public Object getItem(int position) {
		return m_context.m_initactivity.overtimeorder.get(position);
	}
	public long getItemId(int position) {
		return position;
	}
	ViewHolder viewholder;
	public View getView(final int position, View convertView, ViewGroup parent) {
		viewholder = new ViewHolder();
		// A new row is inflated without a parent, and its four views are cached in a holder stored
		// as the view's tag. A recycled row gets that holder back from the tag instead of
		// repeating the lookups.
		if(convertView==null){
			convertView = inflater.inflate(R.layout.list_allorderlist, null,false);
			viewholder.img = ((ImageView)convertView.findViewById(R.id.allorder_image));
			viewholder.name = ((TextView)convertView.findViewById(R.id.allorder_name));
			viewholder.price = ((TextView)convertView.findViewById(R.id.allorder_price));
			viewholder.time = ((TextView)convertView.findViewById(R.id.allorder_time));
			convertView.setTag(viewholder);

		}else{
			 viewholder = (ViewHolder)convertView.getTag();  
		}
		
		// A recycled row may still have a load pending for an earlier position, so when HLINK_TO
		// is missing that task is cancelled before the placeholder is set. Otherwise HLINK_TO,
		// such as /img/a.jpg, is appended to the fixed host prefix to form the image URL.
		if(m_context.m_initactivity.overtimeorder.get(position).get("HLINK_TO") != null){
			String url = "http://www.orderdemo.example" + m_context.m_initactivity.overtimeorder.get(position).get("HLINK_TO").toString();
			imageLoader.displayImage(url, viewholder.img, options);
		}else{
			imageLoader.cancelDisplayTask(viewholder.img);
			viewholder.img.setImageResource(R.drawable.common_null);
		}
		String namestr = (String)m_context.m_initactivity.overtimeorder.get(position).get("PRODUCT_NAME");
		viewholder.name.setText(namestr);
		// PRICE must be a BigDecimal. Its toString keeps the scale, so 12.50 is shown as 12.50
		// followed by the yuan sign.
		BigDecimal value = (BigDecimal)m_context.m_initactivity.overtimeorder.get(position).get("PRICE");
		String pricestr = value.toString();
		viewholder.price.setText(pricestr + "元");
		
		String timestr = (String)m_context.m_initactivity.overtimeorder.get(position).get("CREATE_TIME");
		viewholder.time.setText("下单时间：" + timestr);
		
		return convertView;
	}
	public class ViewHolder{  
		ImageView img;
		TextView name;
		TextView price;
		TextView time;
		}  
}
