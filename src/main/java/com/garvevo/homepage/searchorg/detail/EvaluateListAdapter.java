/*
 * Binds each evaluation in the detail screen's evaluation list to a recycled row that shows the
 * avatar, a masked user name, the comment, the time and the star rating. The adapter keeps no copy
 * of the data: the count, the items and the rows all read the list held by the activity's init
 * helper, so changes to that list appear once the list view refreshes.
 */
package com.garvevo.homepage.searchorg.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garvevo.myl.R;
import com.garvevo.util.RegUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class EvaluateListAdapter extends BaseAdapter
{
	OrgDetailActivity m_context;
	private LayoutInflater inflater;
	private ListView listView;
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;
	ViewHolder viewholder;
	public EvaluateListAdapter(OrgDetailActivity context,ListView list)
	{ 
		super();
		m_context = context;
		listView = list;
  	    imageLoader = ImageLoader.getInstance();
  		// The same default avatar covers loading, an empty URI and a failed load, so a row never
  		// shows an empty image slot.
  		options = new DisplayImageOptions.Builder()
  		.showImageOnLoading(R.drawable.personalcenter_userimg) //设置图片在下载期间显示的图片    
        .showImageForEmptyUri(R.drawable.personalcenter_userimg)//设置图片Uri为空或是错误的时候显示的图片     
        .showImageOnFail(R.drawable.personalcenter_userimg)  //设置图片加载/解码过程中错误时候显示的图片
  		.considerExifParams(true)//是否考虑JPEG图像EXIF参数（旋转，翻转）     
  		.cacheInMemory(true)//设置下载的图片是否缓存在内存中
  		.cacheOnDisk(true)//设置下载的图片是否缓存在磁盘中   
  		.imageScaleType(ImageScaleType.NONE)  //设置图片缩放方式：不缩放     
        .bitmapConfig(Bitmap.Config.RGB_565) //设置图片的解码类型 
  		 .delayBeforeLoading(100)  //设置图片在下载前的延迟
  		.build();
  		
		inflater = (LayoutInflater) m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	
	@Override
	public int getCount()
	{
		return m_context.m_initactivity.m_evaluatelist.size();
	}

	@Override
	public Object getItem(int position)
	{
		return m_context.m_initactivity.m_evaluatelist.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		viewholder = new ViewHolder();
		// A row is inflated and its child views cached in its tag only when the list view has no
		// view to recycle; otherwise the cached holder is reused and no lookups run.
		if(convertView == null)
		{
			
			convertView = inflater.inflate(R.layout.list_evaluationlist, null,false);
			viewholder.userimg = (ImageView)convertView.findViewById(R.id.userimg);
			viewholder.username = (TextView)convertView.findViewById(R.id.username);
			viewholder.evaluationcontent = (TextView)convertView.findViewById(R.id.evaluationcontent);
			viewholder.evaluationtime = (TextView)convertView.findViewById(R.id.evaluationtime);
			viewholder.evaluationrb = (RatingBar)convertView.findViewById(R.id.userserve);
			convertView.setTag(viewholder);
		}
		else
		{
			viewholder = (ViewHolder)convertView.getTag();
		}
		if(m_context.m_initactivity.m_evaluatelist.get(position).getUserIcon()!=null)
		{
			// The stored icon value is a path, appended to a fixed host to form the full image
			// URL.
			String url = "http://www.medportal.example"+m_context.m_initactivity.m_evaluatelist.get(position).getUserIcon().toString();
			imageLoader.displayImage(url,viewholder.userimg, options);
		}
		else
		{
			// Cancelling matters for recycled rows, because an earlier load for another position
			// could still finish into this ImageView and replace the default avatar.
			imageLoader.cancelDisplayTask(viewholder.userimg);
			viewholder.userimg.setImageResource(R.drawable.personalcenter_userimg);
		}
		String namestr = m_context.m_initactivity.m_evaluatelist.get(position).getUserName();
		String finalname = "";
		// Masks the name: "abcd" becomes "a*cd" (first character, asterisk, then everything from
		// the third), "ab" becomes "a*", a single "a" becomes "a*", and a null or empty name shows
		// "**".
		if(namestr!=null&&namestr.length()>=1)
		{
			if(namestr.length()>2)
			{
				finalname = namestr.substring(0, 1)+"*"+namestr.substring(2,namestr.length());	
			}
			else
			{
				finalname = namestr.substring(0, 1)+"*";	
			}
		}
		else
		{
			finalname = "**";	
		}
		viewholder.username.setText(finalname);
		viewholder.evaluationcontent.setText(m_context.m_initactivity.m_evaluatelist.get(position).getMark());
		viewholder.evaluationtime.setText(RegUtil.formatDateHTime(m_context.m_initactivity.m_evaluatelist.get(position).getEvaluationTime()));
		// A missing score sets zero stars, so a recycled row never keeps the previous item's
		// rating.
		if(m_context.m_initactivity.m_evaluatelist.get(position).getEvaluationNum()!=null)
		{
			viewholder.evaluationrb.setRating(m_context.m_initactivity.m_evaluatelist.get(position).getEvaluationNum().floatValue());
		}
		else
		{
			viewholder.evaluationrb.setRating(0);
		}
		return convertView;
	}
	public class ViewHolder
	{
		ImageView userimg;
		TextView username;
		TextView evaluationcontent;
		TextView evaluationtime;
		RatingBar evaluationrb;
	}
}
