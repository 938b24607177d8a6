/*
 * Shows an account screen that, on each resume, checks the CmUserInfo preferences for an
 * APPUSER_ID. When one is stored, it requests the user's details and message counts from the
 * server; otherwise it resets the views to a logged-out state. Both requests build the same signed
 * body: the parameters go into a TreeMap, GlobalParams.encrypt is given that map with the outer
 * map, and the sign is the MD5 of createTime followed by the parameters' JSON. Clicks from the
 * injected views all land in onViewClicked, which opens a screen or first shows the login dialog
 * from tologin when no user id is stored. The preference handle is assigned in onResume, which the
 * click handler and both requests depend on.
 */
package com.melsanex.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.melsanex.R;
import com.melsanex.SwitchingidentityActivity;
import com.melsanex.base.BaseFragment;
import com.melsanex.bean.Userinfo;
import com.melsanex.bean.messagebean;
import com.melsanex.http.ApiManager;
import com.melsanex.http.BaseListResult;
import com.melsanex.http.BaseResult;
import com.melsanex.http.GlobalParams;
import com.melsanex.http.MD5;
import com.melsanex.http.MyTimeUtils;
import com.melsanex.http.Response;
import com.melsanex.http.RxHttp;
import com.melsanex.tool.RoundAngleImageView;
import com.melsanex.ui.activity.LoginActivity;
import com.melsanex.ui.activity.login.wsziliaoActivity;
import com.melsanex.ui.activity.user.MssageActivity;
import com.melsanex.ui.activity.user.MypaihangActivity;
import com.melsanex.ui.activity.user.MysettingActivity;
import com.melsanex.ui.activity.user.MyxinchouActivity;
import com.melsanex.ui.activity.user.myyhcarlistActivity;

import java.util.SortedMap;
import java.util.TreeMap;

public class MasteruserFragment extends BaseFragment{
    /**
     * The view fields below are filled by MasteruserFragment$$ViewInjector.inject and set back to
     * null by its reset.
     */
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_commiy)
    ImageView tvCommiy;
    @InjectView(R.id.commit)
    FrameLayout commit;
    @InjectView(R.id.userphoto)
    RoundAngleImageView userphoto;
    @InjectView(R.id.tv_username)
    TextView tvUsername;
    @InjectView(R.id.tv_userphone)
    TextView tvUserphone;
    @InjectView(R.id.rl_userinfo)
    RelativeLayout rlUserinfo;
    @InjectView(R.id.imbg1)
    ImageView imbg1;
    @InjectView(R.id.myymorry)
    RelativeLayout myymorry;
    @InjectView(R.id.imbg2)
    ImageView imbg2;
    @InjectView(R.id.myyyhangka)
    RelativeLayout myyyhangka;
    @InjectView(R.id.myyphang)
    RelativeLayout myyphang;
    @InjectView(R.id.rl_yaoq)
    RelativeLayout rlYaoq;
    @InjectView(R.id.mylxikf)
    RelativeLayout mylxikf;
    @InjectView(R.id.mysting)
    RelativeLayout mysting;
    @InjectView(R.id.rl_shenf)
    RelativeLayout rlShenf;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.tv_yknum)
    TextView tvYknum;
    /**
     * Reassigned on every onResume. It is read at click time and by both requests to get
     * APPUSER_ID and usertype.
     */
    private SharedPreferences sp;
    /**
     * Holds the data of the last user-details reply whose response code was "0".
     */
    Userinfo userinfo;
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayout() {
        // Every @InjectView and @OnClick id must exist in this layout, because the injector uses
        // findRequiredView for each one.
        return R.layout.msteruser_layout;
    }

    @Override
    public void onResume() {
        // Refreshes on every resume rather than once, so the views follow the stored login state
        // each time the fragment comes back to the foreground.
        super.onResume();
        // An absent APPUSER_ID reads as the empty default, which counts as logged out.
        sp =getActivity().getSharedPreferences("CmUserInfo", Context.MODE_PRIVATE);
        if(!sp.getString("APPUSER_ID","").equals("")){
            // Each reply writes to different views, so the order in which the two requests
            // complete does not matter.
            getuserinfo();
            getmessagenum();
        }else{
            // Logged-out placeholders. ct_13 is also the image Glide falls back to when the avatar
            // fails to load. The balances and the badge of a user who logged out are cleared.
            tvUsername.setText("未登录");
            tvPrice.setText("");
            tvYknum.setText("");
            // xiaoximsgbg2 is also the image getmessagenum sets when no message count is non-zero.
            tvCommiy.setImageResource(R.mipmap.xiaoximsgbg2);
            // Hidden here, and made visible again only by a successful user-details reply.
            tvUserphone.setVisibility(View.GONE);
            userphoto.setImageResource(R.mipmap.ct_13);
        }
    }
    /**
     * 获取用户详情
     */
    private  void  getuserinfo(){
        // createTime is used twice: as a field of the request and as the start of the signed text.
        // Both uses must come from this one value.
        String createTime = MyTimeUtils.getStringDate();
        // The TreeMaps keep their keys sorted, so the hashed JSON lists APPUSER_ID before GENRE
        // whatever the insertion order.
        SortedMap<String ,Object>  map = new TreeMap<>();
        SortedMap<String ,String>  params = new TreeMap<>();
        params.put("APPUSER_ID",sp.getString("APPUSER_ID",""));
        // GENRE is fixed at "2" here, while getmessagenum sends the stored usertype.
        params.put("GENRE","2");
        map.put("createTime",createTime);
        GlobalParams.encrypt(params,map);
        // The sign is computed after GlobalParams.encrypt, so it hashes params as they stand after
        // that call. If params then hold APPUSER_ID=42 and GENRE=2, the hashed text is createTime
        // followed by {"APPUSER_ID":"42","GENRE":"2"}.
        String sign = MD5.getMD5Str(createTime + new Gson().toJson(params));
        map.put("sign", sign);
        new RxHttp<>()
                .send(ApiManager.getService().getUSERInfo(map), new Response<BaseResult<Userinfo>>(getActivity(), false, "") {
                    @Override
                    public void onNext(BaseResult<Userinfo> o) {
                        // Both overrides call super first, so Response's own handling still runs
                        // before the fragment's.
                        super.onNext(o);
                        // Code "0" is success. Any other code shows the server's desc as a long
                        // toast and leaves the views as they were.
                        if(o.response.toString().equals("0")){
                            userinfo=o.data;
                            // If the image fails to load, Glide shows ct_13, the same avatar used
                            // when logged out. DiskCacheStrategy.ALL caches both the source and
                            // the transformed image.
                            RequestOptions options=new RequestOptions().error(R.mipmap.ct_13).diskCacheStrategy(DiskCacheStrategy.ALL);
                            Glide.with(getActivity()).load("http://images.example/"+userinfo.getLOGO()).apply(options) .into(userphoto);
                            // An empty nickname gets a prompt text instead of a blank name.
                            if(userinfo.getNICKNAME().equals("")){
                                tvUsername.setText("请设置昵称");
                            }else{
                                tvUsername.setText(userinfo.getNICKNAME());
                            }

                            tvPrice.setText(userinfo.getUSABLE());
                            tvYknum.setText(userinfo.getBANK_TOTAL());
                            tvUserphone.setVisibility(View.VISIBLE);
                            // When IS_AUDIT is "1", the second line shows the level name; any
                            // other value shows the unverified label.
                            if(userinfo.getIS_AUDIT().equals("1")){
                                tvUserphone.setText( userinfo.getLEVEL_NAME());
                            }else{
                                tvUserphone.setText("未认证");
                            }

                        }else{
                            toastLong(o.desc);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * These ids must match the click listeners bound in MasteruserFragment$$ViewInjector. userphoto
     * and rl_yaoq are wired but do nothing.
     */
    @OnClick({R.id.commit, R.id.rl_shenf, R.id.rl_userinfo, R.id.mysting, R.id.mylxikf, R.id.myymorry, R.id.myyyhangka, R.id.myyphang, R.id.userphoto, R.id.rl_yaoq})
    public void onViewClicked(View view) {
        // commit, rl_userinfo, mysting, myymorry, myyyhangka and myyphang read APPUSER_ID at click
        // time and route to tologin when it is empty. A logout after the last resume is therefore
        // still caught. rl_shenf and mylxikf skip that check.
        switch (view.getId()) {
            case R.id.commit:
                if(sp.getString("APPUSER_ID","").equals("")){
                    tologin();
                }else{
                    startActivity(new Intent(getActivity(), MssageActivity.class));
                }
                break;
            case R.id.rl_shenf:
                startActivity(new Intent(getActivity(), SwitchingidentityActivity.class));
                break;
            case R.id.rl_userinfo:
                if(sp.getString("APPUSER_ID","").equals("")){
                    tologin();
                }else{
                    Intent intent=new Intent(getActivity(),wsziliaoActivity.class);
                    // type is sent as the String "2", while the bank-card screen below gets flag
                    // as the int 2. Each receiver has to read the extra with the matching type.
                    intent.putExtra("type","2");
                    startActivity(intent);
                }
                break;
            case R.id.mysting:
                if(sp.getString("APPUSER_ID","").equals("")){
                    tologin();
                }else{
                    startActivity(new Intent(getActivity(), MysettingActivity.class));
                }
                break;
            case R.id.mylxikf:
                // mylxikf opens the dialog built by TOS without a login check.
                TOS();
                break;
            case R.id.myymorry:
                if(sp.getString("APPUSER_ID","").equals("")){
                    tologin();
                }else{
                    startActivity(new Intent(getActivity(), MyxinchouActivity.class));
                }

                break;
            case R.id.myyyhangka:
                if(sp.getString("APPUSER_ID","").equals("")){
                    tologin();
                }else{
                    Intent intent=new Intent(getActivity(), myyhcarlistActivity.class);
                    intent.putExtra("flag",2);
                    startActivity(intent);
                }

                break;
            case R.id.myyphang:
                if(sp.getString("APPUSER_ID","").equals("")){
                    tologin();
                }else{
                    startActivity(new Intent(getActivity(), MypaihangActivity.class));
                }

                break;
            case R.id.userphoto:
                break;
            case R.id.rl_yaoq:
                break;
        }

    }
    /**
     * Inflates layout_kefcall into a dialog that ignores taps outside it. qchu dismisses the
     * dialog, and commit dismisses it and then opens the dialer.
     */
    public void TOS() {
        final Dialog dl = new Dialog(getActivity(), R.style.dialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_kefcall, null);
        TextView call = view.findViewById(R.id.commit);
        TextView name = view.findViewById(R.id.tv_message);
        TextView quxiao = view.findViewById(R.id.qchu);
        dl.setCanceledOnTouchOutside(false);
        dl.setContentView(view);
        dl.show();
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dl.dismiss();
            }
        });
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dl.dismiss();
                callPhone("000-00000000");

            }
        });
    }
    /**
     * ACTION_DIAL only places the number in the dialer and the user still starts the call, so no
     * call permission is needed. The number is appended to "tel:" without encoding.
     */
    public void callPhone(String mobilePhone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + mobilePhone);
        intent.setData(data);
        startActivity(intent);
    }
    /**
     * Follows the same dialog pattern as TOS but uses layout_call and sets a message asking
     * whether to log in. commit dismisses the dialog and then opens LoginActivity.
     */
    public void tologin(){
        final Dialog dl = new Dialog(getActivity(), R.style.dialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_call, null);
        TextView call = view.findViewById(R.id.commit);
        TextView name=view.findViewById(R.id.tv_message) ;
        TextView quxiao=view.findViewById(R.id.qchu) ;
        name.setText("              您还未登录，是否去登录？              ");
        dl.setCanceledOnTouchOutside(false);
        dl.setContentView(view);
        dl.show();
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dl.dismiss();
            }
        });
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dl.dismiss();
                Intent intent=new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }
        });
    }
    /**
     * Uses the same signing steps as getuserinfo, but GENRE comes from the stored usertype, which
     * is the empty default if none was saved.
     */
    private  void  getmessagenum(){
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String ,Object>  map = new TreeMap<>();
        SortedMap<String ,String>  params = new TreeMap<>();
        params.put("APPUSER_ID",sp.getString("APPUSER_ID",""));
        params.put("GENRE",sp.getString("usertype",""));
        map.put("createTime",createTime);
        GlobalParams.encrypt(params,map);
        String sign = MD5.getMD5Str(createTime + new Gson().toJson(params));
        map.put("sign", sign);
        new RxHttp<>()
                .send(ApiManager.getService().getmessage(map), new Response<BaseListResult<messagebean>>(getActivity(), false, "") {
                    @Override
                    public void onNext(BaseListResult<messagebean> o) {
                        super.onNext(o);
                        if(o.response.toString().equals("0")){
                            boolean hasUnread=false;
                            // Any entry whose COUNT is not the string "0" marks unread, and the
                            // loop runs to the end without stopping early. With counts "0", "3",
                            // "0" the flag becomes true and xiaoximsgbg is shown. An empty list
                            // leaves it false.
                            for(int i=0;i<o.data.size();i++){
                                if(!o.data.get(i).getCOUNT().equals("0")){
                                    hasUnread=true;
                                }
                            }
                            if(hasUnread){
                                tvCommiy.setImageResource(R.mipmap.xiaoximsgbg);
                            }else{
                                tvCommiy.setImageResource(R.mipmap.xiaoximsgbg2);
                            }


                        }else{
                            toastLong(o.desc);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        throwable.printStackTrace();
                    }
                });
    }
}
