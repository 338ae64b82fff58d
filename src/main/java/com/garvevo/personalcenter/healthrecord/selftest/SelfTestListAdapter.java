/*
 * Adapts the self-check records in the activity's InitActivity.m_resultmaplist to list rows,
 * reading that array afresh on every call instead of keeping a copy. Each row shows the check
 * time, the type name over a background chosen from that name, and the result text. View lookups
 * are cached in a ViewHolder stored as the row's tag.
 */
package com.garvevo.personalcenter.healthrecord.selftest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.myl.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class SelfTestListAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	SelfTestActivity m_context;
	private ListView listView;
	ViewHolder viewholder;
	public ImageLoader imageLoader = null;
    public DisplayImageOptions options = null;
	
	public SelfTestListAdapter(SelfTestActivity context, ListView listView)
	{
		this.m_context = context;
		this.listView = listView;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount()
	{
		// Reads the shared array directly, so m_resultmaplist must be set before the list asks for
		// a count; InitActivity attaches this adapter only after a SUCCESS reply.
		return m_context.m_initactivity.m_resultmaplist.length();
	}

	@Override
	public Object getItem(int position)
	{
		Object item = null;
		try
		{
			// An index outside the array prints the stack trace and yields null.
			item = m_context.m_initactivity.m_resultmaplist
					.get(position);
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
		
		return item;
	}
	
	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A fresh holder is made on every call but is replaced by the row's tag when convertView
		// is reused.
		viewholder = new ViewHolder();
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.list_selftestitemlist,
					null, false);
			viewholder.time = (TextView) convertView
					.findViewById(R.id.selftestitem_time);
			viewholder.type = (TextView) convertView
					.findViewById(R.id.selftestitem_type);
			viewholder.content = (TextView) convertView
					.findViewById(R.id.selftestitem_content);

			convertView.setTag(viewholder);
		} else
		{
			viewholder = (ViewHolder) convertView.getTag();
		}

		// opt returns null for an index out of range; each entry is expected to be a JSONObject
		// with string fields.
		JSONObject jsonObject = (JSONObject) (m_context.m_initactivity.m_resultmaplist
				.opt(position));
		viewholder.time.setText((String) (jsonObject.opt("SELFCHECK_TIME")));
		// The type name is tested against nine fixed substrings in order, and the first match
		// picks the background. A name that matches none keeps whatever background the row view
		// already had, which may come from a reused row.
		if (((String) (jsonObject.opt("SELFCHECK_TYPE_NAME"))).contains("便秘"))
		{
			viewholder.type
					.setBackgroundResource(R.drawable.selftest_hemafeciatest);
		} else if (((String) (jsonObject.opt("SELFCHECK_TYPE_NAME")))
				.contains("肛肠"))
		{
			viewholder.type.setBackgroundResource(R.drawable.selftest_pilestest);
		} else if (((String) (jsonObject.opt("SELFCHECK_TYPE_NAME")))
				.contains("疼痛"))
		{
			viewholder.type.setBackgroundResource(R.drawable.selftest_paintest);
		} else if (((String) (jsonObject.opt("SELFCHECK_TYPE_NAME")))
				.contains("分泌物"))
		{
			viewholder.type
					.setBackgroundResource(R.drawable.selftest_secretiontest);
		} else if (((String) (jsonObject.opt("SELFCHECK_TYPE_NAME")))
				.contains("瘙痒"))
		{
			viewholder.type.setBackgroundResource(R.drawable.selftest_itchtest);
		} else if (((String) (jsonObject.opt("SELFCHECK_TYPE_NAME")))
				.contains("脱垂"))
		{
			viewholder.type
					.setBackgroundResource(R.drawable.selftest_rectumtest);
		} else if (((String) (jsonObject.opt("SELFCHECK_TYPE_NAME")))
				.contains("坠胀"))
		{
			viewholder.type.setBackgroundResource(R.drawable.selftest_bulgetest);
		} else if (((String) (jsonObject.opt("SELFCHECK_TYPE_NAME")))
				.contains("腹泻"))
		{
			viewholder.type.setBackgroundResource(R.drawable.selftest_laxtest);
		} else if (((String) (jsonObject.opt("SELFCHECK_TYPE_NAME")))
				.contains("便血"))
		{
			viewholder.type.setBackgroundResource(R.drawable.selftest_bloodtest);
		}
		viewholder.type
				.setText((String) (jsonObject.opt("SELFCHECK_TYPE_NAME")));
		viewholder.content.setText((String) (jsonObject.opt("SELFCHECK_RESULT")));
		return convertView;
	}
	
	public class ViewHolder
	{
		TextView time;
		TextView type;
		TextView content;
	}
}
