/*
 * Reads configuration strings: the google_app_id string resource, and a value matched by index to
 * a key in two parallel arrays.
 */
package app.measurement;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Config utils for use with AppMeasurement.
 */
public abstract class ConfigUtils {

  public static String getGoogleAppId(Context context, String str, String resourcePackageName) {
    Preconditions.checkNotNull(context);
    // A null or empty package name falls back to the package ResourceUtils resolves from the
    // context.
    return ResourceUtils.getStringByName("google_app_id", context.getResources(),
        TextUtils.isEmpty(resourcePackageName) ? ResourceUtils.resolvePackageName(context) : resourcePackageName);
  }

  public static String findValueByKey(String key, String[] keys, String[] values) {
    Preconditions.checkNotNull(keys);
    Preconditions.checkNotNull(values);
    // Only indices present in both arrays are searched, so entries past the shorter length are
    // ignored.
    int min = Math.min(keys.length, values.length);
    int i = 0;
    while (i < min) {
      String currentKey = keys[i];
      // A null key matches a null entry. The first match wins, and no match returns null.
      if ((key == null && currentKey == null) || (key != null && key.equals(currentKey))) {
        return values[i];
      }
      i++;
    }
    return null;
  }
}
