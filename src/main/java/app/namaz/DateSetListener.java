package app.namaz;

import android.app.DatePickerDialog;
import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * DateSetListener class is used to handle date selection on the DatePickerDialog.
 */
class DateSetListener implements DatePickerDialog.OnDateSetListener {

    // Fragment whose date view and timings get updated
    final NamazTimingFragment fragment;

    // Constructor for the DateSetListener class
    DateSetListener(NamazTimingFragment fragment) {
        // The callback writes the fragment's dateView directly, which works because that field is
        // package-private.
        this.fragment = fragment;
    }

    /**
     * Sets the date in the dateView and updates the namaz timings.
     *
     * @param view		The DatePicker view associated with this listener.
     * @param year		The selected year.
     * @param month		The selected month (0-11).
     * @param dayOfMonth	The selected day of the month.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Create a Calendar instance and set the selected date
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(year, month, dayOfMonth);

        // Format the date string
        String dateString = dayOfMonth + "-" + (month + 1);
        // android.icu.text.SimpleDateFormat needs API 24. Below that, dateString keeps the day and
        // the one-based month joined as above.
        if (Build.VERSION.SDK_INT >= 24) {
            // "d-M" gives an unpadded day and a one-based month, such as "9-3", the form
            // updateTimings splits.
            SimpleDateFormat dateFormat = new SimpleDateFormat("d-M", Locale.getDefault());
            dateString = dateFormat.format(selectedDate.getTime());
        }

        // Update the dateView
        fragment.dateView.setText(dateString);

        // Update namaz timings based on the new date
        fragment.updateTimings();
    }
}
