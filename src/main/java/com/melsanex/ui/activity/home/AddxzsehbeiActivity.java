/*
 * Shows a paged, pull-to-refresh list of equipment for the EQUIPMENT_TYPE_ID passed in the
 * launching intent. The user can mark rows, type a note on each row, and submit the marked rows.
 * initView reads the type id and the user prefs, initData wires the list and starts the first
 * onRefresh, and sellerAdd fetches one signed page whose index is held in mCurrentCounter. Each
 * row's isDelef flag and CONTEXT text live on the equipmentlistbean in the adapter's data.
 * onViewClicked reads selection and text straight from that list, and equipmentcommit sends them
 * as a JSON array.
 */
package com.melsanex.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.melsanex.bean.equipmentlistbean;
import com.melsanex.bean.equipmentnamebean;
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
import com.melsanex.ui.adapter.addxzAdapter;
import com.melsanex.utils.AppManager;
import com.melsanex.utils.AppUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddxzsehbeiActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @InjectView(R.id.back)
    FrameLayout back;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_commiy)
    TextView tvCommiy;
    @InjectView(R.id.commit)
    FrameLayout commit;

    @InjectView(R.id.llbooton)
    LinearLayout llbooton;
    @InjectView(R.id.recyclerview)
    LuRecyclerView recyclerview;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    /**
     * Zero-based page index sent as PAGE. onRefresh resets it to 0, and each load-more adds one
     * before it checks total and fetches.
     */
    private int mCurrentCounter = 0;
    @InjectView(R.id.comnitBTM)
    Button comnitBTM;
    private SharedPreferences sp;
    private String EQUIPMENT_TYPE_ID;
    /**
     * Page count from the last response (data.pages). Load-more fetches only while total is
     * greater than mCurrentCounter. For example, with 3 pages it requests pages 1 and 2, and at 3
     * the footer switches to no more.
     */
    int total;
    addxzAdapter aadter;


    @Override
    public int initLayout() {
        return R.layout.activity_home_addshebei;
    }

    @Override
    public void initView() {
        tvName.setText("选择设备");
        // getExtras() is dereferenced directly, so the launching intent must carry extras holding
        // EQUIPMENT_TYPE_ID.
        EQUIPMENT_TYPE_ID = getIntent().getExtras().getString("EQUIPMENT_TYPE_ID");
        // Every request takes APPUSER_ID from this prefs file; if the value is missing, an empty
        // string is sent.
        sp = getSharedPreferences("CmUserInfo", MODE_PRIVATE);
    }

    @Override
    public void initData() {
        if (swipeRefreshLayout != null) {
            // Moves the refresh spinner 48dp down, converted to pixels for this screen.
            swipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(this, 48));
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Must exist before the onRefresh call at the end of this method, since onRefresh clears
        // it and sellerAdd fills it.
        recycleAdapter = new RecycleAdapter(this);

        // The wrapper adds the load-more footer around the row adapter, so item clicks and
        // data-change notifications go through the wrapper.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(recycleAdapter);
        recyclerview.setAdapter(mLuRecyclerViewAdapter);
        recyclerview.setFooterViewColor(R.color.jindu, R.color.heise, R.color.colorAccentBAI);
        recyclerview.setFooterViewHint("拼命加载中", "已经全部加载完毕!", "网络不给力啊，点击再试一次吧");
        recyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCurrentCounter++;
                if (total > mCurrentCounter) {
                    sellerAdd(1);
                } else {
                    recyclerview.setNoMore(true);
                }
            }
        });
        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Flips the selection flag on the bean itself and mirrors it on the view's
                // activated state. setnoty then rebinds the rows, so the select icon follows the
                // flag.
                if (recycleAdapter.getDataList().get(position).isDelef()) {
                    view.setActivated(false);
                    recycleAdapter.getDataList().get(position).setDelef(false);
                } else {
                    view.setActivated(true);
                    recycleAdapter.getDataList().get(position).setDelef(true);

                }
                recycleAdapter.setnoty();

            }
        });

        // Loads the first page as soon as the list is wired.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Order matters here: the page index, the adapter data and mapdata are reset before
        // sellerAdd(0), so page 0 replaces the old rows instead of being added to them. Selections
        // and notes on the old rows are dropped with them.
        mCurrentCounter = 0;
        swipeRefreshLayout.setRefreshing(true);
        recyclerview.setRefreshing(true);
        recycleAdapter.clear();
        mapdata.clear();
        sellerAdd(0);

    }

    /**
     * type 0 comes from a refresh and 1 from a load-more. Both success branches append the page
     * and stop the spinners, so the refresh case depends on onRefresh having already cleared the
     * adapter.
     */
    private void sellerAdd(final int type) {
        String dateString = MyTimeUtils.getStringDate();
        // TreeMap keeps keys sorted, so Gson serialises the body in a stable key order for the
        // signature.
        SortedMap<String, Object> childPrames = new TreeMap<String, Object>();
        SortedMap<String, Object> bodyPrames = new TreeMap<String, Object>();
        bodyPrames.put("PAGE", mCurrentCounter);
        bodyPrames.put("APPUSER_ID", sp.getString("APPUSER_ID", ""));
        bodyPrames.put("COUNT", "10");
        bodyPrames.put("EQUIPMENT_TYPE_ID", EQUIPMENT_TYPE_ID);
        childPrames.put("createTime", dateString);
        // Signing happens after this call, so the signature covers bodyPrames as Gson serialises
        // it at that point.
        GlobalParams.encrypt(bodyPrames, childPrames);
        //签名在最后
        //sign=md5(时间戳+data())
        String sign = MD5.getMD5Str(dateString + new Gson().toJson(bodyPrames));
        // Only childPrames goes to the service, and it carries the sign next to createTime.
        childPrames.put("sign", sign);
        new RxHttp<BaseListResult<equipmentlistbean>>().send(ApiManager.getService().getListshebei(childPrames), new Response<BaseListResult<equipmentlistbean>>(AddxzsehbeiActivity.this, false, "") {
            @Override
            public void onNext(BaseListResult<equipmentlistbean> data) {
                super.onNext(data);

                // A response code of "0" means success. Any other code shows desc to the user and
                // still completes the refresh, so the spinners stop.
                if (data.response.toString().equals("0")) {

                    list = data.data;
                    total = data.pages;
                    if (type == 0) {
                        recycleAdapter.addAll(list);
                        // Passes a page size of 10, matching the COUNT sent in the request.
                        recyclerview.refreshComplete(10);
                        swipeRefreshLayout.setRefreshing(false);
                        mLuRecyclerViewAdapter.notifyDataSetChanged();
                    } else {
                        recycleAdapter.addAll(list);
                        recyclerview.refreshComplete(10);
                        swipeRefreshLayout.setRefreshing(false);
                        mLuRecyclerViewAdapter.notifyDataSetChanged();
                    }


                } else {
                    toastLong("" + data.desc);
                    recyclerview.refreshComplete(10);
                    swipeRefreshLayout.setRefreshing(false);
                    mLuRecyclerViewAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // If the list view is null, the UI updates are skipped; otherwise the spinners are
                // stopped just as on success.
                if (recyclerview != null) {
                    recyclerview.refreshComplete(10);
                    swipeRefreshLayout.setRefreshing(false);
                    mLuRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
        });


    }

    /**
     * Keyed by row index, so each selected row appears at most once per submit. It is rebuilt from
     * the adapter on every comnitBTM tap.
     */
    Map<Integer, equipmentnamebean> mapdata = new HashMap<Integer, equipmentnamebean>();
    equipmentnamebean equipmentName;
    List<equipmentnamebean> valueList;

    @OnClick({R.id.back, R.id.comnitBTM,})
    public void onViewClicked(View view) {


        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.comnitBTM:
                // Rebuilding from scratch means rows unmarked since the last tap are not sent.
                mapdata.clear();
                for (int i = 0; i < recycleAdapter.getDataList().size(); i++) {
                    if (recycleAdapter.getDataList().get(i).isDelef()) {
                        equipmentName = new equipmentnamebean();
                        // The row's EQUIPMENT_ID goes in as MY_EQUIPMENT_NAME, and the note typed
                        // into the row (CONTEXT) goes in as MY_EQUIPMENT_BRAND.
                        equipmentName.setMY_EQUIPMENT_NAME(recycleAdapter.getDataList().get(i).getEQUIPMENT_ID());
                        equipmentName.setMY_EQUIPMENT_BRAND(recycleAdapter.getDataList().get(i).getCONTEXT());
                        mapdata.put(i, equipmentName);
                    }
                }
                for (Map.Entry<Integer, equipmentnamebean> entry : mapdata.entrySet()) {
                    Integer key = entry.getKey(); //获得key值
                    equipmentnamebean value = entry.getValue();
                }
                Collection<equipmentnamebean> values = mapdata.values();
                // Snapshot of the selected entries for equipmentcommit to serialise. If nothing is
                // selected it is empty and no request is made.
                valueList = new ArrayList<equipmentnamebean>(values);
                if (mapdata.size() != 0) {
                    equipmentcommit();
                } else {
                    toastLong("请选择设备");
                }
                break;
        }
    }

    /**
     * s设备添加
     */
    private void equipmentcommit() {
        // Follows the same signed-request steps as sellerAdd, but sends the selected rows instead
        // of a page request.
        String dateString = MyTimeUtils.getStringDate();
        SortedMap<String, Object> childPrames = new TreeMap<String, Object>();
        SortedMap<String, Object> bodyPrames = new TreeMap<String, Object>();

        bodyPrames.put("APPUSER_ID", sp.getString("APPUSER_ID", ""));
        bodyPrames.put("EQUIPMENT_TYPE_ID", EQUIPMENT_TYPE_ID);
        // Appending "" turns the JSONArray into its JSON text, which holds one object per selected
        // row with MY_EQUIPMENT_NAME and MY_EQUIPMENT_BRAND keys.
        bodyPrames.put("MY_EQUIPMENT_NAME", ProLogList2Json(valueList) + "");


        childPrames.put("createTime", dateString);
        GlobalParams.encrypt(bodyPrames, childPrames);
        //签名在最后
        //sign=md5(时间戳+data())
        String sign = MD5.getMD5Str(dateString + new Gson().toJson(bodyPrames));
        childPrames.put("sign", sign);
        new RxHttp<BaseResult<String>>().send(ApiManager.getService().addequipment(childPrames), new Response<BaseResult<String>>(this, false, "") {
            @Override
            public void onNext(BaseResult<String> data) {
                super.onNext(data);
                if (data.response.toString().equals("0")) {
                    toastLong(data.desc);
                    // On success it closes the activities AppManager tracks for this flow,
                    // broadcasts the issuepull action to any registered receiver, and finishes
                    // this screen. On failure the screen stays open and shows the server's desc.
                    AppManager.getAppManager().finishissueorderAllActivity();
                    Intent intent = new Intent("issuepull");
                    sendBroadcast(intent);
                    finish();
                } else {
                    toastLong(data.desc);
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
     * Row adapter over ListBaseAdapter's data list. Each row shows an image, the name, a select
     * icon driven by isDelef, and an editable note that is written back to the bean.
     */
    public class RecycleAdapter extends ListBaseAdapter<equipmentlistbean> {
        private Context context;
        private List<equipmentlistbean> menu = new ArrayList<>();

        public RecycleAdapter(Context context) {
            super(context);
            this.context = context;

        }

        public void setnoty() {
            notifyDataSetChanged();
        }

        @Override
        public int getLayoutId() {

            return R.layout.activity_addsheb_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            // menu is re-read from the adapter's data list on every bind, so it always matches the
            // current rows.
            menu = getDataList();

            TextView tvUsername = holder.getView(R.id.tv_username);
            final EditText tv_userphone = holder.getView(R.id.tv_userphone);
            ImageView select = holder.getView(R.id.im_ovrl);
            ImageView imageView = holder.getView(R.id.userphoto);


            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // The image address is a fixed server prefix plus the bean's PIC path.
            // DiskCacheStrategy.ALL keeps both the original and the resized image on disk.
            Glide.with(AddxzsehbeiActivity.this)
                    .load("http://kitchen-server.example/" + menu.get(position).getPIC())
                    .apply(options)
                    .into(imageView);
            tvUsername.setText(menu.get(position).getEQUIPMENT_NAME());
            if (menu.get(position).isDelef()) {
                select.setImageResource(R.mipmap.morenxuanzhong);
            } else {
                select.setImageResource(R.mipmap.moren);
            }
            // The field's plain tag holds the bean for this position, so the watcher always writes
            // to the bean the view is currently bound to, even after the view is recycled.
            tv_userphone.setTag(menu.get(position));
            // The watcher of an earlier bind of this row is removed, so one watcher per field.
            tv_userphone.removeTextChangedListener((TextWatcher) tv_userphone.getTag(R.id.tv_userphone));
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    equipmentlistbean equipment = (equipmentlistbean) tv_userphone.getTag();

                    // Each edit copies the whole current text into CONTEXT, and the submit later
                    // sends it as MY_EQUIPMENT_BRAND.
                    equipment.setCONTEXT(s + "");

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            tv_userphone.addTextChangedListener(watcher);
            // The keyed tag stores this watcher so the next bind of the same view can find and
            // remove it.
            tv_userphone.setTag(R.id.tv_userphone, watcher);
            tv_userphone.clearFocus();
            // The text is set after the new watcher is attached, so setText also writes back into
            // the bean. A null or empty CONTEXT shows as blank and is stored back as an empty
            // string.
            if (!TextUtils.isEmpty(menu.get(position).getCONTEXT())) {
                tv_userphone.setText(menu.get(position).getCONTEXT());
            } else {
                tv_userphone.setText("");
            }


        }
    }


    RecycleAdapter recycleAdapter;
    /**
     * Holds only the most recent page; the adapter keeps the rows built up across pages.
     */
    private List<equipmentlistbean> list = new ArrayList<>();

    /**
     * Builds one JSON object per bean. An empty list gives an empty array. A null getter value
     * leaves its key out, since org.json's put with null removes the key. If put throws, the
     * object is still added with the keys set so far.
     */
    public static JSONArray ProLogList2Json(List<equipmentnamebean> list) {
        JSONArray ja = new JSONArray();
        for (equipmentnamebean equipment : list) {
            JSONObject jo = new JSONObject();
            try {
                jo.put("MY_EQUIPMENT_NAME", equipment.getMY_EQUIPMENT_NAME());
                jo.put("MY_EQUIPMENT_BRAND", equipment.getMY_EQUIPMENT_BRAND());


            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            ja.put(jo);
        }
        return ja;
    }
}
