/*
 * Checks that a Person and a Student written through their DAOs can be read back, the person by
 * its person_id column and the student by listing the whole table.
 */
package com.bridalin.callserviceclient.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    @Test
    public void personsAndStudentsAreStoredAndReadBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Person person = new Person();
        person.name = "王芳";
        person.person_id = 7;
        // Each step builds a new DAO over the same context, so reads use different DAO instances
        // from the writes.
        new PersonDao(context).getDao().create(person);
        Student student = new Student();
        student.name = "李娜";
        new StudentDao(context).getDao().create(student);

        List<Person> persons = new PersonDao(context).getDao().queryForEq("person_id", 7);
        assertEquals(1, persons.size());
        assertEquals("王芳", persons.get(0).name);
        List<Student> students = new StudentDao(context).getDao().queryForAll();
        // The count of one relies on the student table starting empty for this test.
        assertEquals(1, students.size());
        assertEquals("李娜", students.get(0).name);
    }
}
