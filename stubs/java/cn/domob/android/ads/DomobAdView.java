// Stand-in for the Domob ad SDK's banner: an empty view that logs its calls and reaches no ad service.
package cn.domob.android.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class DomobAdView extends View {

	public DomobAdView(Context context) {
		super(context);
	}

	public void setRequestInterval(int seconds) {
		Log.i("setRequestInterval", "" + seconds);
	}

	public void requestFreshAd() {
		Log.i("requestFreshAd", "");
	}
}
