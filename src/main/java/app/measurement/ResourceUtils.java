/*
 * Picks the package whose resources should be read and fetches a string resource by name,
 * returning null instead of throwing when it is absent.
 */
package app.measurement;

import android.content.Context;
import android.content.res.Resources;

public abstract class ResourceUtils {
    public static String resolvePackageName(Context context) {
        try {
            // If the library's package resource id cannot be found, the app's own package name is
            // used instead.
            return context.getResources().getResourcePackageName(resources.LibraryResourceIds.packageResourceId);
        } catch (Resources.NotFoundException unused) {
            return context.getPackageName();
        }
    }

    public static final String getStringByName(String name, Resources resources, String packageName) {
        int identifier = resources.getIdentifier(name, "string", packageName);
        // getIdentifier returns 0 when no string with this name exists in the package.
        if (identifier == 0) {
            return null;
        }
        try {
            return resources.getString(identifier);
        } catch (Resources.NotFoundException unused) {
            return null;
        }
    }
}
