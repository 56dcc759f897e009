package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens the named database at the given version; its users create the tables they store in. */
public final class StorageHelper extends SQLiteOpenHelper {

	public StorageHelper(int version, Context context, String name) {
		super(context, name, null, version);
	}

	/**
	 * Creates no tables, so a new database file starts empty until its users add them.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	/**
	 * Does nothing, so raising the version keeps existing tables and rows unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
