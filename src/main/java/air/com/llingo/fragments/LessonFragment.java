/*
 * Tablet detail pane that reads the lesson at selection[0] each time it draws or starts a screen,
 * so LessonsFragment only sets that index and calls showLesson. Its buttons open the grammar,
 * slideshow, explorer or quiz screen for that lesson with the same extras. The lock button asks
 * the host activity to buy the unlock, so the host must be a BasicPurchaseActivity.
 */
package air.com.llingo.fragments;

import air.com.llingo.AppHelper;
import air.com.llingo.activities.BasicPurchaseActivity;
import air.com.llingo.activities.ExplorerActivity;
import air.com.llingo.activities.Grammar;
import air.com.llingo.activities.QuizActivity;
import air.com.llingo.activities.SlideshowActivity;
import air.com.llingo.entities.Lesson;
import air.com.llingo.jpn_l65_pro.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

/**
 * The tablet pane: the selected lesson, buttons to its screens, and the unlock banner.
 */
public class LessonFragment extends Fragment implements View.OnClickListener
{
	private final List lessons;
	private final Context context;
	/**
	 * One-element array owned by LessonsFragment; sharing it lets both fragments see the same
	 * index without a callback.
	 */
	private final int[] selection;
	private TextView nameView;
	public Button lockView;

	public LessonFragment(List lessons, Context context, int[] selection) {
		this.lessons = lessons;
		this.context = context;
		this.selection = selection;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_lesson, container, false);
		nameView = (TextView) view.findViewById(R.id.name);
		lockView = (Button) view.findViewById(R.id.lock);
		int[] buttons = { R.id.grammar, R.id.slideshow, R.id.explorer, R.id.quiz, R.id.lock };
		for(int i=0;i<buttons.length;i++)
			view.findViewById(buttons[i]).setOnClickListener(this);
		// The label shows the stored price, or the default when none is stored.
		updatePrice();
		showLesson();
		return view;
	}

	public void updatePrice() {
		lockView.setText(context.getString(R.string.unlock_all_lessons)+" ("+AppHelper.getPrice(context)+")");
	}

	public void showLesson() {
		// Positions are 0-based, so position 1 reads "Lesson 2: " followed by its name.
		nameView.setText(context.getString(R.string.lesson)+" "+(selection[0]+1)+": "
				+((Lesson) lessons.get(selection[0])).getName());
	}

	public void onClick(View view) {
		// The quiz button has no case, so it takes this default.
		Class screen = QuizActivity.class;
		switch(view.getId()){
		case R.id.lock:
			((BasicPurchaseActivity) context).purchase();
			// The lock button starts no screen.
			return;
		case R.id.grammar:
			screen = Grammar.class;
			break;
		case R.id.slideshow:
			screen = SlideshowActivity.class;
			break;
		case R.id.explorer:
			screen = ExplorerActivity.class;
			break;
		}
		startActivity(lessonIntent(context, screen, (Lesson) lessons.get(selection[0])));
	}

	// The extras that a lesson's screens read.
	public static Intent lessonIntent(Context context, Class screen, Lesson lesson) {
		Intent intent = new Intent(context, screen);
		// Id, name and grammar come from the lesson row, and every screen gets all of them.
		intent.putExtra("lessonId", lesson.getLessonId());
		intent.putExtra("lessonName", lesson.getName());
		intent.putExtra("grammar", lesson.getGrammar());
		intent.putExtra("type", 1);
		return intent;
	}
}
