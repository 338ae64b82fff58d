/*
 * Builds the order screen's starting state for PhoneCallOrderActivity. It looks up the views and
 * fills them from the static staff record and the logged-in user's mobile number. It then attaches
 * the activity as click listener to the clickable views. The public fields it leaves are the
 * shared state that EventActivity later reads and changes. m_staff must be set before the activity
 * is created, since InitData dereferences it without a null check.
 */
package com.garvevo.doctor.orderinfo;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.myl.R;
import com.garvevo.webservice.daomain.Staff;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.math.BigDecimal;

public class InitActivity
{
	/**
	 * Static so the values exist before this object is built. GoPay copies both to the payway
	 * InitActivity.
	 */
	public static Staff m_staff = null;
	public static BigDecimal eurelid = null;
	public PhoneCallOrderActivity m_context = null;
	public TextView m_docname = null;
	public TextView m_price = null;
	public EditText m_phone = null;
	public ImageView m_docimg = null;
	public TextView m_date = null;
	public TextView m_number = null;
	public TextView m_totletime = null;
	public TextView m_totleprice = null;
	/**
	 * Per-minute rate, built from the rate's string form so totals are computed in decimal.
	 */
	public BigDecimal unitprice = null;
	/**
	 * Starts at one five-minute block, matching the initial "5分钟" text.
	 */
	public int number = 1;
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;

	public InitActivity(PhoneCallOrderActivity context)
	{
		m_context = context;
		// Views must be found before the listeners are attached. Clicks go to m_context, which
		// passes them to its EventActivity.
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData()
	{
		m_docimg = (ImageView) m_context.findViewById(R.id.phonecallorder_docimg);
		m_docname = (TextView) m_context.findViewById(R.id.phonecallorder_docname);
		m_price = (TextView) m_context.findViewById(R.id.phonecallorder_unitprice);
		m_phone = (EditText) m_context.findViewById(R.id.phonecallorder_phone);
		m_date = (TextView) m_context.findViewById(R.id.phonecallorder_date);
		m_number = (TextView) m_context.findViewById(R.id.phonecallorder_number);
		m_totletime = (TextView) m_context.findViewById(R.id.phonecallorder_totletime);
		m_totleprice = (TextView) m_context.findViewById(R.id.phonecallorder_totleprice);
		unitprice = new BigDecimal(m_staff.getRatesPrice().toString());

		imageLoader = ImageLoader.getInstance();
		// The default doctor drawable stands in while loading, for an empty URI and on failure.
		// RGB_565 uses two bytes per pixel instead of four.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.common_doctorimg)
				.showImageForEmptyUri(R.drawable.common_doctorimg).showImageOnFail(R.drawable.common_doctorimg)
				.considerExifParams(true).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.NONE).bitmapConfig(Bitmap.Config.RGB_565) // 设置最低配置
				.delayBeforeLoading(100).build();

		// With no icon the default drawable is set directly, and no load is started.
		if (m_staff.getStaffIcon() != null)
		{
			String url = "http://www.img-host.example" + m_staff.getStaffIcon().toString();
			imageLoader.displayImage(url, m_docimg, options);
		}
		else
		{
			m_docimg.setImageResource(R.drawable.common_doctorimg);
		}
		m_docname.setText(m_staff.getStaffName());
		m_price.setText("¥ " + m_staff.getRatesPrice() + "元/分钟");
		m_phone.setText(ApplicationConfig.loginUser.getMobile());
		m_number.setText(number + "");
		m_totletime.setText(5 + "分钟");
		// Initial total for one block is unitprice × 5, e.g. a rate of 3 gives "(共需15元)".
		m_totleprice.setText("(共需" + (unitprice.multiply(new BigDecimal("5")).toString()) + "元)");
	}

	private void InitListener()
	{
		SetOnClickListener(R.id.phonecallorder_back);
		SetOnClickListener(R.id.phonecallorder_date);
		SetOnClickListener(R.id.phonecallorder_reduce);
		SetOnClickListener(R.id.phonecallorder_add);
		SetOnClickListener(R.id.phonecallorder_gopaylayout);
	}

	private void InitAdapter()
	{

	}

	private void SetOnClickListener(int id)
	{
		View view = m_context.findViewById(id);
		// An id that is not found, or a view that is not clickable, is skipped without error.
		if (view != null && view.isClickable())
			view.setOnClickListener(m_context);
	}
}
