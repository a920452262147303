package air.LearnSpanishLite.database;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Shows one progress dialog while the first run imports its content, and dismisses it after.
 */
public class ProgressLoader {

	static ProgressDialog progressDialog;

	public static void progressLoader(Context context, boolean show) {
		if (show) {
			progressDialog = ProgressDialog.show(context, null, "Loading...", true, false);
		} else if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
}
