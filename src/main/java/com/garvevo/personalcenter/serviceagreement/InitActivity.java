/*
 * Prepares the service agreement screen. It finds the content TextView and fills it from the
 * serviceagree_content string, parsed as HTML so tags in it (such as line breaks) are rendered. It
 * then sets the owning activity as the click listener for the back view.
 */
package com.garvevo.personalcenter.serviceagreement;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.garvevo.myl.R;

/**
 * 服务条款
 */
public class InitActivity
{
    public ServiceAgreeActivity m_context = null; 
    public TextView m_content = null;//内容

    /**
     * 构造函数，用到了服务条款页的上下文参数
     * @param context
     */
    public InitActivity(ServiceAgreeActivity context)
    {
        this.m_context = context; 
        InitData();
        InitListener();
        InitAdapter();
    }

    /**
     * 初始化显示的控件的对象，首先从本程序的页面layout布局中寻找
     */
    private void InitData()
    { 
    	// The activity's layout must already be set, or this lookup finds no view and the setText
    	// below cannot run.
    	m_content = (TextView) m_context.findViewById(R.id.serviceagree_content);
    	
    	//设置换行显示
    	m_content.setText(Html.fromHtml(m_content.getResources().getText(R.string.serviceagree_content).toString()));
    }
    
    /**
     * 为本页的控件设置相应的动作监听器
     */
    private void InitListener()
    {
        SetOnClickListener(R.id.serviceagree_back);//返回
    }

    private void InitAdapter()
    {

    }

    /**
     *  给一个界面的控件设置响应的动作监听器
     * @param resID - R.id.resid
     */
    private void SetOnClickListener(int resID)
    {
        View view = m_context.findViewById(resID);
        // The back view gets the activity as listener only when it exists and is clickable.
        if(view != null && view.isClickable())
        {
            view.setOnClickListener(m_context);
        }
    }
}
