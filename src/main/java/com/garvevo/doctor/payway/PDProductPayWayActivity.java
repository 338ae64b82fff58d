/*
 * Hosts the payment-method screen and splits its work between two helpers: InitActivity fills the
 * views and attaches listeners pointing back here, and EventActivity receives the clicks and row
 * taps this class forwards. onCreate must set the content view before building InitActivity, whose
 * view lookups need the layout. The static instance lets another screen finish this one, and the
 * activity also registers with ExitApplication's shared instance.
 */
package com.garvevo.doctor.payway;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.garvevo.alfs.font.FontBaseActivity;
import com.garvevo.common.function.ExitApplication;
import com.garvevo.myl.R;

import java.util.HashMap;

public class PDProductPayWayActivity extends FontBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Holds the most recent instance so the success screen can finish this one. It is cleared
     * when that instance is destroyed.
     */
    public static PDProductPayWayActivity instance = null;
    //初始化变量
    public InitActivity m_initactivity = null;
    //事件变量
    public EventActivity m_eventactivity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加载视图控件
        setContentView(R.layout.pdproductpayway);
        //初始化业务变量
        this.m_initactivity = new InitActivity(this);
        // Must exist before any click arrives, since onClick and onItemClick call it without a
        // null check.
        this.m_eventactivity = new EventActivity(this);
        instance = this;
        ExitApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Compared with this so that an older instance destroyed after a newer one was created
        // leaves the newer reference in place.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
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
        m_eventactivity.onClick(v);
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view,
                            int position,
                            long id) {
        m_eventactivity.onItemClick(parent, view, position, id);
    }
}
