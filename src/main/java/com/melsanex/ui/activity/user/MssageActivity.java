package com.melsanex.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melsanex.R;
import com.melsanex.base.BaseActivity;
import com.melsanex.bean.messagebean;
import com.melsanex.http.ApiManager;
import com.melsanex.http.BaseListResult;
import com.melsanex.http.GlobalParams;
import com.melsanex.http.MD5;
import com.melsanex.http.MyTimeUtils;
import com.melsanex.http.Response;
import com.melsanex.http.RxHttp;

import java.util.SortedMap;
import java.util.TreeMap;

public class MssageActivity extends BaseActivity {


    @InjectView(R.id.back)
    FrameLayout back;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_commiy)
    TextView tvCommiy;
    @InjectView(R.id.commit)
    FrameLayout commit;
    @InjectView(R.id.userphoto)
    ImageView userphoto;
    @InjectView(R.id.tv_username)
    TextView tvUsername;
    @InjectView(R.id.tv_userphone)
    TextView tvUserphone;
    @InjectView(R.id.tv_num)
    TextView tvNum;
    @InjectView(R.id.imbach)
    ImageView imbach;
    @InjectView(R.id.rl_userinfo)
    RelativeLayout rlUserinfo;
    @InjectView(R.id.userphoto1)
    ImageView userphoto1;
    @InjectView(R.id.tv_username1)
    TextView tvUsername1;
    @InjectView(R.id.tv_userphone1)
    TextView tvUserphone1;
    @InjectView(R.id.tv_num2)
    TextView tvNum2;
    @InjectView(R.id.imbach2)
    ImageView imbach2;
    @InjectView(R.id.rl_userinfo2)
    RelativeLayout rlUserinfo2;
    private SharedPreferences sp;

    @Override
    public void initView() {

        tvName.setText("消息中心");
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        sp = getSharedPreferences("CmUserInfo", Context.MODE_PRIVATE);
        getmessagenum();

    }

    private void getmessagenum() {
        String stringDate = MyTimeUtils.getStringDate();
        SortedMap<String, Object> params = new TreeMap<>();
        SortedMap<String, Object> paramsTreeMap = new TreeMap<>();


        paramsTreeMap.put("APPUSER_ID", sp.getString("APPUSER_ID", ""));
        paramsTreeMap.put("GENRE", sp.getString("usertype", ""));
        params.put("createTime", stringDate);
        GlobalParams.encrypt(paramsTreeMap, params);

        Gson gson = new Gson();
        String json = gson.toJson(paramsTreeMap);
        params.put("sign", MD5.getMD5Str(stringDate + json));
        new RxHttp<>().send(ApiManager.getService().getmessage(params),
                new Response<BaseListResult<messagebean>>(MssageActivity.this, false, "") {
                    @Override
                    public void onNext(BaseListResult<messagebean> etBean) {
                        super.onNext(etBean);

                        if (etBean.response.toString().equals("0")) {


                            for (int i = 0; i < etBean.data.size(); i++) {

                                if (etBean.data.get(i).getTYPE().equals("1")) {

                                    if (!etBean.data.get(i).getCOUNT().equals("0")) {
                                        tvNum.setText(etBean.data.get(i).getCOUNT());
                                        tvNum.setVisibility(View.VISIBLE);
                                    } else {
                                        tvNum.setVisibility(View.GONE);
                                    }

                                } else {

                                    if (!etBean.data.get(i).getCOUNT().equals("0")) {
                                        tvNum2.setText(etBean.data.get(i).getCOUNT());
                                        tvNum2.setVisibility(View.VISIBLE);
                                    } else {
                                        tvNum2.setVisibility(View.GONE);
                                    }

                                }
                            }


                        } else {
                            toastLong(etBean.desc);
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
        return R.layout.activity_userm_msssage;
    }


    @OnClick({R.id.back, R.id.rl_userinfo, R.id.rl_userinfo2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_userinfo:

                startActivity(new Intent(MssageActivity.this, fwmssageActivity.class));
                break;
            case R.id.rl_userinfo2:
                startActivity(new Intent(MssageActivity.this, XtmssagelistActivity.class));
                break;
        }
    }
}
