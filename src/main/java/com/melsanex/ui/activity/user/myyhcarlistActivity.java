/*
 * Shows the signed-in user's bank cards in a pull-to-refresh list and lets the user delete a card
 * after a confirmation dialog. When the screen is opened with flag 1, tapping a card returns its
 * id and bank name to the caller. onResume calls onRefresh, which clears the adapter and calls
 * sellerAdd to fetch the list again. sellerAdd and deletecar build the same kind of signed
 * request: a createTime timestamp, the parameters passed through GlobalParams.encrypt, and an MD5
 * sign over the time plus the parameters as JSON. A delete tap in RecycleAdapter goes to TOS and
 * then to deletecar, which removes the row when the server reports success.
 */
package com.melsanex.ui.activity.user;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.gson.Gson;
import com.melsanex.R;
import com.melsanex.base.BaseActivity;
import com.melsanex.bean.carlistbean;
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

/*
 * 银行卡列表
 */

public class myyhcarlistActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    int total;
    int TotalPage;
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
    @InjectView(R.id.fl_vis)
    TextView flVis;


    /**
     * Holds the card rows; mLuRecyclerViewAdapter wraps it, and all data changes go into this
     * adapter.
     */
    RecycleAdapter recycleAdapter;

    private SharedPreferences sp;

    /**
     * onRefresh resets this to 0 and the load-more listener increments it; the request built in
     * sellerAdd does not include it.
     */
    private int mCurrentCounter = 0;
    /**
     * 1 means the screen was opened to pick a card, so item taps return the card through
     * setResult; any other value makes taps do nothing.
     */
    private int flag=0;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;

    /**
     * Replaced by each successful response in sellerAdd; in the error branch its old size still
     * decides whether the empty view shows.
     */
    private List<carlistbean> list = new ArrayList<carlistbean>();

    @Override
    public void initView() {
        tvName.setText("银行卡管理");
        // Every request reads APPUSER_ID from this preference file and sends an empty string if it
        // is absent.
        sp = getSharedPreferences("CmUserInfo", Context.MODE_PRIVATE);

        Bundle extras = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent, so a caller that passes no flag gets the
        // plain list without selection.
        flag=extras.getInt("flag");
    }


    @Override
    public void initData() {
        if (swipeRefreshLayout != null) {
            // Moves the spinner's resting position down by 48 dp converted to pixels.
            swipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(this, 48));
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                    android.R.color.holo_red_light, android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);
            swipeRefreshLayout.setOnRefreshListener(this);
        }

        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        recycleAdapter = new RecycleAdapter(this);
        // The wrapper adds the footer and item-click support, and notifyDataSetChanged is called
        // on it rather than on recycleAdapter.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(recycleAdapter);
        recyclerview.setAdapter(mLuRecyclerViewAdapter);

        recyclerview.setFooterViewColor(R.color.jindu, R.color.heise, R.color.colorAccentBAI);
        recyclerview.setFooterViewHint("拼命加载中", "已经全部加载完毕!", "网络不给力啊，点击再试一次吧");


        // Load-more only bumps the counter and clears the no-more state; it does not start a
        // request.
        recyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCurrentCounter++;
                recyclerview.setNoMore(false);
            }
        });
        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions index recycleAdapter's data list directly, so they must match the rows
                // the adapter shows.
                if(flag==1){
                    Intent intent=new Intent();
                    intent.putExtra("BANK_CARD_ID",recycleAdapter.getDataList().get(position).getBANK_CARD_ID());
                    intent.putExtra("BANK_CARD_Nmae",recycleAdapter.getDataList().get(position).getBANK_NAME());
                    // The caller must check for result code 120 and read the keys exactly as
                    // spelled here, including "BANK_CARD_Nmae".
                    setResult(120,intent);
                    finish();

                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Because the list reloads on every resume, a card added in addphcarActivity shows up when
        // the user comes back.
        onRefresh();
    }

    @Override
    public void onRefresh() {

        mCurrentCounter = 0;
        swipeRefreshLayout.setRefreshing(true);
        recyclerview.setRefreshing(true);
        //提交参数
        recycleAdapter.clear();
        sellerAdd(0);
    }

    /**
     * type 0 means refresh and any other value means load-more; both success branches append the
     * rows and stop both indicators in the same way.
     */
    private void sellerAdd(final int type) {
        String time = MyTimeUtils.getStringDate();
        SortedMap<String, Object> sortedMap = new TreeMap<>();
        SortedMap<String, String> params = new TreeMap<>();

        params.put("APPUSER_ID", sp.getString("APPUSER_ID", ""));

        sortedMap.put("createTime", time);

        // GlobalParams.encrypt receives both maps before the sign is added to sortedMap.
        GlobalParams.encrypt(params, sortedMap);

        // params is a TreeMap, so Gson writes its keys in sorted order and the signed string is
        // the time followed by JSON such as {"APPUSER_ID":"..."}.
        sortedMap.put("sign", MD5.getMD5Str(time + new Gson().toJson(params)));
        new RxHttp<BaseListResult<carlistbean>>().send(ApiManager.getService().getyhList(sortedMap),
                new Response<BaseListResult<carlistbean>>(myyhcarlistActivity.this, false, "") {
                    @Override
                    public void onNext(BaseListResult<carlistbean> baseBean) {
                        super.onNext(baseBean);

                        // The server signals success with response "0"; toString lets that match
                        // whether the field holds a number or a string.
                        if (baseBean.response.toString().equals("0")) {

                            list = baseBean.data;

                            // flVis is the empty-state view, shown only when the returned list has
                            // no cards.
                            if (list.size() != 0) {
                                flVis.setVisibility(View.GONE);
                            } else {
                                flVis.setVisibility(View.VISIBLE);
                            }
                            if (type == 0) {//刷新
                                recycleAdapter.addAll(list);
                                // Ends the list's refreshing state with a page size of 10 and
                                // stops the swipe spinner.
                                recyclerview.refreshComplete(10);

                                swipeRefreshLayout.setRefreshing(false);
                                mLuRecyclerViewAdapter.notifyDataSetChanged();
                            } else {//加载

                                recycleAdapter.addAll(list);

                                recyclerview.refreshComplete(10);
                                swipeRefreshLayout.setRefreshing(false);
                                mLuRecyclerViewAdapter.notifyDataSetChanged();
                            }
                        } else {

                            // On a server error list is not replaced, so the empty view reflects
                            // the rows from the last successful fetch.
                            if (list.size() != 0) {
                                flVis.setVisibility(View.GONE);
                            } else {
                                flVis.setVisibility(View.VISIBLE);
                            }
                            toastLong("" + baseBean.desc);
                            recyclerview.refreshComplete(10);
                            swipeRefreshLayout.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The null check skips the UI updates when the views are no longer bound;
                        // after a network failure the empty view is hidden instead of shown.
                        if (recyclerview != null) {
                            flVis.setVisibility(View.GONE);
                            recyclerview.refreshComplete(10);
                            swipeRefreshLayout.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    //弹窗
    public void TOS(String BANK_CARD_ID, int pos) {
        // Builds a modal confirmation from layout_call; touching outside does not close it, so
        // only qchu or commit dismisses it.
        final Dialog dialog = new Dialog(myyhcarlistActivity.this, R.style.dialog);
        LayoutInflater inflater = LayoutInflater.from(myyhcarlistActivity.this);
        View itemView = inflater.inflate(R.layout.layout_call, null);
        // This local commit is the dialog's confirm button and hides the activity's commit field
        // inside this method.
        TextView commit = itemView.findViewById(R.id.commit);
        TextView tv_message = itemView.findViewById(R.id.tv_message);
        TextView qchu = itemView.findViewById(R.id.qchu);


        tv_message.setText("                    确认删除本张银行卡吗？                    ");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(itemView);
        dialog.show();


        qchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // The dialog is dismissed before the request starts, so the result shows only as a
                // toast and the row removal.
                deletecar(BANK_CARD_ID,pos);

            }
        });

    }

    /**
     * Signs the request the same way as sellerAdd, with BANK_CARD_ID added; sorted keys put
     * APPUSER_ID before BANK_CARD_ID in the signed JSON.
     */
    private void deletecar(String BANK_CARD_ID, final int pos) {
        String time = MyTimeUtils.getStringDate();
        SortedMap<String, Object> sortedMap = new TreeMap<>();
        SortedMap<String, String> params = new TreeMap<>();

        params.put("APPUSER_ID", sp.getString("APPUSER_ID", ""));
        params.put("BANK_CARD_ID",BANK_CARD_ID);

        sortedMap.put("createTime", time);

        GlobalParams.encrypt(params, sortedMap);

        sortedMap.put("sign", MD5.getMD5Str(time + new Gson().toJson(params)));
        new RxHttp<BaseResult>().send(ApiManager.getService().delete(sortedMap),
                new Response<BaseResult>(myyhcarlistActivity.this, false, "") {
                    @Override
                    public void onNext(BaseResult baseBean) {
                        super.onNext(baseBean);

                        if (baseBean.response.toString().equals("0")) {
                            toastLong(baseBean.desc);
                            // Removes the row at the position captured when the item was bound,
                            // without reloading the list.
                            recycleAdapter.remove(pos);

                        } else {
                            toastLong(baseBean.desc);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed delete is only logged; the row stays in the list.
                        e.printStackTrace();


                    }
                });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_myyhcarlist;
    }

    @OnClick({R.id.back, R.id.comnitBTM})
    public void onViewClicked(View view) {
        // Shared handler for the back button and the add-card button, chosen by view id.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.comnitBTM:
                // Opens the add-card screen; onResume reloads the list when the user returns here.
                startActivity(new Intent(myyhcarlistActivity.this, addphcarActivity.class));
                break;
        }
    }

    /**
     * Binds each carlistbean to the activity_caritem layout, showing the masked number and bank
     * image and sending delete taps to TOS.
     */
    public class RecycleAdapter extends ListBaseAdapter<carlistbean> {
        private List<carlistbean> menu = new ArrayList<>();
        private Context context;

        public RecycleAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_caritem;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            RelativeLayout layout = holder.getView(R.id.rlbt);
            TextView yxqText = holder.getView(R.id.tv_username);
            TextView carNumber = holder.getView(R.id.tv_carumber);
            ImageView carImage = holder.getView(R.id.car_img);
            TextView catDete = holder.getView(R.id.tv_catdete);
            // menu is pointed at the adapter's current data list on every bind, so the click
            // listener below reads from that list.
            menu = getDataList();
            if(!menu.get(position).getCARD_NUMBER().equals("")){
                // Shows only the last four digits, for example "6222021234567890" becomes "*****
                // ***** ***** 7890"; an empty number leaves the text unchanged.
                carNumber.setText("***** ***** ***** "+menu.get(position).getCARD_NUMBER().substring(menu.get(position).getCARD_NUMBER().length()-4,menu.get(position).getCARD_NUMBER().length()));
            }


            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // DiskCacheStrategy.ALL makes Glide cache both the original and the resized image on
            // disk.
            Glide.with(context).load(menu.get(position).getPIC()).apply(requestOptions).into(carImage);
            //删除
            catDete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the card id and the position captured at bind time, which deletecar
                    // later uses to remove the row.
                    TOS(menu.get(position).getBANK_CARD_ID(),position);
                }
            });

        }
    }
}
