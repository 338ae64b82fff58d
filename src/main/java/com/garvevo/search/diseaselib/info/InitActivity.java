/*
 * Fills the disease info screen when it is created. The constructor first puts the static illness
 * into the heading and profile text views. It then binds the activity as click listener for the
 * five buttons.
 */
package com.garvevo.search.diseaselib.info;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.garvevo.myl.R;
import com.garvevo.webservice.daomain.JbIllness;

public class InitActivity {
	public DiseaseLibInfoActivity m_context = null;
	
	public TextView m_heading = null;
	public TextView m_profile = null;
	
	/**
	 * Must be set before DiseaseLibInfoActivity is created. InitData reads it with no null check,
	 * so a null here throws in the constructor.
	 */
	public static JbIllness illness = null;

	public InitActivity(DiseaseLibInfoActivity context) {
		m_context = context;
		
		InitData();
		
		InitListener();
		
		InitAdapter();
	}
	
	private void  InitData() {
		
		m_heading = (TextView)m_context.findViewById(R.id.diseaselibinfo_heading);
		m_heading.setText(illness.getIllName());
		
		m_profile = (TextView)m_context.findViewById(R.id.diseaselibinfo_profile);
		// The illness text holds HTML markup, so Html.fromHtml turns it into styled text.
		m_profile.setText(Html.fromHtml(illness.getIllTxt()));
	}
	
	private void InitListener() {
		SetOnClickListener(R.id.diseaselibinfo_back);
		SetOnClickListener(R.id.diseaselibinfo_goreg);
		SetOnClickListener(R.id.diseaselibinfo_goconsult);
		SetOnClickListener(R.id.diseaselibinfo_godrug);
		SetOnClickListener(R.id.diseaselibinfo_profilemore);
	}
	
	private void InitAdapter() {
		
	}
	
	private void SetOnClickListener(int id){
		View view = m_context.findViewById(id);
		
		// Ids that are missing from the layout, or views that are not clickable, are skipped and
		// get no listener.
		if(view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}

}
