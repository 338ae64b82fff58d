/*
 * Drives the anorectal self-test one question at a time. Picking an option records the answer,
 * then either loads the next question named by that option or fetches a final result. The last
 * button undoes the latest answer and reloads the previous question. State is shared on
 * m_context.m_initactivity: m_resultrecord, m_resultscore and m_resultid each gain one entry per
 * answer, and m_currentexamnumber is the 1-based current question. Each load shows
 * m_dataloaddialog and runs on a new thread that sends message 1032 after options or 1033 after a
 * result.
 */
package com.garvevo.homepage.healthtest.anorectal;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventActivity {

	public AnorectalTestActivity	m_context	= null;

	public EventActivity(AnorectalTestActivity context) {
		m_context = context;
	}

	public void onClick(View v) {
		int i = v.getId();
		switch (i) {
			case R.id.anorectaltest_back:
				m_context.finish();
				break;
			case R.id.anorectaltest_last:
				// With no recorded answer there is no previous question, so the click is ignored.
				if (m_context.m_initactivity.m_resultrecord.length() == 0) break;
				// 获取上一条题目
				final String lastnumber = (String) ((JSONObject) m_context.m_initactivity.m_resultrecord.opt(m_context.m_initactivity.m_resultrecord.length()-1)).opt("SELFCHECK_NUMBER");
				CommonMethod.SystemOutLog("lastnumber", lastnumber);
				// SELFCHECK_NUMBER holds the 1-based number of the question that was answered, so
				// a record with "3" makes question 3 current again.
				m_context.m_initactivity.m_currentexamnumber = Integer.parseInt(lastnumber);
				CommonMethod.SystemOutLog("currentexamnumber", m_context.m_initactivity.m_currentexamnumber);
				// 删除上一个题目结果
				DeleteLastCheckItemResultId();
				// Together with the call above, this drops the last entry of m_resultid,
				// m_resultrecord and m_resultscore, keeping all three the same length.
				DeleteLastCheckItemResult();
				// 开启线程获取题目
				m_context.m_initactivity.UpdateExamTitle(m_context.m_initactivity.m_currentexamnumber-1);
				// UpdateExamTitle takes a 0-based index, hence the minus one; the dialog stays
				// shown while the options load on the thread below.
				m_context.m_dataloaddialog.show();
				Thread t = new Thread() {
					@Override
					public void run() {
						// Entry m_currentexamnumber - 1 of examtitle_resultmaplist supplies the
						// SELFCHECK_QUESTION_ID whose options are loaded, and 1032 follows.
						JSONObject titleobject = (JSONObject) m_context.m_initactivity.examtitle_resultmaplist.opt(m_context.m_initactivity.m_currentexamnumber - 1);
						m_context.m_initactivity.UpdateExamChoose((String) titleobject.opt("SELFCHECK_QUESTION_ID"));
						m_context.m_initactivity.handler.sendEmptyMessage(1032);
					}
				};
				t.start();
				break;
			default:
				break;
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int posid = parent.getId();
		switch (posid) {
			case R.id.anorectaltest_examchooselist:
				// 获取题目选项内容后保存自检结果
				this.SaveCheckItemResult(position);
				// The answer is saved above while m_currentexamnumber still names the question
				// being answered; the number changes further down when moving on.
				JSONObject item = (JSONObject) m_context.m_initactivity.examchoose_resultmaplist.opt(position);
				// 根据下一个id更换题目选项
				String nextid = (String) item.opt("SELFCHECK_NUMBER_NEXT_ID");
				Integer itemorder = (Integer) item.opt("ORDER_BY_NUMBER");
				// The chosen option's ORDER_BY_NUMBER is appended; the last button removes this
				// tail entry again.
				m_context.m_initactivity.m_resultscore.add(itemorder);
				CommonMethod.SystemOutLog("m_resultscore", m_context.m_initactivity.m_resultscore);
				// 将结果id存入m_resultid里面
				String itemresultid = (String) item.opt("SELFCHECK_RESULT_ID");
				// An option without a result id stores the string "Null", so m_resultid keeps
				// exactly one entry per answer.
				if(itemresultid!=null){
					m_context.m_initactivity.m_resultid.add(itemresultid);
					CommonMethod.SystemOutLog("resultid", m_context.m_initactivity.m_resultid);
				}else{
					m_context.m_initactivity.m_resultid.add("Null");
					CommonMethod.SystemOutLog("resultid", m_context.m_initactivity.m_resultid);
				}
				
				CommonMethod.SystemOutLog("nextid", nextid);
				// A missing next id or "0" ends the test; any other value is the 1-based number of
				// the next question.
				if (nextid != null && (!nextid.equals("0"))) {
					CommonMethod.SystemOutLog("-------没完成根据nextid 找想相应的题目--------", null);
					String itemprompt = (String) item.opt("SELFCHECK_ITEM_PROMPT");
					// Only a non-null, non-empty prompt is shown as a short toast.
					if (itemprompt!=null && itemprompt.length() >= 0 && !itemprompt.equals("")) {
						Toast.makeText(m_context, itemprompt, Toast.LENGTH_SHORT).show();
					}
					// 开启线程获取题目
					m_context.m_initactivity.m_currentexamnumber = Integer.parseInt(nextid);
					CommonMethod.SystemOutLog("currentexamnumber", m_context.m_initactivity.m_currentexamnumber);
					// Same loading steps as the last button: title by 0-based index, then options
					// on a thread, then message 1032.
					m_context.m_initactivity.UpdateExamTitle(m_context.m_initactivity.m_currentexamnumber-1);
					m_context.m_dataloaddialog.show();
					Thread t = new Thread() {
						@Override
						public void run() {
							JSONObject titleobject = (JSONObject) m_context.m_initactivity.examtitle_resultmaplist.opt(m_context.m_initactivity.m_currentexamnumber - 1);
							m_context.m_initactivity.UpdateExamChoose((String) titleobject.opt("SELFCHECK_QUESTION_ID"));
							m_context.m_initactivity.handler.sendEmptyMessage(1032);
						}
					};
					t.start();
				} else {
					CommonMethod.SystemOutLog("-------已经完成了--------", null);
					final String resultid = (String) item.opt("SELFCHECK_RESULT_ID");
					final String itemid = (String) item.opt("SELFCHECK_ITEM_ID");
					CommonMethod.SystemOutLog("itemid", itemid);
					CommonMethod.SystemOutLog("resultid", resultid);

					// With no result id on the final option, the newest entry of m_resultid that
					// is not "Null" is used; for example, [r1, Null, r2, Null] gives r2.
					if (resultid == null) {
						CommonMethod.SystemOutLog("-------没有返回结果， 去找倾向结果--------", null);
						m_context.m_dataloaddialog.show();
						Thread qxjgthread = new Thread(){
							@Override
							public void run() {
								String tempresult="";
								for(int i=m_context.m_initactivity.m_resultid.size()-1;i>=0;i--){
									if(!m_context.m_initactivity.m_resultid.get(i).equals("Null")){
										tempresult=m_context.m_initactivity.m_resultid.get(i);
										break;
									}
								}
										
								CommonMethod.SystemOutLog("resultid", tempresult);
								m_context.m_initactivity.UpdateExamResult(tempresult, itemid);
								// Message 1033 follows a result fetch, as 1032 follows an options
								// fetch.
								m_context.m_initactivity.handler.sendEmptyMessage(1033);
							}
						};
						qxjgthread.start();
					} else {
						CommonMethod.SystemOutLog("-------返回结果--------", null);
						m_context.m_dataloaddialog.show();
						Thread t = new Thread() {
							@Override
							public void run() {
								m_context.m_initactivity.UpdateExamResult(resultid, itemid);
								m_context.m_initactivity.handler.sendEmptyMessage(1033);
							}
						};
						t.start();
					}
				}
				break;
		}
	}

	// 保存自测结果
	private void SaveCheckItemResult(int position) {
		// Appends {SELFCHECK_NUMBER, ORDER_BY_NUMBER} as strings to m_resultrecord. A current
		// number of 0 is stored as "1", so the first question is recorded as question 1. For
		// example, position 2 on question 4 gives {"4","2"}.
		JSONObject jsonobject = new JSONObject();
		try {
			if (m_context.m_initactivity.m_currentexamnumber == 0) {
				jsonobject.put("SELFCHECK_NUMBER", String.valueOf(m_context.m_initactivity.m_currentexamnumber + 1));
				jsonobject.put("ORDER_BY_NUMBER", String.valueOf(position));
			} else {
				jsonobject.put("SELFCHECK_NUMBER", String.valueOf(m_context.m_initactivity.m_currentexamnumber));
				jsonobject.put("ORDER_BY_NUMBER", String.valueOf(position));
			}

		} catch (JSONException e) {
			// A failed put is only printed, and the object is still appended below.
			e.printStackTrace();
		}

		m_context.m_initactivity.m_resultrecord.put(jsonobject);
		CommonMethod.SystemOutLog("-----------------resultrecord.-------------------", null);
		CommonMethod.SystemOutLog("resultrecord", m_context.m_initactivity.m_resultrecord);
	}

	// 删除上一个自测结果
	private void DeleteLastCheckItemResult() {
		JSONArray jsonarray = new JSONArray();
		// Keeps the old array in jsonarray, puts a new array in the field, and copies back all but
		// the last element, so three records become the first two.
		jsonarray = m_context.m_initactivity.m_resultrecord;

		if (m_context.m_initactivity.m_resultrecord != null) {
			m_context.m_initactivity.m_resultrecord = null;
			m_context.m_initactivity.m_resultrecord = new JSONArray();
		}
		for (int i = 0; i < jsonarray.length() - 1; i++)
			m_context.m_initactivity.m_resultrecord.put(jsonarray.opt(i));

		CommonMethod.SystemOutLog("-----------------resultrecord.-------------------", null);
		CommonMethod.SystemOutLog("resultrecord", m_context.m_initactivity.m_resultrecord);
		// m_resultscore grows alongside m_resultrecord, so the non-empty check in onClick also
		// keeps this remove(size()-1) in range.
		m_context.m_initactivity.m_resultscore.remove(m_context.m_initactivity.m_resultscore.size()-1);
		CommonMethod.SystemOutLog("m_resultscore", m_context.m_initactivity.m_resultscore);
	}

	private void DeleteLastCheckItemResultId() {
		// Removes by index, dropping the entry added by the latest answer, whether an id or
		// "Null".
		m_context.m_initactivity.m_resultid.remove(m_context.m_initactivity.m_resultid.size() - 1);
		CommonMethod.SystemOutLog("-----------------m_resultid.-------------------", null);
		CommonMethod.SystemOutLog("m_resultid", m_context.m_initactivity.m_resultid);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_MENU:
				break;

			case KeyEvent.KEYCODE_BACK:
				m_context.finish();
				break;
			default:
				break;
		}
		// Consumes back and menu only.
		return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU;
	}

}
