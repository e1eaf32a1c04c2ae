/*
 * Wraps one row of the items table in a ContentValues copied from the cursor, so each column keeps
 * its name and the getters read columns by name. getItems returns a lesson's rows in rowid order.
 */
package air.com.llingo.entities;

import air.com.llingo.Application;
import air.com.llingo.activeandroid.ActiveAndroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A word of a lesson, with its transcription, a translation column per language and the name of its
 * image and sound.
 */
public class Item {
	private final ContentValues values = new ContentValues();

	public String getWord() {
		return values.getAsString("word");
	}

	public String getTranslation() {
		// The column is named by the current Application.languageCode, so changing that code
		// switches every item's translation without reloading.
		return values.getAsString(Application.languageCode);
	}

	public String getTranscription() {
		return values.getAsString("transcription");
	}

	public String getMediaName() {
		return values.getAsString("media");
	}

	public static List getItems(int lessonId) {
		List items = new ArrayList();
		Cursor cursor = ActiveAndroid.getDatabase().rawQuery(
				"SELECT * FROM items WHERE lesson_id = ? ORDER BY rowid", new String[] { String.valueOf(lessonId) });
		while (cursor.moveToNext()) {
			Item item = new Item();
			DatabaseUtils.cursorRowToContentValues(cursor, item.values);
			items.add(item);
		}
		cursor.close();
		return items;
	}
}
