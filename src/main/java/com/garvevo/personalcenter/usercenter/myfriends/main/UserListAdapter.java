/*
 * Draws each relative as a name with a delete button. The adapter holds no data of its own: every
 * call reads userRelList from the activity's InitActivity, so it always reflects the list
 * currently stored there. A delete tap shows the loading dialog, then on a worker thread calls
 * UpdateDelRelUser with that row's user id and posts message 4002.
 */
package com.garvevo.personalcenter.usercenter.myfriends.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;

public class UserListAdapter extends BaseAdapter
{

	MyFriendsActivity m_context;
	private LayoutInflater inflater;
	ViewHolder viewholder;

	public UserListAdapter(MyFriendsActivity context) {
		m_context = context;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
	}
	
	@Override
	public int getCount() {
		// Needs m_initactivity to be set and userRelList to be non-null.
		return m_context.m_initactivity.userRelList.size();
	}

	@Override
	public Object getItem(int position) {
		return m_context.m_initactivity.userRelList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Rows have no stable id, so the position is used.
		return position;
	}
	

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new holder is built each time, but for a recycled view it is replaced by the one
		// stored in its tag.
		viewholder = new ViewHolder();
		if(convertView == null){
			convertView = inflater.inflate(R.layout.list_userrelitemlist, null, false);
			viewholder.name = (TextView)convertView.findViewById(R.id.userrellist_name);
			viewholder.delete = (TextView)convertView.findViewById(R.id.userrellist_delete);
			convertView.setTag(viewholder);
		}
		else{
			viewholder = (ViewHolder)convertView.getTag();
		}
		
		viewholder.name.setText(m_context.m_initactivity.userRelList.get(position).getNameCn());
		// Set on every bind so the listener captures this row's position, not one from an earlier
		// use of the recycled view.
		viewholder.delete.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				CommonMethod.SystemOutLog("------刪除------", null);
				m_context.m_dataloaddialog.show();		
				new Thread(){
				@Override
				public void run() {
					m_context.m_initactivity.
						UpdateDelRelUser(m_context.m_initactivity.userRelList.get(position).getUserId().toString());
					m_context.m_initactivity.handler.sendEmptyMessage(4002);
				}}.start();					
			}
		});
		
		return convertView;
	}

	
	/**
	 * Caches a row's two text views in the view's tag, so recycled rows skip findViewById.
	 */
	public class ViewHolder {
		TextView name;
		TextView delete;
	}
	
}
