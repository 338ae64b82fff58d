/*
 * Feeds the feedback ListView with one row per entry in the owning InitActivity's m_feedbacklist,
 * which is read through the activity on every call rather than copied. Each row shows the author's
 * avatar, the masked author name, the feedback text and its formatted creation time. Avatars are
 * fetched asynchronously by Universal Image Loader, with a default picture while loading, for an
 * empty URI or on failure. Rows are recycled through a ViewHolder stored as the row view's tag.
 */
package com.garvevo.homepage.medicationguide.drugdetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.util.RegUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class FeedbackListAdapter extends BaseAdapter{
	
	/**
	 * Holds the holder for the row currently being bound; getView overwrites it on every call.
	 */
	ViewHolder viewholder;
	DrugDetailActivity m_context;
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null; 
	private ListView listView;
	private LayoutInflater inflater;

	/* define item View Component */
	public class ViewHolder {
		ImageView userimg;
		TextView username;
		TextView fbcontent;
		TextView fbtime;
	}

	/* define FeedbackListAdapter Method */
	public FeedbackListAdapter(DrugDetailActivity context,ListView list) {
		this.m_context = context;
		this.listView = list;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = ImageLoader.getInstance();
		/*option.设置图片以如何的编码方式显示*/
		options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.personalcenter_userimg)
			.showImageForEmptyUri(R.drawable.personalcenter_userimg)
			.showImageOnFail(R.drawable.personalcenter_userimg)
			.considerExifParams(true)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.imageScaleType(ImageScaleType.NONE)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.delayBeforeLoading(100)
			.build();
	}
	
	@Override
	public int getCount() {
		// Because the list is read through the activity each time, replacing m_feedbacklist and
		// setting the adapter again is enough for the new count to show.
		return m_context.m_initactivity.m_feedbacklist.size();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.m_feedbacklist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewholder = new ViewHolder();
		// A recycled row already carries its holder as a tag, so the lookups by id happen only
		// when a row is first inflated.
		if (convertView == null) {
			// 获得ViewHolder对象
			convertView = inflater.inflate(R.layout.list_feedbacklist, null, false);
			viewholder.userimg = (ImageView) convertView.findViewById(R.id.userimg);
			viewholder.username = (TextView) convertView.findViewById(R.id.username);
			viewholder.fbcontent = (TextView) convertView.findViewById(R.id.fbcontent);
			viewholder.fbtime = (TextView) convertView.findViewById(R.id.fbtime);
			// 为view设置标签
			convertView.setTag(viewholder);
		} else {
			// 取出holder
			viewholder = (ViewHolder) convertView.getTag();
		}
		
		// Icon paths are relative and get the site host prepended. With no icon, any pending load
		// for this recycled ImageView is cancelled so an earlier row's avatar cannot arrive late,
		// and then the default picture is set.
		if(m_context.m_initactivity.m_feedbacklist.get(position).getUserIcon() != null){
			String url = "http://www.medguide.example" + m_context.m_initactivity.m_feedbacklist.get(position).getUserIcon().toString();
			imageLoader.displayImage(url, viewholder.userimg, options);
		}else{
			imageLoader.cancelDisplayTask(viewholder.userimg);
			viewholder.userimg.setImageResource(R.drawable.personalcenter_userimg);
		}
		String namestr = this.m_context.m_initactivity.m_feedbacklist.get(position).getUserName();
		CommonMethod.SystemOutLog("namestr", namestr);
		String finalname = "";
		// Masks the second character of the name. A name of three or more characters keeps the
		// rest, so ABCD becomes A*CD. A one- or two-character name becomes its first character
		// plus *, so AB gives A*. A null or empty name becomes **.
		if(namestr != null && namestr.length() >= 1){
			if(namestr.length()>2){
				finalname = namestr.substring(0,1)+ "*" +namestr.substring(2,namestr.length());
			}else{
				finalname = namestr.substring(0,1)+ "*";
			}	
		}else{
			finalname = "**";
		}
		
		viewholder.username.setText(finalname);
		viewholder.fbcontent.setText(this.m_context.m_initactivity.m_feedbacklist.get(position).getFbContent());
		viewholder.fbtime.setText(RegUtil.formatDateHTime(this.m_context.m_initactivity.m_feedbacklist.get(position).getCreateTime()));
		return convertView;
	}

}
