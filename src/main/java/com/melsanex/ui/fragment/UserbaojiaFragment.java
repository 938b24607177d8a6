/*
 * Shows a two-pane browser: a left list of goods categories and a right two-column, paged grid of
 * the goods in the chosen category. initData calls getList, which fetches the categories, installs
 * the left adapter and then loads the first category's goods through getList2. Tapping a category
 * or scrolling to the end calls getList2 again; the shared fields GOOD_TYPE_ID and mCurrentCounter
 * supply its category and page. Both requests sign their parameters the same way, and a swipe
 * refresh reruns getList after one second. Tapping a grid item opens a detail screen with its
 * GOOD_ID, and the search row opens a search screen.
 */
package com.melsanex.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.melsanex.base.BaseFragment;
import com.melsanex.bean.baojiabean;
import com.melsanex.bean.goodListbean;
import com.melsanex.http.ApiManager;
import com.melsanex.http.BaseListResult;
import com.melsanex.http.GlobalParams;
import com.melsanex.http.MD5;
import com.melsanex.http.MyTimeUtils;
import com.melsanex.http.Response;
import com.melsanex.http.RxHttp;
import com.melsanex.tool.ListBaseAdapter;
import com.melsanex.tool.SuperViewHolder;
import com.melsanex.ui.activity.SousuoActivity;
import com.melsanex.ui.activity.user.baojiaDetail2Activity;
import com.melsanex.ui.adapter.ShopListleftAdapter;
import com.melsanex.ui.adapter.ShopListrightAdapter;
import com.melsanex.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class UserbaojiaFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.llousuo)
    LinearLayout llousuo;
    @InjectView(R.id.lv_left)
    ListView lvLeft;
    @InjectView(R.id.lv_right)
    LuRecyclerView lvRight;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Source of the APPUSER_ID sent with every request; an absent entry is sent as an empty
     * string.
     */
    private SharedPreferences sp;
    /**
     * Category sent by getList2. It stays empty until getList returns a non-empty list, and it
     * keeps its old value if a later category list comes back empty.
     */
    private String GOOD_TYPE_ID = "";

    private ShopListleftAdapter shopListleftAdapter;
    private ShopListrightAdapter shopListrightAdapter;
    /**
     * Set to the position of the category row last tapped.
     */
    public int type = 0;

    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    /**
     * Zero-based page index sent as PAGE. It resets to 0 for a new category or category list,
     * rises by one per load-more, and drops back by one when an appending request fails.
     */
    private int mCurrentCounter = 0;
    /**
     * Page count from the last goods response. With total 3, pages 0, 1 and 2 load, and the
     * load-more that raises the counter to 3 marks the list as complete instead.
     */
    int total;
    RecycleAdapter recycleAdapter;


    @Override
    protected void initView() {
        sp = getActivity().getSharedPreferences("CmUserInfo", Context.MODE_PRIVATE);
        // Two grid columns per row.
        lvRight.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        recycleAdapter = new RecycleAdapter(getActivity());
        // The wrapping adapter supplies the load-more footer, so item clicks are registered on it
        // rather than on recycleAdapter.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(recycleAdapter);
        lvRight.setAdapter(mLuRecyclerViewAdapter);
        // Every getList2 callback calls refreshComplete, which ends this state.
        lvRight.setRefreshing(true);
        if (swipeRefresh != null) {
            //设置进度view距离顶部距离
            swipeRefresh.setProgressViewOffset(false, 0, AppUtil.dip2px(getActivity(), 48));
            // 设置下拉圈圈的颜色
            swipeRefresh.setColorSchemeResources(
                    android.R.color.holo_blue_light,
                    android.R.color.holo_red_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);
            swipeRefresh.setOnRefreshListener(this);
        }

        // Footer colors for its loading, finished and error states; the hints say loading, all
        // loaded, and network failed, tap to retry.
        lvRight.setFooterViewColor(R.color.jindu, R.color.heise, R.color.colorAccentBAI);
        lvRight.setFooterViewHint("拼命加载中", "已经全部加载完毕!", "网络不给力啊，点击再试一次吧");

        lvRight.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is raised before the check, so it already holds the page that would
                // be requested.
                mCurrentCounter++;
                if (total > mCurrentCounter) {
                    getList2(1);
                } else {
                    lvRight.setNoMore(true);
                }
            }
        });

        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), baojiaDetail2Activity.class);
                // The position indexes recycleAdapter's current list, so it matches whatever page
                // set was last loaded.
                intent.putExtra("GOOD_ID",recycleAdapter.getDataList().get(position).getGOOD_ID());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initData() {
        getList();
    }

    private void getList() {
        String createTime = MyTimeUtils.getStringDate();
        // TreeMap keeps keys sorted, so Gson serializes the parameters in a fixed key order and
        // the signature string is reproducible.
        TreeMap<String, Object> maps = new TreeMap<String, Object>();
        TreeMap<String, String> urlParamsMap = new TreeMap<String, String>();
        urlParamsMap.put("APPUSER_ID", sp.getString("APPUSER_ID", ""));
        // The category list is always requested with category 0 and page 0.
        urlParamsMap.put("GOOD_TYPE_ID", "0");
        urlParamsMap.put("PAGE", "0");
        urlParamsMap.put("COUNT", "10");
        maps.put("createTime", createTime);
        GlobalParams.encrypt(urlParamsMap, maps);
        // sign = MD5 of the timestamp followed by the JSON of the plain parameters
        maps.put("sign", MD5.getMD5Str(createTime + new Gson().toJson(urlParamsMap)));
        new RxHttp<BaseListResult<baojiabean>>().send(ApiManager.getService().baojiagetList(maps),
                new Response<BaseListResult<baojiabean>>(getActivity(), false, "") {
                    @Override
                    public void onNext(BaseListResult<baojiabean> result) {
                        super.onNext(result);
                        // Only a response of "0" is treated as success; anything else shows the
                        // server's description.
                        if (result.response.toString().equals("0")) {
                            // A new category list restarts paging.
                            mCurrentCounter = 0;
                            datalist = result.data;
                            shopListleftAdapter = new ShopListleftAdapter(getActivity(), datalist);
                            lvLeft.setAdapter(shopListleftAdapter);
                            // The listener reads the datalist field when tapped, so it always
                            // indexes the list most recently received.
                            lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    type = position;
                                    GOOD_TYPE_ID = datalist.get(position).getGOOD_TYPE_ID();
                                    shopListleftAdapter.setData(position);
                                    // A new category restarts at page 0, and update 0 makes
                                    // getList2 replace the grid contents instead of appending.
                                    mCurrentCounter = 0;
                                    getList2(0);
                                }
                            });
                            // An empty list sends no goods request, so the grid keeps its previous
                            // contents.
                            if (datalist.size() != 0) {
                                GOOD_TYPE_ID = datalist.get(0).getGOOD_TYPE_ID();
                                getList2(0);

                            }


                        } else {
                            toastLong(result.desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                    }
                });
    }

    private List<baojiabean> datalist = new ArrayList<>();
    private List<goodListbean> datalist2 = new ArrayList<>();

    private void getList2(final int update) {
        String createTime = MyTimeUtils.getStringDate();
        TreeMap<String, Object> maps = new TreeMap<String, Object>();
        TreeMap<String, Object> urlParamsMap = new TreeMap<String, Object>();
        urlParamsMap.put("APPUSER_ID", sp.getString("APPUSER_ID", ""));
        urlParamsMap.put("GOOD_TYPE_ID", GOOD_TYPE_ID);
        // PAGE is an Integer here, whereas getList sends strings, so the signed JSON contains
        // "PAGE":2 rather than "PAGE":"2".
        urlParamsMap.put("PAGE", mCurrentCounter);
        urlParamsMap.put("COUNT", "10");
        maps.put("createTime", createTime);
        GlobalParams.encrypt(urlParamsMap, maps);
        // Signed in the same way as getList.
        maps.put("sign", MD5.getMD5Str(createTime + new Gson().toJson(urlParamsMap)));


        new RxHttp<BaseListResult<goodListbean>>().send(ApiManager.getService().app_good(maps),
                new Response<BaseListResult<goodListbean>>(getActivity(), false, "") {
                    @Override
                    public void onNext(BaseListResult<goodListbean> result) {
                        super.onNext(result);
                        if (result.response.toString().equals("0")) {
                            datalist2 = result.data;
                            // Stored for the load-more check in initView.
                            total =  result.pages ;
                            // update 0 replaces the grid contents (first page or new category);
                            // update 1 appends a further page.
                            if (update == 0) {
                                recycleAdapter.clear();
                                recycleAdapter.addAll(datalist2);
                                // 10 matches the COUNT sent, so the footer can tell a full page
                                // from the last one.
                                lvRight.refreshComplete(10);
                                swipeRefresh.setRefreshing(false);
                                mLuRecyclerViewAdapter.notifyDataSetChanged();
                            } else {
                                recycleAdapter.addAll(datalist2);
                                lvRight.refreshComplete(10);
                                swipeRefresh.setRefreshing(false);
                                mLuRecyclerViewAdapter.notifyDataSetChanged();
                            }

                        } else {
                            // Failure paths still end both refresh indicators, so the user can
                            // pull or scroll again.
                            toastLong(result.desc);
                            lvRight.refreshComplete(10);
                            swipeRefresh.setRefreshing(false);
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        // A failed append rolls the page back, so the next load-more asks for the
                        // same page: counter 2 fails, becomes 1, and the next scroll raises it to
                        // 2 again.
                        if (update == 1) {
                            mCurrentCounter--;
                        }
                        lvRight.refreshComplete(10);
                        swipeRefresh.setRefreshing(false);
                        mLuRecyclerViewAdapter.notifyDataSetChanged();
                    }
                });
    }


    @Override
    protected int initLayout() {
        return R.layout.userbaojia_layout;
    }

    @OnClick(R.id.llousuo)
    public void onViewClicked() {
        Intent intent =new Intent(getActivity(), SousuoActivity.class);
        intent.putExtra("flag","1");
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        // After one second getList starts a new request, and the indicator is cleared as soon as
        // that request is sent. getList2 clears it again when the goods arrive.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getList();
                swipeRefresh.setRefreshing(false);
            }
        }, 1000);
    }



    /**
     * Binds one goods item per grid cell: photo, name and price.
     */
    public class RecycleAdapter extends ListBaseAdapter<goodListbean> {
        private Context context;
        private List<goodListbean> menu;

        public RecycleAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_right_item;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            // Re-read on every bind, so it reflects the latest clear or addAll.
            menu = getDataList();
            TextView cart_name = holder.getView(R.id.cart_name);
            ImageView cart_photo = holder.getView(R.id.cart_photo);
            TextView cart_delete = holder.getView(R.id.cart_delete);
            // A failed load shows a placeholder image, and every loaded image is kept in the disk
            // cache.
            RequestOptions options = new RequestOptions().error(R.mipmap.zanwei).diskCacheStrategy(DiskCacheStrategy.ALL);
            // The image URL is the fixed base address followed by the item's PIC value.
            Glide.with(mContext).load("http://api.example/" + menu.get(position).getPIC()).apply(options).into(cart_photo);
            cart_name.setText(menu.get(position).getGOOD_NAME());
            // The price is written into the view with id cart_delete.
            cart_delete.setText(menu.get(position).getPRICE());
        }
    }
}
