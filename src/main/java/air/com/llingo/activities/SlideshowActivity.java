/*
 * Steps through a lesson's items, with the activity as its own Runnable. Each run advances
 * currentPosition, shows that item's image, word and translation, plays its sound and schedules
 * the next run after SLIDE_MILLIS. One step past the last item it opens the explorer for the same
 * lesson and finishes, so Back from the explorer skips the slideshow.
 */
package air.com.llingo.activities;

import air.com.llingo.Application;
import air.com.llingo.entities.Item;
import air.com.llingo.jpn_l65_pro.R;
import air.com.llingo.utils.LanguageUtils;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

import java.util.List;

/**
 * Shows a lesson's items in turn, each for a few seconds with its sound, then its explorer.
 */
public class SlideshowActivity extends SherlockActivity implements Runnable
{
	static final int SLIDE_MILLIS = 3000;
	List lessonItems;
	/**
	 * Starts at -1, so the first run, called directly from onCreate, shows item 0 with no delay.
	 */
	int currentPosition = -1;
	private int lessonId;
	private String lessonName;
	private final Handler handler = new Handler();

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if(!Application.isTablet)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setContentView(R.layout.activity_slideshow);
		lessonId = getIntent().getIntExtra("lessonId", 0);
		lessonName = getIntent().getStringExtra("lessonName");
		getSupportActionBar().setTitle(getString(R.string.lesson)+" "+lessonId+":");
		getSupportActionBar().setSubtitle(lessonName);
		lessonItems = Item.getItems(lessonId);
		run();
	}

	public void run() {
		currentPosition++;
		// With 4 items the runs show positions 0 to 3, and the fifth run, about 12 seconds in,
		// opens the explorer; an empty lesson goes there at once.
		if(currentPosition == lessonItems.size()){
			Intent explorerView = new Intent(this, ExplorerActivity.class);
			explorerView.putExtra("lessonId", lessonId);
			explorerView.putExtra("lessonName", lessonName);
			startActivity(explorerView);
			finish();
			return;
		}
		Item item = (Item)lessonItems.get(currentPosition);
		((ImageView)findViewById(R.id.image)).setImageBitmap(LanguageUtils.loadBitmap(item.getMediaName(), this));
		((TextView)findViewById(R.id.word)).setText(item.getWord());
		((TextView)findViewById(R.id.translation)).setText(item.getTranslation());
		LanguageUtils.playSound(item.getMediaName(), this, null);
		handler.postDelayed(this, SLIDE_MILLIS);
	}

	protected void onDestroy() {
		// Drops the pending step, so no slide or explorer start follows once the screen is gone.
		handler.removeCallbacks(this);
		super.onDestroy();
	}
}
