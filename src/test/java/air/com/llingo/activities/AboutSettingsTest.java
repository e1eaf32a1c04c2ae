/*
 * Robolectric tests of the about and settings screens. The about buttons must start VIEW intents
 * for store pages. The app list dialog must hold 21 rows, each with an icon, and a tapped row must
 * open that app's page. With os.name set to "qnx", all three store entries must be hidden. The
 * settings test changes the language and transcription preferences and checks that a newly opened
 * explorer follows them.
 */
package air.com.llingo.activities;

import air.com.llingo.jpn_l65_pro.R;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutSettingsTest {
	/**
	 * Prefix of every expected store address; each assertion appends a package name.
	 */
	static final String STORE = "https://play.google.com/store/apps/details?id=";

	@Test
	public void aboutOpensStorePagesAndThePickedLanguagesApp() {
		AboutUsActivity about = Robolectric.setupActivity(AboutUsActivity.class);
		about.findViewById(R.id.phrasepack).performClick();
		Intent page = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals(STORE + "air.com.phrasepack.pp_jpn", page.getDataString());
		about.findViewById(R.id.voclab).performClick();
		assertEquals(STORE + "air.com.voclab.voclabv2jpn", shadowOf(about).getNextStartedActivity().getDataString());
		about.findViewById(R.id.list_apps).performClick();
		ListView apps = (ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.list);
		assertEquals(21, apps.getCount());
		for (int i = 0; i < 21; i++)
			assertNotNull(((android.widget.ImageView) apps.getAdapter().getView(i, null, apps).findViewById(R.id.app_icon)).getDrawable());
		// Row 9 must open the page of the package ending kor_l65_pro.
		apps.performItemClick(null, 9, 9);
		assertEquals(STORE + "air.com.llingo.kor_l65_pro", shadowOf(about).getNextStartedActivity().getDataString());
	}

	@Test
	public void aboutOnQnxHidesTheStore() {
		// os.name is a JVM-wide property, so the old value is put back in finally, keeping later
		// tests unaffected.
		String os = System.getProperty("os.name");
		System.setProperty("os.name", "qnx");
		try {
			AboutUsActivity about = Robolectric.setupActivity(AboutUsActivity.class);
			for (int id : new int[] { R.id.phrasepack, R.id.voclab, R.id.list_apps })
				assertEquals(View.GONE, about.findViewById(id).getVisibility());
		} finally {
			System.setProperty("os.name", os);
		}
	}

	@Test
	public void settingsSetTheExplorersLanguageAndWhatItShowsFirst() throws InterruptedException {
		SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
		((ListPreference) settings.findPreference("language")).setValueIndex(1);
		((CheckBoxPreference) settings.findPreference("transcription_first")).setChecked(true);
		// Both preferences are stored before the explorer is created, so it reads them when it
		// starts.
		ExplorerActivity explorer = LessonScreensTest.explorer();
		// With transcriptions first, the translation view must hold the first expected text; a tap
		// on the transcription view must switch it to the second.
		assertEquals("konnichiwa", LessonScreensTest.text(explorer, R.id.translation));
		explorer.findViewById(R.id.transcription).performClick();
		assertEquals("здравствуйте", LessonScreensTest.text(explorer, R.id.translation));
	}
}
