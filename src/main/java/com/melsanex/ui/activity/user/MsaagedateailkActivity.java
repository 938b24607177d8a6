package com.melsanex.ui.activity.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melsanex.R;
import com.melsanex.base.BaseActivity;
import com.melsanex.http.ApiManager;
import com.melsanex.http.BaseResult;
import com.melsanex.http.GlobalParams;
import com.melsanex.http.MD5;
import com.melsanex.http.MyTimeUtils;
import com.melsanex.http.Response;
import com.melsanex.http.RxHttp;

import java.util.SortedMap;
import java.util.TreeMap;

public class MsaagedateailkActivity extends BaseActivity {


    @InjectView(R.id.back)
    FrameLayout back;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_commiy)
    TextView tvCommiy;
    @InjectView(R.id.commit)
    FrameLayout commit;
    @InjectView(R.id.tv_context)
    WebView tvContext;
    private SharedPreferences sp;
    String INFO_ID;

    String APPUSER_ID;

    @Override
    public void initView() {
        sp = getSharedPreferences("CmUserInfo", Context.MODE_PRIVATE);
        tvName.setText("消息详情");

        INFO_ID = getIntent().getExtras().getString("INFO_ID");

        WebSettings webSettings = tvContext.getSettings();
        webSettings.setJavaScriptEnabled(true); //设置支持javascript脚本


        tvContext.getSettings().setSavePassword(false); // 设置不保存密码
        tvContext.setVerticalScrollBarEnabled(false); //垂直不显示
        tvContext.setHorizontalScrollBarEnabled(false); //水平不显示，如需要显示去除这两个代码
        tvContext.getSettings().setSupportZoom(true); //支持缩放
        tvContext.getSettings().setUseWideViewPort(true); // 支持内容重新布局
        tvContext.getSettings().setDisplayZoomControls(false); //不显示webview缩放按钮
        tvContext.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        tvContext.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        tvContext.getSettings().setDomStorageEnabled(true);//支持存储


        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口


        tvContext.setWebViewClient(new WebViewClient());

    }


    @Override
    public void initData() {

        geth5();

    }

    private void geth5() {
        String stringDate = MyTimeUtils.getStringDate();
        SortedMap<String, Object> params = new TreeMap<>();
        SortedMap<String, Object> paramsTreeMap = new TreeMap<>();


        paramsTreeMap.put("INFO_ID", INFO_ID);
        paramsTreeMap.put("APPUSER_ID", sp.getString("APPUSER_ID", ""));

        params.put("createTime", stringDate);
        GlobalParams.encrypt(paramsTreeMap, params);

        Gson gson = new Gson();
        String json = gson.toJson(paramsTreeMap);
        params.put("sign", MD5.getMD5Str(stringDate + json));
        new RxHttp<>().send(ApiManager.getService().getmessageInfo(params),
                new Response<BaseResult<String>>(MsaagedateailkActivity.this, true, "") {
                    @Override
                    public void onNext(BaseResult<String> etBean) {
                        super.onNext(etBean);

                        if (etBean.response.toString().equals("0")) {


                            tvContext.loadUrl(etBean.data);


                        } else {
                            toastLong("" + etBean.desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                    }
                });


    }

    @Override
    public int initLayout() {
        return R.layout.activity_detailmssage;
    }


    @OnClick(R.id.back)
    public void onViewClicked() {


        finish();
    }


}
