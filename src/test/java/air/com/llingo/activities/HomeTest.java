/*
 * Robolectric tests of the home screen on normal, small and large configurations. They cover the
 * lesson list and lock icons, a single copy of the lessons after a second initialize, and the
 * fallback code for an unknown locale. They also cover the menu entries, the saved list position,
 * the purchase flow through BillingHelper.setBought, and the tablet pane's buttons. The helpers
 * build rows straight from the adapter, so a row can be checked without the list laying it out.
 */
package air.com.llingo.activities;

import air.com.llingo.AppHelper;
import air.com.llingo.Application;
import air.com.llingo.activeandroid.ActiveAndroid;
import air.com.llingo.entities.Lesson;
import air.com.llingo.jpn_l65_pro.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.android.vending.billing.BillingHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * The bought flag and Application.isTablet are static, so they are reset after each test to
	 * keep the next one from inheriting them.
	 */
	@After
	public void reset() {
		BillingHelper.setBought(false);
		Application.isTablet = false;
	}

	static View row(MainActivity home, int position) {
		ListView list = home.lessonsFragment.listView;
		// A null convertView makes the adapter build a fresh row for the position.
		return list.getAdapter().getView(position, null, list);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static String started(android.app.Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * A hidden icon reads as ""; a visible one gives the name of the drawable resource it was made
	 * from, such as "encrypted".
	 */
	static String icon(View row) {
		ImageView icon = (ImageView) row.findViewById(R.id.icon);
		return icon.getVisibility() != View.VISIBLE ? ""
				: row.getResources().getResourceEntryName(shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	// The README's start command: prints the home screen.
	@Test
	public void startListsLessonsWithTheSixthLocked() {
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		System.out.println(home.getSupportActionBar().getTitle());
		// Prints one line per lesson: name, grammar line and icon name.
		for (int i = 0; i < home.lessonsFragment.listView.getCount(); i++)
			System.out.println(text(row(home, i), R.id.lessom_name) + " | " + text(row(home, i), R.id.lessom_grammar)
					+ " [" + icon(row(home, i)) + "]");
		assertEquals("Japanese lessons", home.getSupportActionBar().getTitle());
		assertEquals(6, home.lessonsFragment.listView.getCount());
		assertEquals("Lesson 1: Greetings", text(row(home, 0), R.id.lessom_name));
		// A never-quizzed lesson's grammar line must not show a run count.
		assertFalse(text(row(home, 0), R.id.lessom_grammar).contains("runs"));
		// Lesson 5 must have no icon and lesson 6 the lock icon, matching the id-above-5 rule in
		// LessonsFragment.
		assertEquals("", icon(row(home, 4)));
		assertEquals("encrypted", icon(row(home, 5)));
		assertEquals("Unlock all lessons ($4.99)", home.lessonsFragment.unlockButton.getText().toString());
	}

	@Test
	public void secondStartKeepsOneCopyOfTheLessons() {
		// Runs initialize on the already-created database; the version check must keep the script
		// from running again, leaving six lessons.
		ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
		assertEquals(6, Lesson.getAll().size());
	}

	@Test
	@Config(qualifiers = "fr")
	public void unknownLocaleFallsBackToEnglish() {
		Robolectric.setupActivity(MainActivity.class);
		// French is not in LanguageUtils' table, so the first row's code is expected.
		assertEquals("eng", Application.languageCode);
	}

	@Test
	public void menuOpensSettingsAndAboutAndQuitKeepsThePosition() {
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		MenuBuilder menu = new MenuBuilder(home);
		home.onCreateOptionsMenu(menu);
		// Item id 3 must be absent on a normal screen; the large-screen test expects ids 3 and 4.
		assertNull(menu.findItem(3));
		home.onOptionsItemSelected(menu.findItem(R.id.action_settings));
		assertEquals(SettingsActivity.class.getName(), started(home));
		home.onOptionsItemSelected(menu.findItem(R.id.about));
		assertEquals(AboutUsActivity.class.getName(), started(home));
		home.lessonsFragment.listView.setSelection(3);
		// Runs the posted work first, so the selection is settled before quit stores it.
		shadowOf(home.getMainLooper()).idle();
		home.onOptionsItemSelected(menu.findItem(R.id.quit));
		assertTrue(home.isFinishing());
		assertEquals(3, AppHelper.getListPosition(home));
		MainActivity next = Robolectric.setupActivity(MainActivity.class);
		// The next home must scroll to the stored position through LessonsFragment's posted run.
		assertEquals(3, next.lessonsFragment.listView.getFirstVisiblePosition());
	}

	@Test
	public void unpaidPurchaseLeavesLessonsLockedAndBoughtOneOpensThem() {
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		home.lessonsFragment.unlockButton.performClick();
		// With the bought flag false, row 5, which is lesson 6, must still ask for the purchase
		// and start no screen.
		home.lessonsFragment.listView.performItemClick(null, 5, 5);
		shadowOf(home.getMainLooper()).idle();
		assertNull(shadowOf(home).getNextStartedActivity());
		assertEquals(View.VISIBLE, home.lessonsFragment.unlockButton.getVisibility());
		assertEquals("encrypted", icon(row(home, 5)));

		// With the bought flag set, a new home must hide the button and the lock icon, and row 5
		// must open lesson 6.
		BillingHelper.setBought(true);
		home = Robolectric.setupActivity(MainActivity.class);
		assertEquals(View.GONE, home.lessonsFragment.unlockButton.getVisibility());
		assertEquals("", icon(row(home, 5)));
		home.lessonsFragment.listView.performItemClick(null, 5, 5);
		assertEquals(6, shadowOf(home).getNextStartedActivity().getIntExtra("lessonId", 0));
	}

	@Test
	@Config(qualifiers = "large")
	public void largeScreenShowsTheSelectedLessonInThePane() {
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		MenuBuilder menu = new MenuBuilder(home);
		home.onCreateOptionsMenu(menu);
		assertNotNull(menu.findItem(3));
		assertNotNull(menu.findItem(4));
		// On a large screen the tap must update the pane rather than start a screen; each pane
		// button must then start its screen with lessonId 2.
		home.lessonsFragment.listView.performItemClick(null, 1, 1);
		View pane = home.quizzesFragment.getView();
		assertEquals("Lesson 2: Numbers", text(pane, R.id.name));
		assertEquals(View.VISIBLE, home.quizzesFragment.lockView.getVisibility());
		assertEquals("Unlock all lessons ($4.99)", home.quizzesFragment.lockView.getText().toString());
		int[] buttons = { R.id.grammar, R.id.slideshow, R.id.explorer, R.id.quiz };
		Class[] screens = { Grammar.class, SlideshowActivity.class, ExplorerActivity.class, QuizActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			pane.findViewById(buttons[i]).performClick();
			android.content.Intent started = shadowOf(home).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			assertEquals(2, started.getIntExtra("lessonId", 0));
		}
	}

	@Test
	@Config(qualifiers = "small")
	public void smallScreenHidesTheHomeImageAndShrinksTheExplorerImage() throws InterruptedException {
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		assertEquals(View.GONE, home.findViewById(R.id.imageView).getVisibility());
		ExplorerActivity explorer = LessonScreensTest.explorer();
		// On a small screen the explorer's image must be 300 wide.
		assertEquals(300, explorer.findViewById(R.id.image).getLayoutParams().width);
	}
}
