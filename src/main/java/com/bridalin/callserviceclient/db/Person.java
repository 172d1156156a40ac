package com.bridalin.callserviceclient.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Maps to table "person". The id is generated by the database on insert.
 */
@DatabaseTable(tableName ="person")
public class Person {
    //配置id为主键和自增
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    public String name;
    @DatabaseField
    public int person_id;
}
