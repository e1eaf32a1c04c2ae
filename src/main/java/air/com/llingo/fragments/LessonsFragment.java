/*
 * Home list: loads all lessons once in the constructor, shows them through LessonAdapter and
 * restores the saved scroll position after layout. A tap on a locked lesson asks the host for the
 * purchase. Otherwise a tablet shows the lesson in the LessonFragment pane through the shared
 * selection, and a phone opens the lesson's grammar screen. applyUnlock hides the unlock button
 * and redraws the rows, so lock icons update.
 */
package air.com.llingo.fragments;

import air.com.llingo.AppHelper;
import air.com.llingo.Application;
import air.com.llingo.activities.BasicPurchaseActivity;
import air.com.llingo.activities.Grammar;
import air.com.llingo.adapters.LessonAdapter;
import air.com.llingo.entities.Lesson;
import air.com.llingo.jpn_l65_pro.R;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.util.List;

/**
 * The lesson list and the unlock button; a tap on a locked lesson starts the purchase.
 */
public class LessonsFragment extends Fragment
implements View.OnClickListener, AdapterView.OnItemClickListener, Runnable
{
	public List lessons;
	public Context context;
	// The selected position, shared with the quiz pane.
	public int[] selection = new int[1];
	public ListView listView;
	public LessonAdapter adapter;
	public Button unlockButton;

	public LessonsFragment(Context context) {
		this.context = context;
		// Read once here; later the list is only redrawn, never reloaded.
		lessons = Lesson.getAll();
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_lessons, container, false);
		unlockButton = (Button) view.findViewById(R.id.unlock);
		unlockButton.setOnClickListener(this);
		adapter = new LessonAdapter(context, lessons);
		listView = (ListView) view.findViewById(R.id.lessons);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// Restored once the list is shown, when touch mode is known.
		listView.post(this);
		return view;
	}

	public void onResume() {
		super.onResume();
		// Redraws the rows on each return, so stats saved by a quiz show in the list.
		adapter.notifyDataSetChanged();
	}

	public void run() {
		// The position stored through AppHelper.saveListPosition, or 0 when none is stored.
		listView.setSelection(AppHelper.getListPosition(context));
	}

	public void applyUnlock() {
		unlockButton.setVisibility(View.GONE);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Casts the host context, so it must be a BasicPurchaseActivity.
	 */
	public void onClick(View view) {
		((BasicPurchaseActivity) context).purchase();
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The row position indexes the list loaded in the constructor; e.g. row 5 is lesson 6,
		// which stays locked until it is unlocked or has a run.
		Lesson lesson = (Lesson) lessons.get(position);
		// Locked as LessonAdapter shows it: id above 5, never run, not unlocked.
		if(lesson.getLessonId()>5 && !AppHelper.isUnlocked(context)
				&& ((Integer) AppHelper.getLessonStats(lesson.getLessonId(), context).get(AppHelper.runsKey))==0)
			((BasicPurchaseActivity) context).purchase();
		else if(Application.isTablet){
			// Stored before showLesson, so the pane reads the new lesson; tapping row 1 shows
			// lesson 2.
			selection[0] = position;
			((LessonFragment) getFragmentManager().findFragmentById(R.id.quizzes)).showLesson();
		}else
			startActivity(LessonFragment.lessonIntent(context, Grammar.class, lesson));
	}
}
