/*
 * Tests the category list screen, which is built directly from an Intent whose "ID" extra names a
 * string array. The static helpers open, list and clickMenu are shared with the other test
 * classes. clickMenu works for any Activity because it fills a RoboMenu through
 * onCreateOptionsMenu and clicks an item chosen by its title. The label tests fix the cutting
 * rule: long entries are cut to 20 or 10 characters and short ones are shown whole.
 */
package apps.anand.nepalistatus2017;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubMenuActivityTest {

    static SubMenuActivity open(String id) {
        Intent intent = new Intent().putExtra("ID", id);
        return Robolectric.buildActivity(SubMenuActivity.class, intent).setup().get();
    }

    static LinearLayout list(SubMenuActivity activity) {
        return activity.findViewById(R.id.middle);
    }

    /** Builds the activity's options menu and clicks the item with this title. */
    static void clickMenu(Activity activity, String title) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // The item is found by its title and then clicked by id through the activity's shadow.
        shadowOf(activity).clickMenuItem(menu.findMenuItem(title).getItemId());
    }

    @Test
    public void listsOneButtonPerEntryOfTheNamedArray() {
        LinearLayout list = list(open("btn2"));
        assertEquals(3, list.getChildCount());
        // The first btn2 entry shows only its first 20 characters.
        assertEquals(list.getResources().getStringArray(R.array.btn2)[0].substring(0, 20), label(list, 0));
    }

    @Test
    public void labelIsCutToTwentyOrTenCharacters() {
        LinearLayout list = list(open("btn1"));
        String[] entries = list.getResources().getStringArray(R.array.btn1);
        assertEquals(entries[0].substring(0, 20), label(list, 0));
        // Entry 1 is short and is shown whole; entry 2 is cut to 10 characters, while entry 0
        // keeps 20.
        assertEquals("हाहाहा!", label(list, 1));
        assertEquals(entries[2].substring(0, 10), label(list, 2));
    }

    @Test
    public void unknownIdToastsElseAndListsNothing() {
        // An unknown key gives an empty list and an "Else" toast instead of a failure.
        assertEquals(0, list(open("btn99")).getChildCount());
        assertEquals("Else", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuOpensRateUsAndMoreApps() {
        assertMenuOpensRateUsAndMoreApps(open("btn1"));
    }

    /** Rate Us and More Apps, which both screens' menus hold. */
    static void assertMenuOpensRateUsAndMoreApps(Activity activity) {
        // Rate Us opens a market: URI for this package, and More Apps opens the store's developer
        // page over https.
        clickMenu(activity, "Rate Us");
        assertEquals("market://details?id=apps.anand.nepalistatus2017",
                shadowOf(activity).getNextStartedActivity().getDataString());
        clickMenu(activity, "More Apps");
        assertEquals("https://play.google.com/store/apps/developer?id=KPAppzSol",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    private static String label(LinearLayout list, int position) {
        return ((Button) list.getChildAt(position)).getText().toString();
    }
}
