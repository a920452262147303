/*
 * Robolectric tests for the home screen, which is started fresh before each test and then driven
 * by clicks or the back key. Screens it opens are not actually run: each check reads the next
 * intent from the activity shadow's started queue and inspects its target, action, data or extras.
 * Dialog items and buttons are clicked through ShadowAlertDialog, and button clicks idle the main
 * looper before anything is checked.
 */
package air.LearnSpanishLite.welcome;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.LearnSpanishLite.R;
import air.LearnSpanishLite.Screens;
import air.LearnSpanishLite.drawing.DashBoardActivity;
import air.LearnSpanishLite.vocabulary.VocaubularyActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectionBoardActivityTest {

	private Activity home;

	@Before
	public void openHome() {
		// Started directly rather than from the launcher, so nothing before the home screen runs.
		home = Screens.start(new Intent(RuntimeEnvironment.getApplication(), SelectionBoardActivity.class));
	}

	@Test
	public void eachSectionOpensItsScreen() {
		// Alphabets and numbers open one screen and differ only in the NUMBER flag; vocabulary and
		// conversations likewise share one screen split by isVocabulary.
		assertSection(R.id.alphabets, DashBoardActivity.class, "NUMBER", false);
		assertSection(R.id.numbers, DashBoardActivity.class, "NUMBER", true);
		assertSection(R.id.vocabulary, VocaubularyActivity.class, "isVocabulary", true);
		assertSection(R.id.conversions, VocaubularyActivity.class, "isVocabulary", false);
	}

	@Test
	public void contactUsMailsEachChoiceToItsOwnAddress() {
		// Each pair is the address and subject expected for the dialog item at the same index, and
		// the loop opens the dialog afresh for every index.
		String[][] choices = { { "help@learnapp.example", "Need Help" }, { "feedback@learnapp.example", "User Feedback" },
				{ "suggestion@learnapp.example", "Suggestion" }, { "love@learnapp.example", "Sharing my Love" } };
		for (int i = 0; i < choices.length; i++) {
			home.findViewById(R.id.img_Contactas).performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertArrayEquals(new CharSequence[] { "Ask for Help", "Feedback", "Suggestion", "Share your Love" },
					shadowOf(dialog).getItems());
			shadowOf(dialog).clickOnItem(i);

			Intent mail = shadowOf(home).getNextStartedActivity();
			assertEquals(Intent.ACTION_SENDTO, mail.getAction());
			assertEquals("mailto", mail.getData().getScheme());
			String message = mail.getData().getSchemeSpecificPart();
			// For index 1 the data must start with the feedback address, then a subject of User
			// Feedback naming the app and 2.0.0, then a body that opens with User Feedback for.
			assertTrue(message, message.startsWith(choices[i][0] + "?subject=" + choices[i][1]
					+ " for Learn Spanish Lite 2.0.0&body=" + choices[i][1] + " for :\n"));
			assertTrue(message, message.contains("App Version No : 2.0.0\n"));
			assertTrue(message, message.contains("Device Model : " + Build.MODEL + "\n"));
		}
	}

	@Test
	public void contactUsWithNoMailAppSaysSo() {
		// With activity checking on, startActivity throws when no activity resolves the mail
		// intent, so the toast shows the screen caught that case.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		home.findViewById(R.id.img_Contactas).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("No email app is installed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void moreAppsOpensTheBrowserAtItsAddress() {
		home.findViewById(R.id.img_Moreapp).performClick();

		Intent web = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://www.learnapp.example/m/allapps.html", web.getDataString());
	}

	@Test
	public void removeAdsOkOpensTheProPageAndCancelOnlyCloses() {
		home.findViewById(R.id.img_img_Stopadd).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Remove Ads", shadowOf(dialog).getTitle());
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("http://learnapp.example/m/LearnSpanishLanguagePro.html",
				shadowOf(home).getNextStartedActivity().getDataString());

		home.findViewById(R.id.img_img_Stopadd).performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		// Cancel closes the dialog and, as the null next intent shows, queues no page.
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void backAsksAndOnlyYesClosesTheApp() {
		home.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to exit the app?", shadowOf(dialog).getMessage());
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		// No leaves the screen running; only the Yes pass below finishes it.
		assertFalse(home.isFinishing());

		home.onBackPressed();
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(home.isFinishing());
	}

	/** A dialog's button hands its click to the main looper. */
	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void assertSection(int button, Class<? extends Activity> screen, String extra, boolean value) {
		home.findViewById(button).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// The default is the opposite of value, so the check passes only when the extra holds
		// value; hasExtra above already rules out a missing extra.
		assertTrue(intent.hasExtra(extra));
		assertEquals(value, intent.getBooleanExtra(extra, !value));
	}
}
