/*
 * Starts the real MainActivity under Robolectric. It checks that the pager has five pages, that
 * page 0 has filled its timing views with text, and that page 1, built alongside it, has already
 * loaded the jamath timings address.
 */
package app.namaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.techirsh.melvisharam.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTimingsAndFirstWebPage() {
        // setup() runs create, start and resume, so the pager has attached its first pages before
        // any view is looked up.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(5, pager.getAdapter().getCount());
        // Magrib is absent here; NamazTimingFragmentTest checks it against iftar.
        for (int id : new int[]{R.id.sahar, R.id.subh_sadiq, R.id.tulu_aftab, R.id.ishraq, R.id.zawal,
                R.id.asar, R.id.iftar, R.id.isha}) {
            assertFalse(((TextView) activity.findViewById(id)).getText().toString().isEmpty());
        }
        // Only one web_view exists yet, because the pager builds just the current page and its
        // neighbour, so this is page 1's.
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals("https://www.portal.example/p/jamath-timings.html", shadowOf(webView).getLastLoadedUrl());
    }
}
