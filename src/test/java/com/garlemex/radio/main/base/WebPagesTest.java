package com.garlemex.radio.main.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.garlemex.radio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.WebViewDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebPagesTest {

    @Test
    public void theActivityShowsTheUrlOfItsIntent() {
        String url = "https://www.radio.example/legal/cgu";
        Activity activity = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), url)).setup().get();
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void theForgotPasswordDialogShowsItsUrl() {
        Activity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        String url = "https://www.radio-service.example/reset.php";
        AlertDialog dialog = new WebViewDialog(host, "FORGOT_PASSWORD_DIALOG", null, url).build();
        dialog.show();
        assertEquals(url, shadowOf((WebView) dialog.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
