/*
 * Grammar notes screen: reads lessonId, grammar text and lessonName from the intent, titles the
 * action bar with the lesson number, and adds a GrammarFragment built with this activity into
 * R.id.container. The slideshow item starts SlideshowActivity for the same lesson and finishes
 * this one. Up acts as back, and the settings item is consumed with no effect.
 */
package air.com.llingo.activities;

import air.com.llingo.Application;
import air.com.llingo.jpn_l65_pro.R;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public class Grammar extends SherlockFragmentActivity
{
	/**
	 * Holds the intent's "grammar" extra, or null if it is absent; being package-private, it can
	 * be read by classes in this package.
	 */
	String grammarText;
	private int lessonId;
	private String lessonName;

	protected void onCreate(Bundle savedInstanceState)
	{
		// Saved state is not passed up, so on recreation no fragment is restored and a new one is
		// added.
		super.onCreate(null);
		if(!Application.isTablet)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setContentView(R.layout.activity_grammar);

		Intent intent = getIntent();
		lessonId = intent.getIntExtra("lessonId", 0);
		grammarText = intent.getStringExtra("grammar");
		lessonName = intent.getStringExtra("lessonName");	
		getSupportActionBar().setTitle(getString(R.string.grammar_notes_title));
		getSupportActionBar().setSubtitle(getString(R.string.lesson)+" "+lessonId);
		
		getSupportFragmentManager().beginTransaction().add(
				R.id.container,new GrammarFragment(this)).commit();
	}


	public boolean onCreateOptionsMenu(Menu menu)
	{
		getSupportMenuInflater().inflate(R.menu.grammar, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean handled = true;
		// Case order does not matter in a switch: action_settings returns true and does nothing.
		switch(item.getItemId())
        {
        case R.id.action_settings:
            break;
        default :
        	handled = super.onOptionsItemSelected(item);
            break;
        case R.id.action_slideshow:
        	Intent slideshowView = new Intent(this, SlideshowActivity.class);    	
	        slideshowView.putExtra("lessonId", lessonId);
	        slideshowView.putExtra("lessonName", lessonName);
	    	startActivity(slideshowView);
	    	finish();
	    	handled = super.onOptionsItemSelected(item);
            break;
        case android.R.id.home:
        	onBackPressed();
        	handled = true;
        }
		return handled;
	}
}
