/*
 * List adapter over a fixed, hard-coded set of 21 language apps, each a LanguageItem holding a
 * name and a code. getView inflates app_item only when no row is recycled, caches its views in an
 * AppItemHolder tag, and shows the name with an icon loaded by code plus "72".
 */
package air.com.llingo.adapters;

import air.com.llingo.entities.LanguageItem;
import air.com.llingo.jpn_l65_pro.R;
import air.com.llingo.utils.LanguageUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public final class AppAdapter extends ArrayAdapter {

	private final Context context;
	private final ArrayList apps;

	public AppAdapter(Context context) {
		// The base adapter receives no data; getCount, getItem and getView are overridden to read
		// apps instead.
		super(context, R.id.app_name);
		this.context = context;
		this.apps = new ArrayList();
		apps.add(new LanguageItem("Arabic","ara"));
		apps.add(new LanguageItem("English","eng"));
		apps.add(new LanguageItem("Chinese(Mandarin)","cma"));
		apps.add(new LanguageItem("Hindi","hin"));
		apps.add(new LanguageItem("French","fra"));
		apps.add(new LanguageItem("German","ger"));
		apps.add(new LanguageItem("Indonesian","ids"));
		apps.add(new LanguageItem("Italian","ita"));
		apps.add(new LanguageItem("Japanese","jpn"));
		apps.add(new LanguageItem("Korean","kor"));
		apps.add(new LanguageItem("Malay","mly"));
		apps.add(new LanguageItem("Burmese","mya"));
		apps.add(new LanguageItem("Polish","pol"));
		apps.add(new LanguageItem("Portuguese","por"));
		apps.add(new LanguageItem("Russian","rus"));
		apps.add(new LanguageItem("Serbian","srp"));
		apps.add(new LanguageItem("Spanish","spa"));
		apps.add(new LanguageItem("Thai","tha"));
		apps.add(new LanguageItem("Tagalog","tga"));
		apps.add(new LanguageItem("Ukrainian","ukr"));
		apps.add(new LanguageItem("Vietnamese","vie"));
	}

	/**
	 * No bounds check is done here, so position must be below getCount().
	 */
	public final LanguageItem getApp(int position) {
		return (LanguageItem )apps.get(position);
	}

	public final int getCount() {
		return apps.size();
	}

	public final Object getItem(int position) {
		return getApp(position);
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		AppItemHolder holder;
		// A null convertView means a new row, which is inflated and given a holder; a recycled row
		// reuses its tag, so findViewById runs once per row view.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) context.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);

			v = vi.inflate(R.layout.app_item, null);

			holder = new AppItemHolder();
			holder.icon = (ImageView) v.findViewById(R.id.app_icon);
			holder.name = (TextView) v.findViewById(R.id.app_name);
			v.setTag(holder);
		} else {
			holder = (AppItemHolder) v.getTag();
		}

		LanguageItem data = (LanguageItem)apps.get(position);
		holder.icon.setImageDrawable(
				LanguageUtils.loadDrawable(context, data.getCode()+"72"));
		holder.name.setText(data.getName());

		return v;
	}

	private static class AppItemHolder {
		TextView name;
		ImageView icon;
	}
}
