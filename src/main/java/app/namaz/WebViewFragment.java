/*
 * Shows one tabbed page in a WebView, chosen by the page number given to newInstance. onCreate
 * reads that number back. onCreateView inflates the layout, takes the home and shop URLs from
 * MainActivity, picks the URL for the page and loads it. A routing WebViewClient then decides each
 * link: listed hosts stay inside the WebView, mp3 links go to DownloadManager, image links are
 * fetched with Picasso and shared, and anything else goes to another app. The back key walks
 * WebView history before the fragment lets go of it.
 */
package app.namaz;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.techirsh.melvisharam.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class WebViewFragment extends Fragment {
    /**
     * Bundle key under which newInstance stores the page number that onCreate reads back.
     */
    private static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Page number that selects the URL in onCreateView. Values 1 to 4 have a case.
     */
    private int mPage;
    /**
     * Overwritten with MainActivity.getHomeUrl() in onCreateView, and page 4 loads that value.
     */
    String blogUrl = "https://townblog.example";
    String sectionName = "udates";
    /**
     * Overwritten with MainActivity.getShopUrl() in onCreateView, and page 2 loads that value.
     */
    String shopUrl = "https://shop.portal.example/p/townapp.html";
    Handler handler = new Handler();
    String infoUrl = "http://townapp.provider.example/info?s=";
    /**
     * Replaced in onCreateView for pages 1 to 4. For any other page number this initial value is
     * loaded as is.
     */
    String url = "file:///android_asset/posts/";
    String prevUrl = "";
    /**
     * Made visible when an in-app link starts loading, and hidden again in onPageFinished.
     */
    ProgressBar progressBar;
    // Picasso holds its targets weakly, so the pending share target is kept here
    Target target;

    //Share Image
    public static Uri saveBitmapToUri(Bitmap bitmap, Context context) {
        // Writes the bitmap as a PNG and exposes it through the app's FileProvider so the
        // receiving app can read it. The millisecond timestamp gives every share its own file, and
        // any IOException yields null.
        try {
            // Create a file in the app's external files directory
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "townapp_app_" + System.currentTimeMillis() + ".png");
            FileOutputStream outputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
            outputStream.close();
            // The authority is the package name plus ".provider", which has to match a
            // FileProvider the app declares, or getUriForFile throws.
            return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    WebView webView;

    /**
     * Passing the page through arguments lets the value survive when the system recreates the
     * fragment, which a constructor parameter would not.
     */
    public static WebViewFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //Share Image
    public void shareImage(String imageUrl, final Context context) {
        // Each call replaces the previous target, so only the most recently requested image stays
        // referenced.
        target = new Target() {
            @Override
            public void onPrepareLoad(Drawable drawable) {

            }
            // A failed load does nothing, so the user sees only the earlier loading toast.
            @Override
            public void onBitmapFailed(Exception exception, Drawable errorDrawable) {

            }
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                // The shared text is the page the WebView shows when the bitmap arrives, not
                // necessarily the page where the link was tapped.
                String url = webView.getUrl();
                Uri imageUri = saveBitmapToUri(bitmap, context);
                // saveBitmapToUri returns null when writing fails, and the share is then abandoned
                // with a toast.
                if (imageUri == null) {
                    Toast.makeText(context, "Could not save the image.", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, url);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                // A chooser asks the user for the target app on every share.
                context.startActivity(Intent.createChooser(shareIntent, "Share Image"));
            }
        };

        // Picasso loads the image asynchronously and delivers the result to the target later.
        Picasso.get().load(imageUrl).into(target);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance. Without arguments, getArguments() is null and
        // this line throws.
        mPage = getArguments().getInt(ARG_PAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(LayoutIds.webViewFragment, container, false);

        progressBar = view.findViewById(DrawableIds.progressBar);
        // The cast means the fragment only works inside MainActivity. Any other host activity
        // throws ClassCastException.
        MainActivity activity = (MainActivity) getActivity();
        blogUrl = activity.getHomeUrl();
        shopUrl = activity.getShopUrl();

        webView = view.findViewById(DrawableIds.webView);
        // This client is replaced further down by the routing client.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Loads a stub document that only links style.css. The loadUrl call below replaces it.
        webView.loadDataWithBaseURL("", "<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" />", "text/html", "UTF-8", null);

        // Example: newInstance(2) loads MainActivity's shop URL, while newInstance(5) matches no
        // case and loads the posts asset folder URL.
        switch (mPage){
            case 1:
                this.url = "https://www.portal.example/p/jamath-timings.html";
                sectionName = "updates";
                break;

            case 2:
                this.url = shopUrl;
                sectionName = "store";
                break;

            case 3:
                this.url = "file:///android_asset/posts/directory.html";
                sectionName = "directory";
                break;

            case 4:
                this.url = blogUrl;
                sectionName = "more";
                break;

        }
        webView.loadUrl(this.url);

        // The progress callback is empty, so only the routing client shows and hides the progress
        // bar.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });

        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished load, including the bundled error page.
                progressBar.setVisibility(View.GONE);
            }

            // Uses the outer webView field, which is the same view passed in as wView.
            @Override
            public void onReceivedError(WebView wView, int errorCode, String description, String failingUrl) {
                // Show the bundled error page when loading fails
                webView.loadUrl("file:///android_asset/error.html");
            }

            // Returning true tells the WebView not to load the URL itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String dUrl) {

                if (dUrl.startsWith("http://townapp") ||
                        dUrl.startsWith("https://townapp") ||
                        dUrl.startsWith("http://portal") ||
                        dUrl.startsWith("https://portal.example") ||
                        dUrl.startsWith("http://www.portal") ||
                        dUrl.startsWith("https://www.portal") ||
                        dUrl.startsWith("http://townblog") ||
                        dUrl.startsWith("https://townblog") ||
                        dUrl.startsWith("http://me") ||
                        dUrl.startsWith("https://me") ||
                        dUrl.startsWith("http://www.me") ||
                        dUrl.startsWith("https://www.me") ||
                        dUrl.startsWith("http://shop") ||
                        dUrl.startsWith("https://shop") ||
                        dUrl.startsWith("https://bit") ) {
                    // The matching link loads inside this WebView, and the progress bar shows
                    // until onPageFinished hides it.
                    view.loadUrl(dUrl);
                    progressBar.setVisibility(View.VISIBLE);
                    return false;
                } else if (dUrl.endsWith("mp3")) {
                    // The test is on the URL's suffix only, so a link like song.mp3?x=1 does not
                    // match and falls through to the later branches.
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(dUrl));
                    request.allowScanningByMediaScanner();
                    // The download notification stays visible while the download runs and after it
                    // completes.
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                    downloadManager.enqueue(request);
                    Toast.makeText(getActivity(), "Downloading file started.", Toast.LENGTH_LONG).show();
                    return true;
                } else if (dUrl.endsWith("jpg") || dUrl.endsWith("jpeg") || dUrl.endsWith("png") || dUrl.endsWith("gif")) {
                    // The suffix test is case-sensitive, so photo.JPG skips this branch and goes
                    // to an external app.
                    Toast.makeText(getActivity(), "Loading Image Share Options", Toast.LENGTH_LONG).show();
                    // Sharing finishes later in the Picasso target. This branch reaches the final
                    // return true, so the WebView does not navigate to the image.
                    shareImage(dUrl, getActivity());
                } else {
                    try {
                        // Every other URL, such as a tel: link or an unlisted site, goes to
                        // whatever app handles ACTION_VIEW.
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(dUrl)));
                    } catch (ActivityNotFoundException e) {
                        // When no app can handle the link, it is dropped with a toast instead of
                        // crashing.
                        Toast.makeText(getActivity(), "No app can open this link.", Toast.LENGTH_LONG).show();
                    }
                    return true;
                }
                return true;

            }

        });

        webView.setOnKeyListener(new View.OnKeyListener(){
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event){
                // Only key-down is handled, so the matching key-up is never consumed.
                if(event.getAction() == KeyEvent.ACTION_DOWN){
                    // The listener is attached to the WebView, so v is always that WebView.
                    WebView webView = (WebView) v;

                    switch (keyCode){
                        case KeyEvent.KEYCODE_BACK:
                            // Back moves through WebView history first. On the first page false is
                            // returned, so the activity handles back as usual.
                            if(webView.canGoBack()){
                                webView.goBack();
                                return true;
                            }
                            break;
                    }
                }
                return false;
            }
        });

        return view;
    }
}
