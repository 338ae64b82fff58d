/*
 * Binds each JbDrugRemind in m_context.m_initactivity.remindlist to a row that shows the user
 * name, the drug name and the number of doses per day. Views are cached in a ViewHolder kept in
 * the row's tag. The arrow icon hands the chosen reminder to the detail screen through the static
 * field m_jbremind, then opens MyReminderDetailActivity with the activity's go.
 */
package com.garvevo.personalcenter.usercenter.myreminder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.myl.R;
import com.garvevo.personalcenter.usercenter.myreminder.detail.MyReminderDetailActivity;

/**
 * Adapter over m_context.m_initactivity.remindlist. It reads the field on each call, so it sees
 * the list replaced when the reminders are reloaded.
 */
public class ItemListAdapter extends BaseAdapter{

	/**
	 * Overwritten on every getView call, so it holds only the row bound last.
	 */
	ViewHolder viewholder;	
	MyReminderActivity m_context;//上下文环境
	private LayoutInflater inflater;
	private ListView listView;
	/**
	* 构造函数
	* @param context 上下文environment
	*/
	public ItemListAdapter(MyReminderActivity context,ListView listview) {
		this.m_context = context;		
		this.listView = listview;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return m_context.m_initactivity.remindlist.size();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.remindlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so it does not stay with a reminder when the list is replaced.
		return position;
	}
	
	/** 
	* 装载数据
	* @param position 当前位置
	* @param convertView 转化视图
	* @param parent listview
	* @return  转化视图
	*/
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Kept only when a new row is inflated; a recycled row uses the holder stored in its tag.
		viewholder = new ViewHolder();
		
		
		if(convertView == null){
			convertView = inflater.inflate(R.layout.list_reminditemlist, null, false);
			
			viewholder.remindname = (TextView) convertView.findViewById(R.id.remindname);
			viewholder.reminddrug = (TextView) convertView.findViewById(R.id.reminddrug);
			viewholder.remindtimes = (TextView) convertView.findViewById(R.id.remindtimes);
			viewholder.remindmore = (ImageView) convertView.findViewById(R.id.remindmore);
			
			// Storing the holder lets later binds of this row skip the findViewById calls.
			convertView.setTag(viewholder);
		}else{
			viewholder = (ViewHolder) convertView.getTag();
		}
		
		viewholder.remindname.setText(m_context.m_initactivity.remindlist.get(position).getUserName());
		viewholder.reminddrug.setText(m_context.m_initactivity.remindlist.get(position).getDrugName());
		// getRemindTimes must be non-null. A value of 3 displays as "3次/天".
		viewholder.remindtimes.setText(m_context.m_initactivity.remindlist.get(position).getRemindTimes().toString() + "次/天");
		
		// A new listener replaces the old one on each bind, so a recycled row's icon always acts
		// on the position it was bound to last.
		viewholder.remindmore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The reminder is looked up when clicked, not when bound, and is stored before go
				// so it is already in place when the detail screen is launched.
				com.garvevo.personalcenter.usercenter.myreminder.detail.InitActivity.m_jbremind = m_context.m_initactivity.remindlist.get(position);
				m_context.go(MyReminderDetailActivity.class);
			}
		});
		
		return convertView;

	}
	
	/**
	* 控件定义
	*/
	public class ViewHolder {

		TextView remindname;
		TextView reminddrug;
		TextView remindtimes;
		ImageView remindmore;
		
	}

}
