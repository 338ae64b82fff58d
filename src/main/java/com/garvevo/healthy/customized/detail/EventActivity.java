/*
 * Handles clicks and keys for CustomizedDetailActivity, holding a reference to it to look up views
 * and show or hide its three content layouts. The three title views act as tabs: SetTabChangeShow
 * marks the chosen one with tag "1" and the others with "0", and a click acts only when its tab is
 * tagged "0", so re-clicking the selected tab does nothing. Choosing the place tab starts a POI
 * search through the activity's mSearch, whose listener in the activity draws the result.
 * Submitting goes either to login or, with the product handed over, to the user-info screen.
 */
package com.garvevo.healthy.customized.detail;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.healthy.customized.userinfo.CustomizedUserInfoActivity;
import com.garvevo.myl.R;
import com.garvevo.userlogin.UserLoginActivity;

public class EventActivity
{
	public CustomizedDetailActivity m_context = null;
	
	public EventActivity(CustomizedDetailActivity context)
	{
		m_context = context;
	}
	
	public void onClick(View view)
	{
		int id = view.getId();
		switch(id)
		{
			//预约须知
			case R.id.customizeddetail_informationtitlelayout:
			{
				CommonMethod.SystemOutLog("-----------------预约须知-----------------", null);
				TextView checktext = (TextView)m_context.findViewById(R.id.customizeddetail_information);
				if(checktext.getTag().equals("0"))
				{
					SetTabChangeShow(R.id.customizeddetail_information);
					// Exactly one of the three content layouts is left visible, matching the
					// selected tab.
					m_context.LayoutShowOrHide(R.id.customizeddetail_informationlayout, true);
					m_context.LayoutShowOrHide(R.id.customizeddetail_itemslayout, false);
					m_context.LayoutShowOrHide(R.id.customizeddetail_placelayout, false);
				}
			}
			break;
			
			//检查项目
			case R.id.customizeddetail_itemstitlelayout:
			{
				CommonMethod.SystemOutLog("-----------------检查项目-----------------", null);
				TextView checktext = (TextView)m_context.findViewById(R.id.customizeddetail_items);
				if(checktext.getTag().equals("0"))
				{
					SetTabChangeShow(R.id.customizeddetail_items);
					m_context.LayoutShowOrHide(R.id.customizeddetail_informationlayout, false);
					m_context.LayoutShowOrHide(R.id.customizeddetail_itemslayout, true);
					m_context.LayoutShowOrHide(R.id.customizeddetail_placelayout, false);
				}
			}
			break;
			
			//检查地点
			case R.id.customizeddetail_placetitlelayout:
			{
				CommonMethod.SystemOutLog("-----------------检查地点-----------------", null);
				TextView checktext = (TextView)m_context.findViewById(R.id.customizeddetail_place);
				if(checktext.getTag().equals("0"))
				{
					SetTabChangeShow(R.id.customizeddetail_place);
					m_context.LayoutShowOrHide(R.id.customizeddetail_informationlayout, false);
					m_context.LayoutShowOrHide(R.id.customizeddetail_itemslayout, false);
					m_context.LayoutShowOrHide(R.id.customizeddetail_placelayout, true);
					
					// The city argument is the first two characters of the org name and the
					// keyword is the full name; results arrive in the activity's onGetPoiResult.
					// The search runs again each time this tab is chosen.
					m_context.mSearch.poiSearchInCity(m_context.m_initactivity.product.getOrgName().substring(0,2), m_context.m_initactivity.product.getOrgName());
				}
			}
			break;
			
			case R.id.customizeddetail_submitlayout:
			{
				CommonMethod.SystemOutLog("-----------------立即订购-----------------", null);

				// Without a logged-in user the order goes to the login screen instead of the info
				// screen.
				if (ApplicationConfig.loginUser == null)
				{
					m_context.go(UserLoginActivity.class);
				}
				else
				{
					// The product is handed over through a static field, so it must be set before
					// go starts the next screen.
					com.garvevo.healthy.customized.userinfo.InitActivity.product = m_context.m_initactivity.product;
					m_context.go(CustomizedUserInfoActivity.class);
				}
			}
			break;
			
			case R.id.customizeddetail_back:
				m_context.finish();
			break;
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back and menu are reported as handled: back finishes the activity and menu is consumed
		// with no action.
		boolean return_code = true;
		switch(keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				m_context.finish();
			break;
			
			case KeyEvent.KEYCODE_MENU:
				
			break;
			
			default:
		        // Any other key returns false, so it is reported as not handled.
		        return_code = false; 
			break;
		}
		return return_code;
	}
	
	//预约须知等三个按钮状态改变
	public void SetTabChangeShow(int checkid)
	{
		// The two arrays are parallel: index i pairs a tab title with its underline, so both must
		// keep the same order and length.
		int[] arrayid = new int[]{R.id.customizeddetail_information, R.id.customizeddetail_items, R.id.customizeddetail_place};
		int[] arrayline = new int[]{R.id.customizeddetail_informationline, R.id.customizeddetail_itemsline, R.id.customizeddetail_placeline};
		
		for(int i = 0; i < arrayid.length; i++)
		{
			if(arrayid[i] == checkid)
			{
				TextView checktext = (TextView)m_context.findViewById(arrayid[i]);
				// The selected tab gets green text and underline and tag "1"; the others get grey
				// text, a light underline and tag "0", which onClick checks later.
				checktext.setTextColor(Color.rgb(50, 175, 117));
				checktext.setTag("1");
				View checkline = m_context.findViewById(arrayline[i]);
				checkline.setBackgroundColor(Color.rgb(50, 175, 117));
			}
			else
			{
				TextView othertext = (TextView)m_context.findViewById(arrayid[i]);
				othertext.setTextColor(Color.rgb(102, 102, 102));
				othertext.setTag("0");
				View checkline = m_context.findViewById(arrayline[i]);
				checkline.setBackgroundColor(Color.rgb(227, 227, 227));
			}
		}
	}
}
