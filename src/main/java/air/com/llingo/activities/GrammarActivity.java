/*
 * Grammar notes screen that matches Grammar except that it adds a GrammarActivityFragment and does
 * not set the volume stream. It reads the lessonId, grammar and lessonName extras, titles the
 * action bar with the lesson number, and adds the fragment to R.id.container. Menu handling is the
 * same: slideshow opens SlideshowActivity for this lesson and finishes this screen, up goes back,
 * and settings does nothing.
 */
package air.com.llingo.activities;

import air.com.llingo.Application;
import air.com.llingo.jpn_l65_pro.R;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public class GrammarActivity extends SherlockFragmentActivity
{
	/**
	 * Package-private holder for the "grammar" extra; null if the intent lacks it.
	 */
	String grammarText;
	private int lessonId;
	private String lessonName;

	protected void onCreate(Bundle savedInstanceState)
	{
		// super gets null instead of savedInstanceState, so fragments are never restored and a
		// fresh one is added each time the activity is created.
		super.onCreate(null);
		if(!Application.isTablet)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.activity_grammar);

		Intent intent = getIntent();
		lessonId = intent.getIntExtra("lessonId", 0);
		grammarText = intent.getStringExtra("grammar");
		lessonName = intent.getStringExtra("lessonName");	
		getSupportActionBar().setTitle(getString(R.string.grammar_notes_title));
		getSupportActionBar().setSubtitle(getString(R.string.lesson)+" "+lessonId);
		
		getSupportFragmentManager().beginTransaction().add(
				R.id.container,new GrammarActivityFragment(this)).commit();
	}


	public boolean onCreateOptionsMenu(Menu menu)
	{
		getSupportMenuInflater().inflate(R.menu.grammar, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean handled = true;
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
