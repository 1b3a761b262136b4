// Stand-in for the Mobclick analytics SDK: logs each call and sends nothing.
package com.mobclick.android;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

	public static void onError(Context context) {
		Log.i("onError", "");
	}

	public static void onPause(Context context) {
		Log.i("onPause", "");
	}

	public static void onResume(Context context) {
		Log.i("onResume", "");
	}
}
