/*
 * Walks the patient group screens and the friends circle as a logged-in user: followed and
 * recommended groups, a group's topic lists, a topic's comments and the posting form. Following
 * and unfollowing change what both lists and the group page show, so each change is checked from
 * the screen that reads it back. Several results arrive only after the tap, so the toast helper
 * waits for a given toast and then clears it, and follow waits for the followed groups to show
 * again before the test reads them.
 */
package com.garvevo.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.garvevo.AppCase;
import com.garvevo.homepage.interrogate.issue.IssueActivity;
import com.garvevo.myl.R;
import com.garvevo.search.friendsgroup.FriendsGroupActivity;
import com.garvevo.search.friendsgroup.attentionfriends.AttentionFriendsActivity;
import com.garvevo.search.main.SearchActivity;
import com.garvevo.search.patientgroup.detail.PatientGroupDetailActivity;
import com.garvevo.search.patientgroup.main.PatientGroupActivity;
import com.garvevo.search.patientgroup.topic.TopicActivity;
import com.garvevo.userlogin.UserLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Patient groups over the topicsService JSON replies, and the friends circle. */
public class PatientGroupTest extends AppCase {

	/**
	 * Waits until the latest toast has the given text, then resets the toast record so a later
	 * wait for the same text cannot match this one.
	 */
	private static void toast(String text) {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
		ShadowToast.reset();
	}

	/**
	 * Opens the groups screen from the discover tab and waits for it to load; the user must
	 * already be logged in, or the tap leads to the login screen instead.
	 */
	private static PatientGroupActivity groups(SearchActivity discover) {
		return loaded(next(tap(discover, R.id.search_patientgrouplayout), PatientGroupActivity.class));
	}

	/** Taps the follow sign of a recommended group; the page then reloads the user's groups. */
	private static void follow(PatientGroupActivity groups, int pos) {
		((ListView) groups.findViewById(R.id.patientgroup_recommendgroup)).getChildAt(pos).findViewById(R.id.userrecommend_sign).performClick();
		// The click above uses getChildAt, which counts laid-out rows, so pos matches the adapter
		// position only while the list shows its first row at the top.
		toast("关注成功");
		// Waits until the followed groups' layout is visible again, so the list read next holds
		// the reloaded groups.
		waitFor(() -> groups.findViewById(R.id.patientgroup_attentiongrouplayout).getVisibility() == android.view.View.VISIBLE);
	}

	/**
	 * Clicks row pos of the given list, the followed or the recommended one, and waits for that
	 * group's page to load.
	 */
	private static PatientGroupDetailActivity group(PatientGroupActivity groups, int list, int pos) {
		shadowOf((ListView) groups.findViewById(list)).performItemClick(pos);
		return loaded(next(groups, PatientGroupDetailActivity.class));
	}

	@Test
	public void patientGroupsFollowPostATopicAndAnswerOne() {
		SearchActivity discover = open(SearchActivity.class);
		next(tap(discover, R.id.search_patientgrouplayout), UserLoginActivity.class);
		login();
		PatientGroupActivity groups = groups(discover);
		ListView mine = groups.findViewById(R.id.patientgroup_attentiongroup);
		// This user starts with one followed group.
		assertEquals(1, mine.getCount());
		assertEquals("痔疮交流圈", row(mine, 0, R.id.userattenttion_typename));
		loaded(tap(groups, R.id.patientgroup_recommendlayout));
		assertEquals("术后康复营", row((ListView) groups.findViewById(R.id.patientgroup_recommendgroup), 1, R.id.userrecommend_typename));
		// Following the second recommended group appends it as the second row of the followed
		// list.
		follow(groups, 1);
		assertEquals(2, mine.getCount());
		assertEquals("术后康复营", row(mine, 1, R.id.userattenttion_typename));

		PatientGroupDetailActivity group = group(groups, R.id.patientgroup_attentiongroup, 0);
		assertEquals("痔疮交流圈", text(group, R.id.patientgroupdetail_heading));
		// The follow button reads 取消关注 on a followed group and 关注圈子 on one that is not followed.
		assertEquals("取消关注", text(group, R.id.patientgroupdetail_attention));
		ListView essence = group.findViewById(R.id.patientgroupdetail_essencelist);
		assertEquals(1, essence.getCount());
		assertEquals("痔疮术后多久能正常工作？", row(essence, 0, R.id.essence_text));
		// The introduction's content is checked after tapping its title.
		tap(group, R.id.patientgroupdetail_introducetitlelayout);
		assertEquals("痔疮患者经验交流", text(group, R.id.patientgroupdetail_introducecontent));

		IssueActivity issue = next(tap(group, R.id.patientgroupdetail_bottomlayout), IssueActivity.class);
		type(issue, R.id.issue_tite, "术后第几天可以洗澡？");
		type(issue, R.id.issue_text, "想知道伤口多久可以沾水。");
		tap(issue, R.id.issue_bottomlayout);
		// A valid post finishes the form, possibly after the tap returns, hence the wait.
		waitFor(issue::isFinishing);
		loaded(tap(group, R.id.patientgroupdetail_alltitlelayout));
		ListView all = group.findViewById(R.id.patientgroupdetail_alllist);
		// The new topic heads the group's full list of 3, with its author's name masked to the
		// surname and an asterisk.
		assertEquals(3, all.getCount());
		assertEquals("术后第几天可以洗澡？", row(all, 0, R.id.all_text));
		assertEquals("张*", row(all, 0, R.id.all_name));

		shadowOf(all).performItemClick(1);
		TopicActivity topic = loaded(next(group, TopicActivity.class));
		assertEquals("坐浴用温水还是凉水？", text(topic, R.id.topic_title));
		assertEquals("评论：1", text(topic, R.id.topic_commentnumber));
		assertEquals("李*", row((ListView) topic.findViewById(R.id.topic_commentlistview), 0, R.id.answer_name));
		tap(topic, R.id.topic_bottomlayout);
		// The answer box lives in the comment popup held by topic.m_eventactivity, not in the
		// activity's layout, so it is found through the popup's content view and its send button
		// through the box's parent.
		TextView answer = topic.m_eventactivity.popupwindowcomment.getContentView().findViewById(R.id.topicsanswer_content);
		answer.setText("三十八度到四十度之间。");
		((android.view.View) answer.getParent()).findViewById(R.id.topicsanswer_send).performClick();
		toast("您的评论提交成功，审核中！！");
	}

	@Test
	public void followStateIsReadBackAndTurnsBothWays() {
		// Logging in before opening the discover tab lets the groups tile open the groups screen
		// without the login detour.
		login();
		SearchActivity discover = open(SearchActivity.class);
		PatientGroupDetailActivity piles = group(groups(discover), R.id.patientgroup_attentiongroup, 0);
		// Unfollowing from the group page toasts and turns the button back to 关注圈子.
		tap(piles, R.id.patientgroupdetail_attention);
		toast("取消成功");
		assertEquals("关注圈子", text(piles, R.id.patientgroupdetail_attention));

		PatientGroupActivity groups = groups(discover);
		// A fresh groups screen then reads back no followed groups, and the unfollowed group comes
		// first among the 3 recommended ones with its follower count.
		assertEquals(0, ((ListView) groups.findViewById(R.id.patientgroup_attentiongroup)).getCount());
		loaded(tap(groups, R.id.patientgroup_recommendlayout));
		ListView recommended = groups.findViewById(R.id.patientgroup_recommendgroup);
		assertEquals(3, recommended.getCount());
		assertEquals("痔疮交流圈 +1人关注", row(recommended, 0, R.id.userrecommend_typename) + " " + row(recommended, 0, R.id.userrecommend_relusercount));
		follow(groups, 0);
		ListView mine = groups.findViewById(R.id.patientgroup_attentiongroup);
		// Following it again moves it to the followed list with the count raised from +1 to +2.
		assertEquals("痔疮交流圈 +2人关注", row(mine, 0, R.id.userattenttion_typename) + " " + row(mine, 0, R.id.userattenttion_relusercount));
		assertEquals("取消关注", text(group(groups, R.id.patientgroup_attentiongroup, 0), R.id.patientgroupdetail_attention));

		loaded(tap(groups, R.id.patientgroup_recommendlayout));
		// With that group followed, the first recommended row is now a different group, whose page
		// starts unfollowed and is followed from its own button.
		PatientGroupDetailActivity constipation = group(groups, R.id.patientgroup_recommendgroup, 0);
		assertEquals("便秘互助组", text(constipation, R.id.patientgroupdetail_heading));
		assertEquals("关注圈子", text(constipation, R.id.patientgroupdetail_attention));
		tap(constipation, R.id.patientgroupdetail_attention);
		toast("关注成功");
		assertEquals("取消关注", text(constipation, R.id.patientgroupdetail_attention));
	}

	@Test
	public void friendsCircleFollowPageAndPostBarWithTheBackendsMessage() {
		// As after a fresh start: no patient group visited yet, so a post names no group.
		com.garvevo.homepage.interrogate.issue.InitActivity.type_name = null;
		com.garvevo.homepage.interrogate.issue.InitActivity.type_id = null;
		login();
		FriendsGroupActivity friends = next(tap(open(SearchActivity.class), R.id.search_friendsgrouplayout), FriendsGroupActivity.class);
		// The add-friends screen is only opened and closed: its back button must finish it.
		assertTrue(tap(next(tap(friends, R.id.friendsgroup_addfriends), AttentionFriendsActivity.class), R.id.attentionfriends_back).isFinishing());
		IssueActivity issue = next(tap(friends, R.id.friendsgroup_bottomlayout), IssueActivity.class);
		// The post form checks the title first, then the content, each with a toast shown at once.
		tap(issue, R.id.issue_bottomlayout);
		assertEquals("话题标题不能为空", ShadowToast.getTextOfLatestToast());
		type(issue, R.id.issue_tite, "大家好");
		tap(issue, R.id.issue_bottomlayout);
		assertEquals("话题内容不能为空", ShadowToast.getTextOfLatestToast());
		type(issue, R.id.issue_text, "新人报到");
		tap(issue, R.id.issue_bottomlayout);
		// With both filled, the missing group is reported by a toast that arrives later, so it is
		// awaited, and the form must stay open.
		toast("请选择话题所属的圈子");
		assertFalse(issue.isFinishing());
	}
}
