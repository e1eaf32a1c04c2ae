/*
 * Shows the about screen with Google Play links to companion Japanese apps and a button that opens
 * a dialog listing other language apps. The two links and the list button are all hidden when
 * running on QNX, and each link is also hidden when LanguageUtils reports no such app for "jpn".
 * Phone layouts are locked to portrait, and the up button acts as back.
 */
package air.com.llingo.activities;

import air.com.llingo.Application;
import air.com.llingo.adapters.AppAdapter;
import air.com.llingo.jpn_l65_pro.R;
import air.com.llingo.utils.LanguageUtils;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

public class AboutUsActivity extends SherlockActivity implements View.OnClickListener
{
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(null);
		if(!Application.isTablet)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getString(R.string.about_us));
		setContentView(R.layout.activity_about);
		
		
		
		LinearLayout pp = (LinearLayout) findViewById(R.id.phrasepack);
		pp.setOnClickListener(this);
		LinearLayout vl = (LinearLayout) findViewById(R.id.voclab);
		vl.setOnClickListener(this);
		Button apps = (Button) findViewById(R.id.list_apps);
		apps.setOnClickListener(this);
		
		// Compared through equals on the literal, so a null property simply fails the test instead
		// of throwing.
		final String os = System.getProperty("os.name");
		if("qnx".equals(os)){
			pp.setVisibility(View.GONE);
			vl.setVisibility(View.GONE);
			apps.setVisibility(View.GONE);
		}
		
		// Runs after the QNX check, so either condition alone leaves a view hidden; these checks
		// only hide views and never show them again.
		if(!LanguageUtils.hasVocabularyApp("jpn"))
			vl.setVisibility(View.GONE);
		if(!LanguageUtils.hasPhraseApp("jpn"))
			pp.setVisibility(View.GONE);
	}

	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean handled;
		// Only the up (home) item is handled here; every other id goes to the superclass.
		switch (item.getItemId())
		{
		default:
			handled = super.onOptionsItemSelected(item);
			break;
		case android.R.id.home:
			onBackPressed();
			handled = true;
			break;
		}
		return handled;
	}
	public void onClick(View view){

		switch(view.getId()){
		case R.id.phrasepack:
			Intent viewIntent = new Intent("android.intent.action.VIEW", 
					Uri.parse("https://play.google.com/store/apps/details?id=air.com.phrasepack.pp_jpn"));
			startActivity(viewIntent);
			break;
		case R.id.list_apps:

			// The dialog is rebuilt on every click: a fresh AppAdapter backs the ListView, and
			// AppPickListener is given both this activity and that same adapter.
			AlertDialog.Builder appsDialog = new AlertDialog.Builder(this);
			View appsLayout = getLayoutInflater().inflate(R.layout.apps_dialog, null);
			ListView listApps = (ListView) appsLayout.findViewById(R.id.list);

			AppAdapter appsAdapter = new AppAdapter(this);

			listApps.setAdapter(appsAdapter);
			listApps.setOnItemClickListener(new AppPickListener(this,appsAdapter));

			appsDialog.setView(appsLayout);

			AlertDialog dialog = appsDialog.create();
			dialog.show();

			break;
		case R.id.voclab:
			// Reuses the viewIntent variable declared in the phrasepack case, because all cases of
			// a switch share one scope.
			viewIntent = new Intent("android.intent.action.VIEW", 
					Uri.parse("https://play.google.com/store/apps/details?id=air.com.voclab.voclabv2jpn"));
			startActivity(viewIntent);
			break;
		}
	}
}
