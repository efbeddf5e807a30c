/*
 * Checks a round trip through DBHelper's static store. The constructor must run once before the
 * static calls, which use the database it opens. Links are added in one order and read back sorted
 * by id with every column intact, and deleting the rows gives an empty list.
 */
package com.brisavio.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brisavio.client.models.Url;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    /**
     * Fills every column from the id, name and timer, so each value read back can be told apart.
     */
    static Url url(String id, String name, int timer) {
        Url url = new Url();
        url.id = id;
        url.id_sch = "sch1";
        url.id_url = "u" + id;
        url.url_name = name;
        url.url_link = "https://exam.test/" + name;
        url.url_type = 1;
        url.color_btn = "#112233";
        url.color_txt = "#FFFFFF";
        url.timer = timer;
        url.timer_stat = 1;
        url.exit_timer = 1;
        return url;
    }

    @Test
    public void storedLinksComeBackInIdOrderWithEveryColumn() {
        new DBHelper(RuntimeEnvironment.getApplication());
        // Inserts id "7" before id "3". Reading "3" first shows that the order comes from the id,
        // not from insertion.
        DBHelper.addListUrl(Arrays.asList(url("7", "physics", 90), url("3", "maths", 60)));

        List<?> all = DBHelper.getAllUrl();
        assertEquals(2, all.size());
        Url first = (Url) all.get(0);
        assertEquals("3", first.id);
        assertEquals("sch1", first.id_sch);
        assertEquals("u3", first.id_url);
        assertEquals("maths", first.url_name);
        assertEquals("https://exam.test/maths", first.url_link);
        assertEquals(1, first.url_type);
        assertEquals("#112233", first.color_btn);
        assertEquals("#FFFFFF", first.color_txt);
        assertEquals(60, first.timer);
        assertEquals(1, first.timer_stat);
        assertEquals(1, first.exit_timer);
        assertEquals("7", ((Url) all.get(1)).id);

        // Empties the table through the static handle, to show that no rows give an empty list
        // rather than null.
        DBHelper.db.execSQL("DELETE FROM tbl_url");
        assertTrue(DBHelper.getAllUrl().isEmpty());
    }
}
