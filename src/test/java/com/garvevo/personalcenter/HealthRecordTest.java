/*
 * Walks the health record pages of a logged-in user against the test backend. hub() reaches the
 * record hub through the me tab. The first test goes from the consultations to one conversation
 * and sends a question three times: refused locally, failed by the server, then accepted; it then
 * sees the consultation move to the awaiting-reply tab. The second test adds a phone consultation
 * on the backend, then checks the phone list and the appointment tabs.
 */
package com.garvevo.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.AppCase;
import com.garvevo.myl.R;
import com.garvevo.personalcenter.healthrecord.appointment.AppointmentActivity;
import com.garvevo.personalcenter.healthrecord.hisrecords.light.LightActivity;
import com.garvevo.personalcenter.healthrecord.hisrecords.light.detail.LightDetailActivity;
import com.garvevo.personalcenter.healthrecord.hisrecords.main.HisRecordsMainActivity;
import com.garvevo.personalcenter.healthrecord.hisrecords.phone.PhoneActivity;
import com.garvevo.personalcenter.healthrecord.main.HealthRecordActivity;
import com.garvevo.personalcenter.main.PersonalCenterActivity;
import com.garvevo.webservice.daomain.Consult;
import com.garvevo.webservice.daomain.ExpertUserRel;
import com.garvevo.webservice.service.RegAction;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/** The health record hub, consultations and their conversation, phone consultations, appointments. */
public class HealthRecordTest extends AppCase {

	/**
	 * Logs in, opens the me tab and taps its health-record entry; the hub is the activity that tap
	 * started.
	 */
	private static HealthRecordActivity hub() {
		login();
		PersonalCenterActivity me = open(PersonalCenterActivity.class);
		tap(me, R.id.personalcenter_healthrecordlayout);
		return next(me, HealthRecordActivity.class);
	}

	/** Replying (an empty reply is refused) puts the consultation back among those awaiting a reply. */
	@Test
	public void repliedConsultationOpensItsConversationAndAReplyWaitsAgain() throws Exception {
		HealthRecordActivity hub = hub();
		tap(hub, R.id.healthrecord_hisrecordslayout);
		// The awaiting-reply list is the one shown first, and it must be empty for the seeded
		// user.
		LightActivity light = loaded(next(hub, LightActivity.class));
		ListView waiting = (ListView) light.findViewById(R.id.light_noreplylistview);
		assertEquals(0, waiting.getCount());
		// tap hands back the light screen, and loaded waits for the replied tab's data before the
		// list is read.
		loaded(tap(light, R.id.light_lightreplytitlelayout));
		ListView replied = (ListView) light.findViewById(R.id.light_replylistview);
		assertEquals(1, replied.getCount());
		assertEquals("孙丽", row(replied, 0, R.id.username));

		shadowOf(replied).performItemClick(0);
		LightDetailActivity talk = loaded(next(loaded(light), LightDetailActivity.class));
		ListView messages = (ListView) talk.findViewById(R.id.lightdetail_consultlistview);
		// The conversation holds two messages, the doctor's answer being the second.
		assertEquals(2, messages.getCount());
		assertEquals("回答：建议到肛肠科做肛门指检和肛门镜检查。", row(messages, 1, R.id.consultcontent));

		tap(talk, R.id.lightdetail_bottomlayout);
		// The send button and text box belong to the popup window held by the screen's event
		// helper, not to the activity's own layout.
		View popup = talk.m_eventactivity.popupwindowcomment.getContentView();
		popup.findViewById(R.id.comment_send).performClick();
		// Sending while the text box is still empty is refused locally with a toast.
		assertEquals("请输入您的提问内容！！", ShadowToast.getTextOfLatestToast());
		((TextView) popup.findViewById(R.id.comment_content)).setText("检查前需要空腹吗？");
		Field consultId = Consult.class.getDeclaredField("consultId");
		consultId.setAccessible(true);
		// The conversation's consultation is a static field of the detail page's InitActivity. Its
		// id is read and written by reflection: the real id is kept, and 999 is put in so the
		// server rejects the next question.
		Consult consult = com.garvevo.personalcenter.healthrecord.hisrecords.light.detail.InitActivity.consult;
		Object id = consultId.get(consult);
		consultId.set(consult, new BigDecimal(999));
		// Clearing the toasts makes the wait below match only this send's toast, not the earlier
		// refusal.
		ShadowToast.reset();
		popup.findViewById(R.id.comment_send).performClick();
		waitFor(() -> "提问失败了，请重试！".equals(ShadowToast.getTextOfLatestToast()));
		// A failed send leaves the popup open so the question can be retried.
		assertTrue(talk.m_eventactivity.popupwindowcomment.isShowing());
		// With the real id back, the same text is sent again and must be appended as the third
		// message, index 2.
		consultId.set(consult, id);
		popup.findViewById(R.id.comment_send).performClick();
		waitFor(() -> messages.getCount() == 3);
		assertEquals("提问：检查前需要空腹吗？", row(messages, 2, R.id.consultcontent));
		// Once a question is added, the ask bar at the bottom is hidden.
		assertEquals(View.GONE, talk.findViewById(R.id.lightdetail_bottomlayout).getVisibility());

		// Back on the still-open list screen, reloading the awaiting-reply tab shows the
		// consultation that now waits for an answer.
		loaded(tap(light, R.id.light_lightnoreplytitlelayout));
		assertEquals(1, waiting.getCount());
		assertEquals("孙丽", row(waiting, 0, R.id.username));
	}

	/** The history hub (opened directly), phone consultations valid or not yet, the appointment tabs. */
	@Test
	public void phoneConsultationsAndAppointments() {
		login();
		Map<String, Object> param = new HashMap<String, Object>();
		// A relation with status 2, type 1 and 0 call seconds left is added straight on the
		// backend. The phone list then has two rows: one valid with 300 seconds and one invalid
		// with 0 seconds.
		ExpertUserRel applied = new ExpertUserRel();
		applied.setStaffId(new BigDecimal(1001));
		applied.setUserId(new BigDecimal(1));
		applied.setStatus("2");
		applied.setRelType("1");
		applied.setCallSecRemain(0);
		param.put("method", "addExpertUserRel");
		param.put("expertUserRel", applied);
		RegAction.callMethod(param);

		// Opened directly. Its first entry starts the consultation list and its second the phone
		// list, both from the same history screen.
		HisRecordsMainActivity history = open(HisRecordsMainActivity.class);
		tap(history, R.id.hisrecordsmain_lightlayout);
		next(history, LightActivity.class);
		tap(history, R.id.hisrecordsmain_phonelayout);
		PhoneActivity phone = loaded(next(history, PhoneActivity.class));
		ListView calls = (ListView) phone.findViewById(R.id.phone_listview);
		assertEquals(2, calls.getCount());
		assertEquals("孙丽 有效 300秒", row(calls, 0, R.id.docname) + " " + row(calls, 0, R.id.time) + " " + row(calls, 0, R.id.minute));
		assertEquals("刘明 无效 0秒", row(calls, 1, R.id.docname) + " " + row(calls, 1, R.id.time) + " " + row(calls, 1, R.id.minute));

		// hub() logs in again and reaches the record hub through the me tab.
		HealthRecordActivity hub = hub();
		tap(hub, R.id.healthrecord_appointmentlayout);
		AppointmentActivity appointments = next(hub, AppointmentActivity.class);
		// The registration detail shows first; the operation button hides it and shows the
		// operation detail.
		assertEquals(View.VISIBLE, appointments.findViewById(R.id.appointment_regdetaillayout).getVisibility());
		tap(appointments, R.id.appointment_operationbutton);
		assertEquals(View.GONE, appointments.findViewById(R.id.appointment_regdetaillayout).getVisibility());
		assertEquals(View.VISIBLE, appointments.findViewById(R.id.appointment_operationdetaillayout).getVisibility());
	}
}
