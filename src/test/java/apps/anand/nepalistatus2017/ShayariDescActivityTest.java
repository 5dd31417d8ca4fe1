/*
 * Tests the status screen by reaching it the way a user does: open builds SubMenuActivity for a
 * category, taps one list entry and builds ShayariDescActivity from the Intent that tap started.
 * Small helpers read the header and body views and repeat clicks. The tests then check stepping
 * and its end toasts, the ad log line, the clipboard, both share Intents, the font-size preference
 * and the menu. Expected strings such as the btn1 entry at position 3 tie these tests to the
 * shipped string resources.
 */
package apps.anand.nepalistatus2017;

import static apps.anand.nepalistatus2017.SubMenuActivityTest.clickMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.util.TypedValue;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShayariDescActivityTest {

    /** Opens the list for id, taps the entry at position and opens the Intent that the tap starts. */
    static ShayariDescActivity open(String id, int position) {
        SubMenuActivity list = SubMenuActivityTest.open(id);
        SubMenuActivityTest.list(list).getChildAt(position).performClick();
        Intent tapped = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(ShayariDescActivity.class, tapped).setup().get();
    }

    static String header(ShayariDescActivity activity) {
        return ((TextView) activity.findViewById(R.id.textView1)).getText().toString();
    }

    static TextView body(ShayariDescActivity activity) {
        return activity.findViewById(R.id.txtDetails);
    }

    /**
     * performClick runs the listener synchronously, so each click's effect is visible before the
     * next one.
     */
    static void click(ShayariDescActivity activity, int id, int times) {
        for (int n = 0; n < times; n++) {
            activity.findViewById(id).performClick();
        }
    }

    /**
     * Unwraps a chooser: it checks the action and title, then returns the wrapped EXTRA_INTENT
     * after checking that it is plain text.
     */
    static Intent sharedText(Intent chooser, String title) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", shared.getType());
        return shared;
    }

    /**
     * Both share paths append this suffix to the body text.
     */
    static final String STORE = "\n\nRead More Status From\nhttps://play.google.com/store/apps/details?id=apps.anand.nepalistatus2017";

    @Test
    public void opensTheTappedEntryWithHeaderAndHtmlBody() {
        ShayariDescActivity activity = open("btn1", 3);
        assertEquals("हास्यास्पद जोक्स : 4", header(activity));
        assertEquals("शिक्षक: गृहकार्य खोई?\nविद्यार्थी: कुकुरले खायो, सर।", body(activity).getText().toString());
    }

    @Test
    public void prevAndNextStepAndStopAtBothEnds() {
        // btn2 has three entries, so from position 1 a single next step reaches the last one,
        // shown as ": 3".
        ShayariDescActivity activity = open("btn2", 1);
        click(activity, R.id.imgnext, 1);
        assertEquals("होली : 3", header(activity));
        // A further next step stays on entry 3 and only shows the "Last Status" toast.
        click(activity, R.id.imgnext, 1);
        assertEquals("होली : 3", header(activity));
        assertEquals("Last Status", ShadowToast.getTextOfLatestToast());
        // Of three prev steps from entry 3, two reach entry 1 and the third hits the start and
        // shows "First Status".
        click(activity, R.id.imgprev, 3);
        assertEquals("होली : 1", header(activity));
        assertEquals("First Status", ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getResources().getStringArray(R.array.btn2)[0], body(activity).getText().toString());
    }

    @Test
    public void showsAnAdAtTheSeventhStepAndNotBefore() {
        ShayariDescActivity activity = open("btn1", 0);
        click(activity, R.id.imgnext, 6);
        // StartAppAd.showAd writes one line under this tag, so the number of lines is the number
        // of ads shown: none after six steps, exactly one after the seventh.
        assertEquals(0, ShadowLog.getLogsForTag("StartAppAd").size());
        click(activity, R.id.imgnext, 1);
        assertEquals(1, ShadowLog.getLogsForTag("StartAppAd").size());
    }

    @Test
    public void copyPutsTheShownStatusOnTheClipboard() {
        ShayariDescActivity activity = open("btn3", 2);
        click(activity, R.id.imgCopy, 1);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(body(activity).getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to Clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void whatsAppShareToastsWithoutTheAppAndOpensItsChooserWithIt() {
        ShayariDescActivity activity = open("btn4", 0);
        click(activity, R.id.imgshare, 1);
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        // Without the package installed the tap only shows a toast and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Registering a package named com.whatsapp with the shadow package manager makes the
        // second tap find it.
        shadowOf(activity.getPackageManager()).installPackage(whatsApp);
        click(activity, R.id.imgshare, 1);
        Intent shared = sharedText(shadowOf(activity).getNextStartedActivity(), "Share with");
        // This path targets WhatsApp's package directly, and its chooser title "Share with"
        // differs from the menu's "Share via".
        assertEquals("com.whatsapp", shared.getPackage());
        assertEquals(body(activity).getText() + STORE, shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareMenuOpensAChooserWithTheStatusAndStoreLink() {
        ShayariDescActivity activity = open("btn5", 1);
        clickMenu(activity, "Share");
        Intent shared = sharedText(shadowOf(activity).getNextStartedActivity(), "Share via");
        assertEquals(body(activity).getText() + STORE, shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void fontSizeAppliesAtOnceAndIsKeptForTheNextStatus() {
        ShayariDescActivity activity = open("btn6", 0);
        // The body starts at 20sp; sp converts that to pixels with the test display metrics.
        assertEquals(sp(activity, 20), body(activity).getTextSize(), 0.01f);
        clickMenu(activity, "Font Size");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Font Size", shadowOf(dialog).getTitle().toString());
        SeekBar slider = dialog.findViewById(R.id.seekBar1);
        assertEquals(10, slider.getMax());
        // Changing the progress resizes the body at once, with no confirm step: progress 3 gives
        // 30sp and stores 3 under "size" in the "fontsize" preferences, where -1 would mean the
        // key was never written.
        slider.setProgress(3);
        assertEquals(sp(activity, 30), body(activity).getTextSize(), 0.01f);
        assertEquals(3, activity.getSharedPreferences("fontsize", Context.MODE_PRIVATE).getInt("size", -1));

        // A new screen for another category reads the stored value and opens at 30sp.
        ShayariDescActivity next = open("btn7", 1);
        assertEquals(sp(next, 30), body(next).getTextSize(), 0.01f);
    }

    @Test
    public void menuOpensRateUsAndMoreApps() {
        // Runs the same menu check as the list screen.
        SubMenuActivityTest.assertMenuOpensRateUsAndMoreApps(open("btn8", 0));
    }

    /**
     * Converts a size in sp to the pixel value that getTextSize reports.
     */
    private static float sp(Context context, int size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.getResources().getDisplayMetrics());
    }
}
