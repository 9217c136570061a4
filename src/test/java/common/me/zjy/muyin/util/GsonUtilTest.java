/*
 * Checks GsonUtil.toList: a JSON array string of image URLs keeps its array order, an empty array
 * gives an empty list, and null or empty input gives null.
 */
package common.me.zjy.muyin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

public class GsonUtilTest {

    @Test
    public void reviewImagesParseInOrder() {
        assertEquals(Arrays.asList("http://h/img/a.png", "http://h/img/b.png"),
                GsonUtil.toList("[\"http://h/img/a.png\",\"http://h/img/b.png\"]"));
        assertEquals(0, GsonUtil.toList("[]").size());
    }

    @Test
    public void missingImagesGiveNull() {
        assertNull(GsonUtil.toList(null));
        assertNull(GsonUtil.toList(""));
    }
}
