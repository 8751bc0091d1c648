/*
 * Watches page loads in a WebView for a 30-second timeout and decides how link navigation is
 * handled. Each page start replaces the shared Timer in a.d with a fresh one that schedules task
 * k, and a finished page cancels it. Load errors call a.a(). A URL that starts with any prefix in
 * a.f is sent as message 4 on a.b, and any other URL is loaded in the same view.
 */
package com.unionpay.mobile.android.upviews;

import android.graphics.Bitmap;
import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Timer;

// webView使用 加载超时监听
final class j extends WebViewClient
{
    final f a;
    
    private j(f owner)
    {
        super();
        a = owner;
    }

    /**
     * The byte argument is ignored, and the constructor only delegates to the one-argument form.
     */
    j(f owner, byte marker)
    {
        this(owner);
    }

    @Override
    public final void onPageFinished(WebView webview, String url)
    {
        super.onPageFinished(webview, url);
        a.d.cancel();
        a.d.purge();
    }

    @Override
    public final void onPageStarted(WebView webview, String url, Bitmap bitmap)
    {
        super.onPageStarted(webview, url, bitmap);
        // Cancelling the old timer first stops an earlier page's pending timeout from firing.
        if(a.d != null) a.d.cancel();
        a.d = new Timer();
        k timeoutTask = new k(this);
        a.d.schedule(timeoutTask, 30000L);
    }

    @Override
    public final void onReceivedError(WebView webview, int errorCode, String description, String failingUrl)
    {
        a.a();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String url)
    {
        // 查找与url开头匹配的拦截前缀
        String matched = null;
        if(a.f != null && a.f.size() != 0 && url != null && url.length() > 0)
        {
            for(int i = 0; a.f != null && i < a.f.size(); i++)
            {
                if(url.startsWith((String)a.f.get(i)))
                {
                    matched = (String)a.f.get(i);
                    break;
                }
            }
        }
        if(matched != null)
        {
            Message message = a.b.obtainMessage(4);
            message.obj = url;
            a.b.sendMessage(message);
            // Both branches return true, so the WebView never handles the navigation on its own.
            return true;
        } else
        {
            webview.loadUrl(url);
            return true;
        }
    }
}
