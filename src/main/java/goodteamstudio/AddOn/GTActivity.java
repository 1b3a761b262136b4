package goodteamstudio.AddOn;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

public class GTActivity extends Activity {

	// hands the package name to the native add-on (library gtsaddon)
	public native void setPackageName(String packageName);

	// dialog 0: confirm before quitting the game
	@Override
	protected Dialog onCreateDialog(int id) {
		if (id != 0) {
			return super.onCreateDialog(id);
		}
		return new AlertDialog.Builder(this)
				.setMessage("Quit the game?")
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.create();
	}
}
