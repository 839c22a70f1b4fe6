/*
 * Checks parseDuration: "00:03:25.40" is 3 × 60 + 25 = 205 s, returned as 205000 ms with the .40
 * dropped, and text it cannot parse gives -1.
 */
package com.jalrazo.audioeditor.mp3editor.musiceditor.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateFormatterTest {

    @Test
    public void parsesDurationToWholeSecondsAndRejectsOtherText() {
        assertEquals(205000, DateFormatter.parseDuration("00:03:25.40"));
        assertEquals(-1, DateFormatter.parseDuration("N/A"));
    }

}
