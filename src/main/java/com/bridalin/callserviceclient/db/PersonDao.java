/*
 * Data access object for Person rows, returning the ORMLite Dao obtained from the helper inherited
 * from BaseDao.
 */
package com.bridalin.callserviceclient.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class PersonDao extends BaseDao<Person, Integer> {
	public PersonDao(Context context) {
		super(context);
	}

	@Override
	public Dao<Person, Integer> getDao() throws SQLException {
		return getHelper().getDao(Person.class);
	}
}
