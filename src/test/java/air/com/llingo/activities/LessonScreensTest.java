/*
 * Robolectric tests that walk lesson 1 through its screens: the home list opens the grammar notes,
 * the notes open the slideshow, the slideshow ends in the explorer, and the explorer starts the
 * quiz. Each step checks the intent the screen started, along with its lessonId extra, before the
 * next screen is built from that intent or from lessonOne. The shared helpers explorer, text and
 * answer drive the screens. The quiz test runs answer twice in one test, so the stats saved by the
 * first run must still be there when the second run is checked.
 */
package air.com.llingo.activities;

import air.com.llingo.AppHelper;
import air.com.llingo.jpn_l65_pro.R;
import air.com.llingo.utils.TimeFormatter;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.menu.ActionMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LessonScreensTest {
	/**
	 * A bare intent whose only content is lessonId 1, which every screen here reads.
	 */
	static Intent lessonOne() {
		return new Intent().putExtra("lessonId", 1);
	}

	// Starts the explorer of lesson 1 and waits for its loader thread.
	static ExplorerActivity explorer() throws InterruptedException {
		ExplorerActivity explorer = Robolectric.buildActivity(ExplorerActivity.class, lessonOne()).setup().get();
		// Polls at most 100 times at 50 ms each, about 5 s. The real sleep lets the loader thread
		// work, and idling the main looper runs what it posted. If the parent view never becomes
		// visible, the explorer is returned anyway and later asserts fail.
		for (int i = 0; i < 100 && explorer.findViewById(R.id.parent).getVisibility() != View.VISIBLE; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return explorer;
	}

	static String text(android.app.Activity activity, int id) {
		View view = activity.findViewById(id);
		// Descends through first children until it reaches a TextView; every view on the way must
		// be a ViewGroup with a child, or a cast or null error follows.
		while (!(view instanceof TextView))
			view = ((android.view.ViewGroup) view).getChildAt(0);
		return ((TextView) view).getText().toString();
	}

	@Test
	public void lessonOpensItsGrammarNotesAndTheNotesOpenTheSlideshow() {
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		// Clicking row 0 of the lessons list must start the grammar notes of lesson 1.
		home.lessonsFragment.listView.performItemClick(null, 0, 0);
		Intent notes = shadowOf(home).getNextStartedActivity();
		Grammar grammar = Robolectric.buildActivity(Grammar.class, notes).setup().get();
		assertEquals("Grammar notes", grammar.getSupportActionBar().getTitle());
		assertEquals("Lesson 1", grammar.getSupportActionBar().getSubtitle());
		assertTrue(text(grammar, R.id.container).startsWith("Greetings change"));
		// Re-targets the same intent so that GrammarActivity gets the same extras and must show
		// the same text.
		notes.setClassName(grammar, GrammarActivity.class.getName());
		assertEquals(text(grammar, R.id.container),
				text(Robolectric.buildActivity(GrammarActivity.class, notes).setup().get(), R.id.container));
		// The ActionMenuItem with the action_slideshow id stands in for tapping the menu entry.
		grammar.onOptionsItemSelected(new ActionMenuItem(grammar, 0, R.id.action_slideshow, 0, 0, ""));
		assertTrue(grammar.isFinishing());
		Intent slideshow = shadowOf(grammar).getNextStartedActivity();
		assertEquals(SlideshowActivity.class.getName(), slideshow.getComponent().getClassName());
		assertEquals(1, slideshow.getIntExtra("lessonId", 0));
	}

	@Test
	public void slideshowShowsEachItemInTurnThenTheExplorer() {
		SlideshowActivity slideshow = Robolectric.buildActivity(SlideshowActivity.class, lessonOne()).setup().get();
		assertEquals("hello", text(slideshow, R.id.translation));
		// Only the first translation is checked. The words must come in this order.
		for (String word : new String[] { "こんにちは", "ありがとう", "さようなら" }) {
			assertEquals(word, text(slideshow, R.id.word));
			assertFalse(slideshow.isFinishing());
			// Advancing the clock by SLIDE_MILLIS shows the next slide; the third advance, after
			// the last word, finishes the activity.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SlideshowActivity.SLIDE_MILLIS));
		}
		assertTrue(slideshow.isFinishing());
		Intent explorer = shadowOf(slideshow).getNextStartedActivity();
		assertEquals(ExplorerActivity.class.getName(), explorer.getComponent().getClassName());
		assertEquals(1, explorer.getIntExtra("lessonId", 0));
	}

	@Test
	@Config(qualifiers = "ru")
	public void explorerShowsThePickedWordInTheLocalesLanguageAndItsTranscription() throws InterruptedException {
		Robolectric.setupActivity(MainActivity.class);
		ExplorerActivity explorer = explorer();
		ListView words = (ListView) explorer.findViewById(R.id.words);
		assertEquals(3, words.getCount());
		assertEquals("здравствуйте", text(explorer, R.id.translation));
		// Text sizes are in pixels with a tolerance of 0.1, and the expected size differs per
		// picked word, 30 here and 46 after the pick below.
		assertEquals(30, explorer.translationView.getTextSize(), 0.1);
		words.performItemClick(null, 1, 1);
		assertEquals("спасибо", text(explorer, R.id.translation));
		assertEquals(R.drawable.arigatou, shadowOf(((android.graphics.drawable.BitmapDrawable) explorer.imageView
				.getDrawable()).getBitmap()).getCreatedFromResId());
		assertEquals(46, explorer.translationView.getTextSize(), 0.1);
		// Clicking the transcription puts the romanized word in the translation view.
		explorer.findViewById(R.id.transcription).performClick();
		assertEquals("arigatou", text(explorer, R.id.translation));
		// From the explorer, the same action_slideshow id starts the quiz with type 1, not the
		// slideshow.
		explorer.onOptionsItemSelected(new ActionMenuItem(explorer, 0, R.id.action_slideshow, 0, 0, ""));
		Intent quiz = shadowOf(explorer).getNextStartedActivity();
		assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
		assertEquals(1, quiz.getIntExtra("type", 0));
	}

	// Picks the wrong word for the first questions, then the right ones.
	static void answer(int wrong) {
		QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, lessonOne()).setup().get();
		ListView words = (ListView) quiz.findViewById(R.id.words);
		for (int i = 0; i < words.getCount(); i++) {
			// Assumes the list rows are in lessonItems order.
			int right = quiz.lessonItems.indexOf(quiz.questions.get(quiz.current));
			// A wrong pick is the next row, wrapping around: with 3 rows and right = 2, pick = 0.
			int pick = i < wrong ? (right + 1) % words.getCount() : right;
			words.performItemClick(null, pick, pick);
		}
		assertTrue(quiz.isFinishing());
	}

	@Test
	public void quizSavesAndShowsItsScoreInTheList() {
		answer(0);
		assertEquals("Correct: 100%", ShadowToast.getTextOfLatestToast());
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		// The expected row text is built from the stored timestamp, so the check doesn't depend on
		// the clock.
		long latest = (Long) AppHelper.getLessonStats(1, home).get(AppHelper.latestKey);
		View row = HomeTest.row(home, 0);
		assertTrue(HomeTest.text(row, R.id.lessom_grammar).endsWith(
				"\nruns: 1, latest: " + TimeFormatter.formatTime(latest) + " - correct: 100%"));
		assertEquals("correct", HomeTest.icon(row));
		// One wrong answer out of three gives 2/3, shown as 66%. The runs count becomes 2 and the
		// icon turns to in_progress.
		answer(1);
		assertEquals("Correct: 66%", ShadowToast.getTextOfLatestToast());
		// The row is read again from the same home screen to see the updated stats.
		row = HomeTest.row(home, 0);
		assertTrue(HomeTest.text(row, R.id.lessom_grammar).contains("runs: 2,"));
		assertEquals("in_progress", HomeTest.icon(row));
	}
}
