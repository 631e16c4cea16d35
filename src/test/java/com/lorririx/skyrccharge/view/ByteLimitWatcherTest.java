/*
 * Attaches a ByteLimitWatcher with a 24-byte limit to an EditText and a counter TextView, then
 * sets or edits the text and checks both what remains and the "used/limit" counter. The expected
 * results show that size is counted in UTF-8 bytes. Only the inserted characters that overflow the
 * limit are cut, the text around the insertion point stays in place, and a surrogate pair is never
 * split.
 */
package com.lorririx.skyrccharge.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ByteLimitWatcherTest {
    private EditText editText;
    private TextView count;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        editText = new EditText(app);
        count = new TextView(app);
        // 24 is the byte limit, which the counter shows after the slash.
        editText.addTextChangedListener(new ByteLimitWatcher(editText, count, 24));
    }

    @Test
    public void textWithinTheLimitStays() {
        editText.setText("Program 01");
        assertEquals("Program 01", editText.getText().toString());
        assertEquals("10/24", count.getText().toString());
    }

    @Test
    public void multiByteInputIsCutAtTheLimit() {
        // Each of these characters takes 3 bytes of UTF-8: 10 of them would be 30 bytes.
        editText.setText("充电器充电器充电器充");
        // Eight characters make 24 bytes; a ninth would make 27, so the ninth and tenth are
        // dropped.
        assertEquals("充电器充电器充电", editText.getText().toString());
        assertEquals("24/24", count.getText().toString());
    }

    @Test
    public void insertionIsCutBackAndTheTextAroundItStays() {
        editText.setText("abcdefghijklmnopqrstuvw");
        // The text holds 23 bytes, and adding "XY" would make 25. Only X fits, and it stays at
        // index 5 where it was inserted, with the rest of the text intact.
        editText.getText().insert(5, "XY");
        assertEquals("abcdeXfghijklmnopqrstuvw", editText.getText().toString());
        // At 24 bytes there is no room for a 3-byte character, so the whole insertion is dropped.
        editText.getText().insert(2, "中");
        assertEquals("abcdeXfghijklmnopqrstuvw", editText.getText().toString());
    }

    @Test
    public void aSurrogatePairIsNeverSplit() {
        editText.setText("abcdefghijklmnopqrstu");
        // The emoji takes 4 bytes; only 3 are left.
        editText.getText().append("\uD83D\uDD0B");
        // Neither half of the surrogate pair is kept.
        assertEquals("abcdefghijklmnopqrstu", editText.getText().toString());
    }
}
