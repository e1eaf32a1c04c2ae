/*
 * Runs on a worker thread: fills the activity's lessonItems, then sends an empty message so the
 * handler's callback builds the list on its own thread. The field is written before the message is
 * sent.
 */
package air.com.llingo.activities;

import air.com.llingo.entities.Item;

import android.os.Handler;

/**
 * Loads the explorer's lesson items off the main thread, then sends the handler a message.
 */
public class ExplorerLoader implements Runnable
{
	private final ExplorerActivity activity;
	private final Handler handler;

	public ExplorerLoader(ExplorerActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	public void run() {
		activity.lessonItems = Item.getItems(activity.lessonId);
		handler.sendEmptyMessage(0);
	}
}
