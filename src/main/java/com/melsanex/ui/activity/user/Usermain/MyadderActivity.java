/*
 * Shows the signed-in user's saved addresses in a paged, pull-to-refresh list and lets the user
 * add, edit, delete or mark one as default. Every return to the screen clears the list and reloads
 * page 0 through onRefresh. Scrolling to the end asks for the next page through sellerAdd, which
 * shares the page counter and the adapter with onRefresh. Each server call builds a map of
 * business fields plus a timestamp map, signs them and sends them through RxHttp. When started
 * with flag 1, the screen also works as a picker that returns the tapped address to its caller.
 */
package com.melsanex.ui.activity.user.Usermain;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.gson.Gson;
import com.melsanex.R;
import com.melsanex.base.BaseActivity;
import com.melsanex.bean.Addresslistbean;
import com.melsanex.http.ApiManager;
import com.melsanex.http.BaseListResult;
import com.melsanex.http.BaseResult;
import com.melsanex.http.GlobalParams;
import com.melsanex.http.MD5;
import com.melsanex.http.MyTimeUtils;
import com.melsanex.http.Response;
import com.melsanex.http.RxHttp;
import com.melsanex.tool.ListBaseAdapter;
import com.melsanex.tool.SuperViewHolder;
import com.melsanex.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class MyadderActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @InjectView(R.id.back)
    FrameLayout back;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_commiy)
    TextView tvCommiy;
    @InjectView(R.id.commit)
    FrameLayout commit;
    @InjectView(R.id.recyclerview)
    LuRecyclerView recyclerview;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.comnitBTM)
    Button comnitBTM;
    @InjectView(R.id.llbooton)
    LinearLayout llbooton;

    private SharedPreferences sp;
    private List<Addresslistbean> list = new ArrayList<>();
    /**
     * Picker-mode switch read from the starting intent; the value 1 makes an item tap return that
     * address as the result.
     */
    private int flag;

    @InjectView(R.id.fl_vis)
    TextView flVis;//无联系人


    @Override
    public void initView() {
        tvName.setText("地址管理");
        // The user id sent with every request is read from this preferences file; a missing id is
        // sent as an empty string.
        sp = getSharedPreferences("CmUserInfo", Context.MODE_PRIVATE);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The starting intent must carry extras; a missing "flag" int reads as 0, which leaves
        // item taps without effect.
        flag = bundle.getInt("flag");
    }

    @Override
    public void initData() {
        if (swipeRefreshLayout != null) {
            // Moves the refresh spinner's end position down by 48dp, converted to pixels for this
            // screen's density.
            swipeRefreshLayout.setProgressViewOffset(false, 0,
                    AppUtil.dip2px(this, 48.0F));
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                    android.R.color.holo_red_light, android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recycleAdapter = new RecycleAdapter(this);
        // The LuRecyclerViewAdapter wraps the row adapter to add the load-more footer; item clicks
        // are registered on the wrapper, and change notifications are sent through it.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(recycleAdapter);
        recyclerview.setAdapter(mLuRecyclerViewAdapter);
        recyclerview.setFooterViewColor(R.color.jindu, R.color.heise, R.color.colorAccentBAI);
        recyclerview.setFooterViewHint("拼命加载中", "已经全部加载完毕!", "网络不给力啊，点击再试一次吧");
        recyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advance to the next page before requesting it; the failure paths in sellerAdd
                // step the counter back, so a retry asks for the same page.
                mCurrentCounter++;
                sellerAdd(1);

            }
        });
        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only in picker mode: the tapped address goes back as the "adder" extra with
                // result code 121, and the screen closes.
                if (flag == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("adder", recycleAdapter.getDataList().get(position));
                    setResult(121, intent);
                    finish();
                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and again after returning from AddadderActivity, so added or edited
        // addresses appear without a manual pull.
        onRefresh();
    }

    /**
     * Zero-based page index sent as PAGE; onRefresh resets it, load-more raises it, and a failed
     * request lowers it again.
     */
    private int mCurrentCounter = 0;

    @Override
    public void onRefresh() {
        mCurrentCounter = 0;
        swipeRefreshLayout.setRefreshing(true);
        recyclerview.setRefreshing(true);
        // Clearing before the request makes page 0 replace the old rows instead of being appended
        // to them.
        recycleAdapter.clear();
        sellerAdd(0);
    }

    RecycleAdapter recycleAdapter;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;

    /**
     * type 0 marks a refresh and 1 a load-more; both success branches below do the same work, so
     * type does not change the outcome.
     */
    private void sellerAdd(final int type) {
        String t = MyTimeUtils.getStringDate();
        // map holds the business fields and mapp the fields sent with the request; TreeMap keeps
        // keys in natural order, so map always serializes as APPUSER_ID, COUNT, PAGE.
        SortedMap<String, Object> mapp = new TreeMap<>();
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("PAGE", mCurrentCounter);
        map.put("APPUSER_ID", sp.getString("APPUSER_ID", ""));
        map.put("COUNT", "10");
        mapp.put("createTime", t);
        GlobalParams.encrypt(map, mapp);
        // The sign is the MD5 of the timestamp followed by map's JSON, for example t plus
        // {"APPUSER_ID":"u1","COUNT":"10","PAGE":0}; PAGE is written as a number because it is
        // stored as an int.
        mapp.put("sign", MD5.getMD5Str(t + new Gson().toJson(map)));
        new RxHttp<BaseListResult<Addresslistbean>>().send(ApiManager.getService().getaddresslist(mapp), new Response<BaseListResult<Addresslistbean>>(this, false, "") {
            @Override
            public void onNext(BaseListResult<Addresslistbean> data) {
                super.onNext(data);
                // A response code of "0" means success; any other code takes the failure branch,
                // which shows desc.
                if (data.response.toString().equals("0")) {
                    list = data.data;
                    // This is checked before the new rows are added, so the sum equals the row
                    // count after the append; the empty hint shows only when both parts are 0.
                    if (list.size() + recycleAdapter.getItemCount() != 0) {
                        flVis.setVisibility(View.GONE);
                    } else {
                        flVis.setVisibility(View.VISIBLE);
                    }
                    if (type == 0) {

                        recycleAdapter.addAll(list);//addAll
                        // The 10 here matches the COUNT of 10 rows requested per page.
                        recyclerview.refreshComplete(10);
                        swipeRefreshLayout.setRefreshing(false);
                        mLuRecyclerViewAdapter.notifyDataSetChanged();
                    } else {
                        recycleAdapter.addAll(list);//addAll
                        recyclerview.refreshComplete(10);
                        swipeRefreshLayout.setRefreshing(false);
                        mLuRecyclerViewAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Step the page back so the next load-more retries the page that failed.
                    mCurrentCounter--;
                    if (list.size() != 0) {
                        flVis.setVisibility(View.GONE);
                    } else {
                        flVis.setVisibility(View.VISIBLE);
                    }
                    toastLong("" + data.desc);
                    recyclerview.refreshComplete(10);
                    swipeRefreshLayout.setRefreshing(false);
                    mLuRecyclerViewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mCurrentCounter--;
                if (recyclerview != null) {
                    // No new data arrived, so the empty hint depends only on the rows already in
                    // the adapter.
                    flVis.setVisibility(recycleAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    recyclerview.refreshComplete(10);
                    swipeRefreshLayout.setRefreshing(false);
                    mLuRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.comnitBTM})
    public void onViewClicked(View view) {
        // back and comnitBTM share this handler; the add path opens AddadderActivity with an empty
        // ADDRESS_ID, and onResume reloads the list when the user returns.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.comnitBTM:
                Intent intent = new Intent(this, AddadderActivity.class);
                intent.putExtra("name", "添加联系人");
                intent.putExtra("ADDRESS_ID", "");
                startActivity(intent);
                break;
        }
    }

    /**
     * Row adapter over ListBaseAdapter's data list; it inflates activity_adderitem for each row
     * and wires the row's edit, default and delete actions back to the activity.
     */
    public class RecycleAdapter extends ListBaseAdapter<Addresslistbean> {
        private List<Addresslistbean> menu = new ArrayList<>();
        private Context context;

        public RecycleAdapter(Context context) {
            super(context);
            this.context = context;

        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_adderitem;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            // menu is refreshed from getDataList on each bind, and the listeners below index it
            // with the position captured at bind time.
            menu = getDataList();
            TextView tv_teltidele;
            TextView tv_teltitime;
            TextView tv_teltiname;
            TextView tv_fabiaotop;
            TextView tv_fabiaoname;
            TextView tv_star;
            TextView tv_telti;
            tv_teltidele = holder.getView(R.id.tv_teltidele);
            tv_teltitime = holder.getView(R.id.tv_teltitime);
            tv_teltiname = holder.getView(R.id.tv_teltiname);
            tv_fabiaotop = holder.getView(R.id.tv_fabiaotop);
            tv_fabiaoname = holder.getView(R.id.tv_fabiaoname);
            tv_star = holder.getView(R.id.tv_star);
            tv_telti = holder.getView(R.id.tv_telti);
            TextView tv_teltibiaji = holder.getView(R.id.tv_teltibiaji);
            tv_teltibiaji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AddadderActivity.class);
                    intent.putExtra("name", "编辑联系人");
                    // Edit opens the same screen as add, but passes this row's ADDRESS_ID instead
                    // of an empty one, along with a different title.
                    intent.putExtra("ADDRESS_ID", menu.get(position).getADDRESS_ID());
                    startActivity(intent);

                }
            });

            tv_teltiname.setText(menu.get(position).getUSERNAME());
            tv_telti.setText(menu.get(position).getPHONE());
            tv_fabiaoname.setText(menu.get(position).getMER_NAME());
            tv_fabiaotop.setText(menu.get(position).getPROV_NAME() + menu.get(position).getCITY_NAME()
                    + menu.get(position).getCOUNTY_NAME() + menu.get(position).getDETAIL_ADDRESS());
            // The default row shows the star and a label with no click action; clearing the
            // listener matters because a recycled holder may still carry the one set for a
            // non-default row.
            if (menu.get(position).getIS_DEFAULT().equals("1")) {
                tv_star.setVisibility(View.VISIBLE);
                tv_teltitime.setText("默认地址");
                tv_teltitime.setOnClickListener(null);
                tv_teltitime.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.morenxuanzhong), null, null, null);
            } else {
                tv_star.setVisibility(View.GONE);
                tv_teltitime.setText("设为默认");
                tv_teltitime.setTextColor(0xff999999);
                tv_teltitime.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.moren), null, null, null);
                tv_teltitime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Exactly one row ends up with IS_DEFAULT "1": tapping position 2 of 4,
                        // for example, sets rows 0, 1 and 3 to "0" and row 2 to "1".
                        for (int i = 0; i < menu.size(); i++) {
                            if (position == i) {
                                menu.get(i).setIS_DEFAULT("1");
                            } else {
                                menu.get(i).setIS_DEFAULT("0");

                            }
                        }
                        notifyDataSetChanged();
                        // The list is redrawn before the server answers; updateDefault only shows
                        // the server's message and leaves the rows as they are.
                        updateDefault(menu.get(position).getADDRESS_ID());
                    }
                });
            }
            tv_teltidele.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting goes through a confirmation dialog first; the row index is passed
                    // along so that delete can remove the row on success.
                    TOS(menu.get(position).getADDRESS_ID(), position);
                }
            });
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields after the base class has run its onCreate.
        ButterKnife.inject(this);
    }

    /**
     * Confirmation dialog for deleting one address: cancel only dismisses it, while confirm
     * dismisses it and then calls delete with the same id and position. Touching outside the
     * dialog does not close it.
     */
    public void TOS(final String ADDRESS_ID, final int pos) {
        final Dialog dl = new Dialog(this, R.style.dialog);
        // 自定义Dialog布局
        View view = LayoutInflater.from(this).inflate(R.layout.layout_call, null);
        final TextView tv_commit;
        tv_commit = view.findViewById(R.id.commit);
        TextView tv_message;
        tv_message = view.findViewById(R.id.tv_message);
        TextView tv_qchu;
        tv_qchu = view.findViewById(R.id.qchu);
        tv_message.setText("                    确认删除此地址？                    ");
        dl.setCanceledOnTouchOutside(false);
        dl.setContentView(view);
        dl.show();
        tv_qchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dl.dismiss();
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dl.dismiss();
                delete(ADDRESS_ID, pos);
            }
        });
    }

    //更改默认地址
    private void updateDefault(String ADDRESS_ID) {
        // Signs and sends the request the same way as sellerAdd, with ADDRESS_ID and IS_DEFAULT
        // "1" as business fields; both outcomes only show desc, and errors are printed.
        String t = MyTimeUtils.getStringDate();
        SortedMap<String, Object> mapp = new TreeMap<>();
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("APPUSER_ID", sp.getString("APPUSER_ID", ""));
        map.put("ADDRESS_ID", ADDRESS_ID);
        map.put("IS_DEFAULT", "1");

        mapp.put("createTime", t);
        GlobalParams.encrypt(map, mapp);
        mapp.put("sign", MD5.getMD5Str(t + new Gson().toJson(map)));
        new RxHttp<BaseResult>().send(ApiManager.getService().updateDefault(mapp), new Response<BaseResult>(this, false, "") {
            @Override
            public void onNext(BaseResult data) {
                super.onNext(data);
                if (data.response.toString().equals("0")) {
                    toastLong(data.desc);

                } else {
                    toastLong(data.desc);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                t.printStackTrace();
            }
        });
    }

    /**
     * Signs the request like sellerAdd, with APPUSER_ID and ADDRESS_ID as the business fields.
     */
    private void delete(String ADDRESS_ID, final int pos) {
        String t = MyTimeUtils.getStringDate();
        SortedMap<String, Object> mapp = new TreeMap<>();
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("APPUSER_ID", sp.getString("APPUSER_ID", ""));
        map.put("ADDRESS_ID", ADDRESS_ID);

        mapp.put("createTime", t);
        GlobalParams.encrypt(map, mapp);
        mapp.put("sign", MD5.getMD5Str(t + new Gson().toJson(map)));
        new RxHttp<BaseResult>().send(ApiManager.getService().deleteaddress(mapp), new Response<BaseResult>(this, false, "") {
            @Override
            public void onNext(BaseResult data) {
                super.onNext(data);
                if (data.response.toString().equals("0")) {
                    toastLong(data.desc);
                    // The row leaves the adapter only after a "0" response, so a failed delete
                    // keeps it on screen.
                    recycleAdapter.remove(pos);
                } else {
                    toastLong(data.desc);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                t.printStackTrace();
            }
        });
    }

    @Override
    public int initLayout() {
        // Layout id handed to BaseActivity; the layout must contain every id the view injector
        // binds as required.
        return R.layout.activity_userm_adder;
    }
}
