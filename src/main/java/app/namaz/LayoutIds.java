/*
 * Holds layout resource ids. WebViewFragment inflates webViewFragment as its view.
 */
package app.namaz;

public abstract class LayoutIds {
    public static int layoutId1 = 2131427356;
    public static int layoutId2 = 2131427375;
    public static int webViewFragment = 2131427378;
}
