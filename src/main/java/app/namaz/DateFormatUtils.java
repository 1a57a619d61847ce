/*
 * Builds a new ICU SimpleDateFormat for the given pattern and locale on every call.
 */
package app.namaz;

import android.icu.text.SimpleDateFormat;

import java.util.Locale;

public abstract class DateFormatUtils {
    public static SimpleDateFormat createDateFormat(String pattern, Locale locale) {
        return new SimpleDateFormat(pattern, locale);
    }
}
