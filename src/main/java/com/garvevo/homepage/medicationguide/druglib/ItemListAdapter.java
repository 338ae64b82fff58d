/*
 * Supplies the rows of the drug library list from the JbDrug items held by the screen's
 * InitActivity. The count and the rows come live from that shared itemlist, so a notify call is
 * enough to show appended drugs. Each row shows an image loaded through Universal Image Loader
 * with a placeholder, plus the drug name and summary as plain text.
 */
package com.garvevo.homepage.medicationguide.druglib;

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

public class ItemListAdapter  extends BaseAdapter
{
	// 变量声明
	DrugLibActivity m_context;
	private LayoutInflater inflater;  // 适配布局
	private ListView listView;
	public ImageLoader imageLoader = null;
    public DisplayImageOptions options = null;
	
	// 内部类
	public class ViewHolder
	{
		ImageView drugImage;
		TextView  drugTopic;
		TextView  drugText;  // 药品信息
    }
	/**
	 * Holder for the row being bound; it is replaced on every getView call.
	 */
	ViewHolder viewholder;
	
	// 初始化
	public ItemListAdapter(DrugLibActivity context,ListView list)
	{
		m_context = context;
		listView = list;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  // 布局声明
		
		// 图片加载器初始化
		imageLoader=ImageLoader.getInstance();
		options=new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.common_null)  // 设置图片下载期间显示的图片
		.showImageForEmptyUri(R.drawable.common_null)  // 设置图片Uri为空或是错误的时候显示的图片
		.showImageOnFail(R.drawable.common_null)  // 设置图片加载或解码过程中发生错误显示的图片     
		.considerExifParams(true)  // 设置是否考虑图片的EXIF参数
		.cacheInMemory(true)  // 设置下载的图片是否缓存在内存中
		.cacheOnDisk(true)  // 设置下载的图片是否缓存在SD卡中
		.imageScaleType(ImageScaleType.NONE)  // 设置图片以如何的编码方式显示
		.bitmapConfig(Bitmap.Config.RGB_565)  // 设置图片的解码类型
		.delayBeforeLoading(100)  // 设置下载前的延迟时间
		.build(); 
	}
	
	// 适配器重载函数
	@Override
	public int getCount()
	{
		return m_context.m_initactivity.itemlist.size();
	}
	
	// 适配器重载函数
	@Override
	public Object getItem(int position)
	{
		return m_context.m_initactivity.itemlist.get(position);
	}
	
	// 适配器重载函数
	@Override
	public long getItemId(int position)
	{
		// The row id equals the position; it is not the drug's own identifier.
		return position;
	}
	
	// 适配器重载函数
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// The new holder is kept only when a row is inflated; a recycled row's tagged holder
		// replaces it.
		viewholder = new ViewHolder();
        if (convertView == null)
        {
        	// The holder is saved in the tag so that recycled rows skip the findViewById lookups.
        	convertView = inflater.inflate(R.layout.list_drugitemlist, null, false);
        	viewholder.drugImage = (ImageView)convertView.findViewById(R.id.druglist_image);
        	viewholder.drugTopic = (TextView)convertView.findViewById(R.id.druglist_topic);
        	viewholder.drugText = (TextView)convertView.findViewById(R.id.druglist_text);
        	
        	// 绑定到ViewHolder对象
        	convertView.setTag(viewholder);
        }
        else
        {
        	// 取出ViewHolder对象
        	viewholder = (ViewHolder)convertView.getTag();
        }
		
		// 绑定数据
        if(m_context.m_initactivity.itemlist.get(position).getDrugImg()!=null)
        {
        	// The image path from the drug is appended to a fixed host to form the full URL.
        	String url="http://www.imagehost.example"+m_context.m_initactivity.itemlist.get(position).getDrugImg().toString();
        	imageLoader.displayImage(url,viewholder.drugImage,options);  // 显示图片
        }
        else
        {
        	// Cancelling first stops a pending load from an earlier row from overwriting the
        	// placeholder on this recycled view.
        	imageLoader.cancelDisplayTask(viewholder.drugImage);
        	viewholder.drugImage.setImageResource(R.drawable.common_null);  // 显示图片
        }
        // Name and summary are set as plain text, so any markup in them is shown literally.
        viewholder.drugTopic.setText(m_context.m_initactivity.itemlist.get(position).getDrugName());
        viewholder.drugText.setText(m_context.m_initactivity.itemlist.get(position).getDrugSummary());

		// 返回
		return convertView;
	}
}
