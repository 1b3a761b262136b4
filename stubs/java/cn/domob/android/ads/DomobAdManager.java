// Stand-in for the Domob ad SDK's settings: logs the publisher id and reaches no ad service.
package cn.domob.android.ads;

import android.util.Log;

public class DomobAdManager {

	public static void setPublisherId(String publisherId) {
		Log.i("setPublisherId", publisherId);
	}
}
