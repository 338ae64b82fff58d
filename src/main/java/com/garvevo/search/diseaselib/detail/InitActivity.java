/*
 * Fills the disease detail screen from the static illness object and registers the back button and
 * the section title bars for clicks. The constructor runs from DiseaseLibDetailActivity.onCreate
 * after setContentView, so InitData reads illness at once, and illness must be non-null by then.
 * The heading and two of the titles use the illness name, and each section body is HTML rendered
 * through Html.fromHtml.
 */
package com.garvevo.search.diseaselib.detail;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.garvevo.myl.R;
import com.garvevo.webservice.daomain.JbIllness;

/**
 * 类名：初始化类
 */
public class InitActivity {
	//Delegate
	public DiseaseLibDetailActivity m_context = null;//委托对象
	
	//Resource
	public TextView m_heading = null;//标题
	public TextView m_summarytitle = null;
	public TextView m_summary = null;
	public TextView m_pathogenytitle = null;
	public TextView m_pathogeny = null;
	public TextView m_nosogenesis = null;
	public TextView m_clinical = null;
	
	//Data
	public static JbIllness illness = null;
	
	/**
	 * 函数名：InitActivity
	 * 功能描述：构造函数
	 */
	public InitActivity(DiseaseLibDetailActivity context){
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	/**
	 * 函数名：InitData
	 * 功能描述：初始化数据
	 */
	private void InitData(){
		//绑定控件
		m_heading = (TextView)m_context.findViewById(R.id.diseaselibdetail_heading);
		// The heading is set from the name with no check for null.
		m_heading.setText(illness.getIllName());
		
		m_summarytitle = (TextView)m_context.findViewById(R.id.diseaselibdetail_summarytitle);
		// Only the summary and pathogeny titles are built from the name here; for example, a name
		// X gives X概述 and X病因. The nosogenesis and clinical titles are not set by this code.
		m_summarytitle.setText(illness.getIllName()+"概述");
		
		m_summary = (TextView)m_context.findViewById(R.id.diseaselibdetail_summary);
		// The summary body has no placeholder: getIllTxt is always rendered as given.
		m_summary.setText(Html.fromHtml(illness.getIllTxt()));
		
		m_pathogenytitle = (TextView)m_context.findViewById(R.id.diseaselibdetail_pathogenytitle);
		m_pathogenytitle.setText(illness.getIllName()+"病因");
		
		m_pathogeny = (TextView)m_context.findViewById(R.id.diseaselibdetail_pathogeny);
		// A body is shown only when it is non-null and renders to at least one character of plain
		// text. A null body, or markup that renders to empty text, shows the placeholder instead,
		// and the next two sections follow the same rule.
		if(illness.getIllPathogenyTxt()!=null&&Html.fromHtml(illness.getIllPathogenyTxt()).toString().length()>=1&&
				!Html.fromHtml(illness.getIllPathogenyTxt()).toString().equals("")){
			m_pathogeny.setText(Html.fromHtml(illness.getIllPathogenyTxt()));
		}else{
			m_pathogeny.setText("暂无病因");
		}
		m_nosogenesis = (TextView)m_context.findViewById(R.id.diseaselibdetail_nosogenesis);
		// The nosogenesis section is filled from getIllConcurrentTxt and falls back to its own
		// placeholder message.
		if(illness.getIllConcurrentTxt()!=null&&Html.fromHtml(illness.getIllConcurrentTxt()).toString().length()>=1&&
				!Html.fromHtml(illness.getIllConcurrentTxt()).toString().equals("")){
			m_nosogenesis.setText(Html.fromHtml(illness.getIllConcurrentTxt()));
		}else{
			m_nosogenesis.setText("暂无发病机制");
		}
		m_clinical = (TextView)m_context.findViewById(R.id.diseaselibdetail_clinical);
		// The clinical section is filled from the symptoms text, with its own placeholder.
		if(illness.getIllSymptomsTxt()!=null&&Html.fromHtml(illness.getIllSymptomsTxt()).toString().length()>=1&&
				!Html.fromHtml(illness.getIllSymptomsTxt()).toString().equals("")){
			m_clinical.setText(Html.fromHtml(illness.getIllSymptomsTxt()));
		}else{
			m_clinical.setText("暂无临床表现");
		}
		
	}
	/**
	 * 函数名：InitListener
	 * 功能描述：初始化监听
	 */
	private void InitListener(){
		SetOnClickListener(R.id.diseaselibdetail_back);
		SetOnClickListener(R.id.diseaselibdetail_summarytitlelayout);
		SetOnClickListener(R.id.diseaselibdetail_pathogenytitlelayout);
		SetOnClickListener(R.id.diseaselibdetail_nosogenesistitlelayout);
		SetOnClickListener(R.id.diseaselibdetail_clinicaltitlelayout);
	}
	/**
	 * 函数名：InitAdapter
	 * 功能描述：初始化适配器
	 */
	private void InitAdapter(){
		
	}
	
	/**
	 * 函数名：SetOnClickListener
	 * 功能描述：设置事件监听
	 * @param id 控件ID
	 */
	private void SetOnClickListener(int id){
		View view = m_context.findViewById(id);
		// As in the other screens, a view is registered only if the layout marks it clickable; an
		// id with no matching view is skipped.
		if(view!=null&&view.isClickable()){
			view.setOnClickListener(m_context);
		}
	}
}
