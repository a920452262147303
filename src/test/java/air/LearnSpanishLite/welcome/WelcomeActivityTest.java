/*
 * Robolectric tests for the launcher screen's first-run import, which fills the vocabulary and
 * Phrase tables from two XML assets and then opens the home screen. Imported rows and asset items
 * are compared in order, each flattened to title|English|translation|sound on both sides. A row
 * deleted from the database after the first start shows whether a second start imports again. A
 * paused executor holds the background work so the progress dialog can be seen mid-import.
 */
package air.LearnSpanishLite.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.LearnSpanishLite.Screens;
import air.LearnSpanishLite.database.DBHelper;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void firstStartImportsEveryItemOfBothFilesAndOpensTheHomeScreen() throws Exception {
		Activity welcome = Screens.launch();

		Intent next = shadowOf(welcome).getNextStartedActivity();
		assertEquals(SelectionBoardActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(welcome.isFinishing());
		// Both lists are in asset order and _id order, so equality means each item was imported
		// once, in place, with every field.
		assertEquals(items("VocabXml.xml"), rows("vocabulary"));
		assertEquals(items("PhraseXml.xml"), rows("Phrase"));
	}

	@Test
	public void secondStartKeepsTheCopiedDatabaseAndImportsNothingAgain() {
		Screens.launch();
		SQLiteDatabase db = new DBHelper(context).getWritableDatabase();
		// One row less marks this copy: a fresh copy or a second import would not lack it.
		db.delete("vocabulary", "_id = (SELECT MIN(_id) FROM vocabulary)", null);
		db.close();
		int vocabulary = rows("vocabulary").size();
		int phrases = rows("Phrase").size();

		// Equal counts after the second start mean the deleted row was neither restored by a fresh
		// copy nor the items imported again.
		Activity welcome = Screens.launch();

		assertEquals(SelectionBoardActivity.class.getName(),
				shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
		assertEquals(vocabulary, rows("vocabulary").size());
		assertEquals(phrases, rows("Phrase").size());
	}

	@Test
	public void progressDialogShowsWhileImportingAndGoesAfter() {
		PausedExecutorService background = new PausedExecutorService();
		// AsyncTask background work now queues on this executor and runs only at runAll, so the
		// dialog stays up while the import waits.
		ShadowPausedAsyncTask.overrideExecutor(background);
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity welcome = Screens.start(launch);

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ProgressDialog);
		assertTrue(dialog.isShowing());

		background.runAll();
		// runAll finishes the background work; idling the main looper then delivers its
		// completion, which must dismiss the dialog and finish the screen.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertTrue(welcome.isFinishing());
	}

	/** Each item of an asset file, as title|English|translation|sound. */
	private List<String> items(String asset) throws Exception {
		List<String> items = new ArrayList<String>();
		XmlPullParser parser = Xml.newPullParser();
		InputStream in = context.getAssets().open(asset);
		parser.setInput(in, "utf-8");
		StringBuilder item = null;
		// Child tags of an item append their text in document order, skipping item_id, so the
		// asset's field order must match the column order read by rows.
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event == XmlPullParser.START_TAG && parser.getName().equals("item")) {
				item = new StringBuilder();
			} else if (event == XmlPullParser.START_TAG && item != null && !parser.getName().equals("item_id")) {
				// nextText returns the text and moves to the child's end tag, so a child holding
				// nested tags would throw.
				item.append(item.length() == 0 ? "" : "|").append(parser.nextText());
			} else if (event == XmlPullParser.END_TAG && parser.getName().equals("item")) {
				items.add(item.toString());
			}
		}
		in.close();
		// An empty list would match an empty table, letting the import checks pass with nothing
		// imported.
		assertFalse(items.isEmpty());
		return items;
	}

	private List<String> rows(String table) {
		List<String> rows = new ArrayList<String>();
		SQLiteDatabase db = new DBHelper(context).getReadableDatabase();
		// The table name is joined into the SQL and callers pass only vocabulary or Phrase; a null
		// column shows as the text null in the joined row.
		Cursor cursor = db.rawQuery("SELECT _title, _english, _translation, _sound FROM " + table + " ORDER BY _id", null);
		while (cursor.moveToNext()) {
			rows.add(cursor.getString(0) + "|" + cursor.getString(1) + "|" + cursor.getString(2) + "|" + cursor.getString(3));
		}
		cursor.close();
		db.close();
		return rows;
	}
}
