/*
 * Sets up a WebView in MainActivity's layout that loads a fixed page and shows load progress in a
 * ProgressBar. Links using mailto, geo, tel or smsto are handed to the system instead of loading
 * in the view. When the page asks for a file upload, the callback is stored in mUploadMessage or
 * mUploadCallbackAboveL and an image picker is opened. The picker's result goes back to
 * MainActivity under the request code REQ_CHOOSE. All setup runs in the constructor, so
 * MainActivity's content view must already be set, because views are looked up by id.
 */
package com.garvevo.regclientmyl;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.garvevo.myl.R;

import java.io.File;
import java.io.IOException;

public class InitActivity {

	public MainActivity m_context = null;
	public WebView m_webview=null;
	 
	public String LatestDevelopmentsUri = "http://www.myl-app.example/mylm/index/main.do?wayCode=MYLADR";
	
	public ProgressBar m_progressbar=null;
	/**
	 * InitData looks up views and starts loading the page; InitListener and InitAdapter have empty
	 * bodies.
	 */
	public InitActivity(MainActivity context) {

		m_context = context;
		
		InitData();
		
		InitListener();
		
		InitAdapter();
	
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void InitData() {
		
		// findViewById returns null if the id is not in the current layout, and the calls that
		// follow would then throw NullPointerException.
		m_progressbar=(ProgressBar)m_context.findViewById(R.id.industrynews_progress);
		
		m_webview=(WebView)m_context.findViewById(R.id.layout_webview);
		String url=LatestDevelopmentsUri;
		WebSettings mSettings = m_webview.getSettings();
		// A wide viewport together with overview mode zooms pages laid out for a wider viewport
		// out to fit the screen width.
		mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		mSettings.setUseWideViewPort(true);
		mSettings.setLoadWithOverviewMode(true);
		mSettings.setJavaScriptEnabled(true);
		mSettings.setGeolocationEnabled(true);
		mSettings.setDomStorageEnabled(true);
		
		m_webview.requestFocus();
		m_webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		
		// The chrome client drives the progress bar and the file choosers; the view client decides
		// which URLs leave the WebView.
		m_webview.setWebChromeClient(new WebChrome());
		m_webview.setWebViewClient(new WebClient());
		
		m_webview.loadUrl(url);
		
	}

	private void InitListener() {

	}

	private void InitAdapter() {

	}

	/**
	 * Registers MainActivity as click listener only when the view exists and is already clickable;
	 * a missing id is skipped without error.
	 */
	private void SetOnClickListener(int id) {
		View v = m_context.findViewById(id);
		if ((v != null) && v.isClickable()) {
			v.setOnClickListener(m_context);
		}
	}
	class WebChrome extends WebChromeClient {
		/**
		 * Each update shows the bar at the new value and hides it at 100. For example, 40 shows
		 * the bar at 40, and 100 hides it.
		 */
		public void onProgressChanged(WebView view, int progress) {
			m_progressbar.setVisibility(View.VISIBLE);
			m_progressbar.setProgress(progress);
			if (progress == 100) {
				m_progressbar.setVisibility(View.GONE);
			}
		}
		@Override
        public void onReceivedTitle(WebView view, String title) {
			
        }
		/**
		 * The three openFileChooser overloads, with one, two or three arguments, all go to
		 * openFileChooserImpl and ignore acceptType and capture.
		 */
		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
			openFileChooserImpl(uploadMsg);
		}

		/**
		 * Returning true means this client takes over the request and is responsible for calling
		 * filePathCallback later.
		 */
		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
			openFileChooserImplForAndroid5(filePathCallback);
			return true;
		}

		public void openFileChooser(ValueCallback<Uri> valueCallback) {
			openFileChooserImpl(valueCallback);
		}

		public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
			openFileChooserImpl(valueCallback);
		}

	}
	class WebClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		/**
		 * Returning true stops the WebView from loading the URL. A tel: link, for example, starts
		 * an ACTION_VIEW intent and returns true, while an http link returns false and loads in
		 * place. startActivity throws ActivityNotFoundException if no app handles the intent.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean ret = false;
			if (m_context != null) {
				// hand mail, map, phone and sms links to the system
				if (url.startsWith("mailto:") || url.startsWith("geo:")|| url.startsWith("tel:")|| url.startsWith("smsto:")) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					m_context.startActivity(intent);
					ret = true;
				}
			}
			return ret;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

		@Override
		public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
			boolean ret = false;
			ret = super.shouldOverrideKeyEvent(view, event);
			if (ret)
				return true;
			return ret;
		}

	}
	//openfile 
	public static final int FILECHOOSER_RESULTCODE=1;
    /**
     * Request codes for startActivityForResult: FILECHOOSER_RESULTCODE is used on the camera path,
     * REQ_CHOOSE on the picker path.
     */
    public static final int REQ_CHOOSE = 0;
	/**
	 * Pending upload callbacks, one for each chooser API; each is overwritten by the next request
	 * of its kind.
	 */
	public ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> mUploadCallbackAboveL;

    private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        mUploadMessage = uploadMsg;
        dispatchTakePictureIntent();
    }

    private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
        mUploadCallbackAboveL = uploadMsg;
        dispatchTakePictureIntent();
    }
	String mCurrentPhotoPath=null;

    /**
     * Opens the image picker through selectImgDialog, not the camera.
     */
    private void dispatchTakePictureIntent() {
    	selectImgDialog();
    }
    
    private void selectImgDialog()
    {
    	new AlertDialog.Builder(m_context);
        chosePic();
    }
    private void takePhoto(){


        // The camera is started only if some activity can handle ACTION_IMAGE_CAPTURE; otherwise
        // nothing happens.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(m_context.getPackageManager()) != null) {
            // Create the File where the photo should go
            Uri imageUri  = null;
            try {
            	// If createImageFile throws, imageUri stays null and that null is put as
            	// EXTRA_OUTPUT.
            	imageUri = Uri.fromFile(createImageFile());
            } catch (IOException ex) {
                // Error occurred while creating the File
            	ex.printStackTrace();
            }
            
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,imageUri);
            m_context.startActivityForResult(takePictureIntent, FILECHOOSER_RESULTCODE);
        }
    
    }
    private void chosePic(){
    	 // Asks for any image type through a chooser with no title.
    	 Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
	       String IMAGE_UNSPECIFIED = "image/*";
	       innerIntent.setType(IMAGE_UNSPECIFIED);
	       Intent wrapperIntent = Intent.createChooser(innerIntent, null);
	       m_context.startActivityForResult(wrapperIntent, REQ_CHOOSE);
    }
    private String getAppPath(Context context){
		// Builds the external storage root, then the package name, then a trailing slash, so an
		// appended name forms a subdirectory path.
		return Environment.getExternalStorageDirectory()+ "/" + context.getApplicationContext().getPackageName() + "/";
	}
    String FileName="forum";
    private File createImageFile() throws IOException {
        // Create an image file name
        String imageFileName = FileName;
        // Creates the forum directory on first use; the result of mkdirs is not checked.
        File storageDir = new File(getAppPath(m_context)+imageFileName);
        if(!storageDir.exists())
        	storageDir.mkdirs();
        // The file name is the current time in milliseconds followed by .jpg.
        File image = new File(getAppPath(m_context)+FileName+"/",String.valueOf(System.currentTimeMillis())+".jpg");
        // Only the path is recorded; new File does not create the file on disk.
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }
    
	

}
