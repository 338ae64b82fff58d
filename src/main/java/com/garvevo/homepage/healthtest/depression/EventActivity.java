/*
 * Handles the depression self-test's clicks and keys on behalf of a DepressionTestActivity, whose
 * m_initactivity holds the shared state: the question and option JSON arrays, the current question
 * number, and three answer histories (m_resultrecord, m_resultscore, m_resultid). Each answered
 * question adds one entry to each history, and each step back removes one from each. Tapping an
 * option records the answer, then either moves to the option's next question or, when there is
 * none, looks up a result. The previous-question button undoes the last answer. Each move updates
 * the title on the calling thread, shows the loading dialog, then loads options or a result on a
 * new thread and posts message 1041 or 1042 to m_initactivity's handler.
 */
package com.garvevo.homepage.healthtest.depression;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 控制页面跳转事件和页面表现逻辑
 */
public class EventActivity
{
	/** 上一页面 */
	public DepressionTestActivity m_context = null;

	/**
	 * Keeps the activity so every handler can reach its m_initactivity state and its loading
	 * dialog.
	 */
	public EventActivity(DepressionTestActivity m_context)
	{
		this.m_context = m_context;
	}

	// *************************** 控制算法 ***************************//
	/**
	 * 单击事件行为控制
	 * 
	 * @param v 进行单击行为的视图
	 * @param 无返回值
	 */
	public void onClick(View v)
	{
		int m_currentviewid = v.getId();// 获取到当前单击的视图
		switch (m_currentviewid)
		{
			case R.id.depressiontest_back:
			{
				m_context.finish();
				break;
			}
			case R.id.depressiontest_last:
			{
				// With no recorded answer there is nothing to step back to, so the button does
				// nothing.
				if (m_context.m_initactivity.m_resultrecord.length() == 0) break;
				// SELFCHECK_NUMBER was stored as a string by SaveCheckItemResult, hence the cast
				// and parse.
				String lastnumber = (String) ((JSONObject) m_context.m_initactivity.m_resultrecord.opt(m_context.m_initactivity.m_resultrecord.length() - 1)).opt("SELFCHECK_NUMBER");
				CommonMethod.SystemOutLog("lastnumber", lastnumber);
				// The number is read from the last record before DeleteLastCheckItemResult drops
				// that record.
				m_context.m_initactivity.m_currentexamnumber = Integer.parseInt(lastnumber);
				CommonMethod.SystemOutLog("currentexamnumber", m_context.m_initactivity.m_currentexamnumber);
				// Both pops must run together so the three histories stay the same length; the
				// record-length check above is what keeps the id and score lists non-empty here.
				DeleteLastCheckItemResultId(); // 删除最后一个检测项结果ID号
				DeleteLastCheckItemResult(); // 删除最后一个检测项结果
				// Question numbers are one-based while the title array is zero-based, so a stored
				// number of 3 shows the entry at index 2.
				m_context.m_initactivity.UpdateExamTitle(m_context.m_initactivity.m_currentexamnumber - 1);
				m_context.m_dataloaddialog.show();
				// The options are loaded off the calling thread; message 1041 tells the handler
				// they are ready.
				new Thread()
				{
					@Override
					public void run()
					{
						JSONObject examtitle = (JSONObject) m_context.m_initactivity.examtitle_resultmaplist.opt(m_context.m_initactivity.m_currentexamnumber - 1);
						m_context.m_initactivity.UpdateExamChoose((String) examtitle.opt("SELFCHECK_QUESTION_ID"));
						m_context.m_initactivity.handler.sendEmptyMessage(1041);
					}
				}.start();
				break;
			}
		}
	}

	/**
	 * 列表单击事件
	 * 
	 * @param parent 进行单击行为的视图父视图
	 * @param view 进行单击行为的视图
	 * @param position 单击项行位置
	 * @param id 单击项ID
	 * @param 无返回值
	 */
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id)
	{
		int m_currentviewid = parent.getId();// 获取到当前单击的视图
		switch (m_currentviewid)
		{
			case R.id.depressiontest_examchooselist:
			{
				// Records the question being answered before m_currentexamnumber is moved on
				// below.
				SaveCheckItemResult(position); // 保存检测项的结果记录
				JSONObject item = (JSONObject) m_context.m_initactivity.examchoose_resultmaplist.opt(position); // 得到当前行的检测项JSONObject对象
				String nextid = (String) item.opt("SELFCHECK_NUMBER_NEXT_ID"); // 获取获得的下一题检测题目ID
				Integer score = (Integer) item.opt("ORDER_BY_NUMBER");
				// The option's ORDER_BY_NUMBER is kept as its score; SaveCheckItemResult stores
				// the list position under the same key instead.
				m_context.m_initactivity.m_resultscore.add(score);
				CommonMethod.SystemOutLog("m_resultscore", m_context.m_initactivity.m_resultscore);
				String itemresultid = (String) item.opt("SELFCHECK_RESULT_ID");
				if (itemresultid != null)
				{
					m_context.m_initactivity.m_resultid.add(itemresultid);
					CommonMethod.SystemOutLog("resultid", m_context.m_initactivity.m_resultid);
				}
				else
				{
					// A "Null" placeholder keeps m_resultid one entry per answer, so stepping back
					// pops the right entry.
					m_context.m_initactivity.m_resultid.add("Null");
					CommonMethod.SystemOutLog("resultid", m_context.m_initactivity.m_resultid);
				}
				CommonMethod.SystemOutLog("nextid", nextid);

				// A missing next id or "0" ends the test; any other value is the one-based number
				// of the next question.
				if(nextid != null && !nextid.equals("0"))
				{
					CommonMethod.SystemOutLog("-------没完成根据nextid 找想相应的题目--------", null);
					// 提醒
					String prompt = (String) item.opt("SELFCHECK_ITEM_PROMPT");
					// The hint toast is shown only for a non-null, non-empty prompt.
					if (prompt != null && prompt.length() >= 0 && !prompt.equals(""))
					{
						Toast.makeText(m_context, prompt, Toast.LENGTH_SHORT).show();
					}
					m_context.m_initactivity.m_currentexamnumber = Integer.parseInt(nextid);
					CommonMethod.SystemOutLog("currentexamnumber", m_context.m_initactivity.m_currentexamnumber);
					m_context.m_initactivity.UpdateExamTitle(m_context.m_initactivity.m_currentexamnumber - 1); // 显示题目Text
					m_context.m_dataloaddialog.show();
					new Thread()
					{
						@Override
						public void run()
						{
							JSONObject examtitle = (JSONObject) m_context.m_initactivity.examtitle_resultmaplist.opt(m_context.m_initactivity.m_currentexamnumber - 1);
							m_context.m_initactivity.UpdateExamChoose((String) examtitle.opt("SELFCHECK_QUESTION_ID")); // 显示题目的检测选项
							m_context.m_initactivity.handler.sendEmptyMessage(1041);
						}
					}.start();
				}
				else
				{
					CommonMethod.SystemOutLog("-------已经完成了--------", null);
					// Final so the anonymous threads below can read them.
					final String resultid = (String) item.opt("SELFCHECK_RESULT_ID"); // 获取获得的检测结果ID
					final String itemid = (String) item.opt("SELFCHECK_ITEM_ID"); // 获取获得的检测项ID
					CommonMethod.SystemOutLog("itemid", itemid);
					CommonMethod.SystemOutLog("resultid", resultid);
					// An option without its own result id falls back to the latest answer that had
					// one.
					if (resultid == null)
					{
						CommonMethod.SystemOutLog("-------没有返回结果， 去找倾向结果--------", null);
						m_context.m_dataloaddialog.show();
						new Thread()
						{
							@Override
							public void run()
							{
								String tempresult = "";
								// Scans backward, so for ids [Null, A, Null] it picks A; if every
								// entry is "Null" the result id passed on stays "".
								for(int i=m_context.m_initactivity.m_resultid.size()-1; i >= 0; i--)
								{
									if(!m_context.m_initactivity.m_resultid.get(i).equals("Null"))
									{
										tempresult = m_context.m_initactivity.m_resultid.get(i);
										break;
									}
								}
								CommonMethod.SystemOutLog("resultid", tempresult);
								m_context.m_initactivity.UpdateExamResult(tempresult, itemid); // 更新显示页面结果列表
								// Message 1042 tells the handler the result data is ready.
								m_context.m_initactivity.handler.sendEmptyMessage(1042);
							}
						}.start();

					}
					else
					{
						CommonMethod.SystemOutLog("-------返回结果--------", null);
						m_context.m_dataloaddialog.show();
						new Thread()
						{
							@Override
							public void run()
							{
								m_context.m_initactivity.UpdateExamResult(resultid, itemid); // 更新显示页面结果列表
								m_context.m_initactivity.handler.sendEmptyMessage(1042);
							}
						}.start();
					}
				}
				break;
			}
			default:
				break;
		}
	}

	/**
	 * 保存检测项的结果记录
	 * 
	 * @param position 当前单击项的位置
	 * @param 无返回值
	 */
	private void SaveCheckItemResult(int position)
	{
		JSONObject number = new JSONObject();
		try
		{
			// Number 0 is the state before any move, which is the first question, so it is
			// recorded as "1"; stepping back to it then shows title index 0.
			if(m_context.m_initactivity.m_currentexamnumber == 0)
			{
				number.put("SELFCHECK_NUMBER", String.valueOf(m_context.m_initactivity.m_currentexamnumber + 1));
				number.put("ORDER_BY_NUMBER", String.valueOf(position));
			}
			else
			{
				number.put("SELFCHECK_NUMBER", String.valueOf(m_context.m_initactivity.m_currentexamnumber));
				number.put("ORDER_BY_NUMBER", String.valueOf(position));
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		// Appended even if a put failed, so every answer still adds one record.
		m_context.m_initactivity.m_resultrecord.put(number);
		CommonMethod.SystemOutLog("-----------------resultrecord.-------------------", null);
		CommonMethod.SystemOutLog("resultrecord", m_context.m_initactivity.m_resultrecord);
	}

	/**
	 * 删除下最后一个检测项的结果记录
	 * 
	 * @param 无参数
	 * @param 无返回值
	 */
	private void DeleteLastCheckItemResult()
	{
		// The new array is discarded at once; temparray only keeps a reference to the old record
		// array.
		JSONArray temparray = new JSONArray();
		temparray = m_context.m_initactivity.m_resultrecord;
		if (m_context.m_initactivity.m_resultrecord != null)
		{
			m_context.m_initactivity.m_resultrecord = null;
			m_context.m_initactivity.m_resultrecord = new JSONArray();
		}
		// Copies all but the last record into a fresh array, so an array of three becomes the
		// first two.
		for (int i = 0; i < temparray.length() - 1; i++)
		{
			m_context.m_initactivity.m_resultrecord.put(temparray.opt(i));
		}
		CommonMethod.SystemOutLog("-----------------resultrecord.-------------------", null);
		CommonMethod.SystemOutLog("resultrecord", m_context.m_initactivity.m_resultrecord);
		// Drops the score of the undone answer; the list must be non-empty here.
		m_context.m_initactivity.m_resultscore.remove(m_context.m_initactivity.m_resultscore.size()-1);
		CommonMethod.SystemOutLog("m_resultscore", m_context.m_initactivity.m_resultscore);
	}

	/**
	 * 删除下最后一个检测项的结果ID记录
	 * 
	 * @param 无参数
	 * @param 无返回值
	 */
	private void DeleteLastCheckItemResultId()
	{
		// Drops the result id, or the "Null" placeholder, of the undone answer.
		m_context.m_initactivity.m_resultid.remove(m_context.m_initactivity.m_resultid.size()-1);
		CommonMethod.SystemOutLog("-----------------m_resultid.-------------------", null);
		CommonMethod.SystemOutLog("m_resultid", m_context.m_initactivity.m_resultid);
	}

	/**
	 * 控制拦截KeyDown事件，控制那些用户执行的按钮有效
	 * 
	 * @param keyCode 被点击的按钮值
	 * @param event KeyDown事件对象
	 * @return 返回键和菜单键返回true，其余返回false
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Returns true for back and menu only, so other keys are not reported as handled; only back
		// does anything.
		boolean result = false;
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:// 返回键
			{
				// Back closes the test just like the on-screen back button.
				m_context.finish();
				result = true;
				break;
			}
			case KeyEvent.KEYCODE_MENU:// 菜单栏
			{
				result = true;
				break;
			}
		}
		return result;
	}
}
