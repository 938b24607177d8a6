package com.melsanex.ui.activity.home;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.melsanex.R;
import com.melsanex.base.BaseActivity;

/**
 * A banner's page: type "2" loads url as a web address, type "3" shows url as HTML content.
 */
public class BannerActivity extends BaseActivity {
    TextView back;
    TextView tvName;
    WebView webView;

    @Override
    public int intiLayout() {
        return R.layout.activity_banner;
    }

    @Override
    public void initView() {
        back = (TextView) findViewById(R.id.back);
        tvName = (TextView) findViewById(R.id.tv_name);
        webView = (WebView) findViewById(R.id.webview);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        String name = getIntent().getExtras().getString("name");
        String url = getIntent().getExtras().getString("url");
        String type = getIntent().getExtras().getString("type");
        tvName.setText(name);
        if ("2".equals(type)) {
            webView.loadUrl(url);
        } else if ("3".equals(type)) {
            webView.loadData(url, "text/html; charset=UTF-8", null);
        }
    }
}
