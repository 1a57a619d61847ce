/*
 * Exercises the four web pages of MainActivity under Robolectric by calling each page's
 * WebViewClient callbacks directly. It checks the address each page loads, the progress bar hiding
 * when a load finishes, the bundled error page, which links stay in the WebView and which go to
 * other apps, mp3 downloads, image sharing through Picasso and a content URI, and the back key.
 * page() selects a position so the adapter creates that fragment, then finds it by the adapter's
 * tag; client() gets the client the fragment installed from the WebView's shadow.
 */
package app.namaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.PicassoProvider;
import com.techirsh.melvisharam.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {
    private static final String JAMATH_URL = "https://www.portal.example/p/jamath-timings.html";

    private MainActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private WebViewFragment page(int position) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(position);
        return (WebViewFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    private WebViewClient client(WebViewFragment fragment) {
        return shadowOf(fragment.webView).getWebViewClient();
    }

    @Test
    public void pagesLoadTheirAddressesAndHideProgressWhenFinished() {
        // urls[i - 1] is the address for page i: page 2 loads the activity's shop address, page 3
        // a bundled asset, and page 4 the home address.
        String[] urls = {JAMATH_URL, activity.getShopUrl(), "file:///android_asset/posts/directory.html", activity.getHomeUrl()};
        for (int i = 1; i <= 4; i++) {
            WebViewFragment fragment = page(i);
            assertEquals(urls[i - 1], shadowOf(fragment.webView).getLastLoadedUrl());
            // The progress bar is visible while loading, and only onPageFinished hides it.
            assertEquals(View.VISIBLE, fragment.progressBar.getVisibility());
            client(fragment).onPageFinished(fragment.webView, urls[i - 1]);
            assertEquals(View.GONE, fragment.progressBar.getVisibility());
        }
        // Pins the values of the two getters, since the loop above compares against them rather
        // than against fixed text.
        assertEquals("https://shop.portal.example/p/townapp.html", urls[1]);
        assertEquals("https://townblog.example", urls[3]);
    }

    @Test
    public void failedLoadShowsBundledErrorPage() {
        WebViewFragment fragment = page(1);
        // A load error, here a failed host lookup, replaces the page with the bundled error.html.
        client(fragment).onReceivedError(fragment.webView, WebViewClient.ERROR_HOST_LOOKUP, "no host", JAMATH_URL);
        assertEquals("file:///android_asset/error.html", shadowOf(fragment.webView).getLastLoadedUrl());
    }

    @Test
    public void ownSitesLoadInsideAndOtherAddressesOpenOutside() {
        WebViewFragment fragment = page(1);
        // Finishing the first load hides the progress bar, so its showing again can be traced to
        // the next link.
        client(fragment).onPageFinished(fragment.webView, JAMATH_URL);
        // A link on the townblog site returns false and loads in the same WebView, shows the
        // progress bar again and starts no other activity.
        assertFalse(client(fragment).shouldOverrideUrlLoading(fragment.webView, "https://townblog.example/post"));
        assertEquals("https://townblog.example/post", shadowOf(fragment.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, fragment.progressBar.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Any other web address returns true, leaves the WebView on its last page and goes to
        // another app as ACTION_VIEW with the link as data.
        assertTrue(client(fragment).shouldOverrideUrlLoading(fragment.webView, "https://elsewhere.example/page"));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://elsewhere.example/page"), view.getData());
        assertEquals("https://townblog.example/post", shadowOf(fragment.webView).getLastLoadedUrl());

        // With activity checking on, an intent that no activity can handle is refused; the link is
        // still claimed, a toast is shown and nothing starts.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client(fragment).shouldOverrideUrlLoading(fragment.webView, "noapp:page"));
        assertEquals("No app can open this link.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void mp3LinkQueuesDownload() {
        WebViewFragment fragment = page(1);
        // An mp3 link is not loaded but queued as exactly one DownloadManager request.
        assertTrue(client(fragment).shouldOverrideUrlLoading(fragment.webView, "https://audio.example/talk.mp3"));
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("Downloading file started.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imageLinkSavesAndSharesImage() throws Exception {
        // Picasso takes its context from this content provider, which has to be set up by hand in
        // a Robolectric test.
        Robolectric.setupContentProvider(PicassoProvider.class, "app.namaz.com.squareup.picasso");
        WebViewFragment fragment = page(1);
        File missing = new File(activity.getCacheDir(), "missing.png");
        // A file that does not exist is still claimed and shows the loading toast, but it must
        // never lead to a share.
        assertTrue(client(fragment).shouldOverrideUrlLoading(fragment.webView, Uri.fromFile(missing).toString()));
        assertEquals("Loading Image Share Options", ShadowToast.getTextOfLatestToast());

        File image = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // Writes a real 4x4 PNG so that Picasso can decode it.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        client(fragment).shouldOverrideUrlLoading(fragment.webView, Uri.fromFile(image).toString());
        System.gc(); // Picasso holds targets weakly: the share must survive a collection
        Intent chooser = null;
        // Picasso finishes on another thread and reports on the main looper, so the loop polls up
        // to 200 times: advance the looper, look for a started activity, then sleep briefly.
        for (int i = 0; i < 200 && chooser == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            chooser = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals("Share Image", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the address of the page the link came from, not the image's own
        // address.
        assertEquals(JAMATH_URL, send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image leaves as a content URI under the app's provider authority, not as a file URI.
        assertEquals("content", stream.getScheme());
        assertEquals("app.namaz.provider", stream.getAuthority());
        // Exactly one file lands in the app's pictures folder, for the image that decoded.
        assertEquals(1, activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).list().length);
        // the missing file, asked for first, ends in no second chooser
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backKeyGoesBackInHistory() {
        WebViewFragment fragment = page(1);
        // Robolectric's WebView keeps no history of its own and hands no key to its listener.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(fragment.webView, "mListenerInfo"), "mOnKeyListener");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With no history, back is not consumed and is left for the activity to handle.
        assertFalse(keys.onKey(fragment.webView, KeyEvent.KEYCODE_BACK, back));

        shadowOf(fragment.webView).pushEntryToHistory(JAMATH_URL);
        shadowOf(fragment.webView).pushEntryToHistory("https://townblog.example/post");
        // With two history entries the listener goes back once and consumes the key.
        assertTrue(keys.onKey(fragment.webView, KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(fragment.webView).getGoBackInvocations());
    }
}
