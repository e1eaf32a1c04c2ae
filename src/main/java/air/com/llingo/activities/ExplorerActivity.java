/*
 * Lesson word browser: onCreate starts an ExplorerLoader on a new thread with a Handler wrapping
 * ExplorerHandlerCallback, and setupWordList fills the word list from lessonItems and shows the
 * first item. Showing an item sets the translation text, loads and fades in the item's image, and
 * plays its sound, with the image and sound both looked up by the item's media name. The
 * transcription button toggles between translation and transcription. Every menu item except up
 * opens a quiz for this lesson and closes this screen.
 */
package air.com.llingo.activities;

import air.com.llingo.AppHelper;
import air.com.llingo.Application;
import air.com.llingo.utils.DeviceHelper;
import air.com.llingo.utils.LanguageUtils;
import air.com.llingo.entities.Item;
import air.com.llingo.jpn_l65_pro.R;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class ExplorerActivity extends SherlockActivity
implements View.OnClickListener,AdapterView.OnItemClickListener
{

	/**
	 * Holds the lesson's Item objects in a raw List, so each use casts to Item; it must be filled
	 * before setupWordList runs.
	 */
	List lessonItems;
	int currentPosition;
	TextView translationView;
	/**
	 * Preference read in setupWordList; together with showTranscription it decides which text
	 * updateTranslation shows.
	 */
	boolean transcriptionFirst;
	private boolean showTranscription;
	int lessonId;
	ImageView imageView;
	/*
	 * The longer the text, the smaller the font.
	 */
	private void adjustTextSize(){
 		if(translationView!=null){
		      // Later thresholds override earlier ones: 12 characters gets 46, then 30 because 12
		      // > 10, and stays at 30 because 12 is not > 15. Empty text gets 40, and anything
		      // over 50 characters gets 16.
		      int sizeInSp = translationView.getText().length()>0?46:40;
		      sizeInSp = translationView.getText().length()>10?30:sizeInSp;
		      sizeInSp=translationView.getText().length()>15?26:sizeInSp;
		      sizeInSp=translationView.getText().length()>30?22:sizeInSp;
		      sizeInSp=translationView.getText().length()>50?16:sizeInSp;
		      translationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeInSp);
		    }
	}
	final void showItem(int currentPosition){

		updateTranslation(currentPosition);
		imageView.setImageBitmap(LanguageUtils.loadBitmap(
				((Item)lessonItems.get(currentPosition)).getMediaName(), this));
		Animation fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		imageView.startAnimation(fadeInAnimation);
		LanguageUtils.playSound(((Item)lessonItems.get(currentPosition)).getMediaName(), this, null);

	}
	// Fills the word list from the loaded items and shows the first one.
	static void setupWordList(ExplorerActivity activity){
		// words[i] is the word of lessonItems[i], so a list position is also an item index for
		// onItemClick.
		ArrayList words = new ArrayList();
		for(int i=0;i<activity.lessonItems.size();i++)
			words.add(i, ((Item)activity.lessonItems.get(i)).getWord());
		ListView wordList = (ListView) activity.findViewById(R.id.words);
		wordList.setOnItemClickListener(activity);
		activity.imageView = (ImageView) activity.findViewById(R.id.image);
		activity.translationView = (TextView) activity.findViewById(R.id.translation);
		// The views and the preference are fetched here, not in onCreate, so translationView stays
		// null until this runs; adjustTextSize checks for that.
		activity.transcriptionFirst = AppHelper.isTranscriptionFirst(activity);
		ImageView transcription = (ImageView) activity.findViewById(R.id.transcription);
		if(LanguageUtils.hasTranscription("jpn"))
			transcription.setOnClickListener(activity);
		else
			transcription.setVisibility(View.GONE);
		ArrayAdapter wordsAdapter = new ArrayAdapter(activity, R.layout.word_item, R.id.text, words);
		wordList.setAdapter(wordsAdapter);
		wordList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Requires at least one item, because position 0 is selected and shown unconditionally.
		wordsAdapter.getView(0, null, null).setSelected(true);
		wordList.setSelection(0);
		wordList.setItemChecked(0, true);
		wordsAdapter.notifyDataSetChanged();
		activity.currentPosition = 0;
		activity.showItem(activity.currentPosition);
	}
	private void updateTranslation(int currentPosition){

		// With transcriptionFirst false, the translation shows until the first toggle; with it
		// true, the transcription shows first and the first toggle switches to the translation.
		if(transcriptionFirst?showTranscription:!showTranscription)
			translationView.setText(((Item)lessonItems.get(currentPosition)).getTranslation());
		else
			translationView.setText(((Item)lessonItems.get(currentPosition)).getTranscription());
		adjustTextSize();
	}
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.transcription:
			showTranscription=!showTranscription;
			updateTranslation(currentPosition);
			break;

		}		
	}

	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);

		if(!Application.isTablet)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		Intent intent = getIntent();
		// Defaults to 0 if the extra is missing; the id appears in the title and is forwarded to
		// QuizActivity.
		lessonId = intent.getIntExtra("lessonId", 0);
		String lessonName = intent.getStringExtra("lessonName");	
		getSupportActionBar().setTitle(getResources().getString(R.string.lesson)+" "+lessonId+":");
		getSupportActionBar().setSubtitle(lessonName);
		setContentView(R.layout.activity_explorer);
		final RelativeLayout parent = (RelativeLayout) findViewById(R.id.parent); 
		// The content starts hidden, and parent is handed to ExplorerHandlerCallback together with
		// this activity.
		parent.setVisibility(View.GONE);
		
		// Small screens get a fixed 300x225 image in raw pixels and a 30 sp translation text.
		if(DeviceHelper.isSmallScreen(this)){
			ImageView image = (ImageView) findViewById(R.id.image);
			image.getLayoutParams().height = 225;
			image.getLayoutParams().width = 300;
			
			RelativeLayout block = (RelativeLayout) findViewById(R.id.block);
			block.setMinimumHeight(100);
			
			TextView t = (TextView)findViewById(R.id.translation);
			t.setTextSize(30);
			t.setPadding(2, 2, 2, 2);
		}
		
		// The Handler is created on the UI thread, so its callback runs there even though
		// ExplorerLoader runs on its own thread.
		Handler handler = new Handler(new ExplorerHandlerCallback(this,parent));
		ExplorerLoader loader = new ExplorerLoader(this,handler);
		new Thread(loader).start();
		
		adjustTextSize();

	}


	public boolean onCreateOptionsMenu(Menu menu)
	{
		getSupportMenuInflater().inflate(R.menu.grammar, menu);
		return true;
	}

	public void onItemClick(AdapterView av, View v, int position, long id)
	{	
		currentPosition = position;
		showItem(currentPosition);
	}

	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean handled;
		switch (item.getItemId())
		{
		// Any item other than up, including those inflated from R.menu.grammar, opens QuizActivity
		// with type 1 and finishes this screen.
		default:
			Intent quizView = new Intent(this, QuizActivity.class);    	
	        quizView.putExtra("lessonId", lessonId);
	        quizView.putExtra("type", 1);
	    	startActivity(quizView);
	    	finish();
	    	
	    	handled = true;
			break;

		case android.R.id.home:
			onBackPressed();
			handled = true;
		}
		return handled;
	}
}
