/*
 * Loads the signed-in user's followed topic types and the recommended topic types from a remote
 * topics service, and lets the user follow a topic; the results feed two ListViews on the owning
 * screen. Each network method runs on a worker thread and writes its outcome into public result,
 * message and list fields. The worker then posts a numbered code to handler, which reads those
 * fields on the thread that built this object. Code 3003 reads the fields set by checkTopicsType
 * and picks add (3004) or update (3005); on success both refetch the followed list and post 3001.
 * Recommendations drop any topic whose name is already in the followed list, so that list should
 * be loaded first.
 */
package com.garvevo.search.patientgroup.main;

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

/*
 *@remark 初始化活动类
*/
public class InitActivity {

	//上下文访问
	public PatientGroupActivity m_context  = null;
	
	//组件
	public ListView attentiongroup = null;
	/**
	 * Like attentiongroup, this is looked up by InitData in the screen's layout, and InitListener
	 * calls methods on both without a null check, so both ids must exist in that layout.
	 */
	public ListView recommendgroup = null;
	
	//用户关注列表返回结果字符串
	public String userattention_result  = null;  
	//用户关注列表错误提示消息
	public String userattention_message  = null;  
	//用户关注列表返回的数量
	public int userattention_resultcount = 0;  
	//用户关注列表返回数据集合
	public JSONArray userattention_resultmaplist  = null;  
	private JSONArray userattention_fetched = null;//后台线程取得的关注列表，在主线程中替换
	
	//用户关注Adapter
	public UserAttentionListAdapter ualadapter = null;
		
	//待检查关注的专题类型ID
	public String checktypeid  = null;  
	
	//用户推荐列表返回结果字符串
	public String userrecommend_result  = null;  
	//用户推荐列表错误提示消息
	public String userrecommend_message  = null;  
	//用户推荐列表返回的数量
	public int userrecommend_resultcount = 0;  
	//用户推荐列表返回数据集合
	public JSONArray userrecommend_resultmaplist  = null;  
	
	//用户推荐Adapter
	public UserRecommendListAdapter urladapter = null;
	
	//检查用户是否关注
	public String checktype_result = null;
	/**
	 * Set only when the check reply is not SUCCESS; code 3003 only logs it.
	 */
	public String checktype_message = null;
	/**
	 * Starts as an empty object and is overwritten only by a SUCCESS check, with null when the
	 * reply has no RESULT_MAP object; 3003 takes a non-null value to mean a relation already
	 * exists and should be updated.
	 */
	public JSONObject checktype_resultmap = null;
	
	//添加关注
	public String addtype_result = null;
	/**
	 * Set only when the add reply is not SUCCESS, and shown as a toast by code 3004.
	 */
	public String addtype_message = null;
	
	//更新关注
	public String updatetype_result = null;
	/**
	 * Set only when the update reply is not SUCCESS, and shown as a toast by code 3005.
	 */
	public String updatetype_message = null;
	
	//初始化构造函数
	public InitActivity(PatientGroupActivity context){
		// The context is stored first because every view lookup in InitData goes through it.
		m_context = context;
		// InitData must run before InitListener, which attaches item listeners to the list views
		// that InitData looks up.
		InitData();
		InitListener();
		InitAdapter();
	}
	
	/*
	 *@remark 初始化变量 
	*/
	private void InitData(){
		// Views are found in the activity's current content view, so the activity must call
		// setContentView before it creates this object.
		attentiongroup = (ListView)m_context.findViewById(R.id.patientgroup_attentiongroup);
		recommendgroup = (ListView)m_context.findViewById(R.id.patientgroup_recommendgroup);
		
		// These start as empty arrays rather than null, so the adapters report zero rows and the
		// recommendation filter has nothing to match before the first load.
		userattention_resultmaplist = new JSONArray();
		userrecommend_resultmaplist = new JSONArray();
		checktype_resultmap = new JSONObject();
		
		// The adapters read the lists from this object through the activity on every call, so they
		// are built once here and only reattached later.
		ualadapter = new UserAttentionListAdapter(m_context,attentiongroup);
		urladapter = new UserRecommendListAdapter(m_context,recommendgroup);
		
	}
	
	/*
	 *@remark 初始化监听函数 
	*/
	private void InitListener(){
       
		//返回按钮的监听函数
		SetOnClickListener(R.id.patientgroup_back);
		
		//关注TAB监听函数
		SetOnClickListener(R.id.patientgroup_myattentionlayout);
		
		//推荐TAB监听函数
		SetOnClickListener(R.id.patientgroup_recommendlayout);
		
		//关注列表点击监听函数
		attentiongroup.setOnItemClickListener(m_context);
		
		//推荐列表点击监听函数
		recommendgroup.setOnItemClickListener(m_context);
		
		
	}
	/** 初始化ListView适配器 */
	private void InitAdapter(){
    	
    }
    
    /*-------------------------------------------------------------------------------------*/
    /** -------------------------------------------1.更新关注数据-------------------------------*/
    /*-------------------------------------------------------------------------------------*/
    /*
	 *@remark 更新关注数据
	*/
	@SuppressLint("HandlerLeak") public Handler handler = new Handler(){
		// Runs on the thread whose Looper was current when this field was initialised, which is
		// the thread that calls the constructor. Each code reads fields that a worker thread
		// filled before it sent that code.
		@Override
	    public void handleMessage(Message msg) {
			switch(msg.what){
			    //更新用户关注列表
				case 3001:
				
					// The newly filtered array is swapped in only on success, so a failed refresh
					// leaves the current list on screen. The adapter is reattached so the ListView
					// queries its count again.
					if("SUCCESS".equals(userattention_result)){
						userattention_resultmaplist = userattention_fetched;
						InitUserAttentionListAdapter();
						
						// Shows the followed-list panel and hides the recommendation panel, the
						// reverse of code 3002.
						m_context.LayoutShowOrHide(R.id.patientgroup_attentiongrouplayout,true);
						m_context.LayoutShowOrHide(R.id.patientgroup_recommendgrouplayout,false);
						
					}else{
						// The message field is set only by a non-SUCCESS reply that parsed, hence
						// the null guard.
						if (userattention_message != null) Toast.makeText(m_context, userattention_message, Toast.LENGTH_SHORT).show();
					}
					
					// The dialog is closed on both branches; the isShowing check makes this
					// harmless when the caller never opened it.
					if(m_context.m_dataloaddialog.isShowing()) m_context.m_dataloaddialog.dismiss();
					break;
				
				//更新用户推荐列表	
				case 3002:
					
					// Unlike 3001, the worker writes the recommendation array straight into its
					// field, so only the adapter is reattached here.
					if("SUCCESS".equals(userrecommend_result)){
						InitUserRecommendListAdapter();
						
						m_context.LayoutShowOrHide(R.id.patientgroup_attentiongrouplayout,false);
						m_context.LayoutShowOrHide(R.id.patientgroup_recommendgrouplayout,true);
						
					}else{
						if (userrecommend_message != null) Toast.makeText(m_context, userrecommend_message, Toast.LENGTH_SHORT).show();
					}
					if(m_context.m_dataloaddialog.isShowing()) m_context.m_dataloaddialog.dismiss();
					break;
				
				//检查用户是否关注
				case 3003:
					// A SUCCESS check that carries a RESULT_MAP record leads to an update (3005).
					// A SUCCESS without one, or any other result, leads to an add (3004). For
					// example, a null service reply leaves checktype_result null, so the else
					// branch runs the add.
					if("SUCCESS".equals(checktype_result)){
						
						if(checktype_resultmap != null){
							CommonMethod.SystemOutLog("-------更新-------", null);
							// The service call runs off this thread, and the worker posts the
							// follow-up code only after the result field is set.
							new Thread(){
								public void run() {
									//更新
									UpdateUpdateTopics(checktypeid);
									
									handler.sendEmptyMessage(3005);
								}
							}.start();
						}else{
							CommonMethod.SystemOutLog("-------第一次建立-------", null);
							new Thread(){
								public void run() {
									//第一次添加
									UpdateAddTopics(checktypeid);
									
									handler.sendEmptyMessage(3004);
								}
							}.start();
						}
						
					}else{
						
						CommonMethod.SystemOutLog("checktype_message", checktype_message);
						CommonMethod.SystemOutLog("-------建立-------", null);
						new Thread(){
							public void run() {
								//第一次添加
								UpdateAddTopics(checktypeid);
								
								handler.sendEmptyMessage(3004);
							}
						}.start();
					}
					
					break;
					
				//添加关注
				case 3004:
					
					// After a successful add, this switches to the followed tab, shows the loading
					// dialog and refetches the followed list; code 3001 then closes the dialog.
					if("SUCCESS".equals(addtype_result)){
						Toast.makeText(m_context, "关注成功", Toast.LENGTH_SHORT).show();
						
						m_context.m_eventactivity.SetTabChangeShow(R.id.patientgroup_myattention);
						
						//显示加载框
						m_context.m_dataloaddialog.show();
						
						((TextView)m_context.findViewById(R.id.patientgroup_recommend)).setTag("0");
						
						//启动线程对用户关注进行更新
						new Thread(){
							// The list is refetched from the server rather than updated locally,
							// so the rows and follower counts match what the service now holds.
							public void run() {
								
								//更新用户关注列表
								m_context.m_initactivity.UpdateUserAttentionList();
								//更新用户关注列表Handler
								m_context.m_initactivity.handler.sendEmptyMessage(3001);
							}
						}.start();
						
					}else{
						// On failure the dialog is closed here, because no refetch runs that would
						// close it through 3001.
						if (addtype_message != null) Toast.makeText(m_context, addtype_message, Toast.LENGTH_SHORT).show();
						if(m_context.m_dataloaddialog.isShowing()) m_context.m_dataloaddialog.dismiss();
					}
					break;
					
				//更新关注
				case 3005:
					// Same follow-up as 3004, but for a relation that already existed and was
					// updated.
					if("SUCCESS".equals(updatetype_result)){
						Toast.makeText(m_context, "关注成功", Toast.LENGTH_SHORT).show();
						((TextView)m_context.findViewById(R.id.patientgroup_recommend)).setTag("0");
						m_context.m_eventactivity.SetTabChangeShow(R.id.patientgroup_myattention);
						
						//显示加载框
						m_context.m_dataloaddialog.show();
						
						//启动线程对用户关注进行更新
						new Thread(){
							public void run() {
								
								//更新用户关注列表
								m_context.m_initactivity.UpdateUserAttentionList();
								//更新用户关注列表Handler
								m_context.m_initactivity.handler.sendEmptyMessage(3001);
							}
						}.start();
					}else{
						// As in 3004, the dialog is closed here because no refetch follows a
						// failure.
						if (updatetype_message != null) Toast.makeText(m_context, updatetype_message, Toast.LENGTH_SHORT).show();
						if(m_context.m_dataloaddialog.isShowing()) m_context.m_dataloaddialog.dismiss();
					}
					break;
			}
		}
	};
    
    /** 更新用户关注列表数据*/
    public void UpdateUserAttentionList(){
    	// Each service call is a flat map that names the remote method and channel plus its
    	// arguments. The user id comes from the signed-in user, which must be set before this
    	// runs.
    	HashMap<String,Object> param = new HashMap<String,Object>();
    	
    	param.put("method", "getTopicsTypeUserRelByUserId");
    	param.put("channel", "topicsService");
    	param.put("USER_ID", ApplicationConfig.loginUser.getUserId().toString());
    	
    	// A null reply leaves every result field as the previous call left it.
    	Map<String, Object>  resultMap = RegAction.callMethod(param);
    	
    	if(resultMap != null ){
    	    // The reply's JSON text is stored under the key json.
    	    String json = (String)resultMap.get("json");
    		CommonMethod.SystemOutLog("UserAttentionjson", json);
    		try{
    		    JSONObject jsonObject = new JSONObject(json);
    		    userattention_result = (String)jsonObject.opt("RESULT");
    		    CommonMethod.SystemOutLog("userattention_result", userattention_result);
    		    
    		    if(userattention_result.equals("SUCCESS")){
        		    // A new array is filled here and swapped in by 3001 on the UI thread, so the
        		    // adapter, which reads the field on every call, sees the new list as a whole.
        		    userattention_fetched = new JSONArray();
        		    
        		    // RESULT_COUNT is the server's total, not the size after filtering. With three
        		    // entries flagged 1, 0, 1 it stays 3 while userattention_fetched holds 2.
        		    userattention_resultcount = (Integer)jsonObject.opt("RESULT_COUNT");
        		    CommonMethod.SystemOutLog("userattention_resultcount", userattention_resultcount);
       			    
        		    //正常返回数据
					JSONArray   temp_resultmaplist = jsonObject.optJSONArray("RESULT_MAP_LIST");
					
					// Only entries whose IS_ATTENTION is the string "1" are kept; because the
					// comparison starts from the constant, entries with no flag are dropped rather
					// than failing.
					for(int i = 0 ; i < temp_resultmaplist.length() ; i++){
						JSONObject jsonObject1 = (JSONObject)temp_resultmaplist.opt(i);
						String attention = (String)jsonObject1.opt("IS_ATTENTION");
						if("1".equals(attention))
							userattention_fetched.put(jsonObject1);
					}
					
					CommonMethod.SystemOutLog("userattention_resultmaplist", userattention_fetched);
    		    }else{
    		    	// MESSAGE is read only on a non-SUCCESS reply and is left for code 3001 to
    		    	// show.
    		    	userattention_message = (String)jsonObject.opt("MESSAGE");
    		    	CommonMethod.SystemOutLog("userattention_message", userattention_message);
    		    }
    		}catch(JSONException e){
    			e.printStackTrace();
    		}
    	}
    }
    
    /** 更新用户推荐数据*/
    public void UpdateUserRecommendList(){
    	// Builds its request the same way as the followed-list call, but it sends no user id.
    	HashMap<String,Object> param = new HashMap<String,Object>();
    	
    	param.put("method", "getTopicsTypeByCondition");
    	param.put("channel", "topicsService");
    	// Requests topic types with STATUS C; which topics that selects is decided by the service.
    	param.put("STATUS", "C");
    	
    	Map<String, Object>  resultMap = RegAction.callMethod(param);
    	
    	if(resultMap != null ){
    	    String json = (String)resultMap.get("json");
    		CommonMethod.SystemOutLog("UserRecommendjson", json);
    		try{
    		    JSONObject jsonObject = new JSONObject(json);
    		    userrecommend_result = (String)jsonObject.opt("RESULT");
    		    CommonMethod.SystemOutLog("userrecommend_result", userrecommend_result);
    		    
    		    if(userrecommend_result.equals("SUCCESS")){
    		    	if(userrecommend_resultmaplist != null){
        			    userrecommend_resultmaplist = null;
        		    }
        		    // A new array replaces the old one, so entries from an earlier load are
        		    // discarded before filtering.
        		    userrecommend_resultmaplist = new JSONArray();
        		    
        		    userrecommend_resultcount = (Integer)jsonObject.opt("RESULT_COUNT");
        		    CommonMethod.SystemOutLog("userrecommend_resultcount", userrecommend_resultcount);
       			    
        		    //正常返回数据
					JSONArray   temp_resultmaplist = jsonObject.optJSONArray("RESULT_MAP_LIST");
					CommonMethod.SystemOutLog("temp_resultmaplist", temp_resultmaplist);
					// Drops any recommended topic whose TOPICS_TYPE_NAME matches one in the
					// followed list. With recommendations A, B, C and followed B, the result is A,
					// C. The match uses the list that 3001 last swapped in, not the one being
					// fetched.
					for(int i = 0 ; i < temp_resultmaplist.length() ; i++){
						JSONObject jsonObject1 = (JSONObject)temp_resultmaplist.opt(i);
						boolean ishas = false;
						// The inner scan keeps going after a match; ishas only records that at
						// least one match was seen.
						for(int j = 0 ; j < userattention_resultmaplist.length() ; j++){
							JSONObject jsonObject2 = (JSONObject)userattention_resultmaplist.opt(j);
							String obj1str = (String)jsonObject1.opt("TOPICS_TYPE_NAME");
							String obj2str = (String)jsonObject2.opt("TOPICS_TYPE_NAME");
							if(obj1str.equals(obj2str))
								ishas = true;
						}
						if(!ishas)
							userrecommend_resultmaplist.put(jsonObject1);
					}
					
					
    		    }else{
    		    	userrecommend_message = (String)jsonObject.opt("MESSAGE");
    		    	CommonMethod.SystemOutLog("userrecommend_message", userrecommend_message);
    		    }
    		    
    		    // These logs run on both branches, so after a failure they show the list kept from
    		    // the last successful load.
    		    CommonMethod.SystemOutLog("userrecommend_resultmaplist", userrecommend_resultmaplist);
				CommonMethod.SystemOutLog("userrecommend_resultmaplist.length", userrecommend_resultmaplist.length());
    		}catch(JSONException e){
    			e.printStackTrace();
    		}
    	}
    }
    
    /** 检查用户关注信息 */
    public void checkTopicsType(String typeid){
    	// This is cleared first so a missing reply leaves it null; 3003 treats that like a failed
    	// check and goes on to add a relation.
    	checktype_result = null;
    	HashMap<String,Object> param = new HashMap<String,Object>();
    	
    	param.put("method", "checkTopicsTypeUserRelByUserId");
    	param.put("channel", "topicsService");
    	param.put("USER_ID", ApplicationConfig.loginUser.getUserId().toString());
    	param.put("TOPICS_TYPE_ID", typeid);
    	
    	Map<String, Object>  resultMap = RegAction.callMethod(param);
    	
    	if(resultMap != null ){
    	    String json = (String)resultMap.get("json");
        	CommonMethod.SystemOutLog("json", json);
        	try{
        		JSONObject jsonObject = new JSONObject(json);
        		checktype_result = (String)jsonObject.opt("RESULT");
        		CommonMethod.SystemOutLog("checktype_result", checktype_result);
        		
        		if(checktype_result.equals("SUCCESS")){
        			// A null here, meaning the reply has no RESULT_MAP object, is what sends 3003
        			// down the add path.
        			checktype_resultmap = jsonObject.optJSONObject("RESULT_MAP");
        			CommonMethod.SystemOutLog("userattention_resultmaplist", userattention_resultmaplist);
        		}else{
        			checktype_message = (String)jsonObject.opt("MESSAGE");
        			CommonMethod.SystemOutLog("checktype_message", checktype_message);
        		}
        		
    		}catch(JSONException e){
    			e.printStackTrace();
    		}
    	}
    }
     
    /** 添加专题关注记录 */
    public void UpdateAddTopics(String typeid){
    	
    	CommonMethod.SystemOutLog("------------UpdateAddTopics-----------", null);
    	// This is cleared before the call so 3004 cannot act on a SUCCESS left over from an
    	// earlier add when this reply is missing.
    	addtype_result = null;
    	
    	HashMap<String,Object> param = new HashMap<String,Object>();
    	
    	param.put("method", "addTopicsTypeUserRel");
    	param.put("channel", "topicsService");
    	param.put("USER_ID", ApplicationConfig.loginUser.getUserId().toString()); 
    	param.put("TOPICS_TYPE_ID", typeid); 
    	// A new relation is created as followed with a visit count of one; the count is sent as an
    	// Integer and the flag as a string.
    	param.put("VISIT_COUNT", 1); 
    	param.put("IS_ATTENTION", "1"); 
    	
    	Map<String, Object>  resultMap = RegAction.callMethod(param);
    	
    	if(resultMap != null ){
    	    String json = (String)resultMap.get("json");
        	CommonMethod.SystemOutLog("json", json);
        	try{
        		JSONObject jsonObject = new JSONObject(json);
        		addtype_result = (String)jsonObject.opt("RESULT");
        		CommonMethod.SystemOutLog("addtype_result", addtype_result);
        		
        		// MESSAGE is stored only on failure, and success does not clear the message field.
        		if(!addtype_result.equals("SUCCESS")){
        			addtype_message = (String)jsonObject.opt("MESSAGE");
        			CommonMethod.SystemOutLog("addtype_message", addtype_message);
        		}
        		
    		}catch(JSONException e){
    			e.printStackTrace();
    		}
    	}
       	
    }
    
    /** 更新专题关注记录 */
    public void UpdateUpdateTopics(String typeid){
    	CommonMethod.SystemOutLog("------------updateTopicsTypeUserRelByUserId-----------", null);
    	// This is cleared for the same reason as addtype_result, so that 3005 acts only on this
    	// call's reply.
    	updatetype_result = null;
    	
    	HashMap<String,Object> param = new HashMap<String,Object>();
    	
    	// Sends the same arguments as the add call, but to the update method.
    	param.put("method", "updateTopicsTypeUserRelByUserId");
    	param.put("channel", "topicsService");
    	param.put("USER_ID", ApplicationConfig.loginUser.getUserId().toString()); 
    	param.put("TOPICS_TYPE_ID", typeid); 
    	param.put("VISIT_COUNT", 1); 
    	param.put("IS_ATTENTION", "1"); 
    	
    	Map<String, Object>  resultMap = RegAction.callMethod(param);
    	
    	if(resultMap != null ){
    	    String json = (String)resultMap.get("json");
        	CommonMethod.SystemOutLog("json", json);
        	try{
        		JSONObject jsonObject = new JSONObject(json);
        		updatetype_result = (String)jsonObject.opt("RESULT");
        		CommonMethod.SystemOutLog("updatetype_result", updatetype_result);
        		
        		if(!updatetype_result.equals("SUCCESS")){
        			updatetype_message = (String)jsonObject.opt("MESSAGE");
        			CommonMethod.SystemOutLog("updatetype_message", updatetype_message);
        		}
        		
    		}catch(JSONException e){
    			e.printStackTrace();
    		}
    	}
       	
    }
    
  /*-------------------------------------------------------------------------------------*/
  /** -------------------------------------------2.设置组件数据-------------------------------*/
  /*-------------------------------------------------------------------------------------*/
    /** 对用户关注列表进行数据赋值*/
    @SuppressLint("NewApi") private void InitUserAttentionListAdapter(){
    	// Setting the adapter again makes the ListView rebuild from the adapter's current count
    	// and rows, which is how a newly swapped list appears.
    	attentiongroup.setAdapter(ualadapter);
		// Single choice mode lets one row at a time stay checked.
		attentiongroup.setChoiceMode(ListView.CHOICE_MODE_SINGLE);   
    }
    
    /** 对用户推荐列表进行数据赋值*/
    @SuppressLint("NewApi") private void InitUserRecommendListAdapter(){
    	recommendgroup.setAdapter(urladapter);
		recommendgroup.setChoiceMode(ListView.CHOICE_MODE_SINGLE);   
    }
    
    /**
     * Views that are missing from the layout or not clickable are skipped; every click that is
     * attached goes to the activity.
     */
    private void SetOnClickListener(int id){
    	View view = m_context.findViewById(id);
    	if(view != null && view.isClickable()) view.setOnClickListener(m_context);
    }
}
