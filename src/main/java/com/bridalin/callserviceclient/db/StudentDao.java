/*
 * Data access object for Student rows, returning the ORMLite Dao obtained from the helper
 * inherited from BaseDao.
 */
package com.bridalin.callserviceclient.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class StudentDao extends BaseDao<Student, Integer> {
	public StudentDao(Context context) {
		super(context);
	}

	@Override
	public Dao<Student, Integer> getDao() throws SQLException {
		return getHelper().getDao(Student.class);
	}
}
