/*
 * Opens the app's private SQLite file and keeps it in a static field that Item and Lesson query
 * through getDatabase. The database version marks whether the script has already run. initialize
 * must run before any query.
 */
package air.com.llingo.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.util.Scanner;

/**
 * Holds the app's SQLite database; the first run creates it from assets/lessons.sql.
 */
public final class ActiveAndroid {
	private static SQLiteDatabase database;

	public static void initialize(Context context) {
		database = context.openOrCreateDatabase("lessons.db", Context.MODE_PRIVATE, null);
		// A version other than 0 means the rows exist, so a second start adds no duplicates.
		if (database.getVersion() != 0)
			return;
		database.beginTransaction();
		try {
			Scanner statements = new Scanner(context.getAssets().open("lessons.sql"), "UTF-8")
					.useDelimiter(";\\s*\n");
			while (statements.hasNext())
				database.execSQL(statements.next());
			statements.close();
			database.setVersion(1);
			database.setTransactionSuccessful();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		} finally {
			// Without setTransactionSuccessful, as after an IOException, this rolls back both the
			// rows and the version, so the next start tries again.
			database.endTransaction();
		}
	}

	public static SQLiteDatabase getDatabase() {
		return database;
	}

	public static void dispose() {
		database.close();
	}
}
