/*
 * Handles the reminder screen's buttons and keys, and on confirm checks the form and submits a new
 * reminder. SaveReminder reads the spinners and text fields held by InitActivity and builds a
 * JbDrugRemind. It then shows the loading dialog and sends the reminder from a worker thread
 * through UpdateAddDrugRemind. Finally it posts 1030 so InitActivity's handler can report the
 * result.
 */
package com.garvevo.homepage.medicationguide.drugreminder;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.webservice.daomain.JbDrugRemind;

import java.math.BigDecimal;

public class EventActivity {
	// 声明上个类的对象引用
	public DrugReminderActivity m_context = null;

	/**
	 * 初始化上个类对象引用，因为使用该类不可能脱离DrugReminderActivity上下文单独使用，
	 * 所以，该构造函数有参数
	 * 
	 * @param DrugReminderActivity
	 *            类对象引用
	 * */
	public EventActivity(DrugReminderActivity d) {
		m_context = d;
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.drugreminder_back:
			m_context.finish();
			break;
		case R.id.drugreminder_confirm:
			SaveReminder();
			break;
		}
	}

	/**
	 * 用药提醒保存
	 * */
	private void SaveReminder() {
		int userid = m_context.m_initactivity.m_user.getSelectedItemPosition();
		// Position 0 is the placeholder row that InitRelList puts first, so it means no person was
		// chosen.
		if (userid == 0) {
			Toast.makeText(m_context, "请选择提醒对象！", Toast.LENGTH_SHORT).show();
		} else if (m_context.m_initactivity.m_drug.getText().toString().length() < 1) {
			Toast.makeText(m_context, "请输入所用药物！", Toast.LENGTH_SHORT).show();
		} else {
			final JbDrugRemind adddrug = new JbDrugRemind();
			// The spinner position indexes userChooseList directly, because the spinner's adapter
			// was built from that list in the same order.
			adddrug.setUserId(m_context.m_initactivity.userChooseList.get(
					m_context.m_initactivity.m_user.getSelectedItemPosition()).getUserId());
			CommonMethod.SystemOutLog(
					"UserId",
					m_context.m_initactivity.userChooseList.get(
							m_context.m_initactivity.m_user
									.getSelectedItemPosition()).getUserId());

			adddrug.setDrugName(m_context.m_initactivity.m_drug.getText()
					.toString());
			CommonMethod.SystemOutLog("DrugName", m_context.m_initactivity.m_drug
					.getText().toString());
			// The frequency spinner's positions 0 to 3 become 1 to 4 reminders a day; for example,
			// the third option at position 2 gives 3.
			adddrug.setRemindTimes(new BigDecimal(m_context.m_initactivity.m_alert
					.getSelectedItemPosition() + 1));
			CommonMethod.SystemOutLog(
					"RemindTimes",
					new BigDecimal(m_context.m_initactivity.m_alert
							.getSelectedItemPosition() + 1));
			adddrug.setRemindRemark(m_context.m_initactivity.m_remark.getText()
					.toString());
			CommonMethod.SystemOutLog("Remark", m_context.m_initactivity.m_remark
					.getText().toString());
			m_context.m_dataloaddialog.show();
			new Thread() {
				public void run() {
					m_context.m_initactivity.UpdateAddDrugRemind(adddrug);
					// 1030 is sent whether or not the save succeeded, so the handler always gets
					// to dismiss the dialog.
					m_context.m_initactivity.handler
							.sendEmptyMessage(1030);
				}
			}.start();
		}
	}

	// OnKeyDown事件函数
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// 菜单键
		case KeyEvent.KEYCODE_MENU:
			// The menu key is consumed and does nothing.
			return true;
		// back键
		case KeyEvent.KEYCODE_BACK:
			m_context.finish();
			return true;
		}
		return false;
	}
}
