/*
 * Hosts the payment-success screen. onCreate sets the layout first, then builds InitActivity,
 * which attaches this activity as the confirm layout's listener, then EventActivity, to which
 * onClick forwards; it also registers with ExitApplication's shared instance. Unlike the
 * payment-method screen it keeps no static instance, so other screens cannot finish it that way.
 */
package com.garvevo.doctor.success;

import android.os.Bundle;
import android.view.View;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

import java.util.HashMap;

public class PDProductPaySuccessActivity extends FontBaseActivity implements View.OnClickListener {
    //初始化变量
    public InitActivity m_initactivity = null;
    //事件变量
    public EventActivity m_eventactivity = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加载视图控件
        setContentView(R.layout.pdproductpaysuccess);
        //初始化业务变量
        this.m_initactivity = new InitActivity(this);
        this.m_eventactivity = new EventActivity(this);
        ExitApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 函数注释: 跳转到另外的Activity
     *
     * @param des
     */
    @Override
    protected void go(Class des) {
        super.go(des);
    }

    /**
     * 函数注释: 跳转到另外的Activity
     *
     * @param des    目的地
     * @param params Intent传递参数
     */
    @Override
    protected void go(Class<?> des, HashMap<String, Object> params) {
        super.go(des, params);
    }

    @Override
    public void onClick(View v) {
        // Relies on m_eventactivity being set in onCreate, which runs before any click.
        m_eventactivity.onClick(v);
    }

}
