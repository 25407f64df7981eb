package com.eltetix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.eltetix.AppTest;
import com.eltetix.R;
import com.eltetix.ui.dialog.LoginTipDialog;
import com.eltetix.ui.main.UserAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest extends AppTest {

    @Test
    public void privacyPageFromConsentDialog() throws Exception {
        PolicyActivity a = Robolectric.setupActivity(PolicyActivity.class);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        int at = text.toString().indexOf("《隐私政策》");
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(content);

        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "/web/Rule/privacyPolicy", url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("隐私条款"));
        }
    }

    @Test
    public void agreementPageFromLoginTip() {
        Activity host = Robolectric.setupActivity(Activity.class);
        new LoginTipDialog(host).show();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        text.getSpans(41, 42, ClickableSpan.class)[0].onClick(content);

        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(server.baseUrl() + "/web/Rule/agreement", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.tv_more)).getText().toString());
    }

    @Test
    public void agreementScreenShowsTheText() {
        UserAgreementActivity a = Robolectric.setupActivity(UserAgreementActivity.class);
        assertEquals(a.getString(R.string.user_agreement), ((TextView) a.findViewById(R.id.tv_text)).getText().toString());
    }
}
