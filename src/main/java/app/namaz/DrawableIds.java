/*
 * Holds resource ids as mutable static ints. Despite the class name, WebViewFragment passes
 * progressBar and webView to findViewById to locate its views.
 */
package app.namaz;

public abstract class DrawableIds {
    public static int drawableId1 = 2131230820;
    public static int drawableId2 = 2131230846;
    /**
     * Used in WebViewFragment.onCreateView to find the page-loading progress bar.
     */
    public static int progressBar = 2131231071;
    public static int drawableId4 = 2131231111;
    public static int drawableId5 = 2131231146;
    public static int drawableId6 = 2131231181;
    public static int drawableId7 = 2131231207;
    public static int drawableId8 = 2131231208;
    public static int drawableId9 = 2131231209;
    public static int drawableId10 = 2131231210;
    public static int drawableId11 = 2131231211;
    public static int drawableId12 = 2131231212;
    public static int drawableId13 = 2131231213;
    public static int drawableId14 = 2131231214;
    public static int drawableId15 = 2131231215;
    public static int drawableId16 = 2131231217;
    public static int drawableId17 = 2131231218;
    public static int drawableId18 = 2131231225;
    public static int drawableId19 = 2131231227;
    /**
     * Used in WebViewFragment.onCreateView to find the WebView that shows each page.
     */
    public static int webView = 2131231242;
    public static int drawableId21 = 2131231243;
}
