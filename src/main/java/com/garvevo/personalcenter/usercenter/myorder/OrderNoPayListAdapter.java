/*
 * Feeds the no-pay ListView in the same way that OrderAllListAdapter feeds the all-orders list.
 * Count and items come live from m_context.m_initactivity.nopayorder, and rows reuse the
 * list_allorderlist layout and its view ids. Each row's views are cached in a ViewHolder kept in
 * the row's tag. A row shows an image loaded from HLINK_TO by the universal image loader, plus the
 * product name, the price followed by "元" and the creation time.
 */
package com.garvevo.personalcenter.usercenter.myorder;

import android.content.Context;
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

public class OrderNoPayListAdapter extends BaseAdapter{
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;
	
	private ListView listView;
	private LayoutInflater inflater;
	ViewHolder viewholder;
	MyOrderActivity m_context;

    public OrderNoPayListAdapter(MyOrderActivity context, ListView list){
    	  m_context = context;
    	  listView = list;
    	  
    	  // Images use common_null while loading, for an empty URI and on failure. They are cached
    	  // in memory and on disk and decoded as RGB_565, two bytes per pixel. Loading starts
    	  // after a 100 ms delay.
    	  imageLoader = ImageLoader.getInstance();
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
    	  
    	  inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      }
    
	@Override
	public int getCount() {
		// Reads nopayorder through the activity on every call, so a list replaced by
		// UpdateNoPayOrder is picked up when the ListView next asks.
		return m_context.m_initactivity.nopayorder.size();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.nopayorder.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewholder = new ViewHolder();
		
		// A new row inflates the layout shared with the all-orders list and stores its holder in
		// the tag; a recycled row reuses the holder from the tag.
		if (convertView == null){
			convertView = inflater.inflate(R.layout.list_allorderlist, null, false);
			viewholder.img = (ImageView)convertView.findViewById(R.id.allorder_image);
			viewholder.name = (TextView)convertView.findViewById(R.id.allorder_name);
			viewholder.price = (TextView)convertView.findViewById(R.id.allorder_price);
			viewholder.time = (TextView)convertView.findViewById(R.id.allorder_time);
			convertView.setTag(viewholder);
		}
		else{
			viewholder = (ViewHolder) convertView.getTag();
		}
		
		// When HLINK_TO is present, its text is appended to the string prefix to form the image
		// URL. Otherwise, any pending load on this recycled ImageView is cancelled, so an earlier
		// row's image cannot arrive late, and the placeholder is shown.
		if(m_context.m_initactivity.nopayorder.get(position).get("HLINK_TO")!=null){
			String url = "http://www.orderimages.example"+m_context.m_initactivity.nopayorder.get(position).get("HLINK_TO").toString();
		    imageLoader.displayImage(url, viewholder.img, options);
		}
		else{
			imageLoader.cancelDisplayTask(viewholder.img);
			viewholder.img.setImageResource(R.drawable.common_null);
		}
	    String namestr = (String)m_context.m_initactivity.nopayorder.get(position).get("PRODUCT_NAME");
	    viewholder.name.setText(namestr);
	    
	    // PRICE must be a BigDecimal; for example, 8.00 is shown as "8.00元".
	    String pricestr = ((BigDecimal)m_context.m_initactivity.nopayorder.get(position).get("PRICE")).toString();
	    viewholder.price.setText(pricestr+"元");
	    //订单时间
	    String timestr = (String)m_context.m_initactivity.nopayorder.get(position).get("CREATE_TIME");
	    viewholder.time.setText("下单时间："+timestr);
	    
	    
		return convertView;
	}
	
    public class ViewHolder {
    	ImageView img;
    	TextView name;
    	TextView price;
    	TextView time;
	}
}
