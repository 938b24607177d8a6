/*
 * Shows a pull-to-refresh, paged list of repair orders split into a new and a finished tab,
 * together with a banner row, an unread-message icon and a per-order action button. Every server
 * call here builds a TreeMap body, stamps a createTime header, runs GlobalParams.encrypt and signs
 * with the MD5 of createTime plus the body's JSON, then handles the reply in a Response callback
 * where response "0" means success. onRefresh resets the page to 0 and calls sellerAdd(0) to
 * replace the rows, and load-more calls sellerAdd(1) to append. A successful grab, arrival or
 * repair-done action, a "pullview" broadcast and a returned result from the detail screens all end
 * in onRefresh. The fields flag (tab), ISHIDE, total and mCurrentCounter are shared by the request
 * code, the adapter and the click handlers, and a non-empty APPUSER_ID in the CmUserInfo
 * preferences is what counts as logged in.
 */
package com.melsanex.ui.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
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
import com.melsanex.bean.Bannerbean;
import com.melsanex.bean.messagebean;
import com.melsanex.bean.masterhomebean;
import com.melsanex.http.ApiManager;
import com.melsanex.http.BaseListResult;
import com.melsanex.http.BaseResult;
import com.melsanex.http.GlobalParams;
import com.melsanex.http.MD5;
import com.melsanex.http.MyTimeUtils;
import com.melsanex.http.Response;
import com.melsanex.http.RxHttp;
import com.melsanex.tool.ListBase3Adapter;
import com.melsanex.tool.SuperTwoViewHolder;
import com.melsanex.tool.SuperViewHolder;
import com.melsanex.tool.SuperViewfourHolder;
import com.melsanex.ui.activity.LoginActivity;
import com.melsanex.ui.activity.home.BannerActivity;
import com.melsanex.ui.activity.home.MsterhomeqddetailActivity;
import com.melsanex.ui.activity.login.wsziliaoActivity;
import com.melsanex.ui.activity.user.MssageActivity;
import com.melsanex.ui.activity.user.MsterhomedetailActivity;
import com.melsanex.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Acts as its own refresh listener, so a pull on the refresh layout goes straight to onRefresh.
 */
public class MasterhomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Zero-based page index sent as PAGE. onRefresh resets it to 0, each load-more raises it by
     * one, and a failed appended page lowers it again.
     */
    private int mCurrentCounter = 0;
    /**
     * Wraps recycleAdapter. Item clicks and change notifications go through this wrapper, and the
     * click positions it reports count the two rows before the first order.
     */
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    /**
     * Opened in initView and reopened on each onResume. An empty APPUSER_ID is what every login
     * check in this class treats as logged out.
     */
    private SharedPreferences sp;
    @InjectView(R.id.tv_commiy)
    ImageView tvCommiy;
    @InjectView(R.id.commit)
    FrameLayout commit;
    @InjectView(R.id.recyclerview)
    LuRecyclerView recyclerview;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set each time the tab row is bound. The tab click handlers restyle both of them through
     * these fields, so they refer to the row bound last.
     */
    TextView mairu, maichu;
    /**
     * Overwritten on every order-row bind and only used inside that bind; the click listeners read
     * the order from dataitem, not from this button.
     */
    Button comnitbtm;
    /**
     * Set when the banner row is bound. getbanner's reply and setBanner work on this field, so
     * they use whichever banner view was bound last.
     */
    ConvenientBanner convenientBanner;
    /**
     * Holds only the last page received. The rows on screen are kept by the adapter, which appends
     * or replaces from this list.
     */
    private List<masterhomebean> listdata = new ArrayList<>();
    /**
     * Set from the list response's banner field and again from getbanner's data. Only the
     * getbanner copy is passed to setBanner.
     */
    private List<Bannerbean> listtop = new ArrayList<>();
    RecycleAdapter recycleAdapter;
    /**
     * Page count from the last successful list response; load-more stops asking once the page
     * index reaches it.
     */
    int total;
    /**
     * Sent as TYPE through this.flag in sellerAdd. Inside sellerAdd and its callbacks the
     * parameter named flag hides this field, while the item click and tab handlers read the field.
     */
    private int flag = 1;//1新订单2已完成订单
    /**
     * "0" until a successful list response sets it. "1" shows full contact details and allows
     * grabbing orders and opening them; "0" masks the details.
     */
    String ISHIDE = "0";

    @Override
    protected int initLayout() {
        return R.layout.msterhome_layout;
    }

    @Override
    protected void initView() {
        sp = getActivity().getSharedPreferences("CmUserInfo", Context.MODE_PRIVATE);
    }

    @Override
    protected void initData() {
        if (swipeRefreshLayout != null) {
            //添加了头部的数据之后，向下拉刷新的时候不想显示头部，可以对Swiperefreshlayout进行偏移处理
            swipeRefreshLayout.setProgressViewOffset(false, 0,
                    AppUtil.dip2px(getActivity(), 48));
            //设置刷新时动画的颜色，可以设置4个
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        // The list gets the LuRecyclerView wrapper rather than RecycleAdapter itself, so the
        // footer and load-more behaviour configured below come from LuRecyclerView.
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleAdapter = new RecycleAdapter(getActivity());
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(recycleAdapter);
        recyclerview.setAdapter(mLuRecyclerViewAdapter);
        //设置底部加载颜色
        recyclerview.setFooterViewColor(R.color.jindu, R.color.heise, R.color.colorAccentBAI);
        //设置底部加载文字提示
        recyclerview.setFooterViewHint("拼命加载中", "已经全部加载完毕!", "网络不给力啊，点击再试一次吧");

        // Page numbers start at 0, and total holds the page count from the last response. With
        // pages = 3, scrolling loads pages 1 and 2; the next scroll reaches 3 and marks the list
        // as complete.
        recyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCurrentCounter += 1;
                // Example with pages = 2: the first scroll makes the counter 1 and loads page 1.
                // The next scroll makes it 2, which is not below total, so no request is sent.
                if (total > mCurrentCounter) {
                    sellerAdd(1);

                } else {
                    recyclerview.setNoMore(true);
                }
            }
        });

        //条目点击跳转订单详情
        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A logged-out tap always opens the login prompt. A logged-in tap does nothing
                // unless ISHIDE is "1".
                if (!sp.getString("APPUSER_ID", "").equals("")) {
                    if (ISHIDE.equals("1")) {
                        // Positions 0 and 1 are the leading non-order rows, so position 2 is data
                        // index 0; tapping position 5 opens the order at index 3.
                        if (position > 1) {
                            // Reads the tab field: new orders open the grab-detail screen with the
                            // data index as pos, and finished orders open the plain detail screen.
                            // Both use request code 101, which onActivityResult checks before
                            // reloading.
                            if (flag == 1) {
                                Intent intent = new Intent(getActivity(), MsterhomeqddetailActivity.class);
                                intent.putExtra("ORDER_ID", recycleAdapter.getDataList().get(position - 2).getORDER_ID());
                                intent.putExtra("CATEGORY", "2");
                                intent.putExtra("pos", position - 2);
                                startActivityForResult(intent, 101);
                            } else {
                                Intent intent = new Intent(getActivity(), MsterhomedetailActivity.class);
                                intent.putExtra("ORDER_ID", recycleAdapter.getDataList().get(position - 2).getORDER_ID());
                                intent.putExtra("CATEGORY", "2");
                                startActivityForResult(intent, 101);
                            }
                        }
                    }
                } else {
                    tologin();
                }

            }
        });
        // Registered with the activity on each view creation; onDestroyView unregisters it.
        registerBroadcastReceiver();
        // The first load is a replace-mode request for page 0.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mCurrentCounter = 0;
        // The spinners are stopped at once instead of when the reply arrives. sellerAdd's
        // callbacks stop the refresh spinner again when they run.
        swipeRefreshLayout.setRefreshing(false);
        recyclerview.setRefreshing(false);

        // Replace mode: the reply clears the adapter before adding page 0.
        sellerAdd(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopening the preferences here means the login check below and later checks read the
        // stored user id each time the fragment resumes.
        sp = getActivity().getSharedPreferences("CmUserInfo", Context.MODE_PRIVATE);
        // The unread-message badge is fetched only for a logged-in user; logged out it is plain.
        if (!sp.getString("APPUSER_ID", "").equals("")) {
            getmessagenum();
        } else {
            tvCommiy.setImageResource(R.mipmap.xiaoximsgbg2);
        }
    }

    /**
     * A flag of 0 replaces the list and any other value appends to it. The tab held in the field
     * flag (1 new, 2 finished) goes out as TYPE.
     */
    private void sellerAdd(int flag) {
        // The same createTime value goes into the header and into the signed string, so both must
        // come from this one call.
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> headerMaps = new TreeMap<>();
        // TreeMap 按键排序，保证签名参数的顺序
        SortedMap<String, Object> bodyParamsMaps = new TreeMap<>();
        // PAGE is read at send time, so load-more has to raise mCurrentCounter before calling.
        // COUNT is fixed at 10, the same number passed to refreshComplete below.
        bodyParamsMaps.put("PAGE", mCurrentCounter);
        bodyParamsMaps.put("APPUSER_ID", sp.getString("APPUSER_ID", ""));
        bodyParamsMaps.put("COUNT", "10");
        // The tab field, not the parameter; the parameter only picks replace (0) or append
        // (other).
        bodyParamsMaps.put("TYPE", this.flag);
        // Order matters: createTime goes in first, then encrypt runs on both maps, then the sign
        // is the MD5 of createTime plus the body's JSON. The TreeMap keeps the JSON keys sorted,
        // and the sign covers only what the body holds when that line runs.
        headerMaps.put("createTime", createTime);
        // 添加传参，获取最新的加密字符串
        GlobalParams.encrypt(bodyParamsMaps, headerMaps);
        // 设置签名
        headerMaps.put("sign", MD5.getMD5Str(createTime + new Gson().toJson(bodyParamsMaps)));
        new RxHttp<BaseListResult<masterhomebean>>().send(ApiManager.getService().getValidList(headerMaps), new Response<BaseListResult<masterhomebean>>(getActivity(), true, "") {

            @Override
            public void onNext(BaseListResult<masterhomebean> o) {
                super.onNext(o);
                // Only "0" fills the list. "10002" shows a dialog whose confirm button leads to
                // the profile screen with type "1", and any other code toasts the desc. Both of
                // those clear the adapter, so such a reply for an appended page also empties the
                // rows already loaded.
                if (o.response.toString().equals("0")) {
                    // ISHIDE and total are taken from every successful page, appended ones
                    // included, so a later page can change how all rows are masked.
                    ISHIDE = o.IS_HIDE;
                    total = o.pages;
                    listdata = o.data;
                    // Stored, but the banner is drawn only from getbanner's reply.
                    listtop = o.banner;
                    // This flag is sellerAdd's parameter: 0 from onRefresh means replace, 1 from
                    // load-more means append.
                    if (flag == 0) {
                        recycleAdapter.clear();
                        recycleAdapter.addAll(listdata);
                        recyclerview.refreshComplete(10);
                        swipeRefreshLayout.setRefreshing(false);
                        mLuRecyclerViewAdapter.notifyDataSetChanged();
                    } else {
                        recycleAdapter.addAll(listdata);
                        recyclerview.refreshComplete(10);
                        swipeRefreshLayout.setRefreshing(false);
                        mLuRecyclerViewAdapter.notifyDataSetChanged();
                    }

                } else if (o.response.toString().equals("10002")) {
                    TOSStr(o.desc, 1);
                    recycleAdapter.clear();
                    recyclerview.refreshComplete(10);
                    swipeRefreshLayout.setRefreshing(false);
                    mLuRecyclerViewAdapter.notifyDataSetChanged();

                } else {
                    // The empty-string prefix turns a null desc into the text "null" rather than
                    // passing null.
                    toastLong("" + o.desc);
                    recycleAdapter.clear();
                    recyclerview.refreshComplete(10);
                    swipeRefreshLayout.setRefreshing(false);
                    mLuRecyclerViewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The fragment's views may be gone by the time a late error arrives. A failed
                // further page keeps the loaded rows and is asked for again on the next scroll.
                if (recyclerview != null) {
                    if (flag == 0) {
                        recycleAdapter.clear();
                    } else {
                        mCurrentCounter -= 1;
                    }
                    recyclerview.refreshComplete(10);
                    swipeRefreshLayout.setRefreshing(false);
                    mLuRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick(R.id.commit)
    public void onViewClicked() {
        if (!sp.getString("APPUSER_ID", "").equals("")) {
            startActivity(new Intent(getActivity(), MssageActivity.class));
        } else {
            tologin();

        }

    }

    /**
     * Supplies three layouts and a bind method for each: a banner row, one row per order and a row
     * with the two tab buttons. Order rows read getDataList() at position - 2.
     */
    public class RecycleAdapter extends ListBase3Adapter<masterhomebean> {
        private Context context;
        /**
         * Points at the adapter's own list after the first order-row bind. Button listeners read
         * it when tapped, with the position captured at bind time.
         */
        private List<masterhomebean> dataitem = new ArrayList<>();

        public RecycleAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayouttopId() {
            return R.layout.msater_top;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder itemHolder, int position) {
            // Every bind of this row sends a new banner request. Such binds include the rebinds
            // that follow notifyDataSetChanged while the row is on screen.
            convenientBanner = itemHolder.getView(R.id.convenientBanner);
            // Passes false to the pager's parent, so that parent stays allowed to intercept touch
            // events from the banner.
            convenientBanner.getViewPager().getParent().requestDisallowInterceptTouchEvent(false);
            getbanner();
        }

        @Override
        public int getLayoutcenterId() {
            return R.layout.msater_center;
        }

        @Override
        public void onBindItem2Holder(SuperTwoViewHolder mySuperViewHolder, int position) {
            // The data index is position - 2, the same offset the item click handler uses.
            dataitem = this.getDataList();
            comnitbtm = mySuperViewHolder.getView(R.id.comnit);
            TextView name = mySuperViewHolder.getView(R.id.mstar_homeitemname);

            TextView door = mySuperViewHolder.getView(R.id.mstar_homeitemmorry);
            TextView add = mySuperViewHolder.getView(R.id.mstar_homeitemadder);
            TextView shebei = mySuperViewHolder.getView(R.id.mstar_homeitemshebei);
            TextView guzhang = mySuperViewHolder.getView(R.id.mstar_homeitemcontext);
            TextView time = mySuperViewHolder.getView(R.id.mstar_homeitemtime);
            TextView phone = mySuperViewHolder.getView(R.id.mstar_homeitemphone);
            // With ISHIDE "0", restring is called with j equal to the length, so every character
            // from index i on becomes '*'. A name "ABC" with i = 1 becomes "A**". A phone
            // "12345678901" with i = 7 becomes "1234567****". The street address with i = 0 is all
            // stars.
            if (ISHIDE.equals("0")) {
                if (!dataitem.get(position - 2).getNAME().equals("")) {
                    name.setText("联系人：" + restring(dataitem.get(position - 2).getNAME(), 1, dataitem.get(position - 2).getNAME().length()));
                }
                // The phone is masked only when it is longer than seven characters. In this
                // branch, a shorter phone and an empty name or address get no setText call at all.
                if (!dataitem.get(position - 2).getPHONE().equals("") && dataitem.get(position - 2).getPHONE().length() > 7) {

                    phone.setText("联系电话：" + restring(dataitem.get(position - 2).getPHONE(), 7, dataitem.get(position - 2).getPHONE().length()));
                }


                if (!dataitem.get(position - 2).getADDRESS().equals("")) {
                    // Province, city and county stay readable; only the street address is masked.
                    add.setText("地址：" + dataitem.get(position - 2).getPROV() + dataitem.get(position - 2).getCITY() + dataitem.get(position - 2).getCOUNTY() + restring(dataitem.get(position - 2).getADDRESS(), 0, dataitem.get(position - 2).getADDRESS().length()));
                }
            } else {
                name.setText("联系人：" + dataitem.get(position - 2).getNAME());

                phone.setText("联系电话：" + dataitem.get(position - 2).getPHONE());

                add.setText("地址：" + dataitem.get(position - 2).getPROV() + dataitem.get(position - 2).getCITY() + dataitem.get(position - 2).getCOUNTY() + dataitem.get(position - 2).getADDRESS());
            }

            door.setText("上门费：¥" + dataitem.get(position - 2).getDOOR_SERVICE());
            shebei.setText(dataitem.get(position - 2).getEQUIPMENT_NAME());
            guzhang.setText("故障描述：" + dataitem.get(position - 2).getFAULT());
            time.setText("上门时间：" + dataitem.get(position - 2).getARRIVE_TIME());
            // STATUS sets the button. 1 = grab, 2 = confirm arrival, 5 = confirm repair done;
            // these three open a confirm dialog. 3 and 4 show "done" with no listener, 6 and 7
            // show "finished", and any other value hides the button. A recycled row may still
            // hold an earlier order's listener or a hidden button, so both are reset first.
            comnitbtm.setVisibility(View.VISIBLE);
            comnitbtm.setOnClickListener(null);
            if (dataitem.get(position - 2).getSTATUS().equals("1")) {
                comnitbtm.setText("抢单");
                comnitbtm.setBackgroundResource(R.mipmap.homebtm);
                comnitbtm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Grabbing needs ISHIDE "1" as well as a login. The arrival and
                        // repair-done buttons below check only the login.
                        if (ISHIDE.equals("1")) {
                            if (!sp.getString("APPUSER_ID", "").equals("")) {
                                TOS(dataitem.get(position - 2).getORDER_ID(), position, 1);
                            } else {
                                tologin();
                            }
                        } else {
                            toastLong("您还未认证，不能抢单");
                        }

                    }
                });
            } else if (dataitem.get(position - 2).getSTATUS().equals("2")) {
                comnitbtm.setText("确认到达");
                comnitbtm.setBackgroundResource(R.mipmap.homebtm);
                comnitbtm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!sp.getString("APPUSER_ID", "").equals("")) {
                            TOS(dataitem.get(position - 2).getORDER_ID(), position, 2);
                        } else {
                            tologin();
                        }

                    }
                });
            } else if (dataitem.get(position - 2).getSTATUS().equals("3")) {
                comnitbtm.setText("检修完成");
                comnitbtm.setBackgroundResource(R.mipmap.husiebtm);
            } else if (dataitem.get(position - 2).getSTATUS().equals("4")) {
                comnitbtm.setText("检修完成");
                comnitbtm.setBackgroundResource(R.mipmap.husiebtm);
            } else if (dataitem.get(position - 2).getSTATUS().equals("5")) {
                comnitbtm.setText("检修完成");
                comnitbtm.setBackgroundResource(R.mipmap.homebtm);
                comnitbtm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!sp.getString("APPUSER_ID", "").equals("")) {
                            TOS(dataitem.get(position - 2).getORDER_ID(), position, 3);
                        } else {
                            tologin();
                        }

                    }
                });
            } else if (dataitem.get(position - 2).getSTATUS().equals("6") || dataitem.get(position - 2).getSTATUS().equals("7")) {
                comnitbtm.setText("已完成");
                comnitbtm.setBackgroundResource(R.mipmap.husiebtm);
            } else {
                comnitbtm.setVisibility(View.GONE);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.msater_booton;
        }

        @Override
        public void onBindItem3Holder(SuperViewfourHolder mySuperViewHolder, int position) {
            // The row's two tabs are kept in fragment fields so that either click handler can
            // restyle both of them.
            mairu = mySuperViewHolder.getView(R.id.mairu);
            maichu = mySuperViewHolder.getView(R.id.maichu);
            mairu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mairu.setBackgroundResource(R.mipmap.neworder2);
                    mairu.setTextColor(Color.WHITE);
                    maichu.setTextColor(0xff666666);
                    maichu.setBackgroundResource(R.mipmap.yiorder1);
                    // The new-orders tab needs no login. It sets flag to 1 and reloads from page
                    // 0.
                    flag = 1;
                    onRefresh();
                }
            });
            maichu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The completed-orders tab requires a login before it switches to flag 2.
                    if (!sp.getString("APPUSER_ID", "").equals("")) {
                        mairu.setBackgroundResource(R.mipmap.neworder1);
                        maichu.setBackgroundResource(R.mipmap.yiorder2);
                        mairu.setTextColor(0xff666666);
                        maichu.setTextColor(Color.WHITE);
                        flag = 2;
                        onRefresh();
                    } else {
                        tologin();
                    }

                }
            });
        }
    }


    /**
     * Shows a confirm dialog whose text and action follow the parameter flag, which hides the tab
     * field here: 1 grabs the order via getrob, 2 reports arrival via reach, and any other value
     * confirms the repair via confirm. Confirm dismisses the dialog before sending, and cancel
     * only dismisses. setCanceledOnTouchOutside(false) blocks outside taps, but setCancelable is
     * never called, so the back key can still close the dialog.
     */
    public void TOS(String id, int pos, int flag) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_call, null);
        TextView confirmButton = dialogView.findViewById(R.id.commit);
        TextView tvMessage = dialogView.findViewById(R.id.tv_message);
        TextView cancel = dialogView.findViewById(R.id.qchu);
        if (flag == 1) {
            tvMessage.setText("                    确认接受此订单？                    ");
        } else if (flag == 2) {
            tvMessage.setText("                    请确认是否到达维修现场？                    ");
        } else {
            tvMessage.setText("                    请确认是否检修完成？                    ");

        }
        // 设置自定义的对话框不可取消
        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(dialogView);
        dialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (flag == 1) {
                    getrob(id, pos);
                } else if (flag == 2) {
                    reach(id);
                } else {
                    confirm(id);
                }
            }
        });
    }

    /**
     * Shows message in the same dialog layout. Only f = 1 relabels the confirm button and makes it
     * open the profile screen with type "1"; for any other f the confirm button just dismisses.
     */
    public void TOSStr(String message, int f) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_call, null);
        TextView confirmButton = dialogView.findViewById(R.id.commit);
        TextView tvMessage = dialogView.findViewById(R.id.tv_message);
        TextView cancel = dialogView.findViewById(R.id.qchu);
        tvMessage.setText("                    " + message + "                    ");
        if (f == 1) {
            confirmButton.setText("去认证");
        }
        // 设置自定义的对话框不可取消
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogView);
        dialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (f == 1) {
                    Intent intent1 = new Intent(getActivity(), wsziliaoActivity.class);
                    intent1.putExtra("type", "1");
                    startActivity(intent1);
                }

            }
        });
    }

    /**
     * Asks the server to give this order to the user. On "0" it toasts and reloads. "10004" opens
     * the dialog with the profile action, and "10005" shows the message with a confirm button that
     * only dismisses. Any other code reloads and toasts. A failed call is only printed.
     */
    private void getrob(String ORDER_ID, int pos1) {
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> headerMaps = new TreeMap<>();
        // TreeMap 按键排序，保证签名参数的顺序
        SortedMap<String, Object> bodyParamsMaps = new TreeMap<>();
        bodyParamsMaps.put("APPUSER_ID", sp.getString("APPUSER_ID", ""));
        bodyParamsMaps.put("ORDER_ID", ORDER_ID);
        headerMaps.put("createTime", createTime);
        // 添加传参，获取最新的加密字符串
        GlobalParams.encrypt(bodyParamsMaps, headerMaps);
        // 设置签名
        headerMaps.put("sign", MD5.getMD5Str(createTime + new Gson().toJson(bodyParamsMaps)));
        new RxHttp<BaseResult>().send(ApiManager.getService().rob(headerMaps), new Response<BaseResult>(getActivity(), true, "") {

            @Override
            public void onNext(BaseResult o) {
                super.onNext(o);
                if (o.response.toString().equals("0")) {
                    toastLong(o.desc);
                    onRefresh();

                } else if (o.response.toString().equals("10004")) {
                    TOSStr(o.desc, 1);

                } else if (o.response.toString().equals("10005")) {
                    TOSStr(o.desc, 2);

                } else {
                    onRefresh();
                    toastLong(o.desc);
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
     * The same signed request as getrob, sent to the reach endpoint. It reloads only on "0";
     * otherwise it toasts the desc and leaves the list as it is.
     */
    private void reach(String ORDER_ID) {
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> headerMaps = new TreeMap<>();
        // TreeMap 按键排序，保证签名参数的顺序
        SortedMap<String, Object> bodyParamsMaps = new TreeMap<>();
        bodyParamsMaps.put("APPUSER_ID", sp.getString("APPUSER_ID", ""));
        bodyParamsMaps.put("ORDER_ID", ORDER_ID);
        headerMaps.put("createTime", createTime);
        // 添加传参，获取最新的加密字符串
        GlobalParams.encrypt(bodyParamsMaps, headerMaps);
        // 设置签名
        headerMaps.put("sign", MD5.getMD5Str(createTime + new Gson().toJson(bodyParamsMaps)));
        new RxHttp<BaseResult>().send(ApiManager.getService().reach(headerMaps), new Response<BaseResult>(getActivity(), true, "") {

            @Override
            public void onNext(BaseResult o) {
                super.onNext(o);
                if (o.response.toString().equals("0")) {
                    toastLong(o.desc);
                    onRefresh();

                } else {

                    toastLong(o.desc);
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
     * Reports the repair as done. The handling is the same as in reach, but against the confirm
     * endpoint.
     */
    private void confirm(String ORDER_ID) {
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> headerMaps = new TreeMap<>();
        // TreeMap 按键排序，保证签名参数的顺序
        SortedMap<String, Object> bodyParamsMaps = new TreeMap<>();
        bodyParamsMaps.put("APPUSER_ID", sp.getString("APPUSER_ID", ""));
        bodyParamsMaps.put("ORDER_ID", ORDER_ID);
        headerMaps.put("createTime", createTime);
        // 添加传参，获取最新的加密字符串
        GlobalParams.encrypt(bodyParamsMaps, headerMaps);
        // 设置签名
        headerMaps.put("sign", MD5.getMD5Str(createTime + new Gson().toJson(bodyParamsMaps)));
        new RxHttp<BaseResult>().send(ApiManager.getService().confirm(headerMaps), new Response<BaseResult>(getActivity(), true, "") {

            @Override
            public void onNext(BaseResult o) {
                super.onNext(o);
                if (o.response.toString().equals("0")) {
                    toastLong(o.desc);
                    onRefresh();

                } else {

                    toastLong(o.desc);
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
     * Needs convenientBanner bound first. A tap on CATEGORY "2" opens BannerActivity with the URL,
     * and a tap on "3" opens it with CONTENT passed as the url extra; any other category ignores
     * the tap.
     */
    private void setBanner(final List<Bannerbean> banner) {

        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, banner)
                //设置指示器的图片和位置
                .setPageIndicator(new int[]{R.mipmap.sy_13, R.mipmap.sy_15})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int i) {
                        if (banner.get(i).getCATEGORY().equals("2")) {
                            Intent intent = new Intent(getActivity(), BannerActivity.class);
                            intent.putExtra("name", banner.get(i).getBANNER_NAME());
                            intent.putExtra("url", banner.get(i).getURL());
                            intent.putExtra("type", banner.get(i).getCATEGORY());
                            startActivity(intent);
                        } else if (banner.get(i).getCATEGORY().equals("3")) {
                            Intent intent = new Intent(getActivity(), BannerActivity.class);
                            intent.putExtra("name", banner.get(i).getBANNER_NAME());
                            intent.putExtra("url", banner.get(i).getCONTENT());
                            intent.putExtra("type", banner.get(i).getCATEGORY());
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * createView makes one center-cropped ImageView per page, and UpdateUI loads that page's PIC
     * into it. Loading is skipped while the fragment has no activity.
     */
    private class NetworkImageHolderView implements Holder<Bannerbean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像本例这样用代码创建View
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Bannerbean data) {
            if (getActivity() != null) {
                // Center-crops to match the view's scale type and caches every variant on disk.
                RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);

                Glide.with(getActivity()).load("http://images.example/" + data.getPIC()).apply(options).into(imageView);
            }
        }
    }


    /**
     * The login prompt used by every action that needs APPUSER_ID. Confirm opens LoginActivity and
     * cancel only dismisses; the next onResume reads the stored id again.
     */
    public void tologin() {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_call, null);
        TextView confirmButton = dialogView.findViewById(R.id.commit);
        TextView tvMessage = dialogView.findViewById(R.id.tv_message);
        TextView cancel = dialogView.findViewById(R.id.qchu);
        tvMessage.setText("              您还未登录，是否去登录？              ");
        // 设置自定义的对话框不可取消
        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(dialogView);
        dialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent1);
            }
        });
    }

    /**
     * Requests banners with TYPE "2". On success it replaces listtop, rebuilds the pages and
     * starts auto-turning; on any other code it toasts the desc. It is started from the banner
     * row's bind, not from onRefresh.
     */
    private void getbanner() {
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> headerMaps = new TreeMap<>();
        SortedMap<String, Object> bodyParamsMaps = new TreeMap<>();
        bodyParamsMaps.put("TYPE", "2");
        headerMaps.put("createTime", createTime);
        GlobalParams.encrypt(bodyParamsMaps, headerMaps);
        headerMaps.put("sign", MD5.getMD5Str(createTime + new Gson().toJson(bodyParamsMaps)));
        new RxHttp<BaseListResult<Bannerbean>>().send(ApiManager.getService().banner(headerMaps), new Response<BaseListResult<Bannerbean>>(getActivity(), false, "") {

            @Override
            public void onNext(BaseListResult<Bannerbean> o) {
                super.onNext(o);
                if (o.response.toString().equals("0")) {
                    listtop = o.data;
                    setBanner(listtop);
                    // Runs after setPages has given the banner its pages; 3000 is the interval in
                    // milliseconds.
                    convenientBanner.startTurning(3000);
                } else {
                    toastLong(o.desc);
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
     * Sends the user id and the stored usertype as GENRE. Any entry whose COUNT is not "0" sets
     * the unread icon, and an empty data list gives the plain icon. It is called only from
     * onResume for a logged-in user.
     */
    private void getmessagenum() {
        String createTime = MyTimeUtils.getStringDate();
        SortedMap<String, Object> headerMaps = new TreeMap<>();
        SortedMap<String, Object> bodyParamsMaps = new TreeMap<>();
        bodyParamsMaps.put("APPUSER_ID", sp.getString("APPUSER_ID", ""));
        bodyParamsMaps.put("GENRE", sp.getString("usertype", ""));
        headerMaps.put("createTime", createTime);
        GlobalParams.encrypt(bodyParamsMaps, headerMaps);
        headerMaps.put("sign", MD5.getMD5Str(createTime + new Gson().toJson(bodyParamsMaps)));
        new RxHttp<BaseListResult<messagebean>>().send(ApiManager.getService().getmessage(headerMaps), new Response<BaseListResult<messagebean>>(getActivity(), false, "") {

            @Override
            public void onNext(BaseListResult<messagebean> o) {
                super.onNext(o);
                if (o.response.toString().equals("0")) {
                    boolean hasUnread = false;
                    // Scans the whole list even after a hit; the icon chosen is the same either
                    // way.
                    for (int i = 0; i < o.data.size(); i++) {
                        if (!o.data.get(i).getCOUNT().equals("0")) {
                            hasUnread = true;
                        }
                    }
                    if (hasUnread) {
                        tvCommiy.setImageResource(R.mipmap.xiaoximsgbg);
                    } else {
                        tvCommiy.setImageResource(R.mipmap.xiaoximsgbg2);

                    }
                } else {
                    toastLong(o.desc);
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
     * Returns str with each character at an index from i through j, both inclusive, replaced by
     * '*', and the rest kept, so the length never changes. restring("abcdef", 2, 3) gives
     * "ab**ef", and restring("abcdef", 2, 6) gives "ab****". An empty str returns empty, and a
     * null str throws on length().
     */
    public String restring(String str, int i, int j) {
        StringBuilder phone = new StringBuilder();
        for (int k = 0; k < str.length(); k++) {
            char c = str.charAt(k);
            if (k < i || k > j) { // 下标 i 到 j 之外的字符保留
                phone.append(c);
            } else { // 下标 i 到 j 之间的字符替换为 *
                phone.append('*');
            }
        }
        return phone.toString();
    }


    /**
     * A reload happens only for request 101, used by both order-detail screens, and only when the
     * result carries an Intent; a result without one leaves the list unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 101) {
            if (data != null) {
                onRefresh();
            }
        }

    }

    /**
     * Listens on the hosting activity for the action "pullview"; every such broadcast reloads page
     * 0 through onRefresh.
     */
    public void registerBroadcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("pullview");


        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registered with each view in initData, so it goes with the view.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Created with the fragment. It is registered without a handler, so onReceive runs on the main
     * thread and onRefresh can touch the views directly.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onRefresh();
        }
    };
}
