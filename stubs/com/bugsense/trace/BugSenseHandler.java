/*
 * Its one call does nothing.
 */
package com.bugsense.trace;

import android.content.Context;

/**
 * Stand-in for the BugSense crash-report service, which no registry serves here: it sends nothing.
 */
public final class BugSenseHandler {
	public static void initAndStartSession(Context context, String apiKey) {
	}
}
