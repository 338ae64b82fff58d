/*
 * Drives the piles self-test. Each answer picked from the choice list is recorded, and then either
 * the next question or the final result is loaded. Answers live in three lists on InitActivity:
 * m_resultrecord, m_resultscore and m_resultid. Each list grows by one per pick and shrinks by one
 * per step back. Question numbers are 1-based and index examtitle_resultmaplist as the number
 * minus one. Loading runs on worker threads, after m_dataloaddialog is shown, and each thread ends
 * by posting 1003 (next question) or 1004 (result) to InitActivity's handler.
 */
package com.garvevo.homepage.healthtest.pilestest;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventActivity
{
	public PilesTestActivity	m_context	= null;

	public EventActivity(PilesTestActivity context)
	{
		m_context = context;
	}

	public void onClick(View v)
	{
		int i = v.getId();
		switch (i)
		{
		case R.id.pilestest_back:
			m_context.finish();
			break;

		case R.id.pilestest_last:
			// Reads the question number of the newest answer record. With no answer recorded,
			// there is nothing to step back to and the button does nothing.
			if (m_context.m_initactivity.m_resultrecord.length() == 0)
			{
				break;
			}
			// Records hold their numbers as strings, written by SaveCheckItemResult, which is why
			// the cast and parseInt work. For example, a record with SELFCHECK_NUMBER "1" sets the
			// current question to 1 and shows title index 0.
			String lastnumber = (String) ((JSONObject) m_context.m_initactivity.m_resultrecord.opt(m_context.m_initactivity.m_resultrecord.length() - 1)).opt("SELFCHECK_NUMBER");
			CommonMethod.SystemOutLog("lastnumber", lastnumber);
			m_context.m_initactivity.m_currentexamnumber = Integer.parseInt(lastnumber);
			CommonMethod.SystemOutLog("currentexamnumber", m_context.m_initactivity.m_currentexamnumber);
			// Each deletion drops the newest entry of its list, which matches the single entry
			// that each pick added.
			DeleteLastCheckItemResultId();
			DeleteLastCheckItemResult();
			m_context.m_initactivity.UpdateExamTitle(m_context.m_initactivity.m_currentexamnumber - 1);
			m_context.m_dataloaddialog.show();
			// The worker reads m_currentexamnumber when it runs, not when it is started. It loads
			// that question's choices by SELFCHECK_QUESTION_ID and then posts 1003.
			new Thread()
			{
				public void run()
				{
					JSONObject s = (JSONObject) m_context.m_initactivity.examtitle_resultmaplist.opt(m_context.m_initactivity.m_currentexamnumber - 1);
					m_context.m_initactivity.UpdateExamChoose((String) s.opt("SELFCHECK_QUESTION_ID"));
					m_context.m_initactivity.handler.sendEmptyMessage(1003);
				}
			}.start();
			break;

		}

	}

	/**
	 * Only the choice list is handled. The pick is recorded first, and then the choice's next id
	 * decides whether the test continues.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		int i = parent.getId();
		switch (i)
		{
		case R.id.pilestest_examchooselist:
			SaveCheckItemResult(position);
			JSONObject s = (JSONObject) m_context.m_initactivity.examchoose_resultmaplist.opt(position);
			String nextid = (String) s.opt("SELFCHECK_NUMBER_NEXT_ID"); // 获取其他不为0的根据ID找题目
			Integer score = (Integer) s.opt("ORDER_BY_NUMBER");
			m_context.m_initactivity.m_resultscore.add(score);
			String itemresultid = (String) s.opt("SELFCHECK_RESULT_ID");
			// A choice with no result id adds the placeholder "Null", so m_resultid still gains
			// exactly one entry per pick.
			if (itemresultid != null)
			{
				m_context.m_initactivity.m_resultid.add(itemresultid);
				CommonMethod.SystemOutLog("resultid", m_context.m_initactivity.m_resultid);
			}
			else
			{
				m_context.m_initactivity.m_resultid.add("Null");
				CommonMethod.SystemOutLog("resultid", m_context.m_initactivity.m_resultid);
			}
			CommonMethod.SystemOutLog("nextid", nextid);
			// A missing or "0" next id ends the test with this pick. Any other value is the
			// 1-based number of the next question, so "4" loads title index 3.
			if (nextid != null && !nextid.equals("0"))
			{
				CommonMethod.SystemOutLog("-------没完成根据nextid 找想相应的题目--------", null);
				String prompt=(String) s.opt("SELFCHECK_ITEM_PROMPT");
				if(prompt!=null&&prompt.length()>=0&&!prompt.equals("")){
					Toast.makeText(m_context, prompt, Toast.LENGTH_SHORT).show();
				}
				m_context.m_initactivity.m_currentexamnumber = Integer.parseInt(nextid);
				CommonMethod.SystemOutLog("currentexamnumber", m_context.m_initactivity.m_currentexamnumber);
				m_context.m_initactivity.UpdateExamTitle(m_context.m_initactivity.m_currentexamnumber - 1);
				m_context.m_dataloaddialog.show();
				new Thread()
				{
					public void run()
					{
						JSONObject s = (JSONObject) m_context.m_initactivity.examtitle_resultmaplist.opt(m_context.m_initactivity.m_currentexamnumber - 1);
						m_context.m_initactivity.UpdateExamChoose((String) s.opt("SELFCHECK_QUESTION_ID"));
						m_context.m_initactivity.handler.sendEmptyMessage(1003);
					}
				}.start();
				break;
			}
			else
			{
				CommonMethod.SystemOutLog("-------已经完成了--------", null);
				String resultid = (String) s.opt("SELFCHECK_RESULT_ID");
				final String itemid = (String) s.opt("SELFCHECK_ITEM_ID");
				CommonMethod.SystemOutLog("itemid", itemid);
				CommonMethod.SystemOutLog("resultid", resultid);
				final String tempresultid = resultid;
				// When the final choice carries no result id, the newest real id from earlier
				// picks is used instead.
				if (resultid == null)
				{
					CommonMethod.SystemOutLog("-------没有返回结果， 去找倾向结果--------", null);
					m_context.m_dataloaddialog.show();
					new Thread()
					{
						public void run()
						{
							String tempresult = "";
							// The loop walks m_resultid from the end and skips "Null"
							// placeholders, including the one just added for this pick. For
							// example, ["R1", "Null", "Null"] gives "R1". If every entry is
							// "Null", an empty string is passed on.
							for (int i = m_context.m_initactivity.m_resultid.size() - 1; i >= 0; i--)
							{
								m_context.m_initactivity.m_resultid.get(i);
								if (!m_context.m_initactivity.m_resultid.get(i).equals("Null"))
								{
									tempresult = m_context.m_initactivity.m_resultid.get(i);
									break;
								}
							}
							CommonMethod.SystemOutLog("resultid", tempresult);
							m_context.m_initactivity.UpdateExamResult(tempresult, itemid);
							m_context.m_initactivity.handler.sendEmptyMessage(1004);
						}
					}.start();
					break;
				}
				else
				{
					CommonMethod.SystemOutLog("-------返回结果--------", null);
					m_context.m_dataloaddialog.show();
					new Thread()
					{
						public void run()
						{
							m_context.m_initactivity.UpdateExamResult(tempresultid, itemid);
							m_context.m_initactivity.handler.sendEmptyMessage(1004);
						}
					}.start();
					break;
				}
			}
		}
	}

	/**
	 * Appends one record holding the question number and the 1-based choice position, both as
	 * strings. A current number of 0 is recorded as question 1, so current 0 with position 2 gives
	 * {"1", "3"}.
	 */
	private void SaveCheckItemResult(int position)
	{
		JSONObject number = new JSONObject();
		try
		{
			if (m_context.m_initactivity.m_currentexamnumber == 0)
			{
				number.put("SELFCHECK_NUMBER", String.valueOf(m_context.m_initactivity.m_currentexamnumber + 1));
				number.put("ORDER_BY_NUMBER", String.valueOf(position + 1));
			}
			else
			{
				number.put("SELFCHECK_NUMBER", String.valueOf(m_context.m_initactivity.m_currentexamnumber));
				number.put("ORDER_BY_NUMBER", String.valueOf(position + 1));
			}

		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		m_context.m_initactivity.m_resultrecord.put(number);
		CommonMethod.SystemOutLog("-----------------resultrecord.-------------------", null);
		CommonMethod.SystemOutLog("resultrecord", m_context.m_initactivity.m_resultrecord);

	}

	/**
	 * Replaces m_resultrecord with a new array that holds every element but the last, so three
	 * records become the first two. It then drops the newest score.
	 */
	private void DeleteLastCheckItemResult()
	{
		JSONArray temparray = new JSONArray();
		temparray = m_context.m_initactivity.m_resultrecord;
		if (m_context.m_initactivity.m_resultrecord != null)
		{
			m_context.m_initactivity.m_resultrecord = null;
			m_context.m_initactivity.m_resultrecord = new JSONArray();
		}
		for (int i = 0; i < temparray.length() - 1; i++)
		{
			m_context.m_initactivity.m_resultrecord.put(temparray.opt(i));
		}
		CommonMethod.SystemOutLog("-----------------resultrecord.-------------------", null);
		CommonMethod.SystemOutLog("resultrecord", m_context.m_initactivity.m_resultrecord);
		m_context.m_initactivity.m_resultscore.remove(m_context.m_initactivity.m_resultscore.size() - 1);
		CommonMethod.SystemOutLog("m_resultscore", m_context.m_initactivity.m_resultscore);
	}

	private void DeleteLastCheckItemResultId()
	{
		m_context.m_initactivity.m_resultid.remove(m_context.m_initactivity.m_resultid.size() - 1);
		CommonMethod.SystemOutLog("-----------------m_resultid.-------------------", null);
		CommonMethod.SystemOutLog("m_resultid", m_context.m_initactivity.m_resultid);
	}

	/**
	 * Back finishes the whole test rather than stepping back one question. Menu is consumed, and
	 * every other key is left unhandled.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean ret = true;
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_MENU:
			break;
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			ret = true;
			break;
		default:
			ret = false;
		}
		return ret;

	}
}
