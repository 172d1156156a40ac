/*
 * Opens the app's SQLite database through OrmLite and, when the file is first made, creates one
 * table for Person and one for Student.
 */
package com.bridalin.callserviceclient.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The app's database, holding the person and student tables.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
	private static final String DATABASE_NAME = "callservice.db";
	/**
	 * At version 1, onCreate builds the tables; raising this number runs onUpgrade instead, which
	 * here changes no tables.
	 */
	private static final int DATABASE_VERSION = 1;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, Person.class);
			TableUtils.createTable(connectionSource, Student.class);
		} catch (SQLException e) {
			// A failed table creation is rethrown unchecked, so opening the database fails rather
			// than going on without that table.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
	}
}
