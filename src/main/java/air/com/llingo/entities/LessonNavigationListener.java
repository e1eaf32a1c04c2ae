/*
 * Implemented by the screen held in BasicPurchaseActivity.currentActivity, which calls these as
 * the store answers.
 */
package air.com.llingo.entities;

/**
 * What the home screen does with the store's answers about the unlock.
 */
public interface LessonNavigationListener {
	void refreshLocked(boolean locked);

	void updateUnlockLabel();

	void resetPurchases();
}
