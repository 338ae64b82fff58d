/*
 * Feeds a ListView from the payedorder list of the owning MyOrderActivity's m_initactivity, where
 * each entry is a map read by string key. The row count and items come from that list on each
 * call. getView builds or reuses a row and fills its image, name, price and order time from the
 * entry at that position. Images go through the shared ImageLoader singleton, using options fixed
 * in the constructor.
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

public class OrderPayedListAdapter extends BaseAdapter {
	MyOrderActivity m_context = null;
	private ListView listView ;   
	private LayoutInflater inflater;
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;
	public OrderPayedListAdapter(MyOrderActivity context, ListView list) {
		 m_context = context;
	     listView = list;
	     imageLoader = ImageLoader.getInstance();
	     // The common_null drawable stands in while loading, for an empty URI and on failure.
	     // Images are cached in memory and on disk, left unscaled and decoded as RGB_565, and each
	     // load waits 100 ms before starting.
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
			return m_context.m_initactivity.payedorder.size();
	}
	public Object getItem(int position) {
		return m_context.m_initactivity.payedorder.get(position);
	}
	public long getItemId(int position) {
		return position;
	}
	ViewHolder viewholder;
	public View getView(final int position, View convertView, ViewGroup parent) {
		viewholder = new ViewHolder();
		// Only a freshly inflated row needs its views looked up. Those views are kept in a holder
		// set as the row's tag, and a recycled row reads the holder back from that tag.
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
		
		// With no HLINK_TO, any image load still pending on this reused view is cancelled so an
		// earlier row's picture cannot appear, and the placeholder is shown. With a value such as
		// /img/b.png, it is appended to the fixed host prefix.
		if(m_context.m_initactivity.payedorder.get(position).get("HLINK_TO") != null){
			String url = "http://www.orderdemo.example" + m_context.m_initactivity.payedorder.get(position).get("HLINK_TO").toString();
			imageLoader.displayImage(url, viewholder.img, options);
		}else{
			imageLoader.cancelDisplayTask(viewholder.img);
			viewholder.img.setImageResource(R.drawable.common_null);
		}
		String namestr = (String)m_context.m_initactivity.payedorder.get(position).get("PRODUCT_NAME");
		viewholder.name.setText(namestr);
		// Each entry's PRICE has to be a BigDecimal. Because toString keeps the scale, 8.00
		// appears as 8.00 with the yuan sign after it.
		BigDecimal value = (BigDecimal)m_context.m_initactivity.payedorder.get(position).get("PRICE");
		String pricestr = value.toString();
		viewholder.price.setText(pricestr + "元");
		
		String timestr = (String)m_context.m_initactivity.payedorder.get(position).get("CREATE_TIME");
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
