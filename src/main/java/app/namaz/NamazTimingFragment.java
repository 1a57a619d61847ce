/*
 * Shows a table of daily times for a chosen day and month, and lets the user pick another date or
 * share the times as text. onCreateView binds the views, writes today's date through
 * showCurrentDate and then calls updateTimings, which reads the "day-month" text back out of
 * dateView, picks an eight-entry row from a hard-coded table keyed by month and three-day span,
 * fills the views and builds shareText. The date button, wired in onViewCreated, opens a
 * DatePickerDialog whose DateSetListener writes a new "d-M" string into dateView and calls
 * updateTimings again. dateView's text is therefore the only path by which a picked date reaches
 * the lookup. The share button sends whatever shareText the last successful update built.
 */
package app.namaz;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.Calendar;

/*
 * NamazTimingFragment class extends Fragment, which is used to display the namaz timings and interact with the user.
 */
public class NamazTimingFragment extends Fragment {

    /**
     * A member variable holding the page number.
     * <p>
     * The `pageNumber` integer is read from the fragment's arguments under the "ARG_PAGE" key.
     */
    private int pageNumber;

    // Views showing the date, the timings and the app version
    TextView dateView;
    /**
     * Bound in onCreateView from the inflated layout; updateTimings and showCurrentDate write to
     * them, so both must run only after onCreateView has assigned them. The iftar and magrib views
     * are both filled from the same table entry.
     */
    private TextView yearView, saharView, subhSadiqView, tuluAftabView, ishraqView, zawalView, asarView, iftarView, magribView, ishaView, versionView;

    /**
     * Button that opens a date picker for choosing the date whose timings are shown.
     */
    private Button dateButton;


    // Declare the Share Button
    private Button shareButton;

    // Selected date, year and the text to share
    String dateText;
    /**
     * Read from yearView in updateTimings, so it carries the leading "-" that showCurrentDate
     * writes there; appending it to dateText gives a full "day-month-year" string.
     */
    String yearText;
    /**
     * Rebuilt on each successful updateTimings run and read only when the share button is tapped,
     * so a share always carries the latest table row that was shown.
     */
    String shareText;

    // Define date in integers for d-M format
    private int selectedDay;
    /**
     * Both parsed values persist between calls as fields; if a later parse fails they keep what
     * the previous run stored, and until the first successful parse they are 0, which matches no
     * case in the lookup.
     */
    private int selectedMonth;

    // Today's year, month and day
    private int currentYear;
    /**
     * Captured once by showCurrentDate; updateTimings uses currentYear in its toast, so
     * showCurrentDate has to run before the first update.
     */
    private int currentMonth;
    /**
     * Day of month from Calendar.DATE, so 1 to 31, written without padding into dateView.
     */
    private int currentDay;


    /**
     * Fragments are re-created by the framework through this no-argument constructor, so setup
     * data travels in the arguments Bundle built by newInstance rather than through constructor
     * parameters.
     */
    public NamazTimingFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of NamazTimingFragment with a specific page number.
     * This method helps to create multiple instances of NamazTimingFragment with different page numbers.
     *
     * @param pageNumber The page number for the new fragment instance.
     * @return A new NamazTimingFragment instance with the specified page number.
     */
    public static NamazTimingFragment newInstance(int pageNumber) {
        // The arguments Bundle is kept and restored by the framework when the fragment is
        // re-created, which is why the page number is stored here instead of in a field.
        Bundle args = new Bundle();
        // The "ARG_PAGE" key must match the one onCreate reads; a mismatch would make getInt
        // return its default of 0.
        args.putInt("ARG_PAGE", pageNumber);

        NamazTimingFragment fragment = new NamazTimingFragment();
        // setArguments has to be called before the fragment is attached, which holds here since
        // the instance is brand new.
        fragment.setArguments(args);

        return fragment;
    }


    /**
     * Displays the current day and month on the date view and current year on the year view.
     * This method retrieves the current date from the Calendar class, extracts the current year, month, and day,
     * and sets the appropriate text for the dateView and yearView based on these values.
     */
    public void showCurrentDate() {
        // Initialize a Calendar instance to retrieve the current date
        Calendar calendar = Calendar.getInstance();

        // Extract the current year, month, and day from the calendar
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January gives 0; the "+ 1" below turns it into the 1 to
        // 12 numbers the lookup switch expects, e.g. March gives 2 and is shown as "…-3".
        currentMonth = calendar.get(Calendar.MONTH);
        // For example the fifteenth of March produces "15-3" in dateView, which updateTimings
        // later splits back into 15 and 3.
        currentDay = calendar.get(Calendar.DATE);

        // Set the date view text to the day and month
        dateView.setText(currentDay + "-" + (currentMonth + 1));

        // Set the year view text to the current year
        yearView.setText("-" + currentYear);
    }

    /**
     * Updates the namaz timings based on the selected date and displays them on the app interface.
     * This method retrieves the selected date from the dateView TextView, parses it into day and month,
     * and sets the appropriate namaz timings in the corresponding TextViews for each prayer time.
     */
    public void updateTimings() {
        // Everything in the method sits inside this try, so any runtime exception from parsing,
        // the lookup or the view updates ends at the catch below as a toast rather than crashing
        // the fragment.
        try {
            // Initialize an array of String variables to hold the namaz timings
            String[] timings = {"5:09am", "5:19am", "6:34am", "6:54am", "12:16pm", "4:21pm", "6:02pm"};

            // Retrieve the selected date from the dateView TextView as a String
            dateText = dateView.getText().toString();

            // Split the dateText into day and month using the "-" character as the delimiter
            String[] parts = dateText.split("-");

            // Check if the parts array has exactly 2 elements (day and month)
            if (parts.length == 2) {
                // Trace: "15-3" splits into ["15","3"], giving day 15 and month 3. "15-" splits
                // into ["15"] because String.split drops trailing empty strings, so it takes the
                // else branch. "-3" splits into ["","3"], passes the length test, and parseInt("")
                // throws NumberFormatException here.
                try {
                    // Parse the day and month into integers and store them in the selectedDay and selectedMonth fields
                    selectedDay = Integer.parseInt(parts[0]);
                    // If the day parses but the month does not, selectedDay is already updated
                    // while selectedMonth keeps its earlier value, so the lookup can combine a new
                    // day with an old month.
                    selectedMonth = Integer.parseInt(parts[1]);

                    // Print the parsed day and month values for debugging purposes
                    System.out.println("Day: " + selectedDay);
                    // On Android, System.out and System.err output goes to logcat, so these lines
                    // are visible only in the device log and not to the user.
                    System.out.println("Month: " + selectedMonth);
                } catch (NumberFormatException e) {
                    // Print an error message if the date string cannot be parsed into integers
                    System.err.println("Error: Invalid number format.");
                }
            } else {
                // Print an error message if the date string is not in the expected format
                System.err.println("Error: Date string is not in the expected format.");
            }
            // The year in this toast comes from the currentYear field set by showCurrentDate, not
            // from the picker, and the toast is shown before the table lookup and view updates
            // run.
            Toast.makeText(getActivity(), "Namaz Timings updated for " + dateText + "-" + currentYear, Toast.LENGTH_LONG).show();
            // yearView holds "-" followed by the year, as written by showCurrentDate, so dateText
            // + yearText reads like "15-3-" followed by the year with no extra separator needed.
            yearText = yearView.getText().toString();
            // Check the selected month and day and update the timings array accordingly
            switch (selectedMonth) {
                // Each month maps to a nested switch on the day; a month outside 1 to 12 matches
                // no case and leaves timings as initialised above. Rows hold eight strings in a
                // fixed order: index 0 to the sahar view, 1 subh-sadiq, 2 tulu-aftab, 3 ishraq, 4
                // zawal, 5 asar, 6 both iftar and magrib, 7 isha.
                case 1:
                    switch (selectedDay) {
                        // Days are grouped in threes that share one row, so 1, 2 and 3 all give
                        // the same timings. This first row repeats the seven values of the initial
                        // array and adds "7:18pm" as the eighth entry.
                        case 1:
                        case 2:
                        case 3:
                            // Within the rows the second entry sits ten minutes after the first
                            // (5:09am then 5:19am) and the fourth twenty minutes after the third
                            // (6:34am then 6:54am); any edited row should keep that order of eight
                            // values.
                            timings = new String[]{"5:09am", "5:19am", "6:34am", "6:54am", "12:16pm", "4:21pm", "6:02pm", "7:18pm"};
                            break;
                        case 4:
                        case 5:
                        case 6: {
                            timings = new String[]{"5:10am", "5:20am", "6:35am", "6:55am", "12:17pm", "4:23pm", "6:04pm", "7:19pm"};
                        }
                        break;
                        case 7:
                        case 8:
                        case 9: {
                            timings = new String[]{"5:11am", "5:21am", "6:36am", "6:56am", "12:19pm", "4:24pm", "6:06pm", "7:21pm"};
                        }
                        break;
                        case 10:
                        case 11:
                        case 12: {
                            timings = new String[]{"5:12am", "5:22am", "6:37am", "6:57am", "12:20pm", "4:26pm", "6:08pm", "7:23pm"};
                        }
                        break;
                        case 13:
                        case 14:
                        case 15: {
                            timings = new String[]{"5:13am", "5:23am", "6:38am", "6:58am", "12:21pm", "4:28pm", "6:09pm", "7:24pm"};
                        }
                        break;
                        case 16:
                        case 17:
                        case 18: {
                            timings = new String[]{"5:14am", "5:24am", "6:39am", "6:59am", "12:22pm", "4:29pm", "6:11pm", "7:26pm"};
                        }
                        break;
                        case 19:
                        case 20:
                        case 21: {
                            timings = new String[]{"5:14am", "5:24am", "6:39am", "6:59am", "12:23pm", "4:31pm", "6:13pm", "7:27pm"};
                        }
                        break;
                        case 22:
                        case 23:
                        case 24: {
                            timings = new String[]{"5:15am", "5:25am", "6:39am", "6:59am", "12:24pm", "4:33pm", "6:14pm", "7:28pm"};
                        }
                        break;
                        case 25:
                        case 26:
                        case 27: {
                            timings = new String[]{"5:15am", "5:25am", "6:39am", "6:59am", "12:25pm", "4:34pm", "6:16pm", "7:29pm"};
                        }
                        break;
                        // The last group of each month takes four days, 28 to 31, so any day from
                        // 28 up shares one row; a day above 31 matches no case and leaves timings
                        // unchanged.
                        case 28:
                        case 29:
                        case 30:
                        case 31: {
                            timings = new String[]{"5:16am", "5:26am", "6:39am", "6:59am", "12:25pm", "4:35pm", "6:17pm", "7:30pm"};
                        }
                        break;
                    }
                    break;

                // In month 2 the first entry moves earlier across the rows, from 5:16am on days 1
                // to 3 down to 5:08am on days 28 to 31, while the last entry rises from 7:32pm to
                // 7:37pm.
                case 2:
                    switch (selectedDay) {
                        case 1:
                        case 2:
                        case 3:
                            timings = new String[]{"5:16am", "5:26am", "6:39am", "6:59am", "12:26pm", "4:37pm", "6:19pm", "7:32pm"};
                            break;
                        case 4:
                        case 5:
                        case 6: {
                            timings = new String[]{"5:15am", "5:25am", "6:38am", "6:58am", "12:27pm", "4:38pm", "6:20pm", "7:32pm"};
                        }
                        break;
                        case 7:
                        case 8:
                        case 9: {
                            timings = new String[]{"5:15am", "5:25am", "6:38am", "6:58am", "12:27pm", "4:39pm", "6:21pm", "7:34pm"};
                        }
                        break;
                        case 10:
                        case 11:
                        case 12: {
                            timings = new String[]{"5:15am", "5:25am", "6:37am", "6:57am", "12:27pm", "4:40pm", "6:22pm", "7:34pm"};
                        }
                        break;
                        case 13:
                        case 14:
                        case 15: {
                            timings = new String[]{"5:14am", "5:24am", "6:36am", "6:56am", "12:27pm", "4:41pm", "6:23pm", "7:35pm"};
                        }
                        break;
                        case 16:
                        case 17:
                        case 18: {
                            timings = new String[]{"5:13am", "5:23am", "6:35am", "6:55am", "12:27pm", "4:41pm", "6:24pm", "7:36pm"};
                        }
                        break;
                        case 19:
                        case 20:
                        case 21: {
                            timings = new String[]{"5:12am", "5:22am", "6:34am", "6:54am", "12:27pm", "4:42pm", "6:25pm", "7:36pm"};
                        }
                        break;
                        case 22:
                        case 23:
                        case 24: {
                            timings = new String[]{"5:11am", "5:21am", "6:32am", "6:52am", "12:26pm", "4:42pm", "6:25pm", "7:37pm"};
                        }
                        break;
                        case 25:
                        case 26:
                        case 27: {
                            timings = new String[]{"5:10am", "5:20am", "6:31am", "6:51am", "12:26pm", "4:43pm", "6:26pm", "7:37pm"};
                        }
                        break;
                        case 28:
                        // Days 29 to 31 are listed for month 2 as well; the same case labels are
                        // used in every month so the day switch does not need to know month
                        // lengths.
                        case 29:
                        case 30:
                        case 31: {
                            timings = new String[]{"5:08am", "5:18am", "6:29am", "6:49am", "12:25pm", "4:43pm", "6:26pm", "7:37pm"};
                        }
                        break;
                    }
                    break;
                // Month 3 continues the earlier trend: the first entry goes from 5:08am to 4:51am
                // and the fifth from 12:25pm to 12:18pm across the ten rows.
                case 3:
                    switch (selectedDay) {
                        case 1:
                        case 2:
                        case 3:
                            // For example "2-3" gives month 3, day 2, which lands on this row and
                            // puts "5:08am" into the sahar view and "7:37pm" into the isha view.
                            timings = new String[]{"5:08am", "5:18am", "6:29am", "6:49am", "12:25pm", "4:43pm", "6:27pm", "7:37pm"};
                            break;
                        case 4:
                        case 5:
                        case 6: {
                            timings = new String[]{"5:06am", "5:16am", "6:27am", "6:47am", "12:25pm", "4:43pm", "6:27pm", "7:38pm"};
                        }
                        break;
                        case 7:
                        case 8:
                        case 9: {
                            timings = new String[]{"5:05am", "5:15am", "6:25am", "6:45am", "12:24pm", "4:43pm", "6:27pm", "7:38pm"};
                        }
                        break;
                        case 10:
                        case 11:
                        case 12: {
                            timings = new String[]{"5:03am", "5:13am", "6:24am", "6:44am", "12:23pm", "4:42pm", "6:28pm", "7:38pm"};
                        }
                        break;
                        case 13:
                        case 14:
                        case 15: {
                            timings = new String[]{"5:01am", "5:11am", "6:22am", "6:42am", "12:22pm", "4:42pm", "6:28pm", "7:39pm"};
                        }
                        break;
                        case 16:
                        case 17:
                        case 18: {
                            timings = new String[]{"4:59am", "5:09am", "6:20am", "6:40am", "12:21pm", "4:42pm", "6:28pm", "7:39pm"};
                        }
                        break;
                        case 19:
                        case 20:
                        case 21: {
                            timings = new String[]{"4:57am", "5:07am", "6:18am", "6:38am", "12:21pm", "4:41pm", "6:29pm", "7:39pm"};
                        }
                        break;
                        case 22:
                        case 23:
                        case 24: {
                            timings = new String[]{"4:55am", "5:05am", "6:16am", "6:36am", "12:20pm", "4:41pm", "6:29pm", "7:39pm"};
                        }
                        break;
                        case 25:
                        case 26:
                        case 27: {
                            timings = new String[]{"4:53am", "5:03am", "6:14am", "6:34am", "12:19pm", "4:40pm", "6:29pm", "7:40pm"};
                        }
                        break;
                        case 28:
                        case 29:
                        case 30:
                        case 31: {
                            timings = new String[]{"4:51am", "5:01am", "6:12am", "6:32am", "12:18pm", "4:39pm", "6:29pm", "7:40pm"};
                        }
                        break;
                    }
                    break;
                // In month 4 the first entry drops from 4:48am to 4:30am while the last entry
                // climbs from 7:40pm to 7:46pm.
                case 4:
                    switch (selectedDay) {
                        case 1:
                        case 2:
                        case 3:
                            // Rows are replaced wholesale by new array literals, so no row can be
                            // partly left over from a previous lookup.
                            timings = new String[]{"4:48am", "4:58am", "6:09am", "6:29am", "12:17pm", "4:38pm", "6:29pm", "7:40pm"};
                            break;
                        case 4:
                        case 5:
                        case 6: {
                            timings = new String[]{"4:46am", "4:56am", "6:07am", "6:27am", "12:16pm", "4:37pm", "6:29pm", "7:41pm"};
                        }
                        break;
                        case 7:
                        case 8:
                        case 9: {
                            timings = new String[]{"4:44am", "4:54am", "6:05am", "6:25am", "12:15pm", "4:37pm", "6:30pm", "7:41pm"};
                        }
                        break;
                        case 10:
                        case 11:
                        case 12: {
                            timings = new String[]{"4:42am", "4:52am", "6:04am", "6:24am", "12:14pm", "4:36pm", "6:30pm", "7:42pm"};
                        }
                        break;
                        case 13:
                        case 14:
                        case 15: {
                            timings = new String[]{"4:40am", "4:50am", "6:02am", "6:22am", "12:13pm", "4:35pm", "6:30pm", "7:42pm"};
                        }
                        break;
                        case 16:
                        case 17:
                        case 18: {
                            timings = new String[]{"4:38am", "4:48am", "6:00am", "6:20am", "12:13pm", "4:34pm", "6:30pm", "7:43pm"};
                        }
                        break;
                        case 19:
                        case 20:
                        case 21: {
                            timings = new String[]{"4:36am", "4:46am", "5:58am", "6:18am", "12:12pm", "4:33pm", "6:31pm", "7:43pm"};
                        }
                        break;
                        case 22:
                        case 23:
                        case 24: {
                            timings = new String[]{"4:34am", "4:44am", "5:57am", "6:17am", "12:11pm", "4:32pm", "6:31pm", "7:44pm"};
                        }
                        break;
                        case 25:
                        case 26:
                        case 27: {
                            timings = new String[]{"4:32am", "4:42am", "5:55am", "6:15am", "12:11pm", "4:32pm", "6:31pm", "7:45pm"};
                        }
                        break;
                        case 28:
                        case 29:
                        case 30:
                        case 31: {
                            timings = new String[]{"4:30am", "4:40am", "5:54am", "6:14am", "12:10pm", "4:33pm", "6:32pm", "7:46pm"};
                        }
                        break;
                    }
                    break;
                // Month 5 rows narrow the gaps: the first entry goes from 4:28am to 4:18am and the
                // fifth entry stays at 12:09pm or 12:10pm throughout.
                case 5:
                    switch (selectedDay) {
                        case 1:
                        case 2:
                        case 3:
                            timings = new String[]{"4:28am", "4:38am", "5:52am", "6:12am", "12:10pm", "4:34pm", "6:32pm", "7:46pm"};
                            break;
                        case 4:
                        case 5:
                        case 6: {
                            timings = new String[]{"4:27am", "4:37am", "5:51am", "6:11am", "12:09pm", "4:35pm", "6:33pm", "7:47pm"};
                        }
                        break;
                        case 7:
                        case 8:
                        case 9: {
                            timings = new String[]{"4:25am", "4:35am", "5:50am", "6:10am", "12:09pm", "4:36pm", "6:34pm", "7:48pm"};
                        }
                        break;
                        case 10:
                        case 11:
                        case 12: {
                            // Trace: "11-5" parses to month 5, day 11, which falls in the 10 to 12
                            // group and selects this row.
                            timings = new String[]{"4:25am", "4:35am", "5:49am", "6:09am", "12:09pm", "4:36pm", "6:35pm", "7:50pm"};
                        }
                        break;
                        case 13:
                        case 14:
                        case 15: {
                            timings = new String[]{"4:22am", "4:32am", "5:48am", "6:08am", "12:09pm", "4:37pm", "6:35pm", "7:51pm"};
                        }
                        break;
                        case 16:
                        case 17:
                        case 18: {
                            timings = new String[]{"4:21am", "4:31am", "5:47am", "6:07am", "12:09pm", "4:38pm", "6:36pm", "7:52pm"};
                        }
                        break;
                        case 19:
                        case 20:
                        case 21: {
                            timings = new String[]{"4:20am", "4:30am", "5:47am", "6:07am", "12:09pm", "4:39pm", "6:36pm", "7:53pm"};
                        }
                        break;
                        case 22:
                        case 23:
                        case 24: {
                            timings = new String[]{"4:19am", "4:29am", "5:46am", "6:06am", "12:09pm", "4:40pm", "6:37pm", "7:54pm"};
                        }
                        break;
                        case 25:
                        case 26:
                        case 27: {
                            timings = new String[]{"4:19am", "4:29am", "5:46am", "6:06am", "12:09pm", "4:41pm", "6:38pm", "7:55pm"};
                        }
                        break;
                        case 28:
                        case 29:
                        case 30:
                        case 31: {
                            timings = new String[]{"4:18am", "4:28am", "5:46am", "6:06am", "12:10pm", "4:42pm", "6:39pm", "7:57pm"};
                        }
                        break;
                    }
                    break;

                // Month 6 holds the latest last entries in the table, rising from 7:58pm to
                // 8:06pm, while the first entry moves only from 4:17am to 4:20am.
                case 6:
                    switch (selectedDay) {
                        case 1:
                        case 2:
                        case 3:
                            timings = new String[]{"4:17am", "4:27am", "5:45am", "6:05am", "12:10pm", "4:43pm", "6:40pm", "7:58pm"};
                            break;
                        case 4:
                        case 5:
                        case 6: {
                            timings = new String[]{"4:17am", "4:27am", "5:46am", "6:06am", "12:11pm", "4:44pm", "6:41pm", "7:59pm"};
                        }
                        break;
                        case 7:
                        case 8:
                        case 9: {
                            // From this row onward the eighth entry reads "8:00pm" or later; the
                            // strings are shown exactly as stored, so no parsing of am or pm is
                            // involved.
                            timings = new String[]{"4:17am", "4:27am", "5:46am", "6:06am", "12:12pm", "4:45pm", "6:42pm", "8:00pm"};
                        }
                        break;
                        case 10:
                        case 11:
                        case 12: {
                            timings = new String[]{"4:17am", "4:27am", "5:46am", "6:06am", "12:12pm", "4:45pm", "6:43pm", "8:01pm"};
                        }
                        break;
                        case 13:
                        case 14:
                        case 15: {
                            timings = new String[]{"4:17am", "4:27am", "5:46am", "6:06am", "12:13pm", "4:46pm", "6:44pm", "8:02pm"};
                        }
                        break;
                        case 16:
                        case 17:
                        case 18: {
                            timings = new String[]{"4:18am", "4:28am", "5:47am", "6:07am", "12:13pm", "4:47pm", "6:44pm", "8:03pm"};
                        }
                        break;
                        case 19:
                        case 20:
                        case 21: {
                            timings = new String[]{"4:19am", "4:29am", "5:48am", "6:08am", "12:14pm", "4:48pm", "6:46pm", "8:05pm"};
                        }
                        break;
                        case 22:
                        case 23:
                        case 24: {
                            timings = new String[]{"4:19am", "4:29am", "5:48am", "6:08am", "12:15pm", "4:49pm", "6:46pm", "8:05pm"};
                        }
                        break;
                        case 25:
                        case 26:
                        case 27: {
                            timings = new String[]{"4:20am", "4:30am", "5:49am", "6:09am", "12:15pm", "4:49pm", "6:46pm", "8:05pm"};
                        }
                        break;
                        case 28:
                        case 29:
                        case 30:
                        case 31: {
                            timings = new String[]{"4:20am", "4:30am", "5:49am", "6:09am", "12:16pm", "4:50pm", "6:47pm", "8:06pm"};
                        }
                        break;

                    }
                    break;
                // In month 7 the first entry moves later, from 4:21am to 4:31am, and the last
                // entry falls back from 8:06pm to 8:02pm.
                case 7:
                    switch (selectedDay) {
                        case 1:
                        case 2:
                        case 3:
                            timings = new String[]{"4:21am", "4:31am", "5:50am", "6:10am", "12:16pm", "4:50pm", "6:47pm", "8:06pm"};
                            break;
                        case 4:
                        case 5:
                        case 6: {
                            timings = new String[]{"4:22am", "4:32am", "5:51am", "6:11am", "12:16pm", "4:50pm", "6:48pm", "8:06pm"};
                        }
                        break;
                        case 7:
                        case 8:
                        case 9: {
                            timings = new String[]{"4:23am", "4:33am", "5:52am", "6:12am", "12:17pm", "4:50pm", "6:48pm", "8:06pm"};
                        }
                        break;
                        case 10:
                        case 11:
                        case 12: {
                            timings = new String[]{"4:24am", "4:34am", "5:53am", "6:13am", "12:17pm", "4:51pm", "6:48pm", "8:06pm"};
                        }
                        break;
                        case 13:
                        case 14:
                        case 15: {
                            timings = new String[]{"4:26am", "4:36am", "5:54am", "6:14am", "12:18pm", "4:51pm", "6:48pm", "8:06pm"};
                        }
                        break;
                        case 16:
                        case 17:
                        case 18: {
                            timings = new String[]{"4:27am", "4:37am", "5:54am", "6:14am", "12:18pm", "4:50pm", "6:48pm", "8:05pm"};
                        }
                        break;
                        case 19:
                        case 20:
                        case 21: {
                            timings = new String[]{"4:28am", "4:38am", "5:55am", "6:15am", "12:19pm", "4:50pm", "6:47pm", "8:04pm"};
                        }
                        break;
                        case 22:
                        case 23:
                        case 24: {
                            timings = new String[]{"4:29am", "4:39am", "5:56am", "6:16am", "12:19pm", "4:50pm", "6:47pm", "8:04pm"};
                        }
                        break;
                        case 25:
                        case 26:
                        case 27: {
                            timings = new String[]{"4:30am", "4:40am", "5:57am", "6:17am", "12:19pm", "4:49pm", "6:46pm", "8:03pm"};
                        }
                        break;
                        case 28:
                        case 29:
                        case 30:
                        case 31: {
                            timings = new String[]{"4:31am", "4:41am", "5:57am", "6:17am", "12:19pm", "4:48pm", "6:46pm", "8:02pm"};
                        }
                        break;

                    }
                    break;
                // Month 8 continues the shift: the first entry goes from 4:33am to 4:39am and the
                // last from 8:00pm down to 7:43pm.
                case 8:
                    switch (selectedDay) {
                        case 1:
                        case 2:
                        case 3:
                            timings = new String[]{"4:33am", "4:43am", "5:58am", "6:18am", "12:19pm", "4:47pm", "6:44pm", "8:00pm"};
                            break;
                        case 4:
                        case 5:
                        case 6: {
                            timings = new String[]{"4:34am", "4:44am", "5:59am", "6:19am", "12:19pm", "4:46pm", "6:43pm", "7:59pm"};
                        }
                        break;
                        case 7:
                        case 8:
                        case 9: {
                            timings = new String[]{"4:35am", "4:45am", "5:59am", "6:19am", "12:19pm", "4:44pm", "6:42pm", "7:57pm"};
                        }
                        break;
                        case 10:
                        case 11:
                        case 12: {
                            timings = new String[]{"4:35am", "4:45am", "6:00am", "6:20am", "12:18pm", "4:43pm", "6:41pm", "7:55pm"};
                        }
                        break;
                        case 13:
                        case 14:
                        case 15: {
                            timings = new String[]{"4:36am", "4:46am", "6:01am", "6:21am", "12:18pm", "4:41pm", "6:40pm", "7:54pm"};
                        }
                        break;
                        case 16:
                        case 17:
                        case 18: {
                            timings = new String[]{"4:37am", "4:47am", "6:01am", "6:21am", "12:17pm", "4:39pm", "6:38pm", "7:52pm"};
                        }
                        break;
                        case 19:
                        case 20:
                        case 21: {
                            timings = new String[]{"4:38am", "4:48am", "6:01am", "6:21am", "12:16pm", "4:37pm", "6:37pm", "7:50pm"};
                        }
                        break;
                        case 22:
                        case 23:
                        case 24: {
                            timings = new String[]{"4:38am", "4:48am", "6:01am", "6:21am", "12:16pm", "4:37pm", "6:35pm", "7:48pm"};
                        }
                        break;
                        case 25:
                        case 26:
                        case 27: {
                            timings = new String[]{"4:39am", "4:49am", "6:01am", "6:21am", "12:15pm", "4:36pm", "6:33pm", "7:46pm"};
                        }
                        break;
                        case 28:
                        case 29:
                        case 30:
                        case 31: {
                            timings = new String[]{"4:39am", "4:49am", "6:02am", "6:22am", "12:14pm", "4:36pm", "6:31pm", "7:43pm"};
                        }
                        break;

                    }
                    break;
                // In month 9 the first four entries stay nearly fixed at 4:40am or 4:41am, 4:50am
                // or 4:51am, 6:02am and 6:22am, while the fifth moves from 12:13pm to 12:04pm and
                // the last from 7:41pm to 7:20pm.
                case 9:
                    switch (selectedDay) {
                        case 1:
                        case 2:
                        case 3:
                            timings = new String[]{"4:40am", "4:50am", "6:02am", "6:22am", "12:13pm", "4:34pm", "6:29pm", "7:41pm"};
                            break;
                        case 4:
                        case 5:
                        case 6: {
                            timings = new String[]{"4:40am", "4:50am", "6:02am", "6:22am", "12:12pm", "4:34pm", "6:27pm", "7:38pm"};
                        }
                        break;
                        case 7:
                        case 8:
                        case 9: {
                            timings = new String[]{"4:40am", "4:50am", "6:02am", "6:22am", "12:11pm", "4:32pm", "6:26pm", "7:36pm"};
                        }
                        break;
                        case 10:
                        case 11:
                        case 12: {
                            timings = new String[]{"4:41am", "4:51am", "6:02am", "6:22am", "12:10pm", "4:31pm", "6:23pm", "7:34pm"};
                        }
                        break;
                        case 13:
                        case 14:
                        case 15: {
                            timings = new String[]{"4:41am", "4:51am", "6:02am", "6:22am", "12:09pm", "4:30pm", "6:21pm", "7:31pm"};
                        }
                        break;
                        case 16:
                        case 17:
                        case 18: {
                            timings = new String[]{"4:41am", "4:51am", "6:02am", "6:22am", "12:08pm", "4:29pm", "6:19pm", "7:29pm"};
                        }
                        break;
                        case 19:
                        case 20:
                        case 21: {
                            timings = new String[]{"4:41am", "4:51am", "6:02am", "6:22am", "12:07pm", "4:28pm", "6:16pm", "7:27pm"};
                        }
                        break;
                        case 22:
                        case 23:
                        case 24: {
                            timings = new String[]{"4:41am", "4:51am", "6:02am", "6:22am", "12:06pm", "4:26pm", "6:14pm", "7:25pm"};
                        }
                        break;
                        case 25:
                        case 26:
                        case 27: {
                            timings = new String[]{"4:41am", "4:51am", "6:02am", "6:22am", "12:05pm", "4:25pm", "6:12pm", "7:23pm"};
                        }
                        break;
                        case 28:
                        case 29:
                        case 30:
                        case 31: {
                            timings = new String[]{"4:41am", "4:51am", "6:02am", "6:22am", "12:04pm", "4:24pm", "6:10pm", "7:20pm"};
                        }
                        break;

                    }
                    break;
                // In month 10 the fifth entry crosses noon, going from "12:03pm" on days 1 to 3 to
                // "11:59am" on days 13 to 15; since values are displayed as plain text, the am/pm
                // suffix must be written correctly in each literal.
                case 10:
                    switch (selectedDay) {
                        case 1:
                        case 2:
                        case 3:
                            timings = new String[]{"4:41am", "4:51am", "6:02am", "6:22am", "12:03pm", "4:22pm", "6:08pm", "7:18pm"};
                            break;
                        case 4:
                        case 5:
                        case 6: {
                            timings = new String[]{"4:41am", "4:51am", "6:02am", "6:22am", "12:02pm", "4:21pm", "6:06pm", "7:16pm"};
                        }
                        break;
                        case 7:
                        case 8:
                        case 9: {
                            timings = new String[]{"4:42am", "4:52am", "6:02am", "6:22am", "12:01pm", "4:19pm", "6:04pm", "7:15pm"};
                        }
                        break;
                        case 10:
                        case 11:
                        case 12: {
                            timings = new String[]{"4:42am", "4:52am", "6:02am", "6:22am", "12:00pm", "4:18pm", "6:02pm", "7:13pm"};
                        }
                        break;
                        case 13:
                        case 14:
                        case 15: {
                            // Trace: "14-10" parses to month 10, day 14, selecting this row, so
                            // the zawal view shows "11:59am" and the shared text lists the same
                            // value.
                            timings = new String[]{"4:42am", "4:52am", "6:03am", "6:23am", "11:59am", "4:17pm", "6:00pm", "7:11pm"};
                        }
                        break;
                        case 16:
                        case 17:
                        case 18: {
                            timings = new String[]{"4:42am", "4:52am", "6:03am", "6:23am", "11:58am", "4:15pm", "5:59pm", "7:10pm"};
                        }
                        break;
                        case 19:
                        case 20:
                        case 21: {
                            timings = new String[]{"4:42am", "4:52am", "6:03am", "6:23am", "11:58am", "4:14pm", "5:56pm", "7:08pm"};
                        }
                        break;
                        case 22:
                        case 23:
                        case 24: {
                            timings = new String[]{"4:42am", "4:52am", "6:04am", "6:24am", "11:57am", "4:13pm", "5:56pm", "7:07pm"};
                        }
                        break;
                        case 25:
                        case 26:
                        case 27: {
                            timings = new String[]{"4:43am", "4:53am", "6:04am", "6:24am", "11:57am", "4:12pm", "5:54pm", "7:06pm"};
                        }
                        break;
                        case 28:
                        case 29:
                        case 30:
                        case 31: {
                            timings = new String[]{"4:43am", "4:53am", "6:05am", "6:25am", "11:56am", "4:11pm", "5:53pm", "7:05pm"};
                        }
                        break;
                    }
                    break;

                // Month 11 rows change little: the sixth entry stays between 4:07pm and 4:09pm,
                // and the seventh between 5:48pm and 5:51pm.
                case 11:
                    switch (selectedDay) {
                        case 1:
                        case 2:
                        case 3:
                            timings = new String[]{"4:44am", "4:54am", "6:06am", "6:26am", "11:56am", "4:09pm", "5:51pm", "7:04pm"};
                            break;
                        case 4:
                        case 5:
                        case 6: {
                            timings = new String[]{"4:44am", "4:54am", "6:07am", "6:27am", "11:56am", "4:09pm", "5:50pm", "7:03pm"};
                        }
                        break;
                        case 7:
                        case 8:
                        case 9: {
                            timings = new String[]{"4:45am", "4:55am", "6:08am", "6:28am", "11:56am", "4:08pm", "5:50pm", "7:02pm"};
                        }
                        break;
                        case 10:
                        case 11:
                        case 12: {
                            timings = new String[]{"4:46am", "4:56am", "6:09am", "6:29am", "11:56am", "4:07pm", "5:49pm", "7:02pm"};
                        }
                        break;
                        case 13:
                        case 14:
                        case 15: {
                            timings = new String[]{"4:47am", "4:57am", "6:10am", "6:30am", "11:57am", "4:07pm", "5:48pm", "7:02pm"};
                        }
                        break;
                        case 16:
                        case 17:
                        case 18: {
                            timings = new String[]{"4:47am", "4:57am", "6:11am", "6:31am", "11:57am", "4:07pm", "5:48pm", "7:02pm"};
                        }
                        break;
                        case 19:
                        case 20:
                        case 21: {
                            timings = new String[]{"4:49am", "4:59am", "6:13am", "6:33am", "11:58am", "4:07pm", "5:48pm", "7:02pm"};
                        }
                        break;
                        case 22:
                        case 23:
                        case 24: {
                            timings = new String[]{"4:50am", "5:00am", "6:14am", "6:34am", "11:59am", "4:07pm", "5:48pm", "7:02pm"};
                        }
                        break;
                        case 25:
                        case 26:
                        case 27: {
                            timings = new String[]{"4:51am", "5:01am", "6:15am", "6:35am", "11:59am", "4:07pm", "5:48pm", "7:03pm"};
                        }
                        break;
                        case 28:
                        case 29:
                        case 30:
                        case 31: {
                            timings = new String[]{"4:52am", "5:02am", "6:17am", "6:37am", "12:00pm", "4:07pm", "5:49pm", "7:04pm"};
                        }
                        break;

                    }
                    break;

                // Month 12 closes the yearly cycle: the first entry rises from 4:53am to 5:07am
                // and the last from 7:04pm to 7:16pm, leading back toward the 5:09am and 7:18pm of
                // month 1's first row.
                case 12:
                    switch (selectedDay) {
                        case 1:
                        case 2:
                        case 3:
                            timings = new String[]{"4:53am", "5:03am", "6:18am", "6:38am", "12:01pm", "4:08pm", "5:49pm", "7:04pm"};
                            break;
                        case 4:
                        case 5:
                        case 6: {
                            timings = new String[]{"4:55am", "5:05am", "6:20am", "6:40am", "12:03pm", "4:08pm", "5:50pm", "7:05pm"};
                        }
                        break;
                        case 7:
                        case 8:
                        case 9: {
                            timings = new String[]{"4:56am", "5:06am", "6:22am", "6:42am", "12:04pm", "4:09pm", "5:51pm", "7:06pm"};
                        }
                        break;
                        case 10:
                        case 11:
                        case 12: {
                            timings = new String[]{"4:58am", "5:08am", "6:23am", "6:43am", "12:05pm", "4:10pm", "5:52pm", "7:08pm"};
                        }
                        break;
                        case 13:
                        case 14:
                        case 15: {
                            timings = new String[]{"4:59am", "5:09am", "6:25am", "6:45am", "12:06pm", "4:11pm", "5:53pm", "7:09pm"};
                        }
                        break;
                        case 16:
                        case 17:
                        case 18: {
                            timings = new String[]{"5:01am", "5:11am", "6:27am", "6:47am", "12:08pm", "4:13pm", "5:54pm", "7:10pm"};
                        }
                        break;
                        case 19:
                        case 20:
                        case 21: {
                            timings = new String[]{"5:03am", "5:13am", "6:29am", "6:49am", "12:10pm", "4:14pm", "5:56pm", "7:12pm"};
                        }
                        break;
                        case 22:
                        case 23:
                        case 24: {
                            timings = new String[]{"5:04am", "5:14am", "6:30am", "6:50am", "12:11pm", "4:15pm", "5:57pm", "7:13pm"};
                        }
                        break;
                        case 25:
                        case 26:
                        case 27: {
                            timings = new String[]{"5:05am", "5:15am", "6:31am", "6:51am", "12:12pm", "4:17pm", "5:59pm", "7:15pm"};
                        }
                        break;
                        case 28:
                        case 29:
                        case 30:
                        case 31: {
                            // Day 31 of month 12 lands here through the 28 to 31 group, the last
                            // reachable row of the table.
                            timings = new String[]{"5:07am", "5:17am", "6:33am", "6:53am", "12:14pm", "4:19pm", "6:00pm", "7:16pm"};
                        }
                        break;

                    }
                    break;
            }
            // Set the namaz timings for each TextView using the TextView's setText() method
            saharView.setText(timings[0]);
            // The view updates run only after the lookup, so a failure here or earlier leaves the
            // previous row on screen and skips the shareText rebuild below.
            subhSadiqView.setText(timings[1]);
            tuluAftabView.setText(timings[2]);
            ishraqView.setText(timings[3]);
            zawalView.setText(timings[4]);
            asarView.setText(timings[5]);
            // Index 6 is written to both the iftar and the magrib views, matching the single
            // "Iftar/Magrib" line in the shared text below.
            iftarView.setText(timings[6]);
            magribView.setText(timings[6]);
            // Index 7, the eighth value, exists only in the table rows, which is why each row
            // carries eight strings.
            ishaView.setText(timings[7]);

            // Build the Namaz Timing text to share
            shareText = "*Melvisharam Namaz Timing on " + dateText + yearText + "*\n\nSahar  " + timings[0] + "\nSubh-e-Sadiq  " + timings[1] + "\nTulu-e-Aftab  " + timings[2] + "\nIshraq  " + timings[3] + "\nZawal  " + timings[4] + "\nAsar  " + timings[5] + "\nIftar/Magrib  " + timings[6] + "\nIsha  " + timings[7] + "\n\nsrc: http://timings.example/namaz";
        } catch (Exception e) {
            // The toast text is the exception's toString, its class name plus message, shown for
            // any exception raised in the try block above.
            Toast.makeText(getActivity(), "" + e, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Sets the onClick listener for the date button.
     * When the date button is clicked, a DatePickerDialog will be displayed,
     * allowing the user to select a new date. Once the new date is set,
     * the dateView TextView will be updated with the selected date, and
     * the namaz timings will be updated accordingly.
     *
     * @param savedInstanceState The saved instance state of the fragment.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // onViewCreated runs after onCreateView has returned, so dateButton, assigned there, is
        // already bound when the listener is attached here.
        super.onViewCreated(view, savedInstanceState);
        // The listener is set once per created view; a re-created view gets a fresh button and a
        // fresh listener through the same path.
        dateButton.setOnClickListener(v -> {
            // Get the current date and time
            Calendar now = Calendar.getInstance();
            // These locals shadow the fields of the same names, so opening the picker does not
            // touch the fields that showCurrentDate filled.
            int currentYear = now.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, which is the form DatePickerDialog takes, so no
            // adjustment is needed before passing it on.
            int currentMonth = now.get(Calendar.MONTH);
            int currentDay = now.get(Calendar.DAY_OF_MONTH);

            // Show the date picker dialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(), new DateSetListener(this), currentYear, currentMonth, currentDay);
            // The picker always opens on today's date rather than on the date last shown; the
            // chosen date returns through DateSetListener, which writes dateView and calls
            // updateTimings on this fragment.
            datePickerDialog.show();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null for a fragment built without setArguments, so the fragment
        // must be created through newInstance for this read to succeed.
        pageNumber = getArguments().getInt("ARG_PAGE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_namaz_timing, container, false);
        // dateView is package-visible so DateSetListener can write the picked date into it
        // directly.
        dateView = view.findViewById(R.id.date);
        yearView = view.findViewById(R.id.year);
        saharView = view.findViewById(R.id.sahar);
        subhSadiqView = view.findViewById(R.id.subh_sadiq);
        tuluAftabView = view.findViewById(R.id.tulu_aftab);
        ishraqView = view.findViewById(R.id.ishraq);
        zawalView = view.findViewById(R.id.zawal);
        asarView = view.findViewById(R.id.asar);
        iftarView = view.findViewById(R.id.iftar);
        magribView = view.findViewById(R.id.magrib);
        ishaView = view.findViewById(R.id.isha);
        // Version TextView Code
        versionView = view.findViewById(R.id.version);

        // Get the app version name
        try {
            // getContext() is non-null here because onCreateView runs while the fragment is
            // attached.
            Context context = getContext();
            // Flag 0 asks only for basic package data, which is enough for versionName.
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            versionView.setText("App Version: " + versionName);
        } catch (
                PackageManager.NameNotFoundException e) {
            // On failure only the stack trace is logged and versionView keeps whatever text the
            // layout gave it.
            e.printStackTrace();
        }

        // Date Button Code
        dateButton = view.findViewById(R.id.date_button);
        // share button code
        shareButton = view.findViewById(R.id.share_button);

        // Display the current date and update namaz timings
        showCurrentDate();
        // This order matters: updateTimings reads the text showCurrentDate just put into dateView
        // and yearView, and uses the currentYear it set, so swapping the two calls would parse the
        // layout's initial text instead.
        updateTimings();

        // Add an OnClickListener to the shareButton
        shareButton.setOnClickListener(new View.OnClickListener() {
            // shareText is read at tap time, not when the listener is created, so each share
            // reflects the most recent successful update, including dates chosen later in the
            // picker.
            @Override
            public void onClick(View v) {
                // Create a new share intent
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The "text/plain" type lets the chooser list apps that accept plain text through
                // ACTION_SEND with EXTRA_TEXT.
                shareIntent.setType("text/plain");

                // Add the text you want to share
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);

                // Start the sharing activity
                startActivity(Intent.createChooser(shareIntent, "Share Namaz Timing"));
            }
        });

        // The page text view displays the page number taken from the fragment arguments in
        // onCreate, converted to its decimal string.
        TextView pageText = view.findViewById(R.id.page_text);
        pageText.setText(getString(R.string.page_label));
        pageText.setText(String.valueOf(pageNumber));
        return view;
    }
}
