/*
 * Base for screens that sell the unlock: it creates a BillingHelper with itself as listener, asks
 * about the unlock item on each start and relays every answer to currentActivity. A subclass must
 * set currentActivity before the first answer arrives. The price is stored before the label is
 * redrawn, so the label reads the new value.
 */
package air.com.llingo.activities;

import air.com.llingo.AppHelper;
import air.com.llingo.entities.LessonNavigationListener;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.android.vending.billing.BillingHelper;

/**
 * Asks the store about the unlock on start and hands each answer to currentActivity.
 */
public abstract class BasicPurchaseActivity extends SherlockFragmentActivity implements BillingHelper.Listener
{
	static final String UNLOCK_ITEM = "unlock_all_lessons";
	protected LessonNavigationListener currentActivity;
	protected BillingHelper billingHelper;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		billingHelper = new BillingHelper(this);
	}

	protected void onStart() {
		super.onStart();
		// On every start, not only on creation, so each return to the screen asks again.
		billingHelper.queryItem(UNLOCK_ITEM);
	}

	public void purchase() {
		billingHelper.purchase(UNLOCK_ITEM);
	}

	public void onItemPrice(String item, String price) {
		AppHelper.setPrice(this, price);
		currentActivity.updateUnlockLabel();
	}

	/**
	 * A true answer is stored before refreshLocked, so code that reads isUnlocked already sees it;
	 * a false answer stores nothing.
	 */
	public void onItemBought(String item, boolean bought) {
		if(bought){
			AppHelper.setPurchased(this, true);
			currentActivity.refreshLocked(true);
		}else
			currentActivity.resetPurchases();
	}
}
