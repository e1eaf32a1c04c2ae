/*
 * Wraps one row of the lessons table in a ContentValues filled from the cursor and read by column
 * name. getAll returns every lesson ordered by id, which is the order the home list and its
 * positions follow.
 */
package air.com.llingo.entities;

import air.com.llingo.activeandroid.ActiveAndroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A lesson row: its id, name and grammar notes.
 */
public class Lesson {
	private final ContentValues values = new ContentValues();

	public int getLessonId() {
		// The id column is read as an Integer and unboxed.
		return values.getAsInteger("id").intValue();
	}

	public String getName() {
		return values.getAsString("name");
	}

	public String getGrammar() {
		return values.getAsString("grammar");
	}

	public static List getAll() {
		List lessons = new ArrayList();
		Cursor cursor = ActiveAndroid.getDatabase().rawQuery("SELECT * FROM lessons ORDER BY id", null);
		while (cursor.moveToNext()) {
			Lesson lesson = new Lesson();
			DatabaseUtils.cursorRowToContentValues(cursor, lesson.values);
			lessons.add(lesson);
		}
		cursor.close();
		return lessons;
	}
}
