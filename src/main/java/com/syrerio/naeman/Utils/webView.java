/*
 * Activity that fills the screen with a WebView, enables JavaScript and exposes WebPayInterface
 * under the name "WebPayInterface" so the page can report payment results. It loads the URL from
 * the "url" intent extra. Load errors are logged and shown as a short toast.
 */
package com.syrerio.naeman.Utils;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class webView extends Activity {
    private WebView mWebview ;
    @Override
    public void onCreate( Bundle savedInstanceState ){
        super.onCreate(savedInstanceState);

        mWebview  = new WebView(this);
        mWebview .getSettings().setJavaScriptEnabled(true);

        // Added before loadUrl because an injected object only becomes visible to scripts on the
        // next page load.
        mWebview.addJavascriptInterface(new WebPayInterface(this), "WebPayInterface");
        final Activity activity = this;
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e("descriptions",description+"good");

                Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // The newer callback forwards to the older one, so both paths share one
                // log-and-toast handling.
                onReceivedError(view,
                        error.getErrorCode(),
                        error.getDescription().toString(),
                        request.getUrl().toString());
            }
        });
        mWebview.loadUrl(getIntent().getStringExtra("url"));

        // The view is attached after loading starts; the load runs either way.
        setContentView(mWebview );

    }
}
