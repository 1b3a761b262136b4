/*
 * Hosts a Cocos2d-x GL view full-screen in a frame layout, with a banner ad stacked above it at
 * the bottom. The native game code calls sendJniMessage with a code from "1" to "5", which is
 * posted to a static handler that shows or hides the ad, opens a share chooser or opens a market
 * page. The static fields are set in onCreate and read by the handler, so messages are only safe
 * once onCreate has run. onPause tells the native side to pause before the GL view pauses.
 */
package gts.wackyduck.lite.chs.phone;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import cn.domob.android.ads.DomobAdManager;
import cn.domob.android.ads.DomobAdView;

import com.mobclick.android.MobclickAgent;

import goodteamstudio.AddOn.GTActivity;

import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class DDPeng extends GTActivity{

	/**
	 * Static so that the static handler and static JNI entry point can reach the view, context and
	 * ad; each is null until onCreate assigns it.
	 */
	private static GLSurfaceView mGLView;
	static String sLanguage;
	static Context ctx;
	static FrameLayout fl;
	static DomobAdView adview;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//set package name to GTAddOn
		super.setPackageName(getApplication().getPackageName());
		
		//volume controller
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		// Create a GLSurfaceView instance
		mGLView = new Cocos2dxGLSurfaceView(this);
		// The language code, such as "zh" or "en", picks the share text in handler case 3.
		sLanguage = Locale.getDefault().getLanguage();
		ctx=this;
	
		setContentView(R.layout.main);//加载布局
		fl=findViewById(R.id.framelayout1);
		fl.addView(mGLView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, Gravity.NO_GRAVITY));
		
		// tell the native side when running on one of these device models
		String mobile = getTelephoneName();
		// Compares Build.MODEL against an exact list of model strings and calls native getMobile
		// only on a match; any other model skips the call.
		if(mobile.equals("GT-I9100")||mobile.equals("GT-I9100G")||mobile.equals("GT-I9100L")||mobile.equals("GT-I9100M")||mobile.equals("GT-I9100P")||mobile.equals("GT-I9100T")||mobile.equals("GT-I9108")||mobile.equals("GT-I9188")||mobile.equals("GT-S5570")||mobile.equals("GT-S5360")||mobile.equals("SCH-i919")||mobile.equals("SC-02C")||mobile.equals("SGH-T979")||
				mobile.equals("SGH-T979")||mobile.equals("SGH-T979")||mobile.equals("SHW-M250K")||mobile.equals("SHW-M250L")||mobile.equals("SHW-M250S")||mobile.equals("SPH-D710")||mobile.equals("GT-I9210")||mobile.equals("GT-I9210T")||
				mobile.equals("SC-03D")||mobile.equals("SGH-I727R")||mobile.equals("SHV-E110S")||mobile.equals("SHV-E120L")||mobile.equals("SHV-E120L")||
				mobile.equals("MB860")||mobile.equals("LG-SU660")||mobile.equals("GT-I9003")){
			getMobile();
		}
		//internet check 
		if (isConnectInternet() == false) {
		// Only notifies the native side when isConnectInternet finds no usable network; nothing is
		// retried later.
		chickIntent();
		}
		
		// the basic settings of the banner ad
		adview = new DomobAdView(this);
		DomobAdManager.setPublisherId("YOUR_DOMOB_PUBLISHER_ID");
		adview.setRequestInterval(20);
		// The ad starts hidden and stays hidden until native code sends "1" or "5".
		adview.setVisibility(View.GONE);
		// The ad is added after the GL view, so FrameLayout draws it on top of the game.
		fl.addView(adview, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM) );
		MobclickAgent.onError(this);

		}

	//internet check
	public boolean isConnectInternet() {
		ConnectivityManager conManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no active network, which is treated as
		// offline.
		if (networkInfo != null) {
			return networkInfo.isAvailable();
		}
		return false;
		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bRet = false;
		switch (keyCode) {
		// Back shows dialog 0 and returns false, while every other key is left to the superclass.
		case KeyEvent.KEYCODE_BACK:
			showDialog(0);
			break;
		default:
			bRet = super.onKeyDown(keyCode, event);
			break;
		}
		return bRet;
	}
	
	private static Handler mHandler = new Handler() {
	    public void handleMessage(Message msg) {
	        switch (msg.what) {
	        // Case 1 fetches a fresh ad before showing it, while case 5 only makes the current ad
	        // visible again.
	        case 1:
				adview.requestFreshAd();
				adview.setVisibility(View.VISIBLE);
	         break;
			case 2:
				adview.setVisibility(View.GONE);
	         break;
			case 3:
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				// Only the exact code "zh" gets the Chinese text; any other language gets the
				// English text, and both append the device model.
				if(sLanguage.equals("zh")){
					shareIntent.putExtra(Intent.EXTRA_TEXT, "春暖花开！正是玩#怪鸭对对碰#的好时候! on my "+ Build.MODEL + " ,https://market.android.com/details?id=gts.wackyduck.lite.en.phone.anzuo");
				}
				else{
					shareIntent.putExtra(Intent.EXTRA_TEXT, "#Wacky Duck# on my "+ Build.MODEL + " ,https://market.android.com/details?id=gts.wackyduck.lite.en.phone.anzuo");
				}
				// 把要分享的内容给目标
				ctx.startActivity(shareIntent);
				break;
			case 4:
				  Intent i = new Intent(Intent.ACTION_VIEW);  
			      i.setData(Uri.parse("https://market.android.com/details?id=gts.wackyduck.lite.en.phone.anzuo"));  
			        
			      ctx.startActivity(i);  
				break;
			case 5:
					adview.setVisibility(View.VISIBLE);
				 break;
	        }
	    }
	};
	/**
	 * Only sCallInfo picks the action; codes other than "1" to "5" do nothing. Views are changed
	 * in handleMessage on the handler's thread, not on the caller's thread.
	 */
	public static void sendJniMessage(String sCallInfo, String sMessage){
		if (sCallInfo.equals("1")){
			 Log.i("test"," "+ " show ad");
			 Message message = new Message();
			 message.what = 1;
			 mHandler.sendMessage(message);
		}
		else if(sCallInfo.equals("2")){
			Message message = new Message();
			message.what = 2;
			mHandler.sendMessage(message);
		}
		else if(sCallInfo.equals("3")){
			Message message = new Message();
			message.what = 3;
			mHandler.sendMessage(message);
		}
		else if(sCallInfo.equals("4")){
			Message message = new Message();
			message.what = 4;
			mHandler.sendMessage(message);
		}
		else if(sCallInfo.equals("5")){
			Message message = new Message();
			message.what = 5;
			mHandler.sendMessage(message);
		}
		
	}
	
	
	public String getTelephoneName() {
		return Build.MODEL;
	}
	
	public static native void pussGame(); 
	
	public static native void returnUA(String userAgent);
	
	public static native void getMobile();
	
	public static native void chickIntent();
	
	static {
		System.loadLibrary("cocosdenshion");
		System.loadLibrary("cocos2d");
		System.loadLibrary("gtsaddon");
		System.loadLibrary("helloworld");
	}
	
	@Override
	protected void onPause() {
		// Pauses the native game first, then the activity and the GL view, then the usage
		// statistics.
		pussGame();
		super.onPause();
		mGLView.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		// Restores in the reverse order of onPause: the activity first, then the GL view.
		super.onResume();
		mGLView.onResume();
		//to user behavior statistics
		 MobclickAgent.onResume(this);
	}
	
	
}
