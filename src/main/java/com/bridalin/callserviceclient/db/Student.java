/*
 * A student row for OrmLite: the database assigns the id on insert, and the name is stored as
 * given.
 */
package com.bridalin.callserviceclient.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName ="student")
public class Student {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    public String name;
}
