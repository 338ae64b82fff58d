/*
 * Builds the drug detail screen from the static m_drug, which must already be set when the
 * activity is created, and loads the drug's feedback from the web service. Construction finds the
 * views, fills the drug fields with a placeholder for empty values, and wires the clickable views
 * to the activity. Network calls run on new threads, store their results in m_feedbacklist or
 * fbresult, and then post to handler. The handler runs on the main thread and updates the list,
 * the popup and the loading dialog: message 1080 follows a list load and 1081 follows a feedback
 * insert.
 */
package com.garvevo.homepage.medicationguide.drugdetail;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvevo.common.method.CommonMethod;
import com.garvevo.myl.R;
import com.garvevo.webservice.daomain.JbDrug;
import com.garvevo.webservice.daomain.McFb;
import com.garvevo.webservice.service.RegAction;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitActivity {

	public DrugDetailActivity m_context = null;
	public static JbDrug m_drug = null;
	public ImageView m_drugimg = null;
	public TextView m_drugname = null;
	public TextView m_genericname = null;
	public TextView m_manufacturer = null;
	public TextView m_approval = null;
	public TextView m_indications = null;
	public ListView m_feedbacklistview = null;
	public List<McFb> m_feedbacklist = null; 
	public FeedbackListAdapter fbladapter = null;
	public String fbresult = null;
	public ImageLoader imageLoader = null;
	public DisplayImageOptions options = null;

	/**
	 * Created without a looper argument during onCreate, so it processes messages on the main
	 * thread, where touching views is allowed.
	 */
	@SuppressLint("HandlerLeak") public Handler handler = new Handler() {
		public void handleMessage(Message inmsg) {
			switch (inmsg.what) {
			case 1080:
				CommonMethod.SystemOutLog("-----Doctor_UpdateConcern-----", null);
				// The adapter is attached only when there are rows; an empty or null list hides
				// the ListView instead. Either way, the loading dialog opened before the request
				// is closed here.
				if (m_feedbacklist != null && m_feedbacklist.size() > 0) {
					InitFeedBackList();
					m_context.LayoutShowOrHide(R.id.drugdetail_feedbacklist, true);
				}else{
					m_context.LayoutShowOrHide(R.id.drugdetail_feedbacklist, false);
				}
				if (m_context.m_dataloaddialog.isShowing()) {
					m_context.m_dataloaddialog.dismiss();
				}
				break;
			case 1081:
				// Any value other than the exact string success, null included, counts as a
				// failure. In that case the popup stays open, so the typed text is kept, and a
				// toast asks the user to retry.
				if("success".equals(fbresult)){
					if(m_context.m_eventactivity.popupwindowcomment != null && m_context.m_eventactivity.popupwindowcomment.isShowing()){  
						m_context.m_eventactivity.popupwindowcomment.dismiss();
						m_context.m_eventactivity.popupwindowcomment = null;
					}
					// After a successful insert, the list is fetched again off the main thread,
					// and the resulting 1080 message closes the loading dialog that is still open.
					new Thread() {
						public void run() {
							UpdateFeedBackList(m_drug.getDrugId().toString());
							handler.sendEmptyMessage(1080);
						}
					}.start();
				}else{
					Toast.makeText(m_context, "您的反馈失败，请重试！",Toast.LENGTH_SHORT).show();
					if(m_context.m_dataloaddialog.isShowing()){
						m_context.m_dataloaddialog.dismiss();
					}
				}
				break;
			}
		}
	};
	
	public InitActivity(DrugDetailActivity context) {
		this.m_context = context;
		InitData();
		InitListener();
		InitAdapter();
	}

	private void InitData() {
		
		// 获取控件
		m_feedbacklistview = (ListView) this.m_context.findViewById(R.id.drugdetail_feedbacklist);
		m_drugimg = (ImageView) this.m_context.findViewById(R.id.drugdetail_drugimg);
		
		fbladapter = new FeedbackListAdapter(m_context,m_feedbacklistview);

		// 初始化数据
		m_feedbacklist = new ArrayList<McFb>();
		imageLoader = ImageLoader.getInstance();
		/*option.设置图片以如何的编码方式显示*/
		options = new DisplayImageOptions.Builder()
		    .showImageOnLoading(R.drawable.common_null)
			.showImageForEmptyUri(R.drawable.common_null)
			.showImageOnFail(R.drawable.common_null)
			.considerExifParams(true)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.imageScaleType(ImageScaleType.NONE)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.delayBeforeLoading(100)
			.build();
		// m_drug is static, so this access through m_context.m_initactivity reads the class field,
		// even though that reference is still null while the constructor runs.
		if(this.m_context.m_initactivity.m_drug.getDrugImg() != null){
			String url = "http://www.medguide.example" + this.m_context.m_initactivity.m_drug.getDrugImg().toString();
			imageLoader.displayImage(url, m_drugimg, options);  
		}else{
			m_drugimg.setImageResource(R.drawable.common_null);
		}
		
		m_drugname = (TextView) this.m_context.findViewById(R.id.drugdetail_drugname);
		m_genericname = (TextView) this.m_context.findViewById(R.id.drugdetail_genericname);
		m_manufacturer = (TextView) this.m_context.findViewById(R.id.drugdetail_manufacturer);
		m_approval = (TextView) this.m_context.findViewById(R.id.drugdetail_approval);
		m_indications = (TextView) this.m_context.findViewById(R.id.drugdetail_indications);
		m_drugname.setText(m_drug.getDrugName()); 
		
		/*药品通用名*/
		if(m_drug.getDrugName() == null || m_drug.getDrugName().equals("") || m_drug.getDrugName().length() < 1)
			m_genericname.setText("暂无");
		else
			m_genericname.setText(m_drug.getDrugName());
		/*药品生产厂家*/
		if(m_drug.getDrugOrg() == null || m_drug.getDrugOrg().equals("") || m_drug.getDrugOrg().length() < 1)
			m_manufacturer.setText("暂无");
		else
			m_manufacturer.setText(m_drug.getDrugOrg());
		/*药品批准文号*/
		if(m_drug.getDrugZzh() == null || m_drug.getDrugZzh().equals("") || m_drug.getDrugZzh().length() < 1)
			m_approval.setText("暂无");
		else{
			// Shows only the text after the first 字 character, so ABC字H123 shows H123. If there is
			// no such character, indexOf gives -1 and the whole number is shown.
			int begin = m_drug.getDrugZzh().indexOf("字");
			m_approval.setText(m_drug.getDrugZzh().substring(begin + 1, m_drug.getDrugZzh().length()));
		}
		/*药品功效*/
		if(m_drug.getDrugFunction() == null || m_drug.getDrugFunction().equals("") || m_drug.getDrugFunction().length() < 1)
			m_indications.setText("暂无");
		else
			m_indications.setText(m_drug.getDrugFunction());

		// The dialog opened here is closed by the 1080 handling once the list load finishes.
		this.m_context.m_dataloaddialog.show();
		new Thread() {
			public void run() {
				UpdateFeedBackList(m_drug.getDrugId().toString());
				handler.sendEmptyMessage(1080);
			}
		}.start();
	}

	private void InitListener() {
		SetOnClickListener(R.id.drugdetail_back);
		SetOnClickListener(R.id.drugdetail_remarktitlelayout);
		SetOnClickListener(R.id.drugdetail_evaluatetitlelayout);
		SetOnClickListener(R.id.drugdetail_buy);
		SetOnClickListener(R.id.drugdetail_feedbackbuttonlayout);	 
	}
	
	private void InitAdapter(){
		
	}
	
	/*获取反馈列表*/
	public void UpdateFeedBackList(String drugid) {
		Map<String, Object> parm = new HashMap<String, Object>();
		parm.put("method", "getFB");
		parm.put("productId", drugid);
		Map<String, Object> resultMap = RegAction.callMethod(parm);
		if (resultMap != null) {
			this.m_feedbacklist = (List<McFb>) resultMap.get("result");
			CommonMethod.SystemOutLog("m_feedbacklist",
					this.m_feedbacklist);
		}
	}
	
	/*插入药品反馈*/
	public void UpdateInsertFB(McFb mcfb) {
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("method", "insertFB");
		param.put("McFb", mcfb);
		// Reset before the call so that a success from an earlier send cannot be read as the
		// outcome of this one.
		this.fbresult = null;
		Map<String, Object> resultMap = RegAction.callMethod(param);
		if (resultMap != null) {
			// Updated only when a map comes back. Otherwise it stays null and counts as a failure.
			this.fbresult = (String) resultMap.get("result");
			CommonMethod.SystemOutLog("fbresult", this.fbresult);
		}
	}
	
	public void InitFeedBackList() {
		m_feedbacklistview.setAdapter(this.fbladapter);
	}

	/*设置点击监听*/
	private void SetOnClickListener(int id) {
		View rowview = this.m_context.findViewById(id);
		// Views missing from the layout or not clickable get no listener, so their clicks never
		// reach EventActivity.
		if (rowview != null && rowview.isClickable()) {
			rowview.setOnClickListener(this.m_context);
		}
	}
	
}
