/*
 * Process-wide startup and shutdown: starts a BugSense crash session, sets the shared static
 * language fields from stored settings, and initializes ActiveAndroid, which onTerminate disposes.
 */
package air.com.llingo;

import air.com.llingo.activeandroid.ActiveAndroid;
import air.com.llingo.utils.LanguageUtils;
import air.com.llingo.jpn_l65_pro.R;

import android.content.Context;

import com.bugsense.trace.BugSenseHandler;

public class Application extends android.app.Application{
	public static boolean featureEnabled = true;
	/**
	 * Set to true by MainActivity when its layout has a quizzes pane; other screens read it to
	 * decide whether to lock portrait orientation.
	 */
	public static boolean isTablet;
	public static String languageCode, languageName;
	 
	@Override
	public void onCreate() {
		super.onCreate();
		BugSenseHandler.initAndStartSession(this, "YOUR_BUGSENSE_API_KEY");
		applyStoredLanguage(this);
	 
		ActiveAndroid.initialize(this);
	}
	// Sets languageCode and languageName from the language stored in the settings.
	public static void applyStoredLanguage(Context context) {
		String [] languages = context.getResources().getStringArray(R.array.languages);
		languageCode=LanguageUtils.getLanguageCode(languages[AppHelper.getLanguageIndex(context)]);
		languageName=LanguageUtils.getLanguageName(languageCode);
	}
	@Override
	public void onTerminate() {
		super.onTerminate();
		ActiveAndroid.dispose();
	}
}
