package com.garvevo.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.garvevo.AppCase;
import com.garvevo.ad.canon.CanonAdView;
import com.garvevo.ad.forward.ForwardAdView;
import com.garvevo.ad.healthy.HealthyAdView;
import com.garvevo.ad.home.HomeAdView;
import com.garvevo.advert.AdvertActivity;
import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.healthy.main.HealthyActivity;
import com.garvevo.homepage.main.RegClientMain;
import com.garvevo.myl.R;
import com.garvevo.search.draw.DrawActivity;
import com.garvevo.search.main.SearchActivity;
import com.garvevo.search.news.main.NewsActivity;
import com.garvevo.userlogin.UserLoginActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import regservice.Backend;

/** The banners fetch and cache their images and links from the ad stand-in; a tap opens the link. */
public class AdBannerTest extends AppCase {

	private static <V extends View> V find(View v, Class<V> type) {
		if (type.isInstance(v)) {
			return type.cast(v);
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			V found = find(((ViewGroup) v).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** A finger down at (5,5) and up at (5+dx,5): a tap when dx is small, a swipe otherwise. */
	private static <T extends Activity> T press(T screen, Class<? extends View> banner, int dx) {
		View v = find(screen.getWindow().getDecorView(), banner);
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5 + dx, 5, 0));
		return screen;
	}

	private static String advertUri(Activity from) {
		return shadowOf(from).getNextStartedActivity().getStringExtra("AdvertUri");
	}

	@Test
	public void homeBannerLoadsFromTheAdServerAndOpensItsPage() throws Exception {
		// A fresh install: nothing cached, nothing loaded.
		HomeAdView.homeAdNum = 0;
		HomeAdView.homeadImages = null;
		HomeAdView.homeadurls = null;
		File cache = new File(ApplicationConfig.homeAdPath);
		for (String f : cache.list() == null ? new String[0] : cache.list()) {
			new File(cache, f).delete();
		}
		RegClientMain home = open(RegClientMain.class);
		waitFor(() -> HomeAdView.homeadurls != null && HomeAdView.homeadImages[2] != null
				&& new File(cache, "adupdate.txt").length() > 0);
		assertEquals(3, HomeAdView.homeAdNum);
		assertEquals(3, HomeAdView.homeadurls.length);
		assertEquals("3-20240301", new String(Files.readAllBytes(new File(cache, "adupdate.txt").toPath()), "UTF-8"));
		assertTrue(new File(cache, "ad3.jpg").isFile());

		AdvertActivity page = next(press(home, HomeAdView.class, 0), AdvertActivity.class);
		assertEquals("活动详情", text(page, R.id.advert_heading));
		assertEquals(Backend.server() + "/page/homead1.html",
				shadowOf((WebView) page.findViewById(R.id.advert_webview)).getLastLoadedUrl());
	}

	@Test
	public void bannerLinkChoosesLoginLotteryOrWebPage() {
		HomeAdView.homeadurls = null;
		RegClientMain home = open(RegClientMain.class);
		waitFor(() -> HomeAdView.homeadurls != null && HomeAdView.homeadurls[2] != null);
		// The stand-in's second link names the lottery screen; show it as the current banner.
		HomeAdView.homeadurls[0] = HomeAdView.homeadurls[1];
		next(press(home, HomeAdView.class, 0), UserLoginActivity.class);
		login();
		next(press(home, HomeAdView.class, 0), DrawActivity.class);
		// A swipe is no tap, and a link of one character is no link: nothing opens.
		press(home, HomeAdView.class, 40);
		HomeAdView.homeadurls[0] = "#";
		press(home, HomeAdView.class, 0);
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void healthAndNewsBannersLoadTheirOwnLinks() {
		RegClientMain home = open(RegClientMain.class);
		HealthyActivity healthy = next(tap(home, R.id.common_healthylayout), HealthyActivity.class);
		waitFor(() -> HealthyAdView.healthyadurls != null && HealthyAdView.healthyadImages[1] != null);
		assertEquals(Backend.server() + "/page/healthyad1.html", advertUri(press(healthy, HealthyAdView.class, 0)));
		// the page is headed as an activity, whatever the drug page's buy link left there
		com.garvevo.advert.InitActivity.inway = 0;
		assertEquals("活动详情", text(next(press(healthy, HealthyAdView.class, 0), AdvertActivity.class), R.id.advert_heading));

		SearchActivity discover = next(tap(healthy, R.id.common_searchlayout), SearchActivity.class);
		NewsActivity news = next(tap(discover, R.id.search_newslayout), NewsActivity.class);
		waitFor(() -> ForwardAdView.forwardadurls != null && ForwardAdView.forwardadImages[1] != null);
		assertEquals(Backend.server() + "/page/forwardad1.html", advertUri(press(news, ForwardAdView.class, 0)));
		// The second tab shows its own banner, which lays out and loads only then.
		tap(news, R.id.news_canontitlelayout);
		waitFor(() -> CanonAdView.canonadurls != null && CanonAdView.canonadImages[1] != null);
		assertTrue(new File(ApplicationConfig.canonAdPath, "ad2.jpg").isFile());
		assertEquals(Backend.server() + "/page/canonad1.html", advertUri(press(news, CanonAdView.class, 0)));
	}
}
