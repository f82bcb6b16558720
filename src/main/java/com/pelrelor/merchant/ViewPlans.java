/*
 * Shows plan details in a WebView with JavaScript turned on. onCreate loads the URL from the
 * "link" extra and then loads the "html" extra as text/html content into the same view. The close
 * menu item finishes the activity.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.commonutils.MenuIds;

public class ViewPlans extends AppCompatActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.view_plans_layout);

        android.support.v4.media.session.a.e(this);

        Intent i = getIntent();
        String link = i.getStringExtra("link");
        WebView wv = (WebView) findViewById(ViewIds.webview);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setWebViewClient(new UrlLoadWebViewClient(1));
        wv.loadUrl(link);

        Intent ij = getIntent();
        Bundle extras = ij.getExtras();
        String value = ij.getStringExtra("html");
        wv.loadData(value, "text/html", "UTF-8");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_close, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the close item is acted on; every other item is also reported as handled.
        int id = item.getItemId();
        if (id == com.example.commonutils.ViewIds.action_close) {
            finish();
        }
        // Returning true consumes the selection, so no further menu handling runs.
        return true;
    }
}
