/*
 * Robolectric tests that check DDPeng's behaviour from the outside: which views and log entries
 * appear at launch, how the quit dialog reacts, and what each message code sent through
 * sendJniMessage does. Each helper builds or drives a fresh activity, and most checks count log
 * entries whose tags match the called method names.
 */
package gts.wackyduck.lite.chs.phone;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import cn.domob.android.ads.DomobAdView;

import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DDPengTest {

	/**
	 * setup() runs the activity through create, start and resume, so launch-time and resume-time
	 * logging has happened before the test looks.
	 */
	static DDPeng launch() {
		return Robolectric.buildActivity(DDPeng.class).setup().get();
	}

	/**
	 * Counts log entries under one tag. A count only works as a per-call tally because each test
	 * starts from an empty log.
	 */
	static int logged(String name) {
		return ShadowLog.getLogsForTag(name).size();
	}

	/**
	 * Idling the main looper runs anything the message handler posted. The result is null if the
	 * code started no activity.
	 */
	static Intent fromNative(DDPeng app, String code) {
		DDPeng.sendJniMessage(code, "");
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void launchHostsGameAndHiddenBanner() {
		DDPeng app = launch();
		FrameLayout fl = app.findViewById(R.id.framelayout1);
		assertTrue(fl.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		View ad = fl.getChildAt(1);
		assertTrue(ad instanceof DomobAdView);
		assertEquals(View.GONE, ad.getVisibility());
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) ad.getLayoutParams()).gravity);
		assertEquals(AudioManager.STREAM_MUSIC, app.getVolumeControlStream());
		assertEquals("gts.wackyduck.lite.chs.phone", ShadowLog.getLogsForTag("setPackageName").get(0).msg);
		assertEquals(1, logged("onResume"));
	}

	@Test
	public void backKeyAsksBeforeQuitting() {
		DDPeng app = launch();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		app.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing() || app.isFinishing());
		// Pressing back a second time shows the same dialog object again, so the earlier reference
		// stays valid for the positive click.
		app.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(app.isFinishing());
	}

	@Test
	public void onlyListedModelsAreReported() {
		// The model match is case-sensitive: "Nexus" and "gt-i9100" add no getMobile entry, and
		// only "GT-I9100" adds one.
		ShadowBuild.setModel("Nexus");
		launch();
		ShadowBuild.setModel("gt-i9100");
		launch();
		assertEquals(0, logged("getMobile"));
		ShadowBuild.setModel("GT-I9100");
		launch();
		assertEquals(1, logged("getMobile"));
	}

	@Test
	public void offlineAtLaunchIsReported() {
		assertTrue(launch().isConnectInternet());
		assertEquals(0, logged("chickIntent"));
		// With no active network, isConnectInternet turns false and launch logs one chickIntent
		// entry.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertFalse(launch().isConnectInternet());
		assertEquals(1, logged("chickIntent"));
	}

	@Test
	public void bannerFromNative() {
		DDPeng app = launch();
		View ad = ((FrameLayout) app.findViewById(R.id.framelayout1)).getChildAt(1);
		fromNative(app, "1");
		assertEquals(View.VISIBLE, ad.getVisibility());
		assertEquals(1, logged("requestFreshAd"));
		// Code "2" hides the banner and "9" leaves it hidden. Code "5" shows it again without a
		// second requestFreshAd, so the count stays at 1.
		fromNative(app, "2");
		fromNative(app, "9");
		assertEquals(View.GONE, ad.getVisibility());
		fromNative(app, "5");
		assertEquals(View.VISIBLE, ad.getVisibility());
		assertEquals(1, logged("requestFreshAd"));
	}

	@Test
	public void shareAndMarketFromNative() {
		DDPeng app = launch();
		Intent market = fromNative(app, "4");
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market.android.com", market.getData().getHost());
		Intent share = fromNative(app, "3");
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		String english = share.getStringExtra(Intent.EXTRA_TEXT);
		// "robolectric" is the device model Robolectric reports, so the share text ends with that
		// model and then the market link.
		assertTrue(english.endsWith(" on my robolectric ," + market.getDataString()));
		assertTrue(english.chars().allMatch(c -> c < 128));
		// The default locale is global to the JVM, so the finally block restores it for later
		// tests.
		Locale before = Locale.getDefault();
		Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
		try {
			String chinese = fromNative(launch(), "3").getStringExtra(Intent.EXTRA_TEXT);
			assertTrue(chinese.endsWith(english.substring(english.indexOf(" on my "))));
			assertFalse(chinese.chars().allMatch(c -> c < 128));
		} finally {
			Locale.setDefault(before);
		}
	}

	@Test
	public void pausePausesNativeGame() {
		Robolectric.buildActivity(DDPeng.class).setup().pause();
		assertEquals(1, logged("pussGame"));
		assertEquals(1, logged("onPause"));
	}
}
