/*
 * Acts as a launch step. It prepares the database through DBHelper, then fills it from two XML
 * assets on a background task, and only does so when the vocabulary table has no rows. After that
 * it opens the selection menu and finishes itself. A progress loader stays up from before the task
 * starts until it ends. A pull parser builds one item per item element, and each item is inserted
 * into the vocabulary or Phrase table depending on which asset is being read.
 */
package air.LearnSpanishLite.welcome;

import air.LearnSpanishLite.R;
import air.LearnSpanishLite.database.DBHelper;
import air.LearnSpanishLite.database.ProgressLoader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class WelcomeActivity extends Activity {

	private DBHelper mDbHelper;
	private Context mContext;
	boolean isParseXml = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mContext = this;
		// Runs on the UI thread before the task starts, so mDbHelper is already set when
		// doInBackground reads it.
		copyDB();
		new parseAsyncTask().execute();
	}

	private void copyDB() {
		try {
			// The helper is constructed before createDataBase, so it stays usable even if that
			// call throws.
			mDbHelper = new DBHelper(mContext);
			mDbHelper.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public class parseAsyncTask extends AsyncTask<String, Void, String> {

		protected void onPreExecute() {
			super.onPreExecute();
			// Shown on the UI thread before the background work starts, and hidden again in
			// onPostExecute.
			ProgressLoader.progressLoader(mContext, true);
		}

		protected String doInBackground(String... params) {
			// Import the XML assets only once, while the vocabulary table is still empty
			if (!mDbHelper.ifTableContainsRow("vocabulary")) {
				parsar("VocabXml.xml");
				parsar("PhraseXml.xml");
			}
			return null;
		}

		@SuppressLint({ "NewApi", "ShowToast" })
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			ProgressLoader.progressLoader(mContext, false);
			startActivity(new Intent().setClass(mContext,
					SelectionBoardActivity.class));
			// Finishing removes this screen from the back stack, so Back in the menu does not
			// return to it.
			finish();
		}
	}

	private void parsar(String xmlName) {
		try {
			XmlPullParserFactory pullParserFactory = XmlPullParserFactory
					.newInstance();
			XmlPullParser parser = pullParserFactory.newPullParser();
			InputStream in_s = getApplicationContext().getAssets().open(xmlName);
			// With namespace processing off, getName returns the tag names exactly as written in
			// the asset.
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			// A null encoding lets the parser work out the encoding from the document itself.
			parser.setInput(in_s, null);
			parseXML(parser, xmlName);
			in_s.close();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			Log.i("Exception", "Upper");
		} catch (IOException e) {
			e.printStackTrace();
			Log.i("Exception", "Lower");
		}

	}

	private void parseXML(XmlPullParser parser, String xmlValue)
			throws XmlPullParserException, IOException {
		ArrayList<VocabItems> vocabItemList = null;
		int eventType = parser.getEventType();
		VocabItems currentItem = null;
		// Each title tag starts a new item; child tags before any title are ignored because
		// currentItem is still null.
		while (eventType != XmlPullParser.END_DOCUMENT) {
			String name = null;
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				// A fresh parser reports START_DOCUMENT first, so the list exists before any item
				// is appended.
				vocabItemList = new ArrayList<VocabItems>();
				break;
			case XmlPullParser.START_TAG:
				name = parser.getName();
				if (name.equalsIgnoreCase("title")) {
					currentItem = new VocabItems();
					// nextText returns the element's text and leaves the parser on its end tag, so
					// <title>Hola</title> yields "Hola" and the loop's next() moves past it.
					currentItem.setTitle(parser.nextText());
				} else if (currentItem != null) {
					if (name.equalsIgnoreCase("item_id")) {
						currentItem.setItem_id(parser.nextText());
					} else if (name.equalsIgnoreCase("translation")) {
						currentItem.setTranslation(parser.nextText());
					} else if (name.equalsIgnoreCase("sound")) {
						currentItem.setSound(parser.nextText());
					} else if (name.equalsIgnoreCase("English")) {
						currentItem.setEnglish(parser.nextText());
					}
				}
				break;
			case XmlPullParser.END_TAG:
				name = parser.getName();
				// An item closing before any title was seen makes currentItem null and the
				// getters below throw.
				if (name.equalsIgnoreCase("item")) {
					vocabItemList.add(currentItem);

					// Every item gets its own helper and writable database, which receive one
					// insert and are then closed.
					DBHelper database = new DBHelper(mContext);
					ContentValues values = new ContentValues();
					values.put("_title", currentItem.getTitle());
					values.put("_item_id", currentItem.getItem_id());
					values.put("_english", currentItem.getEnglish());
					values.put("_translation", currentItem.getTranslation());
					values.put("_sound", currentItem.getSound());
					SQLiteDatabase db = database.getWritableDatabase();
					// The match ignores case, and any asset name other than the vocabulary one is
					// written to the Phrase table.
					if (xmlValue.equalsIgnoreCase("VocabXml.xml")) {
						if (db.insert("vocabulary", null,
								values) > 0) {

						}
					} else {
						if (db.insert("Phrase", null, values) > 0) {

						}
					}
					db.close();
				}
				break;
			}
			// Advances to the next event; the loop ends once END_DOCUMENT is reached.
			eventType = parser.next();
		}
	}

}
