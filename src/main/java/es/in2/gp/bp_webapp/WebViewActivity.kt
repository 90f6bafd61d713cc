/*
 * Shows a URL from the starting Intent inside a web view that has a close button. onCreate
 * inflates the layout, makes the button finish the activity, reads the "url" extra and passes it
 * to configureWebviewWithURL. The activity also ends itself whenever it is paused, so it never
 * stays in the back stack.
 */
package es.in2.gp.bp_webapp

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button

class WebViewActivity : AppCompatActivity() {

    var webview: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        val closeBtn: Button = findViewById<Button>(R.id.closeBtn)
        closeBtn.setOnClickListener {
            finish()
        }

        webview = this.findViewById<WebView>(R.id.webview)

        val url = intent.getStringExtra("url")

        configureWebviewWithURL(url)

    }

    fun configureWebviewWithURL(url: String) {

        webview?.webChromeClient = WebChromeClient()
        // Installing a WebViewClient keeps link navigation inside this view instead of handing it
        // to an external browser.
        webview?.webViewClient = WebViewClient()

        webview?.settings?.javaScriptEnabled = true

        webview?.loadUrl(url)

    }

    override fun onPause() {
        super.onPause()

        // The web view is closed as soon as the activity leaves the foreground
        finish()
    }

}
