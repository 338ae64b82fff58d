/*
 * Fills the consultation pay screen from static fields set by the previous screen, then wires its
 * back and pay controls to the activity's click handler. The constructor must run after
 * setContentView because every view is looked up there. The statics must be set first as well,
 * since m_staff is read at once and EventActivity passes the same totalprice to the payment call.
 */
package com.garvevo.doctor.payinfo;

import android.view.View;
import android.widget.TextView;

import com.garvevo.myl.R;
import com.garvevo.webservice.daomain.Staff;

import java.math.BigDecimal;

/**
 * 描述: 初始化数据
 */
public class InitActivity {
    //上下文变量
    public PDProductPayActivity m_context = null;

    // The pay-way screen copies its order data into these static fields before it opens this
    // screen.
    //总价格
    public static String totalprice = null;
    //药品医生关系的Id
    public static BigDecimal eurelid = null;
    //医生详细信息
    public static Staff m_staff = null;

    //医生名称
    public TextView m_doctorname = null;
    //总金额
    public TextView m_total = null;

    public InitActivity(PDProductPayActivity context) {
        this.m_context = context;
        this.InitData();
        this.InitListener();
        this.InitAdapter();
    }

    private void InitData() {
        m_doctorname = (TextView) m_context.findViewById(R.id.pdproductpay_doctorname);
        m_total = (TextView) m_context.findViewById(R.id.pdproductpay_total);

        m_doctorname.setText("医生：" + m_staff.getStaffName());
        m_total.setText("总金额：" + totalprice + "元");
    }

    private void InitListener() {
        SetOnClickListener(R.id.pdproductpay_back);
        SetOnClickListener(R.id.pdproductpay_paylayout);
    }

    private void InitAdapter() {
    }

    private void SetOnClickListener(int viewId) {
        View v = m_context.findViewById(viewId);
        // Only views found in this layout and marked clickable get the listener; any others are
        // skipped without error.
        if (null != v && v.isClickable()) {
            v.setOnClickListener(m_context);
        }
    }
}
