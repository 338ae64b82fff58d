/*
 * Handles the user actions on a doctor's detail screen for the DoctorActivity it is given: tab
 * switching, back navigation, following or unfollowing the doctor, registration, phone
 * consultation and rating. Server requests go through RegAction.callMethod on new threads, and
 * results return through runOnUiThread or as message codes to handler, which chains the next step.
 * For phone consultation, a relation query posts 1065, which either opens the order screen or
 * applies for a relation and posts 1066; on success, 1066 queries again and posts 1065. Rating
 * fills the shared evaluate object, fetches its type detail ID and posts 1073.
 */
package com.garvevo.doctor;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.doctor.orderinfo.PhoneCallOrderActivity;
import com.garvevo.homepage.register.registerinfo.order.OrderActivity;
import com.garvevo.myl.R;
import com.garvevo.userlogin.UserLoginActivity;
import com.garvevo.webservice.daomain.Evaluation;
import com.garvevo.webservice.daomain.EvaluationType;
import com.garvevo.webservice.daomain.ExpertUserRel;
import com.garvevo.webservice.daomain.RegConcern;
import com.garvevo.webservice.service.RegAction;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Does not extend any Android class; it keeps the screen's working state and reaches the screen's
 * views, loading dialog and m_initactivity through m_context.
 */
public class EventActivity {
	public DoctorActivity m_context = null;
	/**
	 * Filled by UpdatePhoneCallRel on a worker thread before message 1065 is posted; null or empty
	 * means no relation exists yet and one must be applied for.
	 */
	public List<ExpertUserRel> expertuserrellist = null;
	/**
	 * One request object reused for every phone-consultation application; message 1065 overwrites
	 * its fields before each send.
	 */
	public ExpertUserRel expertuserrel = new ExpertUserRel();
	/**
	 * ID of the matching relation, copied into orderinfo.InitActivity before the order screen
	 * opens.
	 */
	public BigDecimal eurelid = null;
	/**
	 * Outcome string of the latest application; message 1066 goes on only when it equals
	 * "success".
	 */
	public String result = null;
	/**
	 * One evaluation reused for every submission: the popup's send button fills it,
	 * UpdateEvaluateType adds the type detail ID, and message 1073 passes it on.
	 */
	public Evaluation evaluate = null;// 评价
	public List<EvaluationType> res = null;// 评价内容
	public String typeid = "";// 评价类型ID
	/**
	 * Rebuilt by InitPopuWindowCommentView each time the evaluate button opens it, and set to null
	 * by its cancel button.
	 */
	public PopupWindow popupwindowcomment;

	/**
	 * The lists start empty rather than null, so a relation check that runs before any query has
	 * filled them takes the apply branch.
	 */
	public EventActivity(DoctorActivity context) {
		this.m_context = context;
		this.expertuserrellist = new ArrayList<ExpertUserRel>();
		this.evaluate = new Evaluation();
		this.res = new ArrayList<EvaluationType>();
	}

	/**
	 * 消息处理 void
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {

		// The no-argument Handler binds to the Looper of the thread that builds this object, so
		// worker threads only post codes and the dialogs and toasts are handled here.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case 1065:
				// 专家咨询机战操作
				CommonMethod.SystemOutLog("-----Doctor_UpdatePhoneCallRel-----",
						null);
				// A null list and an empty list both lead to the apply branch; only a non-empty
				// list is searched.
				if (expertuserrellist != null && expertuserrellist.size() > 0) {
					// 判断当前的用户和医生是否已经关联上
					for (ExpertUserRel eur : expertuserrellist) {
						// A relation counts only if both staff and user IDs match as strings; the
						// first match opens the order screen and returns.
						if (eur.getStaffId().toString().equals(m_context.m_initactivity.m_staff.getStaffId().toString())
								&& eur.getUserId().toString()
										.equals(ApplicationConfig.loginUser
												.getUserId().toString())) {// 如果已经关联上，直接进行电话咨询订单操作
							eurelid = eur.getRelId();
							CommonMethod
									.SystemOutLog(
											"-----------------------当前医生和用户有关联-----------------------",
											null);
							// The order screen reads the relation ID and doctor from static fields
							// on orderinfo.InitActivity, so both are set before go() starts it;
							// the doctor used is the first entry of staffList.
							com.garvevo.doctor.orderinfo.InitActivity.eurelid = eurelid;
							
							com.garvevo.doctor.orderinfo.InitActivity.m_staff = m_context.m_initactivity.staffList.get(0);
							CommonMethod.SystemOutLog("docpic", m_context.m_initactivity.doc_pic);
							CommonMethod.SystemOutLog("eurelid", eurelid);
							CommonMethod.SystemOutLog("staff", m_context.m_initactivity.staffList.get(0));
							m_context.go(PhoneCallOrderActivity.class);
							if (m_context.m_dataloaddialog.isShowing()) {
								m_context.m_dataloaddialog.dismiss();
							}
							return;
						}
					}
				} else {
					// 如果不存在，则需要进行关联
					CommonMethod
							.SystemOutLog(
									"-----------------------当前医生和用户没有关联，去建立关联-----------------------",
									null);
					// 申请
					expertuserrel.setStaffId(new BigDecimal(m_context.m_initactivity.m_staff.getStaffId()));
					CommonMethod.SystemOutLog("StaffId", m_context.m_initactivity.m_staff.getStaffId());
					expertuserrel.setUserId(ApplicationConfig.loginUser
							.getUserId());
					expertuserrel.setStatus("2");// 申请id
					expertuserrel.setRelType("1");// 电话咨询
					expertuserrel.setCallSecRemain(0);// 电话时间，我们要求为0
					// This dialog stays up through the apply, the second query and the second 1065
					// round, and is dismissed in 1065's match branch or 1066's failure branch.
					m_context.m_dataloaddialog.show();
					new Thread() {
						public void run() {
							UpdateApplyPhoneCall(expertuserrel);
							// Posted whether or not the application worked; 1066 reads result to
							// decide.
							handler.sendEmptyMessage(1066);
						}
					}.start();
				}
				break;
			case 1066:
				// On success the relation is queried again, so that 1065 can match the new
				// relation and open the order screen.
				if ("success".equals(result)) {
					new Thread() {
						public void run() {
							UpdatePhoneCallRel(m_context.m_initactivity.m_staff.getStaffId()
									.toString());
							handler.sendEmptyMessage(1065);
						}
					}.start();
				} else {
					Toast.makeText(m_context, "创建电话咨询订单失败！", Toast.LENGTH_SHORT)
							.show();
					if (m_context.m_dataloaddialog.isShowing()) {
						m_context.m_dataloaddialog.dismiss();
					}
				}
				break;
			case 1073:
				// Reached from the popup's send button after UpdateEvaluateType has set the type
				// detail ID on evaluate.
				m_context.m_dataloaddialog.show();
				new Thread() {
					public void run() {
						// Inserting and reporting the result are left to m_initactivity; code 1072
						// goes to that object's handler, not this one.
						m_context.m_initactivity.UpdateInsertEvaluate(evaluate);
						m_context.m_initactivity.handler.sendEmptyMessage(1072);
					}
				}.start();

			default:
				break;
			}
		}
	};

	/**
	 * 各种点击事件处理 void
	 */
	public void onClick(View v) {
		// The back, tab and registration cases act at once; the follow, phone-call and evaluate
		// cases check the logged-in user first.
		switch (v.getId()) {
		case R.id.doctor_back:// 返回
			m_context.finish();
			break;
		case R.id.doctor_attentionlayout:// 关注切换
			if (ApplicationConfig.loginUser == null) {
				Toast.makeText(m_context, "请登录后再关注！", Toast.LENGTH_SHORT).show();
				return;
			} else {
				BigDecimal loginUserID = ApplicationConfig.loginUser.getUserId();
				if (m_context.m_initactivity.m_staff == null) {
					Toast.makeText(m_context, "请选择关注的医生！", Toast.LENGTH_SHORT)
							.show();
					return;
				}
				TextView collectIV = (TextView) m_context.findViewById(R.id.doctor_attention);
				// m_iscollect holds the current follow state, so the same click either removes or
				// adds the follow, and the flag flips only after the server confirms.
				if (m_context.m_initactivity.m_iscollect) {
					// 进行取消关注工作
					CommonMethod.SystemOutLog("--移除关注--", null);
					Map<String, Object> param = new HashMap<String, Object>();
					param.put("method", "deleteRegConcern");
					param.put("userId", loginUserID);
					// Uses the same concern type "3" that the add branch sets on its record.
					param.put("regConcernType", "3");
					param.put("staffId", m_context.m_initactivity.m_staff.getStaffId().toString());
					new Thread() {
						public void run() {
							// The network call runs off the main thread; the view changes are
							// posted back with runOnUiThread.
							Map<String, Object> resultMap = RegAction
									.callMethod(param);
							m_context.runOnUiThread(new Runnable() {
								public void run() {
									if (resultMap != null) {
										if (resultMap != null && resultMap.size() > 0) {
											// The delete reply carries an Integer under "result";
											// any value above 0 counts as removed.
											Integer flag = (Integer) resultMap.get("result");
											if (flag.intValue() > 0) {// 取消关注成功
												Toast.makeText(m_context, "取消关注成功！",
														Toast.LENGTH_SHORT).show();
												collectIV.setText("关注TA");
												collectIV
														.setTextColor(Color.rgb(0, 0, 0));
												m_context.m_initactivity.m_iscollect = false;
											} else {
												Toast.makeText(m_context, "取消关注失败了！",
														Toast.LENGTH_SHORT).show();
											}
										} else {
											Toast.makeText(m_context, "取消关注失败了！",
													Toast.LENGTH_SHORT).show();
										}
									}
								}
							});
						}
					}.start();
				} else {
					CommonMethod.SystemOutLog("--加入关注--", null);
					RegConcern rc = new RegConcern();
					rc.setUserId(loginUserID);
					rc.setRegConcernType("3");
					// Organisation and department fields are copied only when the doctor has them,
					// so absent values stay unset on the new record.
					if (m_context.m_initactivity.m_staff.getOrgId() != null)
						rc.setOrgId(new BigDecimal(m_context.m_initactivity.m_staff.getOrgId()));
					if (m_context.m_initactivity.m_staff.getOrgName() != null)
						rc.setOrgName(m_context.m_initactivity.m_staff.getOrgName());
					if (m_context.m_initactivity.m_staff.getOrgCode() != null)
						rc.setOrgCode(m_context.m_initactivity.m_staff.getOrgCode());
					if (m_context.m_initactivity.m_staff.getOrgShortName() != null)
						rc.setOrgShortName(m_context.m_initactivity.m_staff.getOrgShortName());
					if (m_context.m_initactivity.m_staff.getDepId() != null)
						rc.setDepId(new BigDecimal(m_context.m_initactivity.m_staff.getDepId()));
					if (m_context.m_initactivity.m_staff.getDepName() != null)
						rc.setDepName(m_context.m_initactivity.m_staff.getDepName());
					rc.setStaffId(new BigDecimal(m_context.m_initactivity.m_staff.getStaffId()));
					rc.setStaffName(m_context.m_initactivity.m_staff.getStaffName());
					SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
					sdf.format(new Date());
					try {
						// Formatting today as yyyyMMdd and parsing it back drops the time of day:
						// a click at 14:30 stores 00:00 of the same day in the default time zone.
						rc.setStartTime(sdf.parse(sdf.format(new Date())));
					} catch (ParseException e1) {
						e1.printStackTrace();
					}
					Map<String, Object> param = new HashMap<String, Object>();
					param.put("method", "addRegConcern");
					param.put("regConcern", rc);
					param.put("companyCode", "garvevo");
					new Thread() {
						public void run() {
							Map<String, Object> result = RegAction.callMethod(param);
							m_context.runOnUiThread(new Runnable() {
								public void run() {
									if (result != null) {
										CommonMethod.SystemOutLog("result", result);
										if (result != null && result.size() > 0) {
											CommonMethod.SystemOutLog("result", result);
											// "success" and "hasDuty" both count as a new follow;
											// "repeat" means it already existed, and the button is
											// shown as followed in that case too.
											if (result != null
													&& (("success").equalsIgnoreCase((String) result
															.get("status")) || ("hasDuty")
															.equalsIgnoreCase((String) result
																	.get("status")))) {
												// 关注成功
												Toast.makeText(m_context, "关注成功！",
														Toast.LENGTH_SHORT).show();
												collectIV.setText("已关注");
												collectIV
														.setTextColor(Color.rgb(153, 153, 153));
												m_context.m_initactivity.m_iscollect = true;
											} else if (("repeat").equalsIgnoreCase((String) result
													.get("status"))) {// 重复加入关注
												Toast.makeText(m_context, "您已经关注过了！",
														Toast.LENGTH_SHORT).show();
												collectIV.setText("已关注");
												collectIV
														.setTextColor(Color.rgb(153, 153, 153));
												m_context.m_initactivity.m_iscollect = true;
											} else {
												Toast.makeText(m_context, "关注失败了！",
														Toast.LENGTH_SHORT).show();
											}
										} else {
											Toast.makeText(m_context, "关注失败了！",
													Toast.LENGTH_SHORT).show();
										}
									}
								}
							});
						}
					}.start();
				}
			}
			break;
		case R.id.doctor_reglayout:// 挂号
			// Registration needs a logged-in user; without one the login screen opens instead of
			// the order screen.
			if (ApplicationConfig.loginUser == null) {
				m_context.go(UserLoginActivity.class);
				return;
			}
			m_context.go(OrderActivity.class);
			return;
		case R.id.doctor_phonecalllayout:// 电话咨询
			TextView doctorphonecall = (TextView) m_context.findViewById(R.id.doctor_phonecall);
			// The phone-call view's tag acts as an availability flag: "0" ignores the click, and
			// any other value starts the relation check.
			if (doctorphonecall.getTag().toString().equals("0")) {
				CommonMethod.SystemOutLog("-----------不可充值----------", null);
				return;
			} else {
				CommonMethod.SystemOutLog("-----------可充值----------", null);
				if (ApplicationConfig.loginUser == null) {
					Toast.makeText(m_context, "请登录后再进行电话咨询！",
							Toast.LENGTH_SHORT).show();
					return;
				}
				m_context.m_dataloaddialog.show();
				new Thread() {
					public void run() {
						UpdatePhoneCallRel(m_context.m_initactivity.m_staff.getStaffId()
								.toString());
						handler.sendEmptyMessage(1065);
					}
				}.start();
			}
			break;
		case R.id.doctor_remarktitlelayout:// 留言切换
			// Highlights the remark tab and shows only its layout; the evaluate case below does
			// the reverse.
			SetTabChangeShow(R.id.doctor_remark);
			m_context.LayoutShowOrHide(R.id.doctor_remarklayout, true);
			m_context.LayoutShowOrHide(R.id.doctor_evaluatelayout, false);
			break;
		case R.id.doctor_evaluatetitlelayout:// 评价切换
			SetTabChangeShow(R.id.doctor_evaluate);
			m_context.LayoutShowOrHide(R.id.doctor_remarklayout, false);
			m_context.LayoutShowOrHide(R.id.doctor_evaluatelayout, true);
			break;
		case R.id.doctor_evaluatebuttonlayout:
			if (ApplicationConfig.loginUser == null) {
				Toast.makeText(m_context, "请登录后再评价！", Toast.LENGTH_SHORT)
						.show();
				return;
			} else {
				// A second click while the popup is open closes it instead of opening another.
				if (popupwindowcomment != null && popupwindowcomment.isShowing()) {
					popupwindowcomment.dismiss();
					return;
				}
				// Rebuilt on every opening, so the rating and text start blank each time.
				InitPopuWindowCommentView();
				int[] location = new int[2];
				v.getLocationOnScreen(location);
				// Focus lets the EditText take keyboard input; ADJUST_RESIZE resizes the popup
				// window when the keyboard appears.
				popupwindowcomment.setFocusable(true);
				popupwindowcomment
						.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
				popupwindowcomment.showAtLocation(v, Gravity.NO_GRAVITY, location[0],
						location[1] + popupwindowcomment.getHeight());
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 根据医生的ID，去查看是否和当前登录的用户存在关联
	 * 
	 * @param staffid
	 *            void
	 */
	public void UpdatePhoneCallRel(String staffid) {
		// Blocking call meant for worker threads, and it needs a logged-in user. When a map comes
		// back, its "result" entry replaces expertuserrellist even if that entry is null; when no
		// map comes back, the old list is kept.
		Map<String, Object> parm = new HashMap<String, Object>();
		parm.put("method", "getExpertUserRel");
		parm.put("userId", ApplicationConfig.loginUser.getUserId().toString());
		parm.put("staffId", staffid);
		parm.put("relType", "1");// 1为电话咨询
		Map<String, Object> resultMap = RegAction.callMethod(parm);
		CommonMethod.SystemOutLog("resultMap", resultMap);
		if (resultMap != null) {
			expertuserrellist = ((List<ExpertUserRel>) resultMap.get("result"));
		}
	}

	/**
	 * 获取评价类型，并设置评价的类型明细ID
	 */
	public void UpdateEvaluateType() {
		// Blocking call that loads the types for eid "1" and stores on evaluate the type ID of
		// each entry coded "staff_attitude". With several matches the last wins; with none, the
		// earlier value stays.
		Map<String, Object> parm = new HashMap<String, Object>();
		parm.put("method", "getEvaluationType");
		parm.put("eid", "1");
		Map<String, Object> resultMap = RegAction.callMethod(parm);
		if (resultMap != null) {
			res = ((List<EvaluationType>) resultMap.get("result"));
			CommonMethod.SystemOutLog("res", res);
			for (int i = 0; i < res.size(); i++) {
				CommonMethod.SystemOutLog("2222", res.get(i).getTypeCode());
				if (res.get(i).getTypeCode().equals("staff_attitude")) {
					evaluate.setTypeDetealsId(res.get(i).getTypeId());
					CommonMethod.SystemOutLog("res111", res.get(i).getTypeId());
				}
			}
		}
	}

	/**
	 * 添加电话咨询申请
	 * 
	 * @param expertuserrel
	 *            void
	 */
	public void UpdateApplyPhoneCall(ExpertUserRel expertuserrel) {
		// Blocking call that submits the application and leaves the server's "result" string in
		// the shared result field for message 1066.
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "addExpertUserRel");
		param.put("expertUserRel", expertuserrel);
		// Cleared first, so a "success" from an earlier attempt is never read as this attempt's
		// outcome.
		result = null;
		Map<String, Object> resultMap = RegAction.callMethod(param);
		if (resultMap != null) {
			// When the call returns no map, result stays null.
			result = (String) resultMap.get("result");
			CommonMethod.SystemOutLog("result", result);
		}
	}

	/**
	 * 返回键监听
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true marks the key as used: the menu key does nothing and the back key closes
		// the screen.
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:// 菜单
			return true;
		case KeyEvent.KEYCODE_BACK:// 返回
			m_context.finish();
			return true;
		default:
			break;
		}
		// Other keys are not handled here and go on to the default handling.
		return false;
	}

	/**
	 * 切换点击设置
	 * 
	 * @param checkid
	 *            void
	 */
	public void SetTabChangeShow(int checkid) {
		// The two arrays run in parallel, pairing each tab title with its underline. The tab equal
		// to checkid gets rgb(50,175,117) on both; the other gets rgb(102,102,102) text and an
		// rgb(227,227,227) line. A checkid matching neither tab leaves both unselected.
		int[] arrayid = { R.id.doctor_remark, R.id.doctor_evaluate };
		int[] arrayline = { R.id.doctor_remarkline, R.id.doctor_evaluateline };
		for (int i = 0; i < arrayid.length; i++) {
			if (arrayid[i] == checkid) {
				TextView checktext = (TextView) m_context.findViewById(arrayid[i]);
				checktext.setTextColor(Color.rgb(50, 175, 117));
				View checkline = m_context.findViewById(arrayline[i]);
				checkline.setBackgroundColor(Color.rgb(50, 175, 117));
			} else {
				TextView othertext = (TextView) m_context.findViewById(arrayid[i]);
				othertext.setTextColor(Color.rgb(102, 102, 102));
				View checkline = m_context.findViewById(arrayline[i]);
				checkline.setBackgroundColor(Color.rgb(227, 227, 227));
			}
		}
	}
	
	/**
	 * 评价按钮弹窗
	 */
	public void InitPopuWindowCommentView() {
		// Only builds the popup and wires its buttons; the caller sets focus and shows it.
		View customView = m_context.getLayoutInflater().inflate(
				R.layout.evaluatepoplayout, null, false);
		popupwindowcomment = new PopupWindow(customView,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popupwindowcomment.setAnimationStyle(R.style.AnimationFade);
		final EditText content = (EditText) customView.findViewById(R.id.evaluatepop_content);
		final RatingBar rb = (RatingBar) customView.findViewById(R.id.evaluatepop_ratingbar);
		
		ImageView cancel = (ImageView) customView.findViewById(R.id.evaluatepop_cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				popupwindowcomment.dismiss();
				// Clearing the field makes the evaluate button's null check treat the popup as
				// gone.
				popupwindowcomment = null;
			}
		});
		TextView send = (TextView) customView
				.findViewById(R.id.evaluatepop_evaluatebutton);
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Ratings below 1, such as 0 or 0.5, are rejected before the text is checked; text
				// of only spaces passes the second check.
				if (rb.getRating() < 1) {
					Toast.makeText(m_context, "请选择医生评价分数！！",
							Toast.LENGTH_SHORT).show();
		
					return;
				} else if (content.getText().toString().equals("")
						|| content.getText().toString().length() < 1) {
					Toast.makeText(m_context, "请输入您对医生的评价！！",
							Toast.LENGTH_SHORT).show();
	
					return;
				} else {
					// The shared evaluate is overwritten field by field; the department and
					// organisation IDs are set only when the doctor has them.
					evaluate.setUserId(ApplicationConfig.loginUser.getUserId());
					evaluate.setUserName(ApplicationConfig.loginUser.getNameCn());
					evaluate.setStaffName(m_context.m_initactivity.m_staff.getStaffName());
					evaluate.setStaffId(new BigDecimal(m_context.m_initactivity.m_staff.getStaffId()));
					// The float rating is widened to double, so a rating of 4.5 becomes BigDecimal
					// 4.5 exactly.
					evaluate.setEvaluationNum(new BigDecimal(rb.getRating()));
					evaluate.setMark(content.getText().toString());
					evaluate.setStatus("P");
					evaluate.setEvaluationTypeId(new BigDecimal("1"));
					evaluate.setEvaluationTime(new Date());
					if (m_context.m_initactivity.m_staff.getDepId() != null)
						evaluate.setDepId(new BigDecimal(m_context.m_initactivity.m_staff.getDepId()));
					evaluate.setDepName(m_context.m_initactivity.m_staff.getDepName());
					if (m_context.m_initactivity.m_staff.getOrgId() != null)
						evaluate.setOrgId(new BigDecimal(m_context.m_initactivity.m_staff.getOrgId()));
					evaluate.setOrgName(m_context.m_initactivity.m_staff.getOrgName());
	
					m_context.m_dataloaddialog.show();
					new Thread() {
						public void run() {
							// The type detail ID is fetched only after the checks pass, and
							// message 1073 then sends the filled object on for insertion.
							UpdateEvaluateType();
							handler.sendEmptyMessage(1073);
						}
					}.start();
				}
			}
		});
	}
}
