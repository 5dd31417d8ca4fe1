/*
 * Drives the full path from launcher to status screen: it counts the launcher buttons, taps the
 * fourteenth and checks that the started Intent carries "btn14", then builds SubMenuActivity and
 * ShayariDescActivity from the Intents that each tap starts. It borrows the list and header
 * helpers from the other two test classes.
 */
package apps.anand.nepalistatus2017;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tappingACategoryOpensItsList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout categories = main.findViewById(R.id.middle);
        assertEquals(17, categories.getChildCount());

        // Child 13 is the fourteenth button, so its key must be "btn14".
        Button fourteenth = (Button) categories.getChildAt(13);
        fourteenth.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("btn14", opened.getStringExtra("ID"));
        SubMenuActivity list = Robolectric.buildActivity(SubMenuActivity.class, opened).setup().get();
        // The list holds one child per entry of the btn14 array.
        assertEquals(main.getResources().getStringArray(R.array.btn14).length, SubMenuActivityTest.list(list).getChildCount());

        // The label is the title that the status screen prints for the same category.
        SubMenuActivityTest.list(list).getChildAt(0).performClick();
        ShayariDescActivity status = Robolectric.buildActivity(ShayariDescActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The header is the category title plus " : " and the 1-based position, so entry 0 shows
        // ": 1".
        assertEquals(fourteenth.getText() + " : 1", ShayariDescActivityTest.header(status));
    }
}
