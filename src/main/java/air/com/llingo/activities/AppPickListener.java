/*
 * On a tap in the app list, builds the picked app's package name from this app's own and opens its
 * store page.
 */
package air.com.llingo.activities;

import air.com.llingo.adapters.AppAdapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the store page of the language app picked in the about screen's list.
 */
public class AppPickListener implements AdapterView.OnItemClickListener
{
	private final Context context;
	private final AppAdapter adapter;

	public AppPickListener(Context context, AppAdapter adapter) {
		this.context = context;
		this.adapter = adapter;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Swaps "jpn" in this package's name for the picked code, e.g. code "kor" turns a name
		// ending jpn_l65_pro into one ending kor_l65_pro.
		String app = context.getPackageName().replace("jpn", adapter.getApp(position).getCode());
		context.startActivity(new Intent("android.intent.action.VIEW",
				Uri.parse("https://play.google.com/store/apps/details?id="+app)));
	}
}
