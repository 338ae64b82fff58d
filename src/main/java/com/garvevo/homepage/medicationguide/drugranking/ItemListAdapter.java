/*
 * Adapter that draws each drug in the ranking list as a row with an image, a name and the
 * ingredients. It holds no data of its own: count, items and rows all read
 * m_context.m_initactivity.itemlist by position. New rows appear only after they are added there
 * and notifyDataSetChanged is called. Images load through the shared Universal Image Loader
 * instance, with one placeholder used for the loading, empty and failed states.
 */
package com.garvevo.homepage.medicationguide.drugranking;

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

public class ItemListAdapter extends BaseAdapter {
	//声明上下文对象
	DrugRankingActivity m_context = null;
	//声明药品列表对象
	private ListView listView;
	//声明视图填充器对象
	private LayoutInflater inflater;
	//声明图片缓存对象
	public ImageLoader imageLoader = null;
	//声明图片缓存参数对象
	public DisplayImageOptions options = null;
	
	/**
	 * 初始化药品排行列表数据适配器
	 * @param context 该对象的调用上下文
	 * @param list 药品列表类对象
	 */	
	public ItemListAdapter(DrugRankingActivity context,ListView list) {	
		m_context = context;
		listView = list;	
		//加载图片缓存对象实例
		imageLoader = ImageLoader.getInstance();
		//加载图片缓存参数
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.common_null).showImageForEmptyUri(R.drawable.common_null)
				.showImageOnFail(R.drawable.common_null).considerExifParams(true).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100).build();
		// 用于导入布局,初始化xml文件
		inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return m_context.m_initactivity.itemlist.size();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.itemlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the item id.
		return position;
	}

	ViewHolder viewholder;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new holder is made on each call, but it is replaced by the tagged one when a view is
		// reused.
		viewholder = new ViewHolder();
		//判断视图显示结构和适配器是否为空
		if (convertView == null) {
			convertView=inflater.inflate(R.layout.list_drugitemlist, null, false);
			//药品图片
			viewholder.drugImage= (ImageView) convertView.findViewById(R.id.druglist_image);
			//药品名称
			viewholder.drugTopic= (TextView) convertView.findViewById(R.id.druglist_topic);  
			//药品成分
			viewholder.drugText=(TextView) convertView.findViewById(R.id.druglist_text);
			convertView.setTag(viewholder);
		} else {
			// A reused row keeps the child views that were found when it was first inflated.
			viewholder = (ViewHolder) convertView.getTag();
		}
		//药品图片
		if (m_context.m_initactivity.itemlist.get(position).getDrugImg()!=null){			
				// The stored image path is appended to a fixed host to form the full address.
				String url="http://www.medguide.example"+m_context.m_initactivity.itemlist.get(position).getDrugImg().toString();
				//加载网络图片接口，拼接网络图片地址
				imageLoader.displayImage(url, viewholder.drugImage,options);
			}else{
				//暂无图片
				imageLoader.cancelDisplayTask(viewholder.drugImage);
				// Any pending load on this reused ImageView is cancelled first, so an earlier
				// row's image cannot replace the placeholder.
				viewholder.drugImage.setImageResource(R.drawable.common_null);
			} 		
		//药品名称
		viewholder.drugTopic.setText(m_context.m_initactivity.itemlist.get(position).getDrugName());
		//药品成分
		viewholder.drugText.setText(m_context.m_initactivity.itemlist.get(position).getDrugIng());
	return convertView;
	}
	/**
	 * 药品列表控件类
	 * **/
	public class ViewHolder {
		//药品图片
		ImageView drugImage;
		//药品名称
		TextView drugTopic;
		//药品成分
		TextView drugText;
	}
}
