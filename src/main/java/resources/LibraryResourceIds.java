/*
 * Holds a mutable resource id; the tests show it steers ResourceUtils.resolvePackageName.
 */
package resources;

public abstract class LibraryResourceIds {
    public static int packageResourceId = app.namaz.R.string.google_app_id;
}
