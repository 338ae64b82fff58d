/*
 * Prepares the payment-success screen: the only work is attaching the activity as click listener
 * to the confirm layout, so its taps reach the activity's onClick and from there EventActivity.
 * InitData and InitAdapter are empty.
 */
package com.garvevo.doctor.success;

import android.view.View;

import com.garvevo.myl.R;

/**
 * 描述: 初始化数据
 */
public class InitActivity {
    //上下文
    public PDProductPaySuccessActivity m_context = null;

    /**
     * 函数注释：初始化上下文等变量
     *
     * @param context
     */
    public InitActivity(PDProductPaySuccessActivity context) {
        this.m_context = context;
        this.InitData();
        this.InitListener();
        this.InitAdapter();
    }

    /**
     * 函数注释：初始化赋值
     */
    private void InitData() {

    }

    /**
     * 函数注释：初始化监听
     */
    private void InitListener() {
        SetOnClickListener(R.id.pdproductpaysucess_submitlayout);
    }

    /**
     * 函数注释：初始化adapter
     */
    private void InitAdapter() {
    }
    /**
     * 提取View对象，设置监听器　
     *
     * @param viewId 组件的Id
     */
    private void SetOnClickListener(int viewId) {
        View v = m_context.findViewById(viewId);
        // Skipped when the view is absent or not clickable in the layout.
        if (null != v && v.isClickable()) {
            v.setOnClickListener(m_context);
        }
    }

}
