/*
 * Lesson list adapter: each row shows the lesson label, its 1-based number and the name, then the
 * lesson's grammar text and a status icon chosen from stats in AppHelper. Lessons that have been
 * run also show the run count, the latest run time and the correct percentage. Lessons with no
 * runs and an id above 5 show a lock icon until the app is unlocked.
 */
package air.com.llingo.adapters;

import air.com.llingo.AppHelper;
import air.com.llingo.utils.TimeFormatter;
import air.com.llingo.entities.Lesson;
import air.com.llingo.jpn_l65_pro.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class LessonAdapter extends ArrayAdapter {

	private final Context context;
	/**
	 * Replaced by the constructor argument, which may be null; getCount treats null as an empty
	 * list.
	 */
	private List lessons = new ArrayList();

	public LessonAdapter(Context context,List lessons) {
		super(context, R.id.lessom_name);
		this.context = context;
		this.lessons = lessons;
	}

	public final Lesson getLesson(int position) {
		return (Lesson)lessons.get(position);
	}

	public final int getCount() {
		return lessons == null?0:lessons.size();
	}

	public final Object getItem(int position) {
		return getLesson(position);
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		LessonItemHolder holder;
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) context.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);

			v = vi.inflate(R.layout.lesson_item, null);

			holder = new LessonItemHolder();
			holder.name = (TextView) v.findViewById(R.id.lessom_name);
			holder.grammar = (TextView) v.findViewById(R.id.lessom_grammar);
			holder.icon = (ImageView)v.findViewById(R.id.icon);

			v.setTag(holder);
		} else {
			holder = (LessonItemHolder) v.getTag();
		}

		Lesson data = (Lesson)lessons.get(position);
		// The number shown is position+1, not the lesson id.
		holder.name.setText(context.getResources().getString(R.string.lesson)+" "+(position+1)+": "+data.getName());
		// The values are unboxed directly, so the map must contain all three keys.
		HashMap map = AppHelper.getLessonStats(data.getLessonId(), context);
		int runs = (Integer)map.get(AppHelper.runsKey);
		int correctAnswers = (Integer)map.get(AppHelper.correctKey);
		long latestRun = (Long)map.get(AppHelper.latestKey);

	 
		if(runs!=0){
			// correctAnswers is a percentage: 90 or more gets the correct icon, while 85, for
			// example, gets in_progress.
			if(correctAnswers>=90)holder.icon.setImageResource(R.drawable.correct);
			else holder.icon.setImageResource(R.drawable.in_progress);
			holder.grammar.setText(data.getGrammar()+"\nruns: "+runs+", latest: "+TimeFormatter.formatTime(latestRun)+" - correct: "+ correctAnswers+"%");
			holder.icon.setVisibility(View.VISIBLE);
		}else{
			// Only rows with zero runs can show the lock, so a lesson with id 6 that has runs
			// still shows its stats. Unlocked or early lessons keep the icon's space but hide it
			// with INVISIBLE.
			if(!AppHelper.isUnlocked(context) && data.getLessonId()>5){
				holder.grammar.setText(data.getGrammar());
				holder.icon.setImageResource(R.drawable.encrypted);
				holder.icon.setVisibility(View.VISIBLE);
			}else{
				holder.grammar.setText(data.getGrammar());
				holder.icon.setImageResource(R.drawable.in_progress);
				holder.icon.setVisibility(View.INVISIBLE);
			}
		}

		return v;
	}

	private static class LessonItemHolder {
		TextView name;
		TextView grammar;
		ImageView icon;
	}
}
