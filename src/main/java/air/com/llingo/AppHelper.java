/*
 * Keeps the app's small persistent state in the default SharedPreferences: the settings' language
 * index and transcription flag, the store's price and purchase answer, the home list's scroll
 * position and per-lesson quiz stats. Each method opens the preferences from the given context, so
 * any context of the app sees the same values. Writes use commit(), so the value is stored when
 * the call returns.
 */
package air.com.llingo;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashMap;

/**
 * Settings, unlock, list position and quiz stats, in the default SharedPreferences.
 */
public final class AppHelper {
	/**
	 * Stat key prefixes; the lesson id is appended, so lesson 6 uses "runs6", "correct6" and
	 * "latest6".
	 */
	public static final String runsKey = "runs", correctKey = "correct", latestKey = "latest";

	private static SharedPreferences preferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static int getLanguageIndex(Context context) {
		// The list preference keeps its value as a string, hence the parse; with nothing stored
		// the index is 0.
		return Integer.parseInt(preferences(context).getString("language", "0"));
	}

	public static boolean isTranscriptionFirst(Context context) {
		return preferences(context).getBoolean("transcription_first", false);
	}

	public static String getPrice(Context context) {
		return preferences(context).getString("price", "$4.99");
	}

	// A null price removes the stored one, so getPrice gives the default again.
	public static void setPrice(Context context, String price) {
		preferences(context).edit().putString("price", price).commit();
	}

	public static void setPurchased(Context context, boolean purchased) {
		preferences(context).edit().putBoolean("purchased", purchased).commit();
	}

	public static boolean isUnlocked(Context context) {
		return preferences(context).getBoolean("purchased", false);
	}

	public static void saveListPosition(int position, Context context) {
		preferences(context).edit().putInt("listPosition", position).commit();
	}

	public static int getListPosition(Context context) {
		return preferences(context).getInt("listPosition", 0);
	}

	/**
	 * Missing stats read as zero, so a never-quizzed lesson gives runs 0. runs and correct come
	 * back as Integer and latest as Long, which is how callers must cast them.
	 */
	public static HashMap getLessonStats(int lessonId, Context context) {
		SharedPreferences preferences = preferences(context);
		HashMap stats = new HashMap();
		stats.put(runsKey, preferences.getInt(runsKey + lessonId, 0));
		stats.put(correctKey, preferences.getInt(correctKey + lessonId, 0));
		stats.put(latestKey, preferences.getLong(latestKey + lessonId, 0));
		return stats;
	}

	// One more run, with its percent of right answers, now.
	public static void saveLessonStats(int lessonId, int correct, Context context) {
		SharedPreferences preferences = preferences(context);
		// Only runs is read and increased; correct and latest are overwritten, so runs 2 plus a
		// new 80 gives runs 3 and correct 80.
		preferences.edit().putInt(runsKey + lessonId, preferences.getInt(runsKey + lessonId, 0) + 1)
				.putInt(correctKey + lessonId, correct)
				.putLong(latestKey + lessonId, System.currentTimeMillis()).commit();
	}
}
