/*
 * Keeps the text given at construction and, when its view is created, shows it in a 20 sp TextView
 * with 16-pixel padding inside a ScrollView, so long notes can scroll.
 */
package air.com.llingo.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows the grammar text of the screen that creates it.
 */
public class GrammarFragment extends Fragment
{
	private final String grammarText;

	public GrammarFragment(Grammar activity) {
		this(activity.grammarText);
	}

	/**
	 * Package-private, so subclasses can pass the text directly.
	 */
	GrammarFragment(String grammarText) {
		this.grammarText = grammarText;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView text = new TextView(getActivity());
		text.setText(grammarText);
		text.setTextSize(20);
		text.setPadding(16, 16, 16, 16);
		ScrollView scroll = new ScrollView(getActivity());
		scroll.addView(text);
		return scroll;
	}
}
