/*
 * Builds the settings screen from R.xml.settings, whose values land in the default
 * SharedPreferences that AppHelper reads. On every change it re-applies the stored language, so
 * translations follow the setting at once.
 */
package air.com.llingo.activities;

import air.com.llingo.Application;
import air.com.llingo.jpn_l65_pro.R;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

/**
 * Settings: the language of the translations and whether the explorer shows transcriptions first.
 */
public class SettingsActivity extends SherlockPreferenceActivity
implements SharedPreferences.OnSharedPreferenceChangeListener
{
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
		// Runs for any key, including transcription_first; the key is not checked.
		Application.applyStoredLanguage(this);
	}
}
