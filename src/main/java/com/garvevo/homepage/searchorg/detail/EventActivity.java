/*
 * Handles the hospital detail screen's clicks, its Back and Menu keys, its tab highlighting and
 * the popup where a logged-in user rates the hospital on three aspects with one shared comment.
 * Submitting runs as a chain. A worker thread fetches the evaluation type ids, then the handler
 * sends the three evaluations one after another, each on its own worker thread, and moves on only
 * when the previous insert answered "success". After the third success it closes the popup,
 * reloads the evaluation list through the init helper and signals that helper's handler. State is
 * shared with the owning activity through its public fields.
 */
package com.garvevo.homepage.searchorg.detail;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.homepage.searchorg.depdoc.OrgDepDocActivity;
import com.garvevo.homepage.searchorg.orgmap.OrgMapActivity;
import com.garvevo.myl.R;
import com.garvevo.webservice.daomain.Evaluation;
import com.garvevo.webservice.daomain.EvaluationType;
import com.garvevo.webservice.service.RegAction;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventActivity
{
	/**
	 * Owning screen; it supplies the views, the loading dialog, navigation and the init helper
	 * that holds the organisation and the evaluation list.
	 */
	public OrgDetailActivity m_context = null;
	/**
	 * Null when no popup exists; set when the evaluate button opens one, cleared when it is
	 * cancelled or when a submission succeeds.
	 */
	public PopupWindow popupwindowcomment;
	
	/**
	 * One evaluation object per rated aspect, created once and refilled on every send, so values
	 * from an earlier submission stay until they are overwritten.
	 */
	public Evaluation serviceevaluate =null;
	public Evaluation timeevaluate =null;
	public Evaluation environmentalevaluate =null;
	public List<EvaluationType> res = null;
	
	public String serviceid = "";
	public String timeid= "";
	public String environmentalid = "";
	/**
	 * Server answers for the three inserts; they are reset to null before each submission, so only
	 * an answer from the current run can count as success.
	 */
	public String serviceresult = null;
	public String timeresult= null;
	public String environmentalresult = null;
	public EventActivity(OrgDetailActivity contanxt)
	{
		super();
		m_context = contanxt;
		serviceevaluate = new Evaluation();
		timeevaluate = new Evaluation();
		environmentalevaluate = new Evaluation();
	}

	public void onClick(View view)
	{
		int id = view.getId();
		switch (id)
		{
		case R.id.orgdetail_back://返回
		{
			m_context.finish();
			break;
		}
		case R.id.orgdetail_orginfophonelayout://医院简介联系电话
		{
			CommonMethod.SystemOutLog("-------电话布局--------",null);
			final TextView phone = (TextView)m_context.findViewById(R.id.orgdetail_orginfophone);
			// The call prompt appears only when the phone view exists and its text is not the
			// placeholder for a missing number.
			if(phone!=null&&!phone.getText().toString().equals("暂无联系电话"))
			{
				AlertDialog.Builder alert = new AlertDialog.Builder(m_context);
				alert.setTitle("提示");  
				alert.setMessage("确定要拨打"+phone.getText().toString()+"吗？");  
				
				//确定按钮响应事件   
				alert.setPositiveButton("确定", new DialogInterface.OnClickListener() {  
				    @Override  
				    public void onClick(DialogInterface dialogInterface, int i) {  
				    	// Uses the direct-call action, which places the call without the dialer
				    	// asking again, so this dialog is the only confirmation.
				    	Intent intent=new Intent("android.intent.action.CALL",Uri.parse("tel:"+phone.getText().toString()));    
				    	m_context.startActivity(intent); 
				    }  
				  
				});
				alert.setNegativeButton("取消", new DialogInterface.OnClickListener() { 
				    @Override  
				    public void onClick(DialogInterface dialog, int which) {
				        dialog.cancel();  
				    }  
				});  
				  
				alert.show();  
			}
			break;
		}
		case R.id.orgdetail_orginfoaddresslayout://医院简介地址布局
		{
			CommonMethod.SystemOutLog("-------地址布局--------",null);
			// The map screen reads the organisation from a static field of its own init helper, so
			// that field must be set before navigating.
			com.garvevo.homepage.searchorg.orgmap.InitActivity.m_org= m_context.m_initactivity.m_org;
			m_context.go(OrgMapActivity.class);
			break;
		}
		case R.id.orgdetail_remarktitlelayout://医院简介标题
		{
			CommonMethod.SystemOutLog("-------医院介绍--------",null);
			SetTabChangeShow(R.id.orgdetail_remark);
			m_context.LayoutShowOrHide(R.id.orgdetail_remarkdetaillayout, true);
			m_context.LayoutShowOrHide(R.id.orgdetail_evaluatelayout, false);
			break;
		}
		case R.id.orgdetail_evaluatetitlelayout://患者评价标题
		{
			CommonMethod.SystemOutLog("-------患者评价--------",null);
			SetTabChangeShow(R.id.orgdetail_evaluate);
			m_context.LayoutShowOrHide(R.id.orgdetail_remarkdetaillayout, false);
			m_context.LayoutShowOrHide(R.id.orgdetail_evaluatelayout, true);
			break;
		}
		case R.id.orgdetail_doclistlayout://医生列表
		{
			CommonMethod.SystemOutLog("-------医生列表--------",null);
			com.garvevo.homepage.searchorg.depdoc.InitActivity.m_org= m_context.m_initactivity.m_org;
			m_context.go(OrgDepDocActivity.class);
			break;
		}
		case R.id.orgdetail_evaluatebuttonlayout://医院评价
		{
			if(ApplicationConfig.loginUser!=null)
			{
				// The button toggles the popup: a visible popup is dismissed, otherwise a fresh
				// one is built, so the ratings and the comment start empty.
				if(popupwindowcomment!=null&&popupwindowcomment.isShowing())
				{
					popupwindowcomment.dismiss();
				}
				else
				{
					InitPopuWindowCommentView();
					int[] location = new int[2];
					view.getLocationOnScreen(location);
					popupwindowcomment.setFocusable(true);
					popupwindowcomment.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
					// Places the popup at the button's on-screen x, and at its y shifted by the
					// value the popup reports as its height.
					popupwindowcomment.showAtLocation(view, Gravity.NO_GRAVITY, location[0],  
						        location[1] + popupwindowcomment.getHeight()); 
				}
			}
			else
			{
				Toast.makeText(m_context, "请登录后再评价！", Toast.LENGTH_SHORT).show();
			}
			break;
		}
		default:
			break;
		}
	}
	/**
	 * Runs on a worker thread before the inserts. It asks the server for the evaluation types and
	 * copies each type id into the evaluation whose type code matches; codes that match none are
	 * ignored, and a null response leaves the ids from any earlier call.
	 */
	public void UpdateEvaluateType()
	{
		Map<String, Object> parm = new HashMap<String, Object>();
		parm.put("method", "getEvaluationType");
		parm.put("eid","2");
		Map<String, Object> resultMap = RegAction.callMethod(parm);
		if(resultMap!=null)
		{
			res = (List) resultMap.get("result");
			CommonMethod.SystemOutLog("res",res);
			for(int i=0;i<res.size();i++)
			{
				CommonMethod.SystemOutLog("2222",res.get(i).getTypeCode());
				// hospital_3 feeds the service evaluation, hospital_2 the waiting-time one and
				// hospital_1 the environment one.
				if(res.get(i).getTypeCode().equals("hospital_3"))
				{
					serviceevaluate.setTypeDetealsId(res.get(i).getTypeId());
					CommonMethod.SystemOutLog("serviceevaluate",res.get(i).getTypeId());
				}
				else if(res.get(i).getTypeCode().equals("hospital_2"))
				{
					timeevaluate.setTypeDetealsId(res.get(i).getTypeId());
					CommonMethod.SystemOutLog("timeevaluate",res.get(i).getTypeId());
				}
				else if(res.get(i).getTypeCode().equals("hospital_1"))
				{
					environmentalevaluate.setTypeDetealsId(res.get(i).getTypeId());
					CommonMethod.SystemOutLog("environmentalevaluate",res.get(i).getTypeId());
				}
			}
		}
	}
	/**
	 * Sends one evaluation and stores the string under "result"; a null response leaves the field
	 * null, which the handler treats as failure.
	 */
	public void UpdateServiceInsertEvaluate(Evaluation evaluation)
	{
		Map<String, Object> parm = new HashMap<String, Object>();
		parm.put("method", "insertEvaluation");
		parm.put("evaluation",evaluation);
		Map<String, Object> resultMap = RegAction.callMethod(parm);
		if(resultMap!=null)
		{
			serviceresult = (String) resultMap.get("result");
			CommonMethod.SystemOutLog("evaluateresult",serviceresult);
		}
	}
	/**
	 * Same insert call as the service one; its answer lands in timeresult, which message 1078
	 * checks.
	 */
	public void UpdateTimeInsertEvaluate(Evaluation evaluation)
	{
		Map<String, Object> parm = new HashMap<String, Object>();
		parm.put("method", "insertEvaluation");
		parm.put("evaluation",evaluation);
		Map<String, Object> resultMap = RegAction.callMethod(parm);
		if(resultMap!=null)
		{
			timeresult = (String) resultMap.get("result");
			CommonMethod.SystemOutLog("timeresult",timeresult);
		}
	}
	/**
	 * Same insert call again; its answer lands in environmentalresult, which message 1079 checks.
	 */
	public void UpdateEnvironmentalInsertEvaluate(Evaluation evaluation)
	{
		Map<String, Object> parm = new HashMap<String, Object>();
		parm.put("method", "insertEvaluation");
		parm.put("evaluation",evaluation);
		Map<String, Object> resultMap = RegAction.callMethod(parm);
		if(resultMap!=null)
		{
			environmentalresult = (String) resultMap.get("result");
			CommonMethod.SystemOutLog("environmentalresult",environmentalresult);
		}
	}
	/**
	 * Built with the no-argument constructor, so it handles messages on the thread that created
	 * this object, while the network calls run on short-lived worker threads. Messages 1076 to
	 * 1079 form the submission chain; any answer other than success shows a failure toast,
	 * dismisses the loading dialog and stops the chain.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			// Starts the chain: the service insert runs on a worker thread and posts 1077 whatever
			// its outcome, and the stored result decides the next step.
			case 1076:
				m_context.m_dataloaddialog.show();
				serviceresult = null;
				timeresult = null;
				environmentalresult = null;
				new Thread()
				{
					@Override
					public void run()
					{
						UpdateServiceInsertEvaluate(serviceevaluate);
						handler.sendEmptyMessage(1077);
					}
				}.start();
				break;
			case 1077://导医服务评价已提交，继续提交候诊时间评价
				// Calling equals on the constant lets a null answer simply fail the check.
				if("success".equals(serviceresult))
				{
					m_context.m_dataloaddialog.show();
					new Thread()
					{
						@Override
						public void run()
						{
							UpdateTimeInsertEvaluate(timeevaluate);
							handler.sendEmptyMessage(1078);
						}
					}.start();
				}
				else
				{
					Toast.makeText(m_context, "添加评价失败", Toast.LENGTH_SHORT).show();
					if(m_context.m_dataloaddialog.isShowing())
					{
						m_context.m_dataloaddialog.dismiss();
					}
				}
				break;
			case 1078://候诊时间评价已提交，继续提交医院环境评价
				if("success".equals(timeresult))
				{
					new Thread()
					{
						@Override
						public void run()
						{
							UpdateEnvironmentalInsertEvaluate(environmentalevaluate);
							handler.sendEmptyMessage(1079);
						}
					}.start();
				}
				else
				{
					Toast.makeText(m_context, "添加评价失败", Toast.LENGTH_SHORT).show();
					if(m_context.m_dataloaddialog.isShowing())
					{
						m_context.m_dataloaddialog.dismiss();
					}
				}
				break;
			case 1079://医院环境评价已提交，刷新评价列表
				if("success".equals(environmentalresult))
				{
					// Dismissing the popup and nulling the field lets the next button press build
					// a fresh one.
					if(m_context.m_eventactivity.popupwindowcomment!=null&&m_context.m_eventactivity.popupwindowcomment.isShowing())
					{
						m_context.m_eventactivity.popupwindowcomment.dismiss();
						m_context.m_eventactivity.popupwindowcomment=null;
					}
					new Thread()
					{
						@Override
						public void run()
						{
							// Reloads the list for the current organisation away from the
							// handler's thread, then posts 1074 to the init helper's own handler.
							m_context.m_initactivity.UpdateEvaluateList(m_context.m_initactivity.m_org.getOrgId().toString());
							m_context.m_initactivity.handler.sendEmptyMessage(1074);
						}
					}.start();
				}
				else
				{
					Toast.makeText(m_context, "添加评价失败", Toast.LENGTH_SHORT).show();
					if(m_context.m_dataloaddialog.isShowing())
					{
						m_context.m_dataloaddialog.dismiss();
					}
				}
				break;
			default:
				break;
			}
			
		}

	};
	/**
	 * Consumes Back and Menu. Menu is swallowed and Back finishes the screen.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_MENU:
			return true;
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			return true;
		}
		// Other keys return false, so the system handles them as usual.
		return false;
	}
	/**
	 * Builds a new full-width popup from its layout on every call and wires its cancel and send
	 * buttons; the send handler checks the input, fills the three evaluations and starts the
	 * submission chain.
	 */
	public void InitPopuWindowCommentView()
	{
		View view = m_context.getLayoutInflater().inflate(R.layout.evaluatepoporglayout, null,false);
		popupwindowcomment = new PopupWindow(view,android.view.ViewGroup.LayoutParams.MATCH_PARENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		popupwindowcomment.setAnimationStyle(R.style.AnimationFade);
		final EditText content = (EditText)view.findViewById(R.id.evaluatepoporg_content);
		final RatingBar servicerb = 	(RatingBar)view.findViewById(R.id.evaluatepoporg_servicebar);
		final RatingBar timerb = (RatingBar)view.findViewById(R.id.evaluatepoporg_timebar);
		final RatingBar environmentalrb = (RatingBar)view.findViewById(R.id.evaluatepoporg_environmentalbar);
		ImageView cancel = (ImageView)view.findViewById(R.id.evaluatepoporg_cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				popupwindowcomment.dismiss();
				// Nulling the field makes the evaluate button build a new popup next time instead
				// of reusing this one.
				popupwindowcomment = null;
			}
		});
		TextView send = (TextView)view.findViewById(R.id.evaluatepoporg_evaluatebutton);
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The checks run in order and only the first failing one shows a toast: each
				// aspect needs at least one star, then the comment must not be empty.
				if(servicerb.getRating()<1)
				{
					Toast.makeText(m_context, "请选择导医服务评价分数！！", Toast.LENGTH_SHORT).show();
				}
				else if(timerb.getRating()<1)
				{
					Toast.makeText(m_context, "请选择候诊时间评价分数！！", Toast.LENGTH_SHORT).show();
				}
				else if(environmentalrb.getRating()<1)
				{
					Toast.makeText(m_context, "请选择医院环境评价分数！！", Toast.LENGTH_SHORT).show();
				}
				else if(!content.getText().toString().equals("")&&content.getText().toString().length()>=1)
				{
					
					// All three evaluations get the same user, comment, status, type id, time and
					// organisation; only the rating differs, each taken from its own bar.
					serviceevaluate.setUserId(ApplicationConfig.loginUser.getUserId());
		    		serviceevaluate.setUserName(ApplicationConfig.loginUser.getNameCn());
		    		serviceevaluate.setEvaluationNum(new BigDecimal(servicerb.getRating()));
		    		serviceevaluate.setMark(content.getText().toString());
		    		serviceevaluate.setStatus("P");
		    		serviceevaluate.setEvaluationTypeId(new BigDecimal("2"));
		    		serviceevaluate.setEvaluationTime(new Date());
		    		serviceevaluate.setOrgId(m_context.m_initactivity.m_org.getOrgId());
		    		serviceevaluate.setOrgName(m_context.m_initactivity.m_org.getOrgName());
		    		
		    		timeevaluate.setUserId(ApplicationConfig.loginUser.getUserId());
		    		timeevaluate.setUserName(ApplicationConfig.loginUser.getNameCn());
		    		timeevaluate.setEvaluationNum(new BigDecimal(timerb.getRating()));
		    		timeevaluate.setMark(content.getText().toString());
		    		timeevaluate.setStatus("P");
		    		timeevaluate.setEvaluationTypeId(new BigDecimal("2"));
		    		timeevaluate.setEvaluationTime(new Date());
		    		timeevaluate.setOrgId(m_context.m_initactivity.m_org.getOrgId());
		    		timeevaluate.setOrgName(m_context.m_initactivity.m_org.getOrgName());
		    		
		    		environmentalevaluate.setUserId(ApplicationConfig.loginUser.getUserId());
		    		environmentalevaluate.setUserName(ApplicationConfig.loginUser.getNameCn());
		    		environmentalevaluate.setEvaluationNum(new BigDecimal(environmentalrb.getRating()));
		    		environmentalevaluate.setMark(content.getText().toString());
		    		environmentalevaluate.setStatus("P");
		    		environmentalevaluate.setEvaluationTypeId(new BigDecimal("2"));
		    		environmentalevaluate.setEvaluationTime(new Date());
		    		environmentalevaluate.setOrgId(m_context.m_initactivity.m_org.getOrgId());
		    		environmentalevaluate.setOrgName(m_context.m_initactivity.m_org.getOrgName());
					m_context.m_dataloaddialog.show();
					new Thread()
					{
						@Override
						public void run()
						{
							// The type ids must be fetched before message 1076 sends the first
							// insert.
							UpdateEvaluateType();
							handler.sendEmptyMessage(1076);
						}
					}.start();
				}
				else
				{
					Toast.makeText(m_context, "请输入您对医院的评价！！", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	public void SetTabChangeShow(int checkid)
	{
		// The two arrays are parallel: index i pairs a tab title with its underline, so both must
		// keep the same length and order.
		int[] arrayid = new int[]{R.id.orgdetail_remark,R.id.orgdetail_evaluate};
		int[] arrayline = new int[]{R.id.orgdetail_remarkline,R.id.orgdetail_evaluateline};
		for (int i = 0; i < arrayid.length; i++)
		{
			// The selected tab gets the highlight colour on its text and its underline; every
			// other tab gets grey text and a light grey line.
			if (arrayid[i] == checkid)
			{
				TextView checktext = (TextView)m_context.findViewById(arrayid[i]);
				checktext.setTextColor(Color.rgb(50,	175,	117));
				View checkline = m_context.findViewById(arrayline[i]);
				checkline.setBackgroundColor(Color.rgb(50,	175,	117));
			}
			else
			{
				TextView othertext = (TextView)m_context.findViewById(arrayid[i]);
				othertext.setTextColor(Color.rgb(102,102,102));
				View checkline = m_context.findViewById(arrayline[i]);
				checkline.setBackgroundColor(Color.rgb(227,227,227));
			}
		}
	}
}
