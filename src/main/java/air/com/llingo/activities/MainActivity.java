/*
 * Home screen and purchase hub: sets the shared language fields from the device locale and adds a
 * LessonsFragment. When the layout has a quizzes frame, it also adds a LessonFragment built from
 * the same lessons and marks the app as a tablet. The purchase callbacks from
 * BasicPurchaseActivity update the unlock button, the quiz lock view and the lesson list. The
 * options menu adds icon items 3 and 4 on large screens plus an overflow submenu from R.menu.main.
 */
package air.com.llingo.activities;

import air.com.llingo.AppHelper;
import air.com.llingo.Application;
import air.com.llingo.fragments.LessonFragment;
import air.com.llingo.fragments.LessonsFragment;
import air.com.llingo.utils.DeviceHelper;
import air.com.llingo.utils.LanguageUtils;
import air.com.llingo.entities.LessonNavigationListener;
import air.com.llingo.jpn_l65_pro.R;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;

import java.util.Locale;

public class MainActivity extends BasicPurchaseActivity
implements LessonNavigationListener
{
	public LessonFragment quizzesFragment;
	public LessonsFragment lessonsFragment;
	private MenuItem aboutItem;
	private MenuItem settingsItem;


	@Override
	public final void refreshLocked(boolean locked) {

		// On phones, applyUnlock runs only when locked is true; on tablets the quiz lock view is
		// hidden whatever the flag is. The unlock button is hidden in every case.
		if(!Application.isTablet && locked)
			lessonsFragment.applyUnlock();
		else if(Application.isTablet)
			quizzesFragment.lockView.setVisibility(View.GONE);

		lessonsFragment.unlockButton.setVisibility(View.GONE);
		lessonsFragment.adapter.notifyDataSetChanged();
	}
	@Override
	public final void updateUnlockLabel() {
		// The label is the unlock_all_lessons string followed by the price in parentheses; tablets
		// also refresh the price in the quiz pane.
		lessonsFragment.unlockButton.setText(getString(R.string.unlock_all_lessons)+" ("+AppHelper.getPrice(this)+")");
		if(Application.isTablet)quizzesFragment.updatePrice();
	}
	@Override
	public final void resetPurchases() {
		AppHelper.setPurchased(this,false);
		lessonsFragment.adapter.notifyDataSetChanged();
		if(Application.isTablet)quizzesFragment.lockView.setVisibility(View.VISIBLE);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// billingHelper gets the first chance at the result; only results it does not handle reach
		// the superclass.
		if (!billingHelper.handleActivityResult(requestCode, resultCode, data))
			super.onActivityResult(requestCode, resultCode, data);
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		// Assigned before super.onCreate, so currentActivity is already set while the base class
		// runs its own setup.
		currentActivity= this;
		super.onCreate(savedInstanceState);
		// The first two characters of the locale string pick the language, for example "ja" from
		// "ja_JP"; this replaces the values set by Application.applyStoredLanguage at startup.
		Application.languageCode=LanguageUtils.getCodeForLocale(
				Locale.getDefault().toString().substring(0, 2));
		Application.languageName=LanguageUtils.getLanguageName(Application.languageCode);
		setContentView(R.layout.activity_main);

		getSupportActionBar().setDisplayShowHomeEnabled(false); 
		getSupportActionBar().setTitle(getString(R.string.hello));
		lessonsFragment = new LessonsFragment(this);
		// Built on every device so that both fragments share the lessons list, context and
		// selection; it is attached only when the quizzes frame exists.
		quizzesFragment = new LessonFragment(lessonsFragment.lessons,lessonsFragment.context,lessonsFragment.selection);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		getSupportFragmentManager().beginTransaction().add(R.id.list_lessons,
				lessonsFragment).commit();

		FrameLayout frame = (FrameLayout)findViewById(R.id.quizzes); 

		// Only layouts that contain the quizzes frame set isTablet, and this must happen before
		// the orientation check below.
		if(frame!=null){
			Application.isTablet=true;

			getSupportFragmentManager().beginTransaction().add(R.id.quizzes,
					quizzesFragment).commit();
		}

		if(!Application.isTablet)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		
		if(DeviceHelper.isSmallScreen(this)){
			ImageView image = (ImageView) findViewById(R.id.imageView);
			image.setVisibility(View.GONE);
		}
	}

	public boolean onCreateOptionsMenu(Menu menu)
	{

		// Masks screenLayout down to its size bits; the items added here with ids 3 and 4 are
		// handled in onOptionsItemSelected.
		if ((getResources().getConfiguration().screenLayout & 
				Configuration.SCREENLAYOUT_SIZE_MASK) 
				== Configuration.SCREENLAYOUT_SIZE_LARGE) { 
			aboutItem = menu.add(1, 3, 1, "");
			aboutItem.setIcon(getResources().getDrawable(R.drawable.action_about));
			aboutItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			aboutItem.setEnabled(true);

			settingsItem = menu.add(1, 4, 1, "");
			settingsItem.setIcon(getResources().getDrawable(R.drawable.action_settings));
			settingsItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			settingsItem.setEnabled(true);
		} 

		SubMenu sub = menu.addSubMenu(1, 5, 1, "");
		sub.getItem().setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		sub.getItem().setIcon(R.drawable.menu_icon);
		getSupportMenuInflater().inflate(R.menu.main, sub);

		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean handled = true;
		switch(item.getItemId())
		{
		case R.id.action_settings:
			Intent settingsView = new Intent(this, SettingsActivity.class);    	
			startActivity(settingsView);
			break;
		case R.id.about:
			Intent aboutView = new Intent(this, AboutUsActivity.class);    	
			startActivity(aboutView);
			break;
		// Saves the first visible lesson row through AppHelper, then finishes and kills this
		// process.
		case R.id.quit:
			AppHelper
			.saveListPosition(lessonsFragment.listView.getFirstVisiblePosition(), this);
			finish();
			android.os.Process.killProcess(android.os.Process.myPid());
			handled = super.onOptionsItemSelected(item);
			break;
		case 3:
			aboutView = new Intent(this, AboutUsActivity.class);    	
			startActivity(aboutView);
			break;
		case 4:
			settingsView = new Intent(this, SettingsActivity.class);    	
			startActivity(settingsView);
			break;
		default :
			handled = super.onOptionsItemSelected(item);
			break;
		}
		return handled;
	}


	protected void onStart() {
		super.onStart();
	}
}
