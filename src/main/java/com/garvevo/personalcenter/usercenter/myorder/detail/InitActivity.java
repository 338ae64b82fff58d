/*
 * Fills the order detail page from the static orderdetail map. The constructor looks up the page's
 * text views, writes each order field into them, and registers the hosting activity as the back
 * button's click listener. Views are found through the activity, so this must be built after the
 * activity's layout is set. orderdetail must already hold the order by then.
 */
package com.garvevo.personalcenter.usercenter.myorder.detail;

import android.view.View;
import android.widget.TextView;

import com.garvevo.myl.R;

import java.math.BigDecimal;
import java.util.HashMap;

public class InitActivity {
	public MyOrderDetailActivity m_context = null;
	
    /**
     * This map is shared across instances and read only inside the constructor, so changing it
     * later does not refresh a page already shown.
     */
    public static HashMap<String, Object> orderdetail = null; 
	
	 //商品名称
    public TextView m_ordername = null;
    //价格
    public TextView m_orderprice = null;
    //密码
    public TextView m_ordermima = null;
    //订单编号
    public TextView m_ordercode = null;
    //下单时间
    public TextView m_ordertime = null;
    //交易状态
    public TextView m_status = null;
    //支付时间
    public TextView m_paytime = null;
    //支付方式
    public TextView m_payway = null;
    //支付流水号
    public TextView m_paynumber = null;

	
	public InitActivity(MyOrderDetailActivity context) {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	private void InitData() {
		m_ordername = (TextView) m_context.findViewById(R.id.myorderdetail_productname);
    	m_orderprice = (TextView) m_context.findViewById(R.id.myorderdetail_price);
    	m_ordermima = (TextView) m_context.findViewById(R.id.myorderdetail_mima);
    	m_ordercode = (TextView) m_context.findViewById(R.id.myorderdetail_ordercode);
    	m_ordertime = (TextView) m_context.findViewById(R.id.myorderdetail_ordertime);
    	m_status = (TextView) m_context.findViewById(R.id.myorderdetail_status);
    	m_paytime = (TextView) m_context.findViewById(R.id.myorderdetail_paytime);
    	m_payway = (TextView) m_context.findViewById(R.id.myorderdetail_payway);
    	m_paynumber = (TextView) m_context.findViewById(R.id.myorderdetail_paynumber);
    	
    	m_ordername.setText((String)orderdetail.get("PRODUCT_NAME"));
    	// PRICE and TJ_ID are cast to BigDecimal and printed with toString. The order number
    	// therefore keeps whatever scale it arrived with, and the price gets the yuan sign
    	// appended.
    	m_orderprice.setText(((BigDecimal)orderdetail.get("PRICE")).toString() + "元");
    	m_ordermima.setText((String)orderdetail.get("SEND_CODE"));
    	m_ordercode.setText(((BigDecimal)orderdetail.get("TJ_ID")).toString());
    	m_ordertime.setText((String)orderdetail.get("CREATE_TIME"));
    	// STATUS is trimmed before each comparison, so " 4" still counts as 4. Codes 1 to 6 map to
    	// unpaid, expired, deposit paid, paid, refunded and refundable. Any other value leaves the
    	// status text as the layout set it.
    	if(((String)orderdetail.get("STATUS")).trim().equals("1"))  {
    		m_status.setText("未付费");
    	}else if(((String)orderdetail.get("STATUS")).trim().equals("2")){
    		m_status.setText("已过期");
    	}else if(((String)orderdetail.get("STATUS")).trim().equals("3")){
    		m_status.setText("已付预付款");
    	}else if(((String)orderdetail.get("STATUS")).trim().equals("4")){
    		m_status.setText("已付费");
    	}else if(((String)orderdetail.get("STATUS")).trim().equals("5")){
    		m_status.setText("已退费");
    	}else if(((String)orderdetail.get("STATUS")).trim().equals("6"))  {
    		m_status.setText("可退费");
    	}
    	m_paytime.setText((String)orderdetail.get("ORDER_TIME"));
    	m_payway.setText((String)orderdetail.get("REG_WAY_NAME"));
    	m_paynumber.setText((String)orderdetail.get("PAY_NUM"));

        
	}
	
	private void InitListener() {
		SetOnClickListener(R.id.myorderdetail_back);
	}
	
	private void InitAdapter() {
	}
	
	private void SetOnClickListener(int id) {
		View ret = m_context.findViewById(id);
		// A view that is missing from the layout or is not clickable gets no listener, so its
		// clicks never reach the activity.
		if(ret != null && ret.isClickable()) {
			ret.setOnClickListener(m_context);
		}
	}
	
}
