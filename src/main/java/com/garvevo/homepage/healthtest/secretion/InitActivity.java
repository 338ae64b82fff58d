/*
 * Runs a multiple-choice self-test screen whose questions and answer options come from a remote
 * self-check service. The constructor looks up the views, then a worker thread fetches the
 * question list and posts message 1046 to handler. On the main thread, handler shows the current
 * question and starts a second worker that fetches that question's options and posts 1047, which
 * installs the options adapter and updates the counter and progress bar. Case 1048 reads the
 * fields that UpdateExamResult fills and opens the result screen. Worker threads write the
 * *_result, *_message and list fields before posting, and handler reads them afterwards.
 */
package com.garvevo.homepage.healthtest.secretion;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.homepage.healthtest.pain.success.PainSuccessActivity;
import com.garvevo.myl.R;
import com.garvevo.webservice.service.RegAction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ClassName: InitActivity 
 * Function:  初始化数据、监听器、Adapter
 *
 */
public class InitActivity {

	//当前页Activity
	public SecretionTestActivity m_context = null;
	//自测题题目列表备份
	public JSONArray  		m_examtitlebackdate = null;
	//自测题答案列表备份
	public JSONArray       m_examchoosebackdate = null;
	//自测题答案列表视图
	public ListView        m_examchooselist = null;
	//自测题题目内容
	public TextView        m_examcontent = null;
	//当前自测题题目信息
	public TextView        m_examnumber = null;
	//答题进度条
	public ProgressBar     m_examprogressbar = null;
	
	//结果记录
	public JSONArray m_resultrecord = null;
	//结果ID
	public List<String> m_resultid = null;
	//答案分数
	public List<Integer> m_resultscore = null;
	
	//当前自测题题号
	public int    m_currentexamnumber = 0;	

	
	//初始化--自测题目
	public String examtitle_result = null;
	/**
	 * Holds the service's MESSAGE text. It is set only when RESULT is not SUCCESS, and handler
	 * shows it as a toast.
	 */
	public String examtitle_message = null;
	public int    examtitle_resultcount = 0;
	public JSONArray examtitle_resultmaplist = null;
	//初始化--自测答案
	public String examchoose_result = null;
	public String examchoose_message = null;
	public int    examchoose_resultcount = 0;
	public JSONArray examchoose_resultmaplist = null;
	/**
	 * Written by the worker thread in UpdateExamChoose. It is copied into examchoose_resultmaplist
	 * only inside handler case 1047, so the UI-side field changes on the main thread.
	 */
	public JSONArray examchoose_resultmaplist_fetched = null;
	//自测适配器
	public ExamChooseListAdapter ecladapter = null;
	//初始化--自测结果	
	public String examresult_result = null;
	public String examresult_message = null;
	public JSONObject examresult_resultmap = null;

	//构造
	public InitActivity(SecretionTestActivity context)
	{
		// The context must be stored first, because each init step calls findViewById on it.
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	/**
	 * Function:InitData
	 * 初始化：获取组件、数据         
	 */
	private void InitData() {
		// The views must exist in the activity's current layout, so setContentView has to run
		// before this constructor.
		m_examchooselist        = (ListView)m_context.findViewById(R.id.secretiontest_examchooselist);
		m_examcontent           = (TextView)m_context.findViewById(R.id.secretiontest_examcontent);
		m_examnumber            = (TextView)m_context.findViewById(R.id.secretiontest_examnumber);
		m_examprogressbar       = (ProgressBar)m_context.findViewById(R.id.secretiontest_examprogressbar);
		m_examtitlebackdate     = new JSONArray();
		m_examchoosebackdate    = new JSONArray();
		m_resultrecord          = new JSONArray();
		m_resultid              = new ArrayList<String>();
		m_resultscore           = new ArrayList<Integer>();
		// The adapter is built now but attached to the list only after the options have loaded, in
		// InitExamChooseListAdapter.
		ecladapter  = new ExamChooseListAdapter(m_context,m_examchooselist);

		// The loading dialog stays visible until handler dismisses it on failure or after the
		// options load.
		m_context.m_dataloaddialog.show();
		// The network call runs off the main thread. The result reaches the UI only through the
		// shared fields and message 1046.
		new Thread()
		{
			public void run()
			{
				UpdateExamTitleList();
				//题目加载完成
				handler.sendEmptyMessage(1046);
			}
		}.start();		
	}
	
	/**
	 * Function:    InitListener
	 * 添加监听器    
	 */
	private void InitListener() {
		//toplayout
		SetOnClickListener(R.id.secretiontest_back);
		//Last exam button
		SetOnClickListener(R.id.secretiontest_last);
		//maincontent
		m_examchooselist.setOnItemClickListener(m_context);
	}
	
	/**
	 * Function: InitAdapter
	 * 初始化     
	 */
	private void InitAdapter() {
	}
	
	
	
    /**
     * Function: UpdateExamTitleList
     * 请求自测点数据（从接口获取）        
     */
    public void UpdateExamTitleList()
    {
    	// Blocking request for the ordered question list. It must run on a worker thread.
    	HashMap<String,Object> param = new HashMap<String,Object>();
		param.put("method", "getSelfCheckQuestionByCondition");
		param.put("channel", "selfCheckService");
		// The same type code is sent in every request in this class, so questions, options and
		// results all refer to one test.
		param.put("SELFCHECK_TYPE_CODE", "fmwzc");//疾病检测种类
		param.put("ORDER_BY_MENU", "SELFCHECK_NUMBER");//排序的号吗
		param.put("ORDER_BY_DESC", "ASC");//正序Asc  倒序：desc
		// When callMethod returns null, none of the examtitle_* fields are touched.
		// examtitle_result then stays null and handler shows no question.
		Map<String, Object> resultMap = RegAction.callMethod(param);
		if (resultMap != null) {
			String json = (String) resultMap.get("json");
			CommonMethod.SystemOutLog("ExamTitlejson", json);
			JSONObject jsonObject=null;
	    	try {
	    		jsonObject = new JSONObject(json);
	    		examtitle_result = (String)jsonObject.opt("RESULT");
	    		CommonMethod.SystemOutLog("examtitle_result", examtitle_result);
	    		if( examtitle_result.equals("SUCCESS")){
		    		// RESULT_COUNT is read as an Integer and is later used as the denominator in
		    		// the counter text and as the progress bar's max.
		    		examtitle_resultcount = (Integer)jsonObject.opt("RESULT_COUNT");
		    		CommonMethod.SystemOutLog("examtitle_resultcount", examtitle_resultcount);
		    		//result_map_list json数组
		    		examtitle_resultmaplist = jsonObject.optJSONArray("RESULT_MAP_LIST");
		    		CommonMethod.SystemOutLog("examtitle_resultmaplist", examtitle_resultmaplist);
	    		}
	    		else
	    		{
					examtitle_message = (String)jsonObject.opt("MESSAGE");
					CommonMethod.SystemOutLog("examtitle_message", examtitle_message);
	    		}
	    		
			} catch (JSONException e) {
				// On a parse error, any fields already set stay as they are, and handler branches
				// on whatever examtitle_result holds.
				e.printStackTrace();
			}
		}
    }
	
    
    /**
     * Function: UpdateExamChoose
     * 请求自测答案数据（从接口获取）        
     */
    public void UpdateExamChoose(String qusetionid)
    {
    	HashMap<String,Object> param = new HashMap<String,Object>();
		param.put("method", "getSelfCheckItemByCondition");//请求方法
		param.put("channel", "selfCheckService");//  通道类型
		param.put("SELFCHECK_QUESTION_ID", qusetionid);//问题的id(问题多个答案.一个id)
		param.put("SELFCHECK_TYPE_CODE", "fmwzc");//疾病检测种类
		param.put("ORDER_BY_MENU", "ORDER_BY_NUMBER");//排序依据
		param.put("ORDER_BY_DESC", "DESC");//降序
		// Cleared before each request, so handler case 1047 cannot act on a SUCCESS left over from
		// an earlier question.
		examchoose_result = null;
		Map<String, Object> resultMap = RegAction.callMethod(param);
		if (resultMap != null) {
			String json = (String) resultMap.get("json");
			CommonMethod.SystemOutLog("ExamChoosejson", json);
			JSONObject jsonObject=null;

	    	try {
	    		jsonObject = new JSONObject(json);
	    		examchoose_result = (String)jsonObject.opt("RESULT");
	    		CommonMethod.SystemOutLog("examchoose_result", examchoose_result);
	    		if( examchoose_result.equals("SUCCESS")){
		    		examchoose_resultcount = (Integer)jsonObject.opt("RESULT_COUNT");
		    		CommonMethod.SystemOutLog("examchoose_resultcount", examchoose_resultcount);
		    		//result_map_list json数组
		    		examchoose_resultmaplist_fetched = jsonObject.optJSONArray("RESULT_MAP_LIST");
		    		CommonMethod.SystemOutLog("examchoose_resultmaplist", examchoose_resultmaplist_fetched);
	    		}
	    		else
	    		{
	    			//请求失败后提示信息
					examchoose_message = (String)jsonObject.opt("MESSAGE");
					CommonMethod.SystemOutLog("examchoose_message", examchoose_message);
	    		}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
    }
    
    /**
     * Function: UpdateExamTitle
     * @param titlenumber 当前在第几题     
     */
    public void UpdateExamTitle(int titlenumber)
    {
		//得到相关数据
		JSONObject examtitle = (JSONObject)examtitle_resultmaplist.opt(titlenumber);
    	
		// Index titlenumber must lie within the fetched list. Otherwise opt returns null and the
		// next line dereferences it.
		m_examcontent.setText((String)examtitle.opt("SELFCHECK_CONTENT"));
    }
    
    /**
     * Function: UpdateCurrentExam
     * 更新题号、进度条与上一题按钮
     * @param currentnumber 当前题号
     */
    private void UpdateCurrentExam(int currentnumber)
    {
    	// Indexes 0 and 1 both show 1 of the total: for a total of 10, index 0 gives "(1/10)" and
    	// index 1 gives "(1/10)". From index 2 on, the number is shown as-is and the back button
    	// is made visible.
    	if( currentnumber == 0){
    		//显示
    		m_examnumber.setText("(" + (currentnumber+1) + "/" + examtitle_resultcount + ")");
    		m_examprogressbar.setProgress(currentnumber+1);
    		m_examprogressbar.setMax(examtitle_resultcount);
    		//按钮显示
    		m_context.LayoutShowOrHide(R.id.secretiontest_last, false);
    	}
    	else if( currentnumber == 1){
    		//显示
    		m_examnumber.setText("(" + currentnumber + "/" + examtitle_resultcount + ")");
    		m_examprogressbar.setProgress(currentnumber);
    		m_examprogressbar.setMax(examtitle_resultcount);
    		//按钮显示
    		m_context.LayoutShowOrHide(R.id.secretiontest_last, false);
    	}
    	else{
    		//显示
    		m_examnumber.setText("(" + currentnumber + "/" + examtitle_resultcount + ")");
    		m_examprogressbar.setProgress(currentnumber);
    		m_examprogressbar.setMax(examtitle_resultcount);
    		//按钮显示
    		m_context.LayoutShowOrHide(R.id.secretiontest_last, true);
    	}
    }
    
    /**
     * Function: UpdateExamResult
     * 提交答题记录并获取自测结果      
     */
    public void UpdateExamResult(String resultid,String itemid)
    {
    	CommonMethod.SystemOutLog("--------UpdateExamResult--------", null);
    	HashMap<String,Object> param = new HashMap<String,Object>();
		param.put("method", "getSelfCheckResultByUserSelfCheck");
		param.put("channel", "selfCheckService");
		//登录用户
		param.put("USER_ID", ApplicationConfig.loginUser.getUserId());
		param.put("SELFCHECK_TYPE_CODE", "fmwzc");
		param.put("SELFCHECK_RESULT_ID", resultid);
		param.put("SELFCHECK_ITEM_ID", itemid);//答案ＩＤ
		// The answers recorded so far are sent as one JSON array string, read through the
		// activity's own reference to this object.
		param.put("SELFCHECK_RESULT_RECORD", m_context.m_initactivity.m_resultrecord.toString());//结果记录，json数组格式。
		
		CommonMethod.SystemOutLog("resultrecord",m_context.m_initactivity.m_resultrecord.toString());
		Map<String, Object> resultMap = RegAction.callMethod(param);
		CommonMethod.SystemOutLog("resultMap",  resultMap);
		// If callMethod returns null, examresult_result keeps its previous value.
		if (resultMap != null) {
			String json = (String) resultMap.get("json");
			CommonMethod.SystemOutLog("ExamResultjson", json);
			JSONObject jsonObject=null;

	    	try {
	    		jsonObject = new JSONObject(json);
	    		examresult_result = (String)jsonObject.opt("RESULT");
	    		CommonMethod.SystemOutLog("examresulthasid_result", examresult_result);
	    		if( examresult_result.equals("SUCCESS")){
		    		//result_map json对象
		    		examresult_resultmap = jsonObject.optJSONObject("RESULT_MAP");
		    		CommonMethod.SystemOutLog("examresulthasid_resultmap", examresult_resultmap);
	    		}
	    		else
	    		{
	    			//请求失败后提示信息
					examresult_message = (String)jsonObject.opt("MESSAGE");
					CommonMethod.SystemOutLog("examresulthasid_message", examresult_message);
	    		}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
    }

    /**
     * Function:    getScore
     * 答案分数累加得出总分      
     * @return
     */
    private BigDecimal getScore()
    {
    	// Sums the stored answer scores and multiplies by 10. For example, scores 2, 3 and 1 give
    	// a total of 6 and a result of 60, returned as a BigDecimal.
    	int total  = 0;
    	for(int i = 0;i < m_resultscore.size();i++){
    		total = total + m_resultscore.get(i);	
    	}
    	CommonMethod.SystemOutLog("total", total);
    	BigDecimal lastscore = new BigDecimal(total * 10);
    	CommonMethod.SystemOutLog("lastscore", lastscore);
    	return lastscore;
    }
    
    
    /**
     * Function: SaveToBackList
     * 保存自测题      
     */
    public void SaveToBackList()
    {
    	CommonMethod.SystemOutLog("------保存自测题------", null);
    	// Assigns the same JSONArray reference, so the backup and the fetched list are one object.
    	// Changes through either name show in both.
    	m_examtitlebackdate = examtitle_resultmaplist;
    	CommonMethod.SystemOutLog("----------------print----------------", null);
    	//遍历输出
    	for(int i = 0;i < m_examtitlebackdate.length();i++){
    		try {
				CommonMethod.SystemOutLog("backdate["+i+"]", m_examtitlebackdate.get(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}
    	}
    }
    
    /**
     * Function: InitExamChooseListAdapter
     * 初始化答案数据      
     */
    private void InitExamChooseListAdapter()
    {
    	// Setting the adapter and single-choice mode here, after options load, lets item clicks
    	// reach the activity's OnItemClickListener with a single selection.
    	m_examchooselist.setAdapter(ecladapter);
    	m_examchooselist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    /**
     * Function: SetOnClickListener
     * 选择要在当前activity添加监听器     
     * @param id 组件id
     */
	private void SetOnClickListener(int id) {
		// Only views that exist and are clickable get the activity as their click listener.
		// Missing ids are skipped silently.
		View view = m_context.findViewById(id);
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
	
	/**
	 * The no-argument Handler binds to the Looper of the constructing thread, so InitActivity must
	 * be created on the main thread for these cases to update views.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what){
				//题目加载完成
				case 1046:{
					// Uses constant-first equals so a null result, from a failed request or a
					// parse error, falls through to the message branch.
					if( "SUCCESS".equals(examtitle_result)){
						SaveToBackList();
						UpdateExamTitle(m_currentexamnumber);			
			    		//try loading exam choose
						m_context.m_dataloaddialog.show();
						new Thread()
						{
							public void run()
							{
								//得到相关数据
								JSONObject examtitle = (JSONObject)examtitle_resultmaplist.opt(m_currentexamnumber);
						    	String examtitlename = (String)examtitle.opt("SELFCHECK_QUESTION_ID");
								UpdateExamChoose(examtitlename);			
								handler.sendEmptyMessage(1047);
							}
						}.start();		
					}
					else if(examtitle_message != null)
						Toast.makeText(m_context, examtitle_message, Toast.LENGTH_SHORT).show();
					// On success the dialog is left open for the options request, and case 1047
					// dismisses it.
					if(!"SUCCESS".equals(examtitle_result) && m_context.m_dataloaddialog.isShowing())
						m_context.m_dataloaddialog.dismiss();
					break;
				}
				//答案加载完成
				case 1047:{
					//初始化答案适配器
					if( "SUCCESS".equals(examchoose_result))
					{
						// Publishes the newly fetched options on the main thread before the
						// adapter is attached and the counter is refreshed.
						examchoose_resultmaplist = examchoose_resultmaplist_fetched;
						InitExamChooseListAdapter();
						UpdateCurrentExam(m_currentexamnumber);
					}
					else if(examchoose_message != null){
						Toast.makeText(m_context, examchoose_message, Toast.LENGTH_SHORT).show();
					}
					// Dismisses the dialog whether or not the options loaded.
					if(m_context.m_dataloaddialog.isShowing())
						m_context.m_dataloaddialog.dismiss();
					break;
				}
				//自测结果获取完成
				case 1048:{
					if("SUCCESS".equals(examresult_result)){
						//传值到结果界面
						com.garvevo.homepage.healthtest.pain.success.InitActivity.m_result = examresult_resultmap;
						m_context.go(PainSuccessActivity.class);
						// Finishing removes the test screen from the back stack once the result
						// screen is opened.
						m_context.finish();
					}
					else if(examresult_message != null){
						Toast.makeText(m_context, examresult_message, Toast.LENGTH_SHORT).show();
					}
					if(m_context.m_dataloaddialog.isShowing())
						m_context.m_dataloaddialog.dismiss();
					break;
				}
				// Any other message code is ignored.
				default:break;
			}
		}
	};
	
}
