/*
 * Fills each row of a doctor's evaluation list from the Evaluation at that position: avatar
 * through Universal Image Loader, masked name, remark, formatted time and star rating. Rows are
 * recycled through a ViewHolder kept in the view's tag. For that reason every field is set on each
 * call, including the defaults for a missing avatar or rating.
 */
package com.garvevo.doctor;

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
import com.garvevo.webservice.daomain.Evaluation;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * 医生评价列表适配器。条目数与内容每次都从m_context.m_initactivity.m_evaluatelist读取，
 * 该列表被替换后重新setAdapter即可。
 */
public class EvaluateListAdapter extends BaseAdapter
{
	DoctorActivity m_context;
	private LayoutInflater inflater;
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;

	public EvaluateListAdapter(DoctorActivity context, ListView list)
	{
		super();
		m_context = context;
		imageLoader = ImageLoader.getInstance();
		// All three placeholders use the default avatar, so a loading, missing or failed image
		// looks the same. Images are cached in memory and on disk and decoded as RGB_565, two
		// bytes per pixel.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.personalcenter_userimg) //设置图片在下载期间显示的图片
		.showImageForEmptyUri(R.drawable.personalcenter_userimg)//设置图片Uri为空或是错误的时候显示的图片
		.showImageOnFail(R.drawable.personalcenter_userimg)  //设置图片加载/解码过程中错误时候显示的图片
		.considerExifParams(true)//是否考虑JPEG图像EXIF参数（旋转，翻转）
		.cacheInMemory(true)//设置下载的图片是否缓存在内存中
		.cacheOnDisk(true)//设置下载的图片是否缓存在磁盘中
		.imageScaleType(ImageScaleType.NONE)  //设置图片缩放方式：不缩放
		.bitmapConfig(Bitmap.Config.RGB_565) //设置图片的解码类型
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
		// The position doubles as the id, so an id follows the row's place in the list, not the
		// evaluation itself.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder viewholder;
		if(convertView == null)
		{
			viewholder = new ViewHolder();
			convertView = inflater.inflate(R.layout.list_evaluationlist, null, false);
			viewholder.userimg = (ImageView)convertView.findViewById(R.id.userimg);
			viewholder.username = (TextView)convertView.findViewById(R.id.username);
			viewholder.evaluationcontent = (TextView)convertView.findViewById(R.id.evaluationcontent);
			viewholder.evaluationtime = (TextView)convertView.findViewById(R.id.evaluationtime);
			viewholder.evaluationrb = (RatingBar)convertView.findViewById(R.id.userserve);
			// Storing the holder in the tag lets a recycled row skip the findViewById lookups.
			convertView.setTag(viewholder);
		}
		else
		{
			viewholder = (ViewHolder)convertView.getTag();
		}
		Evaluation evaluation = m_context.m_initactivity.m_evaluatelist.get(position);
		// 用户头像：为空时显示默认头像（复用的条目也要重设）
		if(evaluation.getUserIcon() != null)
		{
			// The icon path is appended to the server base address, and the loader takes the view
			// over from any load still pending for it.
			imageLoader.displayImage("http://www.medportal.example" + evaluation.getUserIcon(), viewholder.userimg, options);
		}
		else
		{
			// Cancelling first keeps an earlier load, still running for this recycled row, from
			// replacing the default avatar later.
			imageLoader.cancelDisplayTask(viewholder.userimg);
			viewholder.userimg.setImageResource(R.drawable.personalcenter_userimg);
		}
		// 用户名第二个字隐藏："张三丰"显示为"张*丰"，空名显示"**"
		String namestr = evaluation.getUserName();
		String finalname = "**";
		if(namestr != null && namestr.length() >= 1)
		{
			// Keeps the first character and drops the second, so a two-character name such as "张三"
			// becomes "张*" and a one-character name becomes that character plus "*".
			finalname = namestr.substring(0, 1) + "*" + (namestr.length() > 2 ? namestr.substring(2) : "");
		}
		viewholder.username.setText(finalname);
		viewholder.evaluationcontent.setText(evaluation.getMark());
		viewholder.evaluationtime.setText(RegUtil.formatDateHTime(evaluation.getEvaluationTime()));
		// 评分为空时置0，避免复用条目保留上一条的评分
		viewholder.evaluationrb.setRating(evaluation.getEvaluationNum() != null ? evaluation.getEvaluationNum().floatValue() : 0);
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
