/*
 * Drives the timings page of a freshly started MainActivity through its views. It reads the nine
 * time labels, picks dates through the real DatePickerDialog, and checks the date label, timings
 * for known days, the toast, the share intent and the handling of bad date text. pickDate idles
 * the main looper after confirming the dialog, so work queued by the dialog's callback has run
 * before any view is read.
 */
package app.namaz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.widget.TextView;

import com.techirsh.melvisharam.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class NamazTimingFragmentTest {
    /**
     * times() reads labels in this order and every expected array below follows it, with magrib
     * right after iftar.
     */
    private static final int[] TIME_VIEWS = {R.id.sahar, R.id.subh_sadiq, R.id.tulu_aftab, R.id.ishraq,
            R.id.zawal, R.id.asar, R.id.iftar, R.id.magrib, R.id.isha};

    private MainActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String[] times() {
        String[] times = new String[TIME_VIEWS.length];
        for (int i = 0; i < times.length; i++) {
            times[i] = text(TIME_VIEWS[i]);
        }
        return times;
    }

    private void pickDate(int month, int day) {
        activity.findViewById(R.id.date_button).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Only month and day vary and the year is fixed at 2026, while the date label shows only
        // day-month, as in 17-2.
        dialog.updateDate(2026, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTodaysTimings() {
        Calendar now = Calendar.getInstance();
        // Calendar months are zero-based, hence the +1. The label is day-month without padding,
        // for example 5-8.
        String today = now.get(Calendar.DATE) + "-" + (now.get(Calendar.MONTH) + 1);
        assertEquals(today, text(R.id.date));
        // The year has its own view, prefixed with a dash, so the two views read as one
        // day-month-year string.
        assertEquals("-" + now.get(Calendar.YEAR), text(R.id.year));
        for (String time : times()) {
            // Times are 12-hour with no leading zero on the hour, and lower-case am or pm follows
            // the minutes directly, as in 5:13am.
            assertTrue(time, time.matches("\\d{1,2}:\\d\\d[ap]m"));
        }
        // Iftar and magrib show the same time on every date checked here.
        assertEquals(text(R.id.iftar), text(R.id.magrib));
        assertEquals("Namaz Timings updated for " + today + "-" + now.get(Calendar.YEAR), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedDateRewritesDateAndTimings() {
        pickDate(Calendar.FEBRUARY, 17);
        assertEquals("17-2", text(R.id.date));
        // These are fixed expected values, so any change to how timings are produced shows up
        // here.
        assertArrayEquals(new String[]{"5:13am", "5:23am", "6:35am", "6:55am", "12:27pm", "4:41pm", "6:24pm", "6:24pm", "7:36pm"}, times());

        pickDate(Calendar.AUGUST, 5);
        assertEquals("5-8", text(R.id.date));
        assertArrayEquals(new String[]{"4:34am", "4:44am", "5:59am", "6:19am", "12:19pm", "4:46pm", "6:43pm", "6:43pm", "7:59pm"}, times());

        pickDate(Calendar.OCTOBER, 13);
        // This zawal falls before noon while the earlier ones fall after, so both sides of the
        // am/pm switch are covered.
        assertEquals("11:59am", text(R.id.zawal));
    }

    @Test
    public void pickedDateShownBelowApi24() {
        // Forcing SDK_INT to 23 sends the picked date down the pre-API-24 path; the finally block
        // sets the field back so later tests see the normal level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
        try {
            pickDate(Calendar.FEBRUARY, 17);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        assertEquals("17-2", text(R.id.date));
        assertEquals("5:13am", text(R.id.sahar));
    }

    @Test
    public void dateTextNotOfFormDMKeepsLastGoodTimings() {
        pickDate(Calendar.FEBRUARY, 17);
        NamazTimingFragment fragment = (NamazTimingFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The field and method are reached directly. Text not in day-dash-month form, like 17/2,
        // leaves the last good timings in place rather than clearing them or throwing.
        fragment.dateView.setText("17/2");
        fragment.updateTimings();
        assertEquals("5:13am", text(R.id.sahar));
        assertEquals("7:36pm", text(R.id.isha));
    }

    @Test
    public void shareSendsTimingsOfDateShown() {
        pickDate(Calendar.FEBRUARY, 17);
        activity.findViewById(R.id.share_button).performClick();
        // The share button starts a chooser that wraps the send intent, not the send intent
        // itself.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Namaz Timing", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        // The year expected is the current one, even though the dialog picked 2026. An asterisk
        // follows the date directly.
        assertTrue(shared, shared.contains("Namaz Timing on 17-2-" + Calendar.getInstance().get(Calendar.YEAR) + "*"));
        // Each line is a label, two spaces and a time, ending in a newline; iftar and magrib share
        // one line.
        assertTrue(shared, shared.contains("\nSahar  5:13am\n") && shared.contains("\nIftar/Magrib  6:24pm\nIsha  7:36pm\n"));
    }

    @Test
    public void versionViewShowsVersionName() {
        assertEquals("App Version: 1.0", text(R.id.version));
    }

    @Test
    public void pageTextShowsPageNumber() {
        // Page 0 labels itself with the number passed to NamazTimingFragment.newInstance.
        assertEquals("0", text(R.id.page_text));
    }
}
