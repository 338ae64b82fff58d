/*
 * Shows the ordered package's name, price and pay address on the pay screen, and hooks the back
 * and pay controls to the activity. Both statics must be set before the screen opens: product is
 * read at once, and payurl is later handed to the payment call by EventActivity.
 */
package com.garvevo.healthy.customized.payinfo;

import android.view.View;
import android.widget.TextView;

import com.garvevo.myl.R;
import com.garvevo.webservice.daomain.TcProduct;

public class InitActivity {

	public CustomizedPayInfoActivity m_context = null;

	/**
	 * The pay address returned for the order and the ordered product; the order form sets both
	 * before it opens this screen.
	 */
	public static String payurl = null;
	public static TcProduct product = null;

	public TextView name = null;
	public TextView price = null;
	public TextView url = null;

	public InitActivity(CustomizedPayInfoActivity context) {
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {
		name = (TextView) m_context.findViewById(R.id.customizedpayinfo_productname);
		price = (TextView) m_context.findViewById(R.id.customizedpayinfo_price);
		url = (TextView) m_context.findViewById(R.id.customizedpayinfo_payurl);
		name.setText(product.getProductName());
		// The yuan sign is appended to the amount, so an amount of 398 reads "398元".
		price.setText(product.getPriceAmount() + "元");
		url.setText(payurl);
	}

	private void InitListener() {
		SetOnClickListener(R.id.customizedpayinfo_back);
		SetOnClickListener(R.id.customizedpayinfo_paylayout);
	}

	private void InitAdapter() {
	}

	private void SetOnClickListener(int id) {
		View view = m_context.findViewById(id);
		// Views missing from the layout or not clickable are skipped, so the listener goes only to
		// the two controls that exist.
		if (view != null && view.isClickable()) {
			view.setOnClickListener(m_context);
		}
	}
}
