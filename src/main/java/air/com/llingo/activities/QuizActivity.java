/*
 * Runs one pass over a lesson: the questions are the items in shuffled order, each shows its image
 * and plays its sound, and the answer is a tap on the word list, which keeps the lesson's order.
 * current walks through questions and correct counts hits. After the last answer, the integer
 * percent is saved as the lesson's stats, shown in a toast, and the screen closes.
 */
package air.com.llingo.activities;

import air.com.llingo.AppHelper;
import air.com.llingo.Application;
import air.com.llingo.entities.Item;
import air.com.llingo.jpn_l65_pro.R;
import air.com.llingo.utils.LanguageUtils;

import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Quiz type 1: pick the word of each item's image and sound; the percent right becomes the stats.
 */
public class QuizActivity extends SherlockActivity implements AdapterView.OnItemClickListener
{
	/**
	 * The items in database order, the same order as the word list rows.
	 */
	List lessonItems;
	/**
	 * The same Item objects, shuffled; each is asked once.
	 */
	List questions;
	int current;
	int correct;
	private int lessonId;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Phones stay in portrait; tablets may rotate.
		if(!Application.isTablet)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// The volume keys then change the media stream that the sounds play on.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setContentView(R.layout.activity_quiz);
		lessonId = getIntent().getIntExtra("lessonId", 0);
		getSupportActionBar().setTitle(getString(R.string.quiz)+": "+getString(R.string.lesson)+" "+lessonId);
		lessonItems = Item.getItems(lessonId);
		questions = new ArrayList(lessonItems);
		Collections.shuffle(questions);
		ArrayList words = new ArrayList();
		for(int i=0;i<lessonItems.size();i++)
			words.add(((Item)lessonItems.get(i)).getWord());
		ListView wordList = (ListView) findViewById(R.id.words);
		wordList.setAdapter(new ArrayAdapter(this, R.layout.word_item, R.id.text, words));
		wordList.setOnItemClickListener(this);
		showQuestion();
	}

	/**
	 * Needs current below questions.size(); onCreate calls it with 0, so the lesson must have at
	 * least one item.
	 */
	private void showQuestion() {
		String mediaName = ((Item)questions.get(current)).getMediaName();
		((ImageView)findViewById(R.id.image)).setImageBitmap(LanguageUtils.loadBitmap(mediaName, this));
		LanguageUtils.playSound(mediaName, this, null);
	}

	public void onItemClick(AdapterView av, View v, int position, long id)
	{
		// An identity check is enough because both lists hold the same Item objects, and the row
		// position indexes lessonItems.
		if(lessonItems.get(position) == questions.get(current))
			correct++;
		current++;
		if(current < questions.size()){
			showQuestion();
			return;
		}
		// Integer division truncates: 2 right of 3 gives 66, 3 of 4 gives 75. The size is at least
		// 1 here, since an answer was taken.
		int percent = correct*100/questions.size();
		AppHelper.saveLessonStats(lessonId, percent, this);
		Toast.makeText(this, getString(R.string.score, percent), Toast.LENGTH_LONG).show();
		finish();
	}
}
