/*
 * After ExplorerLoader's message, builds the explorer's word list from the loaded items and only
 * then shows the parent view, which stays hidden until the list exists. The message content is
 * ignored.
 */
package air.com.llingo.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * On the main thread, once the items are loaded: fills the explorer's word list and shows it.
 */
public class ExplorerHandlerCallback implements Handler.Callback
{
	private final ExplorerActivity activity;
	private final View parent;

	public ExplorerHandlerCallback(ExplorerActivity activity, View parent) {
		this.activity = activity;
		this.parent = parent;
	}

	public boolean handleMessage(Message message) {
		ExplorerActivity.setupWordList(activity);
		parent.setVisibility(View.VISIBLE);
		// true marks the message as handled.
		return true;
	}
}
