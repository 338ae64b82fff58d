/*
 * Sets up the pain test result screen when PainSuccessActivity creates it. It shows the result
 * text and makes that activity the click listener for the four buttons. The layout must already be
 * set before the constructor runs, because each step finds views by id.
 */
package com.garvevo.homepage.healthtest.pain.success;

import android.view.View;
import android.widget.TextView;

import com.garvevo.myl.R;

import org.json.JSONObject;

public class InitActivity
{
	/**
	 * The field is static and this class only reads it. SELFCHECK_RESULT must be present before
	 * the screen is built, or opt returns null and the shown text ends in the word null.
	 */
	public static JSONObject	m_result	= new JSONObject();
	public PainSuccessActivity	m_context	= null;

	public TextView				m_titlecontent;

	public InitActivity(PainSuccessActivity context)
	{
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData()
	{
		m_titlecontent = (TextView) m_context.findViewById(R.id.paintestsuccess_content);
		// The leading spaces indent the first line of the result text.
		m_titlecontent.setText("        " + (String) m_result.opt("SELFCHECK_RESULT"));

	}

	/***************************************************************************
	 * Listener
	 **************************************************************************/
	private void InitListener()
	{
		SetOnClickListener(R.id.paintestsuccess_back);
		SetOnClickListener(R.id.paintestsuccess_goreg);
		SetOnClickListener(R.id.paintestsuccess_goconsult);
		SetOnClickListener(R.id.paintestsuccess_godrug);
	}

	/***************************************************************************
	 * Adapter
	 **************************************************************************/
	private void InitAdapter()
	{

	}

	/**********************************************************************
	 * Set Listener
	 ***********************************************************************/
	private void SetOnClickListener(int id)
	{
		// A button that is missing from the layout or is not clickable is skipped. It then gets no
		// listener, and its clicks never reach EventActivity.
		View v = m_context.findViewById(id);
		if (v != null)
		{
			if (v.isClickable())
			{
				v.setOnClickListener(m_context);
			}
		}
	}

}
