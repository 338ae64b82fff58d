/*
 * Fills the detail screen from the static product when constructed: it shows name, org and price,
 * registers the activity as click listener on the back, tab and submit views, and lists the child
 * products in a ListView. The constructor runs these three steps in order and needs the activity's
 * layout already set and product already assigned, since InitData reads both at once.
 * EventActivity later reads product for the place search and the order.
 */
package com.garvevo.healthy.customized.detail;

import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.webservice.daomain.TcChilProduct;
import com.garvevo.webservice.daomain.TcProduct;

import java.util.ArrayList;
import java.util.HashMap;

public class InitActivity
{
	public CustomizedDetailActivity m_context = null;
	public TextView name = null;
	public TextView org = null;
	public TextView price = null;
	public ListView itemlistview = null;
	/**
	 * Static, so it is assigned on the class rather than passed in; it must be non-null before the
	 * constructor runs.
	 */
	public static TcProduct product = null;
	
	public InitActivity(CustomizedDetailActivity context)
	{
		m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}
	
	private void InitData()
	{
		name = (TextView)m_context.findViewById(R.id.customizeddetail_productname);
		org = (TextView)m_context.findViewById(R.id.customizeddetail_org);
		price = (TextView)m_context.findViewById(R.id.customizeddetail_price);
		itemlistview = (ListView)m_context.findViewById(R.id.customizeddetail_itemslist);
		name.setText(product.getProductName());
		org.setText(product.getOrgName());
		price.setText(product.getPriceAmount()+"元");
	}
	
	private void InitListener()
	{
		SetOnClickListener(R.id.customizeddetail_back);
		SetOnClickListener(R.id.customizeddetail_informationtitlelayout);
		SetOnClickListener(R.id.customizeddetail_itemstitlelayout);
		SetOnClickListener(R.id.customizeddetail_placetitlelayout);
		SetOnClickListener(R.id.customizeddetail_submitlayout);
	}
	
	private void InitAdapter()
	{
		// Each child product becomes a map keyed "name" and "des"; these keys must match the from
		// array given to SimpleAdapter below.
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		CommonMethod.SystemOutLog("size", product.getTcChildProductList().size());
		for (int i = 0; i < product.getTcChildProductList().size(); i++)
		{
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("name", product.getTcChildProductList().get(i).getProductName());
			CommonMethod.SystemOutLog("ChildProduct", product.getTcChildProductList().get(i).getProductName());
			// A null or empty description is replaced by placeholder text, so a child whose
			// description is "" still gets a filled row.
			if(product.getTcChildProductList().get(i).getProductDes() == null || product.getTcChildProductList().get(i).getProductDes().length() < 1)
			{
				map.put("des", "暂无相关说明");
			}
			else
			{
				map.put("des", product.getTcChildProductList().get(i).getProductDes());
			}
			listItem.add(map);
		}

		SimpleAdapter listItemAdapter = new SimpleAdapter(m_context, listItem,// 数据源
			R.layout.list_productitemlist,// ListItem的XML实现
			// 动态数组与ListItem对应的子项
			new String[] { "name", "des" },
            // ListItem的XML文件里面的两个TextView ID
			new int[] { R.id.name, R.id.des });
		itemlistview.setAdapter(listItemAdapter);
	}
	
	private void SetOnClickListener(int id)
	{
		View view = m_context.findViewById(id);
		// Views missing from the layout or not clickable get no listener, so their clicks never
		// reach EventActivity.
		if(view != null && view.isClickable() == true)
		{
			view.setOnClickListener(m_context);
		}
	}
}
