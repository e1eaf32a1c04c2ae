/*
 * Each query or purchase stores its item and posts itself, so run reports the item stored last.
 */
package com.android.vending.billing;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the store's in-app billing service, which can't be had here. It answers on the main
 * thread, as the service does, with no price and that nothing is bought; only a test's own
 * setBought(true) makes it say bought.
 */
public class BillingHelper implements Runnable {
	/** Hears what the store says of an item. */
	public interface Listener {
		void onItemPrice(String item, String price);

		void onItemBought(String item, boolean bought);
	}

	private static boolean bought;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Listener listener;
	private String item;

	public BillingHelper(Listener listener) {
		this.listener = listener;
	}

	public static void setBought(boolean value) {
		bought = value;
	}

	public void queryItem(String item) {
		this.item = item;
		handler.post(this);
	}

	public void purchase(String item) {
		queryItem(item);
	}

	public void run() {
		listener.onItemPrice(item, null);
		listener.onItemBought(item, bought);
	}

	// No store screen opens here, so no result is the store's.
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}
}
