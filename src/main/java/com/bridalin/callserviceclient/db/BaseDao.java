package com.bridalin.callserviceclient.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

/**
 * Base of the DAOs: each gives its OrmLite Dao over the app's database.
 */
public abstract class BaseDao<T, ID> {
	private DatabaseHelper helper;

	public BaseDao(Context context) {
		// Each DAO opens its own helper, all over the same callservice.db file.
		helper = new DatabaseHelper(context);
	}

	public DatabaseHelper getHelper() {
		return helper;
	}

	public abstract Dao<T, ID> getDao() throws SQLException;
}
