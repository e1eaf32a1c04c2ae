/*
 * Static lookups over a fixed language table and three code lists, plus loading of images and
 * sounds by resource name from this app's package. All sounds share one static MediaPlayer, so
 * starting a sound from any screen ends the one before.
 */
package air.com.llingo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;

import java.util.Arrays;
import java.util.List;

/**
 * Language names, codes and locales, what each language has, and images and sounds by name.
 */
public final class LanguageUtils {
	// Name, code and locale of each language of R.array.languages; the first is the fallback.
	private static final String[][] languages = { { "English", "eng", "en" }, { "Russian", "rus", "ru" } };
	/**
	 * Exact-match lists: hasTranscription checks this one, and hasVocabularyApp and hasPhraseApp
	 * check the two below the same way.
	 */
	private static final List transcribed = Arrays.asList("ara", "cma", "hin", "jpn", "kor", "mya", "rus", "srp", "tha", "ukr");
	private static final List vocabularyApps = Arrays.asList("cma", "fra", "ger", "ita", "jpn", "kor", "spa");
	private static final List phraseApps = Arrays.asList("ara", "cma", "fra", "ger", "ita", "jpn", "kor", "por", "rus", "spa");
	private static MediaPlayer player;

	/**
	 * Linear search on one column with case-sensitive equals. With no match it returns the first
	 * row, so getLanguageCode("German") and getCodeForLocale("fr") both give "eng".
	 */
	private static String[] find(int column, String value) {
		for (int i = 0; i < languages.length; i++)
			if (languages[i][column].equals(value))
				return languages[i];
		return languages[0];
	}

	public static String getLanguageCode(String name) {
		return find(0, name)[1];
	}

	public static String getLanguageName(String code) {
		return find(1, code)[0];
	}

	public static String getCodeForLocale(String locale) {
		return find(2, locale)[1];
	}

	public static boolean hasTranscription(String code) {
		return transcribed.contains(code);
	}

	public static boolean hasVocabularyApp(String code) {
		return vocabularyApps.contains(code);
	}

	public static boolean hasPhraseApp(String code) {
		return phraseApps.contains(code);
	}

	private static int resource(Context context, String name, String type) {
		// getIdentifier finds the name under the given type in this package and returns 0 when
		// there is none.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static Bitmap loadBitmap(String name, Context context) {
		return BitmapFactory.decodeResource(context.getResources(), resource(context, name, "drawable"));
	}

	public static Drawable loadDrawable(Context context, String name) {
		return context.getResources().getDrawable(resource(context, name, "drawable"));
	}

	// Stops the last sound; one that can't play is skipped.
	public static void playSound(String name, Context context, MediaPlayer.OnCompletionListener listener) {
		if (player != null)
			player.release();
		// create also prepares the player, and gives null when the resource can't be opened.
		player = MediaPlayer.create(context, resource(context, name, "raw"));
		if (player == null)
			return;
		// The listener may be null; QuizActivity and SlideshowActivity pass null.
		player.setOnCompletionListener(listener);
		player.start();
	}
}
