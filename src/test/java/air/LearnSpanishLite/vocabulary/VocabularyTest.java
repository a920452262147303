/*
 * Robolectric tests drive the vocabulary card screen the way a user would. Each test reaches the
 * screen from the launcher through the home screen, then clicks buttons, list rows and the card
 * itself, and checks the texts and visibilities that result. The helpers at the bottom do four
 * jobs: read a card's front texts, tap the card and run the main looper so the turn completes,
 * join a ListView's rows into one string, and click a row by position. The expected words and
 * their order come from the imported data.
 */
package air.LearnSpanishLite.vocabulary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import air.LearnSpanishLite.R;
import air.LearnSpanishLite.Screens;
import air.LearnSpanishLite.welcome.SelectionBoardActivity;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class VocabularyTest {

	@Test
	public void vocabularyShowsTheFirstEntryAndNextAndPrevWalkItsTopic() {
		VocaubularyActivity cards = open(R.id.vocabulary);
		assertCard(cards, "Red", "Rojo");
		assertEquals(View.INVISIBLE, cards.previous.getVisibility());

		// Three clicks from the first entry reach the fourth, Yellow, and next then hides, so the
		// first topic holds exactly four entries.
		for (int i = 0; i < 3; i++) {
			cards.next.performClick();
		}
		assertCard(cards, "Yellow", "Amarillo");
		assertEquals(View.INVISIBLE, cards.next.getVisibility());
		cards.previous.performClick();
		assertCard(cards, "Green", "Verde");
		assertEquals(View.VISIBLE, cards.next.getVisibility());
		assertEquals(View.VISIBLE, cards.previous.getVisibility());
	}

	@Test
	public void theMenuListsTheTopicsAndAPickedTopicListsItsEntries() {
		VocaubularyActivity cards = open(R.id.vocabulary);
		// Moving off the first entry first lets the pick below show that choosing a topic puts
		// that topic's first entry on the card.
		cards.next.performClick();
		View menuButton = cards.findViewById(R.id.titalBarSlidingDrawerActionImageButton);
		assertEquals(View.GONE, cards.parentlistview.getVisibility());
		menuButton.performClick();
		assertEquals(View.VISIBLE, cards.parentlistview.getVisibility());
		assertEquals("Colours Animals Family", rows(cards.parentlistview));

		// Row 1 counts from zero, so it is Animals, the second of the three listed topics; picking
		// it fills the inner list.
		pick(cards.parentlistview, 1);
		assertEquals("Dog Cat Bird Horse", rows(cards.innerListView));
		assertCard(cards, "Dog", "Perro");
		// Position 2 of Dog Cat Bird Horse is Bird.
		pick(cards.innerListView, 2);
		assertCard(cards, "Bird", "Pájaro");

		menuButton.performClick();
		assertEquals(View.GONE, cards.parentlistview.getVisibility());
	}

	@Test
	public void reviewHidesTheSpanishAndATapTurnsTheCardOverAndBack() {
		VocaubularyActivity cards = open(R.id.vocabulary);
		View front = cards.findViewById(R.id.image);
		View back = cards.findViewById(R.id.imageback);

		// Review mode hides the front Spanish while keeping the English, so assertCard, which
		// wants the Spanish visible, cannot be used until learn mode is back.
		cards.findViewById(R.id.review1).performClick();
		assertEquals(View.GONE, cards.frontSpanish.getVisibility());
		assertEquals("Red", cards.frontEnglish.getText().toString());

		tapCard(cards);
		assertEquals(View.GONE, front.getVisibility());
		assertEquals(View.VISIBLE, back.getVisibility());
		assertEquals("Rojo", cards.backSpanish.getText().toString());
		tapCard(cards);
		assertEquals(View.VISIBLE, front.getVisibility());
		assertEquals(View.GONE, back.getVisibility());

		// Leaves the card on its back before learn is clicked, so the checks below show that learn
		// turns it to the front again.
		tapCard(cards);
		cards.findViewById(R.id.learn1).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, front.getVisibility());
		assertCard(cards, "Red", "Rojo");
	}

	@Test
	public void theSoundButtonsPlayTheEntrysClip() throws Exception {
		List<ShadowMediaPlayer> players = Screens.players();
		VocaubularyActivity cards = open(R.id.vocabulary);
		// After one next the card holds the second colour, whose clip both sound buttons must
		// play.
		cards.next.performClick();

		cards.sound.performClick();
		Screens.assertPlays(players, "Phrases/azul.mp3");
		cards.sound1.performClick();
		Screens.assertPlays(players, "Phrases/azul.mp3");
		// ShadowMediaPlayer reports END only after release, so the first player was released by
		// the end of these clicks.
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
	}

	@Test
	public void conversationsShowThePhrases() {
		// Conversations open the same activity, so the same fields now hold phrases and the phrase
		// topics.
		VocaubularyActivity cards = open(R.id.conversions);
		assertCard(cards, "Hello", "Hola");
		assertEquals("Greetings Travel Restaurant", rows(cards.parentlistview));
	}

	@Test
	public void homeReturnsToTheHomeScreen() {
		VocaubularyActivity cards = open(R.id.vocabulary);
		cards.home.performClick();
		assertEquals(SelectionBoardActivity.class.getName(),
				shadowOf(cards).getNextStartedActivity().getComponent().getClassName());
	}

	/** From the launcher, through the first-run import, to a section of the home screen. */
	private static VocaubularyActivity open(int section) {
		Activity home = Screens.next(Screens.launch());
		home.findViewById(section).performClick();
		return (VocaubularyActivity) Screens.next(home);
	}

	private static void assertCard(VocaubularyActivity cards, String english, String spanish) {
		assertEquals(english, cards.frontEnglish.getText().toString());
		assertEquals(spanish, cards.frontSpanish.getText().toString());
		assertEquals(View.VISIBLE, cards.frontSpanish.getVisibility());
	}

	private static void tapCard(VocaubularyActivity cards) {
		cards.findViewById(R.id.rootView).performClick();
		// Idling the main looper for a second lets the turn started by the tap complete before any
		// visibility is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private static String rows(ListView list) {
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is built by the adapter with no recycled view and cast to TextView; an
			// empty adapter gives an empty string.
			TextView row = (TextView) list.getAdapter().getView(i, null, list);
			rows.append(i == 0 ? "" : " ").append(row.getText());
		}
		return rows.toString();
	}

	private static void pick(ListView list, int position) {
		// The clicked view comes from the adapter rather than the laid-out list, and the position
		// doubles as the row id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}
}
