/*
 * Builds the topic detail screen from the static jsonObject, which must hold the topic record
 * before TopicActivity constructs this class, because InitData reads it at once. The topic's
 * avatar, masked name, time, title and content are filled in on the UI thread. The comment list is
 * then fetched on a worker thread by UpdateTopicsAnswerById, and posting a comment goes through
 * UpdateAddTopicsAnswer. Each call leaves its outcome in the answer_* or add_* fields. The handler
 * reads those fields after messages 3028 and 3029 to update the count, attach the list adapter,
 * show toasts and close the loading dialog.
 */
package com.garvevo.search.patientgroup.topic;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.util.RegUtil;
import com.garvevo.webservice.service.RegAction;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据和控件初始化类
 */
public class InitActivity
{
	public TopicActivity m_context = null;
	public ImageView m_userimg = null;
	public TextView m_username = null;
	public TextView m_time = null;
	public TextView m_title = null;
	public TextView m_content = null;
	public TextView m_commentnumber = null;
	public ListView m_listview = null;
	
	/**
	 * This field is shared across instances; it holds the topic shown on screen and supplies
	 * TOPICS_ID both for fetching and for posting comments.
	 */
	public static JSONObject jsonObject = null;
	public com.nostra13.universalimageloader.core.ImageLoader imageLoader = null;
	public com.nostra13.universalimageloader.core.DisplayImageOptions options = null;
	
	/**
	 * These fields are filled by UpdateTopicsAnswerById on a worker thread and read by the handler
	 * on message 3028.
	 */
	public String answer_result = null;
	public JSONArray answer_resultmaplist = null;
	public String answer_message = null;
	
	public AnswerListAdapter aladapter = null;
	public int answer_count = 0;
	
	/**
	 * These fields are filled by UpdateAddTopicsAnswer and read by the handler on message 3029.
	 */
	public String add_result = null;
	public String add_message = null;

	/**
	 * 构造函数，初始化TopicActivity
	 * @param topicActivity
	 */
	public InitActivity(TopicActivity topicActivity)
	{
		m_context = topicActivity;
		// The handler field is initialized before this constructor body runs, so the thread
		// started in InitData can already post to it; InitAdapter is empty, and the adapter is
		// attached only by message 3028.
		InitData();
		InitListener();
		InitAdapter();
	}

	/**
	 * 数据初始化(展示议题并获取评论)
	 */
	private void InitData()
	{
		// findViewById finds these views because TopicActivity calls setContentView before
		// constructing this class.
		m_userimg = (ImageView) m_context.findViewById(R.id.topic_userimg);
		m_username = (TextView) m_context.findViewById(R.id.topic_username);
		m_time = (TextView) m_context.findViewById(R.id.topic_time);
		m_title = (TextView) m_context.findViewById(R.id.topic_title);
		m_content = (TextView) m_context.findViewById(R.id.topic_content);
		m_commentnumber = (TextView) m_context.findViewById(R.id.topic_commentnumber);
		m_listview = (ListView) m_context.findViewById(R.id.topic_commentlistview);
		
		// The adapter is created here but left off the ListView until the comments load
		// successfully.
		aladapter = new AnswerListAdapter(m_context, m_listview);
		
		this.imageLoader = ImageLoader.getInstance();
		this.options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.personalcenter_userimg)
				.showImageForEmptyUri(R.drawable.personalcenter_userimg)
				.showImageOnFail(R.drawable.personalcenter_userimg).considerExifParams(true).cacheInMemory(true)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.NONE).bitmapConfig(Bitmap.Config.RGB_565)
				.delayBeforeLoading(100).build();
		
		
		/** 展示主议题 */
		String userimgurl = (String) jsonObject.opt("IMG_ICON");
		String url = "";
		if (userimgurl != null)
		{
			url = "http://www.health-portal.example/" + userimgurl;
			imageLoader.displayImage(url, m_userimg, options);
		}
		else
		{
			m_userimg.setImageResource(R.drawable.personalcenter_userimg);
		}
		String namestr = "";
		String finalname;
		namestr = (String) jsonObject.opt("NAME_CN");
		// This uses the same masking as the comment rows, so "ABC" shows as "A*C" and a missing
		// name as "**".
		if (namestr != null && namestr.length() >= 1)
		{
			if (namestr.length() > 2)
			{
				finalname = namestr.substring(0, 1) + "*" + namestr.substring(2, namestr.length());
			}
			else
			{
				finalname = namestr.substring(0, 1) + "*";
			}
		}
		else
		{
			finalname = "**";
		}
		m_username.setText(finalname);
		Date pubtime = null;
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try
		{
			// If PUB_TIME does not match the pattern, pubtime stays null and is passed on as null.
			pubtime = fmt.parse((String) jsonObject.opt("PUB_TIME"));
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		m_time.setText(RegUtil.formatDateHourTime(pubtime));
		String titlestr = (String)jsonObject.opt("TOPICS_TITLE");
		m_title.setText(titlestr);
		String contentstr = (String) jsonObject.opt("TOPICS_CONTENT");
		// Line breaks are stripped, so "a\nb" shows as "ab".
		m_content.setText(contentstr.replaceAll("\n", ""));
		
		
		/** 评论展示 */
		m_context.m_dataloaddialog.show();
		// The loading dialog is shown just before this thread starts; the handler closes it on
		// message 3028 whether or not the load succeeded.
		new Thread()
		{
			public void run()
			{
				UpdateTopicsAnswerById((String) jsonObject.opt("TOPICS_ID"));
				handler.sendEmptyMessage(3028);
			}
		}.start();
	}

	/**
	 * 事件初始化
	 */
	private void InitListener()
	{
		SetOnClickListener(R.id.topic_back);
		SetOnClickListener(R.id.topic_bottomlayout);
	}

	/**
	 * 数据适配器初始化
	 */
	private void InitAdapter()
	{
	}
	
	/**
	 * 获取议题评论
	 * @param topicsid
	 */
	public void UpdateTopicsAnswerById(String topicsid)
	{
		// The parameters name the service method and channel for RegAction.callMethod, and rows 0
		// to 999 are requested in a single call.
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "getTopicsAnswerByCondition");
		param.put("channel", "topicsService");
		param.put("TOPICS_ID", topicsid);
		param.put("STATUS", "2");
		// 起始行
		param.put("MIN_ROWS", "0");
		// 结束行
		param.put("MAX_ROWS", "999");
		Map<String, Object> resultMap = RegAction.callMethod(param);
		// If callMethod returns null, or the reply fails to parse, the answer_* fields keep their
		// previous values.
		if (resultMap != null)
		{
			String json = (String) resultMap.get("json");
			try
			{
				// This local object shadows the static topic jsonObject inside the try block.
				JSONObject jsonObject = new JSONObject(json);
				answer_result = (String) jsonObject.opt("RESULT");
				CommonMethod.SystemOutLog("answer_result", answer_result);
				if (answer_result.equals("SUCCESS"))
				{
					answer_resultmaplist = jsonObject.optJSONArray("RESULT_MAP_LIST");
					CommonMethod.SystemOutLog("answer_resultmaplist", answer_resultmaplist);
					// The comment total shown on screen comes from RESULT_COUNT rather than from
					// the array length.
					answer_count = (Integer) jsonObject.opt("RESULT_COUNT");
					CommonMethod.SystemOutLog("answer_resultmaplist", answer_resultmaplist);
				}
				else
				{
					answer_message = (String) jsonObject.opt("MESSAGE");
					CommonMethod.SystemOutLog("answer_message", answer_message);
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 回答讨论帖
	 * @param content
	 */
	public void UpdateAddTopicsAnswer(String content)
	{
		HashMap<String, Object> param = new HashMap<String, Object>();
		// add_result is reset first so that a call returning null or failing to parse is not
		// reported with the success of an earlier post.
		add_result = null;
		param.put("method", "addTopicsAnswer");
		param.put("channel", "topicsService");
		param.put("TOPICS_ID", (String) jsonObject.opt("TOPICS_ID"));
		// This needs a logged-in user; the topic id comes from the static topic record.
		param.put("USER_ID", ApplicationConfig.loginUser.getUserId().toString());
		param.put("TOPICS_ANSWER_CONTENT", content);
		Map<String, Object> resultMap = RegAction.callMethod(param);
		if (resultMap != null)
		{
			String json = (String) resultMap.get("json");
			CommonMethod.SystemOutLog("json", json);
			try
			{
				JSONObject jsonObject = new JSONObject(json);
				add_result = (String) jsonObject.opt("RESULT");
				CommonMethod.SystemOutLog("add_result", add_result);
				if (!add_result.equals("SUCCESS"))
				{
					add_message = (String) jsonObject.opt("MESSAGE");
					CommonMethod.SystemOutLog("add_message", add_message);
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}

	private void InitAnswerListAdapter()
	{
		m_listview.setAdapter(aladapter);
		// This runs on each successful load, so the adapter is set again rather than refreshed;
		// single choice mode allows at most one checked row.
		m_listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}

	private void SetOnClickListener(int id)
	{
		// Only views that exist and are already clickable get the activity as their listener;
		// TopicActivity then forwards the click to EventActivity.
		View view = m_context.findViewById(id);
		if (view != null)
		{
			if (view.isClickable())
			{
				view.setOnClickListener(m_context);
			}
		}
	}

	/**
	 * handler消息处理
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case 3028:
					// Putting the constant first keeps this check safe when answer_result is still
					// null, for example when the fetch returned nothing.
					if ("SUCCESS".equals(answer_result))
					{
						// For example, an answer_count of 5 shows as "评论：5".
						m_commentnumber.setText("评论："+answer_count);
						InitAnswerListAdapter();
					}
					else
					{
						if (answer_message != null) Toast.makeText(m_context, answer_message, Toast.LENGTH_SHORT).show();
					}
					// The dialog opened in InitData is closed whether or not the load succeeded.
					if (m_context.m_dataloaddialog.isShowing())
					{
						m_context.m_dataloaddialog.dismiss();
					}
					break;
				case 3029:		
					// On success a fixed notice is shown; otherwise the server's MESSAGE is shown
					// only if one was received.
					if ("SUCCESS".equals(add_result))
					{
						Toast.makeText(m_context, "您的评论提交成功，审核中！！", Toast.LENGTH_SHORT).show();
					}
					else
					{
						if (add_message != null) Toast.makeText(m_context, add_message, Toast.LENGTH_SHORT).show();
					}
					break;
			}
		}
	};
}
