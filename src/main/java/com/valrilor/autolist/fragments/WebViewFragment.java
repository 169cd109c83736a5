/*
 * Displays one web page inside the app and carries its browsing state across fragment recreation
 * through a file in the cache directory. onCreate reads the target URI and keeps or creates a
 * state file name. onCreateView configures the WebView and either restores the saved state or
 * loads the URI. Link clicks pass through handleUrlOverride, which hands phone, SMS and map links
 * elsewhere. onSaveInstanceState writes the state file that the next onCreateView reads back.
 */
package com.valrilor.autolist.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.valrilor.autolist.databinding.FragmentWebViewBinding;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.UUID;

import kotlin.io.FilesKt;
import timber.log.Timber;

public class WebViewFragment extends BaseFragment {

    private Uri uri;
    private WebView webView;
    private ProgressBar loader;
    /**
     * Names the cache file holding this fragment's WebView state. It is kept in the saved instance
     * state so a recreated fragment reads the file its predecessor wrote.
     */
    private String stateFileName;

    /**
     * Create a new fragment that displays the page at the given URI.
     */
    public static WebViewFragment newInstance(Uri uri) {
        WebViewFragment frag = new WebViewFragment();
        Bundle args = new Bundle();
        args.putParcelable("uri", uri);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            uri = getArguments().getParcelable("uri");
        }

        if (uri == null) {
            // A missing argument falls back to Uri.EMPTY, so the field is not null after onCreate.
            uri = Uri.EMPTY;
        }

        if (savedInstanceState != null) {
            stateFileName = savedInstanceState.getString("webview_state_file");
        }
        if (stateFileName == null) {
            // A random UUID suffix keeps the files of separate fragment instances apart.
            stateFileName = "webview_state_" + UUID.randomUUID();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        FragmentWebViewBinding layout = FragmentWebViewBinding.inflate(inflater);

        webView = layout.webView;
        loader = layout.webViewLoadingProgressBar;

        if (uri != null) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            webView.getSettings().setDomStorageEnabled(true);

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    if (!isAdded()) return;
                    // The bar stays visible while loading and hides once progress reaches 100.
                    WebViewFragment.this.loader.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
                    WebViewFragment.this.loader.setProgress(progress);
                }
            });

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    Timber.d(url);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode,
                                            String description, String failingUrl) {
                    Timber.e(description);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view,
                                                        WebResourceRequest request) {
                    // Both overloads route to handleUrlOverride, so newer and older WebView
                    // callbacks behave the same.
                    return WebViewFragment.this.handleUrlOverride(request.getUrl().toString());
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return WebViewFragment.this.handleUrlOverride(url);
                }
            });

            // After recreation the page comes from the state file instead of loading the URI
            // again.
            if (savedInstanceState != null) {
                restoreStateFromFile();
            } else {
                webView.loadUrl(uri.toString());
            }
        }

        return layout.getRoot();
    }

    /**
     * Returning true stops the WebView from loading the URL itself; false lets it load normally.
     * For example, tel:123 passes 123 to handlePhoneIntent and returns true.
     */
    private boolean handleUrlOverride(String url) {
        if (url.startsWith("tel:")) {
            // 'tel:' is 4 characters
            handlePhoneIntent(url.substring(4), false);
            return true;
        }

        if (url.startsWith("wtai://wp/mc")) {
            // 'wtai://wp/mc;' is 13 characters
            handlePhoneIntent(url.substring(13), false);
            return true;
        }

        // Check to see if it's a geo or sms link ... if so open an activity
        if (url.startsWith("sms:") || url.startsWith("geo:")) {
            final Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // If the fragment is detached or no app resolves the link, execution falls through to
            // false and the WebView loads it.
            if (isAdded() && intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
                return true;
            }
        }

        return false;
    }

    public boolean onBackPressed() {
        // Returns true when going back in the page history consumed the press, false so the caller
        // can handle it.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    private void saveStateToFile() {
        try {
            Bundle bundle = new Bundle();
            webView.saveState(bundle);

            // Only the Chromium state bytes are copied out of the bundle; if that key is absent,
            // nothing is written.
            byte[] bytes = bundle.getByteArray("WEBVIEW_CHROMIUM_STATE");

            File file = new File(getContext().getCacheDir(), stateFileName);
            if(bytes!=null){
                java.nio.file.Files.write(file.toPath(), bytes);
            }
        }catch(IOException ioException) {
            crashlytics.recordException(ioException);
        }
    }

    private void restoreStateFromFile() {
        try {
            File file = new File(getContext().getCacheDir(), stateFileName);
            // A missing or unreadable file raises IOException, which is recorded, and restoreState
            // is not called.
            byte[] bytes = Files.readAllBytes(file.toPath());

            Bundle bundle = new Bundle();
            bundle.putByteArray("WEBVIEW_CHROMIUM_STATE", bytes);
            webView.restoreState(bundle);
        } catch (IOException ioException) {
            crashlytics.recordException(ioException);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("webview_state_file", stateFileName);
        // The file name is put into outState so the next onCreate can locate the file written
        // here.
        saveStateToFile();
    }
}
