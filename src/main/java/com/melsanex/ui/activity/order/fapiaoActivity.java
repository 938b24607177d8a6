/*
 * Shows a form for creating or editing one invoice record, in either a short ordinary layout (type
 * "1") or a longer VAT layout (type "2"). initView reads the launch extras and chooses the first
 * layout, and initData, which depends on the name and sp set there, may load an existing record
 * and always loads the list of invoice contents. Taps go through onViewClicked, which switches the
 * type, opens the title and content pickers, or checks the form and sends an add or update
 * request. The strings INVOICE_TYPE, CATEGORY and CONTENTID carry the current choices from the
 * pickers and the loaded record into those requests. Every request builds a sorted body, passes it
 * through GlobalParams.encrypt, and signs it with an MD5 of createTime plus the body's JSON.
 */
package com.melsanex.ui.activity.order;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.melsanex.R;
import com.melsanex.base.BaseActivity;
import com.melsanex.bean.fabiaobean;
import com.melsanex.bean.fapiaocontentbean;
import com.melsanex.http.ApiManager;
import com.melsanex.http.BaseListResult;
import com.melsanex.http.BaseResult;
import com.melsanex.http.GlobalParams;
import com.melsanex.http.MD5;
import com.melsanex.http.MyTimeUtils;
import com.melsanex.http.Response;
import com.melsanex.http.RxHttp;
import com.melsanex.utils.SimulateDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class fapiaoActivity extends BaseActivity {
    @InjectView(R.id.back)
    FrameLayout back;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_commiy)
    TextView tvCommiy;
    @InjectView(R.id.commit)
    FrameLayout commit;
    @InjectView(R.id.bt_1)
    Button bt1;
    @InjectView(R.id.bt_2)
    Button bt2;
    @InjectView(R.id.tvlefttop)
    TextView tvlefttop;
    @InjectView(R.id.tv_contextxuanztop)
    TextView tvContextxuanztop;
    @InjectView(R.id.lrl_top)
    RelativeLayout lrlTop;
    @InjectView(R.id.tvleft)
    TextView tvleft;
    @InjectView(R.id.lrl_0)
    RelativeLayout lrl0;
    @InjectView(R.id.tvleft1)
    TextView tvleft1;
    @InjectView(R.id.lrl_1)
    RelativeLayout lrl1;
    @InjectView(R.id.tvleft2)
    TextView tvleft2;
    @InjectView(R.id.lrl_2)
    RelativeLayout lrl2;
    @InjectView(R.id.tvleft3)
    TextView tvleft3;
    @InjectView(R.id.lrl_3)
    RelativeLayout lrl3;
    @InjectView(R.id.tvleft4)
    TextView tvleft4;
    @InjectView(R.id.lrl_4)
    RelativeLayout lrl4;
    @InjectView(R.id.tvleft5)
    TextView tvleft5;
    @InjectView(R.id.lrl_5)
    RelativeLayout lrl5;
    @InjectView(R.id.tvleft6)
    TextView tvleft6;
    @InjectView(R.id.tv_contextxuanz)
    TextView tvContextxuanz;
    @InjectView(R.id.lrl_6)
    RelativeLayout lrl6;
    @InjectView(R.id.comnitBTM)
    Button comnitBTM;
    @InjectView(R.id.UNIT_NAMEed)
    EditText UNITNAMEed;
    @InjectView(R.id.ed_shibiema)
    EditText edShibiema;
    @InjectView(R.id.ed_zhudiz)
    EditText edZhudiz;
    @InjectView(R.id.ed_phone)
    EditText edPhone;
    @InjectView(R.id.ed_bankname)
    EditText edBankname;
    @InjectView(R.id.ed_idyh)
    EditText edIdyh;
    /**
     * initView picks its layout branch from this value, and nothing in this class changes it from
     * 1.
     */
    int type = 1;
    private SharedPreferences sp;
    private String name;
    /**
     * Set by the bt_1 and bt_2 clicks and by a loaded record. On submit it decides which
     * validation chain runs and which request is sent.
     */
    private String INVOICE_TYPE="1";//1普通2增值
    /**
     * Stays empty until the title picker or a loaded record sets it. While it is empty, an
     * ordinary-type submit stops at the title check.
     */
    private String CATEGORY="";//1个人2单位
    /**
     * Holds the id of the chosen entry from listdata. The ordinary-type submit requires it to be
     * non-empty, while the VAT submit checks the visible label in tvContextxuanz instead.
     */
    private String CONTENTID="";
    /**
     * A new SimulateDialog is created each time the title selector is tapped, and this field keeps
     * the latest one so its option listeners can close it.
     */
    private SimulateDialog dialog;
    /**
     * Rebuilt on every tap of the content selector. Its finish button calls returnData, which
     * delivers the chosen position to onOptionsSelect.
     */
    OptionsPickerView pvCustomOptions;
    Dialog mDialog;
    /**
     * Filled from the launch extras. Only the detail request and the two update requests send it.
     */
    private String INVOICE_ID="";
    /**
     * The last record returned by getfabiaodetail, used only to fill the form and the selection
     * strings.
     */
    fabiaobean fabiaobeaninfo;
    @Override
    public int initLayout() {
        return  R.layout.activity_userm_fabiao;
    }

    @Override
    public void initView() {
        // The launching intent must carry a "name" extra, because initData and the submit branch
        // both call equals on this value.
        name=getIntent().getExtras().getString("name");
        INVOICE_ID=getIntent().getExtras().getString("INVOICE_ID");
        // Every request reads APPUSER_ID from this preferences file and falls back to an empty
        // string if the key is absent.
        sp= getSharedPreferences("CmUserInfo", MODE_PRIVATE);
        tvName.setText(name);
        // These two branches set the same row visibility as the bt_1 and bt_2 clicks: the ordinary
        // layout shows lrlTop, lrl0 and lrl6 and hides lrl1 to lrl5, and the VAT layout hides only
        // lrlTop.
        if (type==1) {
            lrlTop.setVisibility(View.VISIBLE);
            lrl6.setVisibility(View.VISIBLE);
            lrl0.setVisibility(View.VISIBLE);
            lrl1.setVisibility(View.GONE);
            lrl2.setVisibility(View.GONE);
            lrl3.setVisibility(View.GONE);
            lrl4.setVisibility(View.GONE);
            lrl5.setVisibility(View.GONE);
        }else {
            lrlTop.setVisibility(View.GONE);
            lrl6.setVisibility(View.VISIBLE);
            lrl0.setVisibility(View.VISIBLE);
            lrl1.setVisibility(View.VISIBLE);
            lrl2.setVisibility(View.VISIBLE);
            lrl3.setVisibility(View.VISIBLE);
            lrl4.setVisibility(View.VISIBLE);
            lrl5.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // Only the exact edit title string switches the screen into edit mode. Any other name is
        // treated as a new invoice, both here and on submit.
        if (name.equals("编辑发票")){
            /**
             * 编辑发票
             */
            getfabiaodetail();
        }
        //获取发票内容列表
        getlist();
    }

    /**
     * 获取发票详情
     */
    private void getfabiaodetail(){
        // Because both maps are TreeMaps, the JSON of body has its keys in sorted order. For
        // example, APPUSER_ID comes before INVOICE_ID, so the signed string is createTime followed
        // by {"APPUSER_ID":…,"INVOICE_ID":…} each time.
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> params = new TreeMap<>();
        SortedMap<String, Object> body = new TreeMap<>();
        body.put("APPUSER_ID",sp.getString("APPUSER_ID",""));
        body.put("INVOICE_ID",INVOICE_ID);
        params.put("createTime", createTime);
        GlobalParams.encrypt(body, params);
        // The signature is taken after GlobalParams.encrypt has run, over createTime concatenated
        // with body's JSON.
        params.put("sign", MD5.getMD5Str(createTime + (new Gson().toJson(body))));
        new RxHttp<BaseResult<fabiaobean>>().send(ApiManager.getService().getInfofabiao(params), new Response<BaseResult<fabiaobean>>(this, false, "") {
            @Override
            public void onNext(BaseResult<fabiaobean> response) {
                super.onNext(response);

                // A response code of "0" means success. Any other code shows the server's desc and
                // leaves the form unchanged.
                if (response.response.toString().equals("0")) {//成功
                    fabiaobeaninfo=response.data;
                    // An INVOICE_TYPE of "1" restores the ordinary layout and button styles, the
                    // same as a bt_1 tap. Any other value is treated as VAT.
                    if (fabiaobeaninfo.getINVOICE_TYPE().equals("1")){
                       //普通发票
                       bt1.setBackgroundResource(R.mipmap.fabiao2);
                       bt1.setTextColor(Color.WHITE);
                       bt2.setBackgroundResource(R.mipmap.fabiai1);
                       bt2.setTextColor(0xFF999999);
                       lrlTop.setVisibility(View.VISIBLE);
                       lrl6.setVisibility(View.VISIBLE);
                       lrl0.setVisibility(View.VISIBLE);
                       lrl1.setVisibility(View.GONE);
                       lrl2.setVisibility(View.GONE);
                       lrl3.setVisibility(View.GONE);
                       lrl4.setVisibility(View.GONE);
                       lrl5.setVisibility(View.GONE);
                       INVOICE_TYPE="1";
                       // A CATEGORY of "1" shows the personal title, and any other value shows the
                       // unit title.
                       if (fabiaobeaninfo.getCATEGORY().equals("1")) {
                           tvContextxuanztop.setText("个人");
                       }else {
                           tvContextxuanztop.setText("单位");
                       }
                       UNITNAMEed.setText(fabiaobeaninfo.getUNIT_NAME());
                       tvContextxuanz.setText(fabiaobeaninfo.getINVOICE_CONTENT());
                       // The loaded content id and category are copied into the fields, so a
                       // submit without reopening the pickers sends the stored values back.
                       CONTENTID=fabiaobeaninfo.getCONTENT();
                       CATEGORY=fabiaobeaninfo.getCATEGORY();
                   }else {
                       bt1.setBackgroundResource(R.mipmap.fabiai1);
                       bt1.setTextColor(0xFF999999);
                       bt2.setBackgroundResource(R.mipmap.fabiao2);
                       bt2.setTextColor(Color.WHITE);
                       lrlTop.setVisibility(View.GONE);
                       lrl6.setVisibility(View.VISIBLE);
                       lrl0.setVisibility(View.VISIBLE);
                       lrl1.setVisibility(View.VISIBLE);
                       lrl2.setVisibility(View.VISIBLE);
                       lrl3.setVisibility(View.VISIBLE);
                       lrl4.setVisibility(View.VISIBLE);
                       lrl5.setVisibility(View.VISIBLE);
                       INVOICE_TYPE="2";
                       UNITNAMEed.setText(fabiaobeaninfo.getUNIT_NAME());
                       // The VAT branch fills all six text fields so that the VAT validation chain
                       // passes if the stored record is complete.
                       edShibiema.setText(fabiaobeaninfo.getTAX_NUM());
                       edZhudiz.setText(fabiaobeaninfo.getREFISTER_ADDRESS());
                       edPhone.setText(fabiaobeaninfo.getREFISTER_PHONE());
                       edBankname.setText(fabiaobeaninfo.getBANK());
                       edIdyh.setText(fabiaobeaninfo.getBANK_NUMBER());
                       tvContextxuanz.setText(fabiaobeaninfo.getINVOICE_CONTENT());
                       CONTENTID=fabiaobeaninfo.getCONTENT();
                       CATEGORY=fabiaobeaninfo.getCATEGORY();
                   }
                } else {
                    toastLong(response.desc);
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }
        });
    }

    /**
     * Replaced as a whole by the getlist response. It must stay aligned by index with listdata2,
     * which getContentData builds from it in the same order.
     */
    List<fapiaocontentbean> listdata=new ArrayList<>();
    List<String> listdata2=new ArrayList<>();
    /**
     * 获取发票内容列表
     */
    private void getlist(){
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> params = new TreeMap<>();
        SortedMap<String, Object> body = new TreeMap<>();
        body.put("APPUSER_ID",sp.getString("APPUSER_ID",""));
        params.put("createTime", createTime);
        GlobalParams.encrypt(body, params);
        params.put("sign", MD5.getMD5Str(createTime + (new Gson().toJson(body))));
        new RxHttp<BaseListResult<fapiaocontentbean>>().send(ApiManager.getService().getListcontent(params), new Response<BaseListResult<fapiaocontentbean>>(this, false, "") {
            @Override
            public void onNext(BaseListResult<fapiaocontentbean> response) {
                super.onNext(response);

                if (response.response.toString().equals("0")) {//成功
                    // Until this response arrives, listdata is empty, so a picker opened earlier
                    // shows no entries and its selection is ignored.
                    listdata=response.data;
                } else {
                    toastLong(response.desc);
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }
        });
    }

    /**
     * 新增增值税发票信息
     */
    private void invoiceadd2(){
        // Creates a VAT record. CATEGORY is always sent as "2" whatever the CATEGORY field holds,
        // and the six text fields are sent as typed.
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> params = new TreeMap<>();
        SortedMap<String, Object> body = new TreeMap<>();
        body.put("APPUSER_ID",sp.getString("APPUSER_ID",""));
        body.put("INVOICE_TYPE",INVOICE_TYPE);
        body.put("UNIT_NAME",UNITNAMEed.getText().toString());
        body.put("TAX_NUM",edShibiema.getText().toString());
        body.put("REFISTER_ADDRESS",edZhudiz.getText().toString());
        body.put("REFISTER_PHONE",edPhone.getText().toString());
        body.put("BANK",edBankname.getText().toString());
        body.put("BANK_NUMBER",edIdyh.getText().toString());
        body.put("CATEGORY","2");
        body.put("CONTENT",CONTENTID);
        params.put("createTime", createTime);
        GlobalParams.encrypt(body, params);
        params.put("sign", MD5.getMD5Str(createTime + (new Gson().toJson(body))));
        new RxHttp<BaseResult>().send(ApiManager.getService().addfapiao(params), new Response<BaseResult>(this, false, "") {
            @Override
            public void onNext(BaseResult response) {
                super.onNext(response);

                if (response.response.toString().equals("0")) {//成功
                    toastLong(response.desc);
                    // On success the screen closes. On failure it stays open with the entered
                    // values so the user can retry.
                    finish();
                } else {
                    toastLong(response.desc);
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }
        });
    }

    /**
     * 新增普通发票信息
     */
    private void invoiceadd(){
        // Creates an ordinary record, sending only the type, category, name and content id from
        // the form.
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> params = new TreeMap<>();
        SortedMap<String, Object> body = new TreeMap<>();
        body.put("APPUSER_ID",sp.getString("APPUSER_ID",""));
        body.put("INVOICE_TYPE",INVOICE_TYPE);
        body.put("CATEGORY",CATEGORY);
        body.put("UNIT_NAME",UNITNAMEed.getText().toString());
        body.put("CONTENT",CONTENTID);
        params.put("createTime", createTime);
        GlobalParams.encrypt(body, params);
        params.put("sign", MD5.getMD5Str(createTime + (new Gson().toJson(body))));
        new RxHttp<BaseResult>().send(ApiManager.getService().addfapiao(params), new Response<BaseResult>(this, false, "") {
            @Override
            public void onNext(BaseResult response) {
                super.onNext(response);

                if (response.response.toString().equals("0")) {//成功
                    toastLong(response.desc);
                    finish();
                } else {
                    toastLong(response.desc);
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }
        });
    }

    @OnClick({R.id.back, R.id.bt_1, R.id.bt_2, R.id.tv_contextxuanz, R.id.tv_contextxuanztop,R.id.comnitBTM})
    public void onViewClicked(View view) {
        // Dispatches on the id of the tapped view. Only the six ids bound with listeners reach
        // this switch.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Switching the type changes only the button styles, row visibility and INVOICE_TYPE.
            // Text already typed into hidden fields stays and is not cleared.
            case R.id.bt_1:
                bt1.setBackgroundResource(R.mipmap.fabiao2);
                bt1.setTextColor(Color.WHITE);
                bt2.setBackgroundResource(R.mipmap.fabiai1);
                bt2.setTextColor(0xFF999999);
                lrlTop.setVisibility(View.VISIBLE);
                lrl6.setVisibility(View.VISIBLE);
                lrl0.setVisibility(View.VISIBLE);
                lrl1.setVisibility(View.GONE);
                lrl2.setVisibility(View.GONE);
                lrl3.setVisibility(View.GONE);
                lrl4.setVisibility(View.GONE);
                lrl5.setVisibility(View.GONE);
                INVOICE_TYPE="1";
                break;
            case R.id.bt_2:
                bt1.setBackgroundResource(R.mipmap.fabiai1);
                bt1.setTextColor(0xFF999999);
                bt2.setBackgroundResource(R.mipmap.fabiao2);
                bt2.setTextColor(Color.WHITE);
                lrlTop.setVisibility(View.GONE);
                lrl6.setVisibility(View.VISIBLE);
                lrl0.setVisibility(View.VISIBLE);
                lrl1.setVisibility(View.VISIBLE);
                lrl2.setVisibility(View.VISIBLE);
                lrl3.setVisibility(View.VISIBLE);
                lrl4.setVisibility(View.VISIBLE);
                lrl5.setVisibility(View.VISIBLE);
                INVOICE_TYPE="2";
                break;
            // The nested checks stop at the first empty value and show its message, so at most one
            // message appears per tap. For example, a VAT form with everything filled except the
            // phone shows only the phone prompt and sends nothing. Edit mode leads to the update
            // requests, and any other mode leads to the add requests.
            case R.id.comnitBTM:
                if (name.equals("编辑发票")){
                    if (INVOICE_TYPE.equals("1")){
                        if (!CATEGORY.equals("")){
                            if (!UNITNAMEed.getText().toString().equals("")){
                                if (!CONTENTID.equals("")){
                                    updateinvoiceadd();
                                }else {
                                    toastLong("请选择发票内容");
                                }
                            }else {
                                toastLong("请输入名称");
                            }
                        }else {
                            toastLong("请选择发票抬头");
                        }
                    }else {
                        if (!UNITNAMEed.getText().toString().equals("")){
                            if (!edShibiema.getText().toString().equals("")){
                                if (!edZhudiz.getText().toString().equals("")){
                                    if (!edPhone.getText().toString().equals("")){
                                        if (!edBankname.getText().toString().equals("")){
                                            if (!edIdyh.getText().toString().equals("")){
                                                // The VAT chain checks the content label rather than
                                                // CONTENTID, so a label filled from a loaded record
                                                // is enough to pass this check.
                                                if (!tvContextxuanz.getText().toString().equals("")){
                                                    updateinvoiceadd2();
                                                }else {
                                                    toastLong("请选择发票内容");
                                                }
                                            }else {
                                                toastLong("请输入银行账号");
                                            }
                                        }else {
                                            toastLong("请输入开户银行");
                                        }
                                    }else {
                                        toastLong("请输入注册电话");
                                    }
                                }else {
                                    toastLong("请输入注册地址");
                                }
                            }else {
                                toastLong("请输入纳税人识别码");
                            }
                        }else {
                            toastLong("请输入名称");
                        }
                    }
                }else {
                    //新增发票
                    if (INVOICE_TYPE.equals("1")){
                        if (!CATEGORY.equals("")){
                            if (!UNITNAMEed.getText().toString().equals("")){
                                if (!CONTENTID.equals("")){
                                    invoiceadd();
                                }else {
                                    toastLong("请选择发票内容");
                                }
                            }else {
                                toastLong("请输入名称");
                            }
                        }else {
                            toastLong("请选择发票抬头");
                        }
                    }else {
                        if (!UNITNAMEed.getText().toString().equals("")){
                            if (!edShibiema.getText().toString().equals("")){
                                if (!edZhudiz.getText().toString().equals("")){
                                    if (!edPhone.getText().toString().equals("")){
                                        if (!edBankname.getText().toString().equals("")){
                                            if (!edIdyh.getText().toString().equals("")){
                                                if (!tvContextxuanz.getText().toString().equals("")){
                                                    invoiceadd2();
                                                }else {
                                                    toastLong("请选择发票内容");
                                                }
                                            }else {
                                                toastLong("请输入银行账号");
                                            }
                                        }else {
                                            toastLong("请输入开户银行");
                                        }
                                    }else {
                                        toastLong("请输入注册电话");
                                    }
                                }else {
                                    toastLong("请输入注册地址");
                                }
                            }else {
                                toastLong("请输入纳税人识别码");
                            }
                        }else {
                            toastLong("请输入名称");
                        }
                    }
                }

                break;
            case R.id.tv_contextxuanz:
                // getContentData appends to listdata2. Without this clear, each reopening would
                // duplicate labels and shift their indexes away from listdata.
                listdata2.clear();
                //发票内容选择
                pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        // With no contents (not loaded yet, or none served) nothing is chosen.
                        if (listdata.size() == 0) {
                            return;
                        }
                       // options1 indexes both lists, which works only because listdata2 was just
                       // rebuilt from listdata in the same order.
                       CONTENTID=listdata.get(options1).getINVOICE_CONTENT_ID();
                        tvContextxuanz.setText(listdata2.get(options1));
                    }
                }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own finish and cancel controls. Cancel
                        // only dismisses, so CONTENTID and the label stay unchanged.
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });

                    }
                })
                        .isDialog(true)
                        .build();
                // The picker gets a freshly built label list, and setSelectOptions(1) preselects
                // index 1, the second entry, instead of the first.
                pvCustomOptions.setPicker(getContentData());
                pvCustomOptions.setSelectOptions(1);
                // The dialog exists only because isDialog(true) was set. Its container is
                // stretched to full width with no side margins, and the window is anchored to the
                // bottom of the screen with the slide animation.
                mDialog = pvCustomOptions.getDialog();
                if (mDialog != null) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            Gravity.BOTTOM);
                    params.leftMargin = 0;
                    params.rightMargin = 0;
                    pvCustomOptions.getDialogContainerLayout().setLayoutParams(params);
                    Window dialogWindow = mDialog.getWindow();
                    if (dialogWindow != null) {
                        dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                        dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                    }
                }

                pvCustomOptions.show();

                break;
            // Lets the user choose a title. The unit option sets CATEGORY to "2" and the personal
            // option sets it to "1", and each also relabels tvleft before closing the dialog.
            case R.id.tv_contextxuanztop:
                dialog=new SimulateDialog(fapiaoActivity.this);
                dialog.setBottom();
                dialog.setRight("单位", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvContextxuanztop.setText("单位");
                        CATEGORY="2";
                        tvleft.setText("单位名称");
                        dialog.close();
                    }
                });
                dialog.setLeft("个人", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvContextxuanztop.setText("个人");
                        CATEGORY="1";
                        tvleft.setText("个人名称");
                        dialog.close();
                    }
                });
                dialog.showDialog();
                break;
        }
    }

    /**
     * 拿到数据
     * @return
     */
    private List<String> getContentData() {
        // Appends to listdata2 without clearing it first, so callers must clear it before calling,
        // or the labels repeat and their indexes drift away from listdata.
        for (int i=0;i<listdata.size();i++){
            listdata2.add(listdata.get(i).getINVOICE_CONTENT());
        }
        return listdata2;
    }

    private View.OnClickListener dismissDialog = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.close();
        }
    };

    /**
     * 修改增值税发票信息
     */
    private void updateinvoiceadd2(){
        // Works like invoiceadd2 but also sends INVOICE_ID and posts to the update endpoint, so
        // the server changes the existing record instead of creating a new one.
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> params = new TreeMap<>();
        SortedMap<String, Object> body = new TreeMap<>();
        body.put("APPUSER_ID",sp.getString("APPUSER_ID",""));
        body.put("INVOICE_TYPE",INVOICE_TYPE);
        body.put("INVOICE_ID",INVOICE_ID);
        body.put("UNIT_NAME",UNITNAMEed.getText().toString());
        body.put("TAX_NUM",edShibiema.getText().toString());
        body.put("REFISTER_ADDRESS",edZhudiz.getText().toString());
        body.put("REFISTER_PHONE",edPhone.getText().toString());
        body.put("BANK",edBankname.getText().toString());
        body.put("BANK_NUMBER",edIdyh.getText().toString());
        body.put("CATEGORY","2");
        body.put("CONTENT",CONTENTID);
        params.put("createTime", createTime);
        GlobalParams.encrypt(body, params);
        params.put("sign", MD5.getMD5Str(createTime + (new Gson().toJson(body))));
        new RxHttp<BaseResult>().send(ApiManager.getService().updatefapiao(params), new Response<BaseResult>(this, false, "") {
            @Override
            public void onNext(BaseResult response) {
                super.onNext(response);

                if (response.response.toString().equals("0")) {//成功
                    toastLong(response.desc);
                    finish();
                } else {
                    toastLong(response.desc);
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }
        });
    }

    /**
     * 修改普通发票信息
     */
    private void updateinvoiceadd(){
        // Works like invoiceadd but adds INVOICE_ID and posts to the update endpoint. On success
        // it closes the screen in the same way.
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> params = new TreeMap<>();
        SortedMap<String, Object> body = new TreeMap<>();
        body.put("APPUSER_ID",sp.getString("APPUSER_ID",""));
        body.put("INVOICE_TYPE",INVOICE_TYPE);
        body.put("INVOICE_ID",INVOICE_ID);
        body.put("CATEGORY",CATEGORY);
        body.put("UNIT_NAME",UNITNAMEed.getText().toString());
        body.put("CONTENT",CONTENTID);
        params.put("createTime", createTime);
        GlobalParams.encrypt(body, params);
        params.put("sign", MD5.getMD5Str(createTime + (new Gson().toJson(body))));
        new RxHttp<BaseResult>().send(ApiManager.getService().updatefapiao(params), new Response<BaseResult>(this, false, "") {
            @Override
            public void onNext(BaseResult response) {
                super.onNext(response);

                if (response.response.toString().equals("0")) {//成功
                    toastLong(response.desc);
                    finish();
                } else {
                    toastLong(response.desc);
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }
        });
    }
}
