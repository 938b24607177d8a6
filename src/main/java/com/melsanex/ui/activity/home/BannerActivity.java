package com.melsanex.ui.activity.home;

import com.melsanex.ui.activity.user.HtmlActivity;

/**
 * A banner's page: type "2" loads url as a web address, type "3" shows url as HTML content.
 */
public class BannerActivity extends HtmlActivity {

    @Override
    public void initData() {
        String name = getIntent().getExtras().getString("name");
        String url = getIntent().getExtras().getString("url");
        String type = getIntent().getExtras().getString("type");
        tvName.setText(name);
        if ("2".equals(type)) {
            webView.loadUrl(url);
        } else if ("3".equals(type)) {
            webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
        }
    }
}
