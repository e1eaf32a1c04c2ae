/*
 * Tells whether the current configuration's screen size class is small.
 */
package air.com.llingo.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Facts about the device's screen.
 */
public final class DeviceHelper {
	public static boolean isSmallScreen(Context context) {
		// Masks out the size bits of screenLayout; only the small class gives true, so normal,
		// large and xlarge give false.
		return (context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL;
	}
}
