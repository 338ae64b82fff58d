/*
 * Loads and shows the detail screen of one topic group for PatientGroupDetailActivity: it binds
 * the screen's views, calls the topicsService backend through RegAction, and toggles whether the
 * logged-in user follows the group. Each backend method runs on a worker thread and parses the
 * reply's RESULT, MESSAGE and RESULT_COUNT or RESULT_MAP(_LIST) into public fields. The thread
 * then posts a numbered message, and handler reads those fields on the main thread to update
 * labels, list adapters and the loading dialog. The static jsonObject holds the selected group and
 * must be set before construction, since InitData and every request read its TOPICS_TYPE_NAME or
 * TOPICS_TYPE_ID.
 */
package com.garvevo.search.patientgroup.detail;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.webservice.service.RegAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity
{
	
	/**
	 * Selected group, shared by every instance. It is read for TOPICS_TYPE_NAME in InitData and
	 * for TOPICS_TYPE_ID in the list requests and the 3010 branches, so a null value here makes
	 * construction throw.
	 */
	public static JSONObject jsonObject = null;
	public PatientGroupDetailActivity m_context = null;
	public ListView m_essencelist = null;
	public ListView m_trendslist = null;
	public ListView m_alllist = null;
	public TextView m_heading = null;
	public TextView m_attention = null;
	
    /**
     * Written by UpdateEssenceList on a worker thread and read by handler case 3007 on the main
     * thread. The handoff relies on 3007 being sent only after the method has returned.
     */
    public String essence_result = null;
    public String essence_message = null;
    public int essence_resultcount = 0;
    public JSONArray essence_resultmaplist = null;
    public EssenceListAdapter eladapter = null;
    
    /**
     * Unlike essence_result, trends_result is not cleared before a request, so when callMethod
     * returns null it keeps the value from the previous call.
     */
    public String trends_result = null;
    public String trends_message = null;
    public int trends_resultcount = 0;
    public JSONArray trends_resultmaplist = null;
    public TrendsListAdapter tladapter = null;
    
    
    /**
     * Like the trends fields, all_result is not cleared before a request and survives a null reply
     * from callMethod.
     */
    public String all_result = null;
    public String all_message = null;
    public int all_resultcount = 0;
    public JSONArray all_resultmaplist = null;
    public AllListAdapter aladapter = null;
    
    /**
     * Filled by checkTopicsType and read by case 3006 to set the follow button when the screen
     * loads.
     */
    public String checktype_result = null;
    public String checktype_message = null;
    public JSONObject checktype_resultmap = null;
    
    /**
     * Same lookup as checktype_*, but read only by case 3010, which uses it to choose between
     * updating and creating the user's relation record.
     */
    public String checktypeforattention_result = null;
    public String checktypeforattention_message = null;
    public JSONObject checktypeforattention_resultmap = null;
    
    
    /**
     * Set by UpdateAddTopics and read by case 3012.
     */
    public String addtype_result = null;
    public String addtype_message = null;
    
    /**
     * Set by UpdateUpdateTopics and read by case 3011.
     */
    public String updatetype_result = null;
    public String updatetype_message = null;
	
	/**
	 * Order matters: InitData looks up the list views that InitListener then registers item
	 * listeners on, so swapping the two calls would dereference null lists. The activity must
	 * already have its content view set.
	 */
	public InitActivity(PatientGroupDetailActivity context)
	{
		this.m_context = context;
		this.InitData();
		this.InitListener();
		this.InitAdapter();
	}
	
	private void InitData()
	{
		/**
		 * 根据选择的圈子类型，进行初始化。
		 */
		String typename = (String)InitActivity.jsonObject.opt("TOPICS_TYPE_NAME");
		
		m_heading = (TextView)m_context.findViewById(R.id.patientgroupdetail_heading);
		m_attention = (TextView)m_context.findViewById(R.id.patientgroupdetail_attention);
		m_essencelist = (ListView)m_context.findViewById(R.id.patientgroupdetail_essencelist);
		m_trendslist = (ListView)m_context.findViewById(R.id.patientgroupdetail_trendslist);
		m_alllist = (ListView)m_context.findViewById(R.id.patientgroupdetail_alllist);
		
		// The adapters are built now but attached to their ListViews only when the matching load
		// succeeds, in InitEssenceListAdapter and its siblings.
		eladapter = new EssenceListAdapter(m_context,m_essencelist);
		tladapter = new TrendsListAdapter(m_context,m_trendslist);
		aladapter = new AllListAdapter(m_context,m_alllist);
		
		m_heading.setText(typename);
	}
	private void InitListener()
	{
		// Each click target is registered only if it exists and is clickable (see
		// SetOnClickListener). All clicks and list-item clicks go to the activity, which forwards
		// them to EventActivity.
		this.SetOnClickListener(R.id.patientgroupdetail_back);
		this.SetOnClickListener(R.id.patientgroupdetail_essencetitlelayout);
		this.SetOnClickListener(R.id.patientgroupdetail_trendstitlelayout);
		this.SetOnClickListener(R.id.patientgroupdetail_alltitlelayout);
		this.SetOnClickListener(R.id.patientgroupdetail_introducetitlelayout);
		this.SetOnClickListener(R.id.patientgroupdetail_attention);
		this.SetOnClickListener(R.id.patientgroupdetail_bottomlayout);
		m_essencelist.setOnItemClickListener(m_context);
		m_trendslist.setOnItemClickListener(m_context);
		m_alllist.setOnItemClickListener(m_context);
	}
	private void InitAdapter()
	{
	}
	
	/**
	 * Runs on a worker thread and only fills fields; message 3007 shows the result. If callMethod
	 * returns null, essence_result is cleared and the other fields keep whatever they held before.
	 */
	public void UpdateEssenceList()
    {
    	// Essence query: it uses the same service as the other list loads but is filtered by
    	// IS_ESSENCE 1 and sorted by ANSWER_COUNT descending. All three list loads also pass
    	// STATUS 2.
    	HashMap<String, Object> param = new HashMap<String, Object>();
    	param.put("method","getTopicsByCondition");
    	param.put("channel","topicsService");
    	String typeid = (String)InitActivity.jsonObject.opt("TOPICS_TYPE_ID");
    	param.put("TOPICS_TYPE_ID", typeid);
    	param.put("STATUS","2");
    	param.put("IS_ESSENCE", "1");
    	param.put("ORDER_BY_MENU", "ANSWER_COUNT");
    	this.essence_result = null;
    	param.put("ORDER_BY_DESC", "DESC");
    	Map<String,Object> resultMap = RegAction.callMethod(param);    	
    	if(resultMap == null)    			
			return;
		String json = (String)resultMap.get("json");
		CommonMethod.SystemOutLog("Essencejson", json);
		JSONObject jsonObject = null;
		try
		{
			jsonObject = new JSONObject(json);
			this.essence_result =(String)jsonObject.opt("RESULT");
			CommonMethod.SystemOutLog("essence_result", essence_result);
			if(this.essence_result.equals("SUCCESS"))
			{
				// RESULT_COUNT and RESULT_MAP_LIST are stored only on SUCCESS. On any other result
				// the old list stays and only essence_message changes.
				this.essence_resultcount = (Integer)jsonObject.opt("RESULT_COUNT");
				CommonMethod.SystemOutLog("essence_resultcount", essence_resultcount);
				this.essence_resultmaplist = jsonObject.optJSONArray("RESULT_MAP_LIST");
				CommonMethod.SystemOutLog("essence_resultmaplist", essence_resultmaplist);
			}
			else
			{
				this.essence_message = (String)jsonObject.opt("MESSAGE");
				CommonMethod.SystemOutLog("essence_message", essence_message);
			}
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}
    }
	/**
	 * Trends query: sorted by VISIT_COUNT descending, with no essence filter.
	 */
	public void UpdateTrendsList()
    {
    	HashMap<String, Object> param = new HashMap<String, Object>();
    	param.put("method","getTopicsByCondition");
    	param.put("channel","topicsService");
    	String typeid = (String)InitActivity.jsonObject.opt("TOPICS_TYPE_ID");
    	param.put("TOPICS_TYPE_ID", typeid);
    	param.put("STATUS","2");
    	param.put("ORDER_BY_MENU", "VISIT_COUNT");
    	param.put("ORDER_BY_DESC", "DESC");
    	Map<String,Object> resultMap = RegAction.callMethod(param);    	
    	if(resultMap == null)    			
			return;
		String json = (String)resultMap.get("json");
		CommonMethod.SystemOutLog("Trendsjson", json);
		JSONObject jsonObject = null;
		try
		{
			jsonObject = new JSONObject(json);
			this.trends_result =(String)jsonObject.opt("RESULT");
			CommonMethod.SystemOutLog("trends_result", trends_result);
			if(this.trends_result.equals("SUCCESS"))
			{
				this.trends_resultcount = (Integer)jsonObject.opt("RESULT_COUNT");
				CommonMethod.SystemOutLog("trends_resultcount", trends_resultcount);
				this.trends_resultmaplist = jsonObject.optJSONArray("RESULT_MAP_LIST");
				CommonMethod.SystemOutLog("trends_resultmaplist", trends_resultmaplist);
			}
			else
			{
				this.trends_message = (String)jsonObject.opt("MESSAGE");
				CommonMethod.SystemOutLog("trends_message", trends_message);
			}
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}
    }
	/**
	 * All-posts query: sorted by PUB_TIME descending, so the newest posts come first.
	 */
	public void UpdateAllList()
    {
    	HashMap<String, Object> param = new HashMap<String, Object>();
    	param.put("method","getTopicsByCondition");
    	param.put("channel","topicsService");
    	String typeid = (String)InitActivity.jsonObject.opt("TOPICS_TYPE_ID");
    	param.put("TOPICS_TYPE_ID", typeid);
    	param.put("STATUS","2");
    	param.put("ORDER_BY_MENU", "PUB_TIME");
    	param.put("ORDER_BY_DESC", "DESC");
    	Map<String,Object> resultMap = RegAction.callMethod(param);    	
    	if(resultMap == null)    			
			return;
		String json = (String)resultMap.get("json");
		CommonMethod.SystemOutLog("Alljson", json);
		JSONObject jsonObject = null;
		try
		{
			jsonObject = new JSONObject(json);
			this.all_result =(String)jsonObject.opt("RESULT");
			CommonMethod.SystemOutLog("all_result", all_result);
			if(all_result.equals("SUCCESS"))
			{
				this.all_resultcount = (Integer)jsonObject.opt("RESULT_COUNT");
				CommonMethod.SystemOutLog("all_resultcount", all_resultcount);
				this.all_resultmaplist = jsonObject.optJSONArray("RESULT_MAP_LIST");
				CommonMethod.SystemOutLog("all_resultmaplist", all_resultmaplist);
			}
			else
			{
				this.all_message = (String)jsonObject.opt("MESSAGE");
				CommonMethod.SystemOutLog("all_message", all_message);
			}
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}
    }
	/**
	 * Creates the user-group relation for the logged-in user with VISIT_COUNT 1 and IS_ATTENTION
	 * 1, so a new record always starts as followed. Case 3012 reports the outcome.
	 */
	public void UpdateAddTopics(String typeid)
	{
		CommonMethod.SystemOutLog("------------UpdateAddTopics-----------", null);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method","addTopicsTypeUserRel");
		param.put("channel","topicsService");
		param.put("USER_ID",ApplicationConfig.loginUser.getUserId().toString());
		param.put("TOPICS_TYPE_ID",typeid);
		param.put("VISIT_COUNT", 1);
		param.put("IS_ATTENTION", "1");
		// Cleared first, so a null reply from callMethod leaves addtype_result null and case 3012
		// takes its failure path.
		this.addtype_result = null;
    	Map<String,Object> resultMap = RegAction.callMethod(param);    	
    	if(resultMap == null)    			
			return;
		String json = (String)resultMap.get("json");
		CommonMethod.SystemOutLog("json", json);
		JSONObject jsonObject = null;
		try
		{
			jsonObject = new JSONObject(json);
			this.addtype_result =(String)jsonObject.opt("RESULT");
			CommonMethod.SystemOutLog("addtype_result", addtype_result);
			// Only failures read MESSAGE. On success addtype_message keeps any earlier text, but
			// 3012 does not show it.
			if(!addtype_result.equals("SUCCESS"))
			{
				this.addtype_message = (String)jsonObject.opt("MESSAGE");
				CommonMethod.SystemOutLog("addtype_message", addtype_message);
			}
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Flips the stored follow state of an existing relation and reports the result through case
	 * 3011.
	 */
	public void UpdateUpdateTopics(String typeid)
	{
		CommonMethod.SystemOutLog("------------updateTopicsTypeUserRelByUserId-----------", null);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method","updateTopicsTypeUserRelByUserId");
		param.put("channel","topicsService");
		param.put("USER_ID",ApplicationConfig.loginUser.getUserId().toString());
		param.put("TOPICS_TYPE_ID",typeid);
		param.put("VISIT_COUNT", 1);
		// The requested state comes from the label, not the tag. Label 关注圈子 (tag 2) sends
		// IS_ATTENTION 1, and any other label sends 2. Example: a followed group shows 取消关注 with
		// tag 1, so the request sends 2 and 3011 then switches the label back.
		if(m_attention.getText().toString().equals("关注圈子"))
		{
			param.put("IS_ATTENTION", "1");
		}
		else
		{
			param.put("IS_ATTENTION", "2");
		}
		// Cleared so that case 3011 treats a null reply as a failure.
		this.updatetype_result = null;
    	Map<String,Object> resultMap = RegAction.callMethod(param);    	
    	if(resultMap == null)    			
			return;
		String json = (String)resultMap.get("json");
		CommonMethod.SystemOutLog("json", json);
		JSONObject jsonObject = null;
		try
		{
			jsonObject = new JSONObject(json);
			this.updatetype_result =(String)jsonObject.opt("RESULT");
			CommonMethod.SystemOutLog("updatetype_result", updatetype_result);
			if(!updatetype_result.equals("SUCCESS"))
			{
				this.updatetype_message = (String)jsonObject.opt("MESSAGE");
				CommonMethod.SystemOutLog("updatetype_message", updatetype_message);
			}
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Looks up the user's relation record for the group; a SUCCESS reply with no RESULT_MAP means
	 * no record exists yet. Neither field is cleared first, so a null reply leaves the previous
	 * check's values for case 3006.
	 */
	public void checkTopicsType(String typeid)
	{
		
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method","checkTopicsTypeUserRelByUserId");
		param.put("channel","topicsService");
		param.put("USER_ID",ApplicationConfig.loginUser.getUserId().toString());
		param.put("TOPICS_TYPE_ID",typeid);
    	Map<String,Object> resultMap = RegAction.callMethod(param);    	
    	if(resultMap == null)    			
			return;
		String json = (String)resultMap.get("json");
		CommonMethod.SystemOutLog("json", json);
		JSONObject jsonObject = null;
		try
		{
			jsonObject = new JSONObject(json);
			this.checktype_result =(String)jsonObject.opt("RESULT");
			CommonMethod.SystemOutLog("checktype_result", checktype_result);
			if(this.checktype_result.equals("SUCCESS"))
			{
				this.checktype_resultmap = jsonObject.optJSONObject("RESULT_MAP");
			}
			else
			{
				this.checktype_message = (String)jsonObject.opt("MESSAGE");
				CommonMethod.SystemOutLog("checktype_message", checktype_message);
			}
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Same lookup as checkTopicsType, but it writes only the checktypeforattention_* fields, so
	 * the load path and the follow-button path do not overwrite each other's results.
	 */
	public void checkTopicsTypeForAttention(String typeid)
	{
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method","checkTopicsTypeUserRelByUserId");
		param.put("channel","topicsService");
		param.put("USER_ID",ApplicationConfig.loginUser.getUserId().toString());
		param.put("TOPICS_TYPE_ID",typeid);
    	Map<String,Object> resultMap = RegAction.callMethod(param);    	
    	if(resultMap == null)    			
			return;
		String json = (String)resultMap.get("json");
		CommonMethod.SystemOutLog("json", json);
		JSONObject jsonObject = null;
		try
		{
			jsonObject = new JSONObject(json);
			this.checktypeforattention_result =(String)jsonObject.opt("RESULT");
			CommonMethod.SystemOutLog("checktypeforattention_result", checktypeforattention_result);
			if(this.checktypeforattention_result.equals("SUCCESS"))
			{
				this.checktypeforattention_resultmap = jsonObject.optJSONObject("RESULT_MAP");
			}
			else
			{
				this.checktypeforattention_message = (String)jsonObject.opt("MESSAGE");
				CommonMethod.SystemOutLog("checktype_message", checktypeforattention_message);
			}
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Created in a field initializer, so the no-argument Handler binds to the looper of the thread
	 * constructing InitActivity, here the main thread in onCreate. Every case therefore runs on
	 * the UI thread and may touch views. Worker threads post the codes below after filling the
	 * matching fields.
	 */
	@SuppressLint("HandlerLeak") 
	public  Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
				// First load step: it maps the user's IS_ATTENTION to the button. A value of 1
				// gives label 取消关注 with tag 1; null, any other value, a missing record or a failed
				// check all give 关注圈子 with tag 2. Tag and label are always set together, because
				// 3011 reads the tag and UpdateUpdateTopics reads the label.
				case 3006:
				{
					//初始化精华列表。
					if("SUCCESS".equals(checktype_result))
					{
						if(checktype_resultmap != null)
						{
							//更新
							CommonMethod.SystemOutLog("-------更新-------", null);
							String isAttention = (String) checktype_resultmap.opt("IS_ATTENTION");
							if(isAttention == null)
							{
								m_attention.setText("关注圈子");
								m_attention.setTag("2");
							}
							else if(isAttention.equals("1"))
							{
								m_attention.setText("取消关注");
								m_attention.setTag("1");
							}
							else
							{
								m_attention.setText("关注圈子");
								m_attention.setTag("2");
							}
							
							
						}
						else
						{
							//新建
							CommonMethod.SystemOutLog("-------第一次建立-------", null);
							m_attention.setText("关注圈子");
							m_attention.setTag("2");
						}
					}
					else
					{
						CommonMethod.SystemOutLog("checktype_message", checktype_message);
						//新建
						CommonMethod.SystemOutLog("-------建立-------", null);
						m_attention.setText("关注圈子");
						m_attention.setTag("2");
					}
					// Second load step: the essence load runs on a new thread, and the loading
					// dialog shown in onResume stays up until 3007 dismisses it.
					new Thread()
					{
						@Override
						public void run()
						{
							UpdateEssenceList();
							handler.sendEmptyMessage(3007);
						}
					}.start();
					break;
				}
				// On SUCCESS the adapter is attached; otherwise the server message, if any, is
				// shown as a toast. The dialog is dismissed either way, and the isShowing check
				// makes a repeated dismiss harmless.
				case 3007:
				{
					//初始化精华列表。
					if("SUCCESS".equals(essence_result))
					{							
						InitEssenceListAdapter();
					}
					else
					{
						if (essence_message != null) Toast.makeText(m_context, essence_message,Toast.LENGTH_SHORT).show();
					}
					if(m_context.m_dataloaddialog.isShowing())
					{
						m_context.m_dataloaddialog.dismiss();
					}
					break;
				}
				// Same pattern as 3007, for trends_result and the trends list.
				case 3008:
				{
					//初始化近期热点列表。
					if("SUCCESS".equals(trends_result))
					{
						InitTrendsListAdapter();
					}
					else
					{
						if (trends_message != null) Toast.makeText(m_context, trends_message,Toast.LENGTH_SHORT).show();
					}
					if(m_context.m_dataloaddialog.isShowing())
					{
						m_context.m_dataloaddialog.dismiss();
					}
					break;
				}
				// Same pattern as 3007, for all_result and the all-posts list.
				case 3009:
				{
					//初始化全部帖子列表。
					if("SUCCESS".equals(all_result))
					{
						InitAllListAdapter();
					}
					else
					{
						if (all_message != null) Toast.makeText(m_context, all_message,Toast.LENGTH_SHORT).show();
					}
					if(m_context.m_dataloaddialog.isShowing())
					{
						m_context.m_dataloaddialog.dismiss();
					}
					break;
				}
				// Follow-button step after checkTopicsTypeForAttention. An existing record is
				// updated and answered with 3011; a missing record or a failed check creates one
				// and is answered with 3012. Here jsonObject resolves to the static
				// InitActivity.jsonObject, since the Handler subclass declares no field of that
				// name.
				case 3010:
				{
					if("SUCCESS".equals(checktypeforattention_result))
					{
						if(checktypeforattention_resultmap != null)
						{
							//更新
							CommonMethod.SystemOutLog("-------更新-------", null);
							new Thread()
							{
								public void run()
								{
							    	UpdateUpdateTopics((String)jsonObject.opt("TOPICS_TYPE_ID"));
							    	handler.sendEmptyMessage(3011);
								}
							}.start();
						}
						else
						{
							//新建
							CommonMethod.SystemOutLog("-------第一次建立-------", null);
							//建立isAttention的记录，表示用户关注该圈子
							new Thread()
							{
								public void run()
								{
							    	UpdateAddTopics((String)jsonObject.opt("TOPICS_TYPE_ID"));
							    	handler.sendEmptyMessage(3012);
								}
							}.start();
						}
					}
					else
					{
						CommonMethod.SystemOutLog("checktypeforattention_message", checktypeforattention_message);
						//新建
						CommonMethod.SystemOutLog("-------建立-------", null);
						//建立isAttention的记录，表示用户关注该圈子
    					new Thread()
    					{
    						public void run()
    						{
    					    	UpdateAddTopics((String)jsonObject.opt("TOPICS_TYPE_ID"));
    					    	handler.sendEmptyMessage(3012);
    						}
    					}.start();
					}
					break;
				}
				// The new state is chosen from the tag set before the request. Tag 1 (was
				// following) becomes 关注圈子 with tag 2; anything else becomes 取消关注 with tag 1. On
				// failure the button is left unchanged.
				case 3011:
				{
					if("SUCCESS".equals(updatetype_result))
					{
						if(m_attention.getTag().toString().equals("1"))
						{
							m_attention.setText("关注圈子");
							m_attention.setTag("2");
							Toast.makeText(m_context, "取消成功",Toast.LENGTH_SHORT).show();
						}
						else
						{
							Toast.makeText(m_context, "关注成功",Toast.LENGTH_SHORT).show();
							m_attention.setText("取消关注");
							m_attention.setTag("1");
						}
					}
					else
					{
						if (updatetype_message != null) Toast.makeText(m_context, updatetype_message,Toast.LENGTH_SHORT).show();
					}
					if(m_context.m_dataloaddialog.isShowing())
					{
						m_context.m_dataloaddialog.dismiss();
					}
					break;
				}
				// A created record is always followed, so success sets tag 1 whatever the button
				// showed before.
				case 3012:
				{
					if("SUCCESS".equals(addtype_result))
					{
						Toast.makeText(m_context, "关注成功",Toast.LENGTH_SHORT).show();
						m_attention.setText("取消关注");
						m_attention.setTag("1");
					}
					else
					{
						if (addtype_message != null) Toast.makeText(m_context, addtype_message,Toast.LENGTH_SHORT).show();
					}
					if(m_context.m_dataloaddialog.isShowing())
					{
						m_context.m_dataloaddialog.dismiss();
					}
					break;
				}
				default:
					break;
			}
			
		}
		
	};
	
	/**
	 * Called only from the main-thread handler. A later reload sets the same eladapter instance
	 * again, and single choice mode lets at most one row be checked.
	 */
	private void  InitEssenceListAdapter()
	{
		m_essencelist.setAdapter(eladapter);
		m_essencelist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}
	
	private void  InitTrendsListAdapter()
	{
		m_trendslist.setAdapter(tladapter);
		m_trendslist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}
	
	private void  InitAllListAdapter()
	{
		m_alllist.setAdapter(aladapter);
		m_alllist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}
	
	/**
	 * Views missing from the layout, or not marked clickable, get no listener, so their clicks
	 * never reach the activity.
	 */
	private void SetOnClickListener(int id)
	{
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable())
		{
			view.setOnClickListener(m_context);
		}	
	}
	
}
