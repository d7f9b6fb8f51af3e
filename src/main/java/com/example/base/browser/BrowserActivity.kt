/*
 * Opens a single WebView screen through start, which puts the title, the URL and the menu flag
 * into intent extras that onCreate and onCreateOptionsMenu read back. onCreate makes the TitleBar
 * the support action bar, turns on JavaScript and DOM storage, and loads the URL. All four menu
 * actions work on the WebView's current URL at the moment an item is chosen. Back presses, menu
 * actions and onDestroy all use the one WebView field that onCreate sets.
 */
package com.example.base.browser

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.example.base.R
import com.example.base.widget.TitleBar

/**
 * Shows a web page. An empty title is replaced by the page's own; the options menu (refresh, copy
 * link, open in a browser, share) is shown only when started with flag true.
 */
class BrowserActivity : AppCompatActivity() {

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mvvm_activity_browser)
        val titleBar = findViewById<TitleBar>(R.id.mTitleBar)
        // A missing extra becomes an empty title, so it is handled the same as an empty title
        // passed to start.
        val title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        titleBar.title = title
        setSupportActionBar(titleBar)
        titleBar.setNavigationOnClickListener { onBackPressed() }
        webView = findViewById(R.id.content)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Setting a plain WebViewClient keeps followed links inside this WebView instead of
        // handing them to another app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, pageTitle: String?) {
                // This checks the title captured in onCreate, not the bar's current text, so each
                // new page title keeps replacing the bar text when the start title was empty.
                if (title.isEmpty()) titleBar.title = pageTitle
            }
        }
        webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning false keeps the menu from being shown, and a missing flag extra counts as
        // false.
        if (!intent.getBooleanExtra(EXTRA_FLAG, false)) return false
        menuInflater.inflate(R.menu.mvvm_menu_browser, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The URL is read when the item is chosen, so it follows links and redirects rather than
        // the start URL. Null, when no page has loaded, becomes an empty string.
        val url = webView.url.orEmpty()
        when (item.itemId) {
            R.id.action_refresh -> webView.reload()
            // The URL is used as both the label and the text of the clip.
            R.id.action_copy -> (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText(url, url))
            R.id.action_browser -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            R.id.action_share -> startActivity(
                Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url), null)
            )
            else -> return super.onOptionsItemSelected(item)
        }
        // Only the four known items reach this line; any other id has already returned the result
        // from super.
        return true
    }

    override fun onBackPressed() {
        // Back steps through the page history before leaving.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_URL = "url"
        private const val EXTRA_FLAG = "flag"

        /**
         * Callers that leave out flag get the page without the options menu.
         */
        fun start(context: Context, title: String, url: String, flag: Boolean = false) {
            context.startActivity(
                Intent(context, BrowserActivity::class.java)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_FLAG, flag)
            )
        }
    }
}
