/*
 * Shows one news category as a RecyclerView list with pull-to-refresh and load-more at the bottom.
 * newInstance stores the category and mediaString as arguments, and initData reads them, sets up
 * the refresh layout, scroll listener and retry button, and then makes the first refresh request.
 * initData runs lazily, only once the view exists and the page is visible, as tracked by
 * isViewCreated and isUIVisible; both flags are reset after loading. Refresh requests use a page
 * counter that starts at -1 and goes down, while load-more uses one that starts at 1 and goes up.
 * The retry button reaches the refresh through a Handler that holds this fragment weakly.
 */
package evvitra.cn.news;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import evvitra.cn.base.network.util.EvvitraNetCallBack;

public class EvvitraNewsFragment extends Fragment implements EvvitraFragmentAdapter.OnListener {

    public final String TAG = EvvitraNewsFragment.class.getSimpleName();

    /**
     * Stays empty until initData reads the argument.
     */
    public String category = "";
    public Activity activity;
    public RelativeLayout rv_fragment_retry;
    public SwipeRefreshLayout swipe_discovery_refresh;
    public RecyclerView rv_discovery;
    public FragmentManager FM;
    public EvvitraFragmentAdapter adapter;
    public int lastVisibleItem = 0;
    public LinearLayoutManager mLayoutManager;
    /**
     * When true, initData waits for lazyLoad; when false, onActivityCreated calls it directly.
     */
    public boolean isLazyLoadding = true;
    public boolean isViewCreated;//视图是否已经初始化好
    public boolean isUIVisible;//fragment是否可见
    public LinearLayout ll_show_no_news;//无数据
    public LinearLayout ll_show_no_wifi_retry;//无网络重试
    public TextView tv_try_again;//无网络重试
    public LinearLayout ll_show_no_wifi;
    public TextView tv_no_wifi;
    public EvvitraLoadingView ld_show_loading;
    public MyHandler myHandler;
    /**
     * The only message "what" that MyHandler acts on; the retry button sends it.
     */
    public static int handlerNum = 0x01;
    public static final int number = 10;
    public EvvitraLoadingProgressDialog progressDialog;

    /**
     * Page sent with refresh requests. It drops by one after each non-empty refresh, so after two
     * such refreshes it is -3. While it is still -1, no refresh has succeeded yet, and onFail uses
     * that to choose between the retry panel and a toast.
     */
    public int refreshPage = -1;
    /**
     * Page sent with load-more requests; it rises by one after each non-empty page.
     */
    public int loadMorePage = 1;
    public String mediaString;


    /**
     * Argument keys written by newInstance and read by initData.
     */
    public static final String category_String = "evvitra_category";
    public static final String media_String = "evvitra_mediaString";

    public static EvvitraNewsFragment newInstance(String category, String mediaString) {
        EvvitraNewsFragment newFragment = new EvvitraNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(category_String, category);
        bundle.putString(media_String, mediaString);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // activity is set in onCreate, which runs before onCreateView, so it is non-null here; the
        // view is inflated without a parent.
        View view = View.inflate(activity, R.layout.evvitra_fragment_news, null);
        // One of the two flags lazyLoad needs.
        isViewCreated = true;
        // 刷新
        swipe_discovery_refresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_discovery_refresh);
        rv_discovery = (RecyclerView) view.findViewById(R.id.rv_discovery);
        ll_show_no_news = (LinearLayout) view.findViewById(R.id.ll_show_no_news);
        ll_show_no_wifi_retry = (LinearLayout) view.findViewById(R.id.ll_show_no_wifi_retry);
        ll_show_no_wifi = (LinearLayout) view.findViewById(R.id.ll_show_no_wifi);
        ld_show_loading = (EvvitraLoadingView) view.findViewById(R.id.ld_show_loading);
        tv_try_again = (TextView) view.findViewById(R.id.tv_try_again);
        tv_no_wifi = (TextView) view.findViewById(R.id.tv_no_wifi);
        rv_fragment_retry = (RelativeLayout) view.findViewById(R.id.rv_fragment_retry);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity is non-null here because onCreate runs after the fragment is attached.
        activity = getActivity();
        FM = getActivity().getSupportFragmentManager();
        // 正在加载
        progressDialog = EvvitraLoadingProgressDialog.createDialog(activity);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If setUserVisibleHint(true) arrived before the view existed, lazyLoad did nothing then;
        // both flags are now true, so this call loads. An adapter exists only if this instance
        // loaded before and its view was rebuilt, and the visibility hint then restores the
        // visible flag.
        if (isLazyLoadding) {
            if (adapter != null && getUserVisibleHint()) {
                isUIVisible = true;
            }
            lazyLoad();
        } else {
            initData();
        }
    }

    /**
     * Reads the arguments, wires the views and sends the first refresh. It depends on the views
     * from onCreateView, which is why it is only reached from onActivityCreated or lazyLoad.
     */
    private void initData() {
        //加载数据
        Bundle bundle = getArguments();
        // The arguments are always set by newInstance.
        category = bundle.getString(category_String);
        mediaString = bundle.getString(media_String);
        // 消息

        myHandler = new MyHandler(this);

        // Skips all view setup if the fragment has been detached from its activity.
        if (isAdded()) {
            // 设置刷新
            swipe_discovery_refresh.setColorSchemeResources(R.color.evvitra_indicator_color);
            swipe_discovery_refresh.setProgressBackgroundColorSchemeColor(getResources().getColor(
                    R.color.evvitra_news_indicator_color_back));
            // 设置下拉刷新圆环位置
            swipe_discovery_refresh.setProgressViewOffset(false, (int) getResources().getDimension(
                    R.dimen.evvitra_swiplayout_height), (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
            // 刷新事件
            swipe_discovery_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    intiLoadData(true);
                }
            });

            rv_discovery.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                    super.onScrollStateChanged(recyclerView, state);
                    if (adapter == null) {
                        return;
                    }
                    // Load-more starts only at the bottom and only when the adapter has no request
                    // in flight, so repeated scroll events do not stack requests.
                    if (EvvitraUtils.isSlideToBottom(rv_discovery)) {
                        if (!adapter.isRequestNet()) {
                            adapter.isLoading();
                            intiLoadData(false);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // mLayoutManager is assigned below, before any scroll can happen.
                    lastVisibleItem = mLayoutManager.findLastCompletelyVisibleItemPosition();
                }
            });
            rv_discovery.setHasFixedSize(true);
            // 设置
            mLayoutManager = new LinearLayoutManager(activity);
            rv_discovery.setLayoutManager(mLayoutManager);
            rv_discovery.setItemAnimator(new DefaultItemAnimator());
            // Reattaches an adapter kept from an earlier view, so a rebuilt view shows the old
            // items at once.
            if (adapter != null) {
                rv_discovery.setAdapter(adapter);
            }

            tv_try_again.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Swaps the no-network message for the loading view before the handler sends
                    // the refresh.
                    if (ll_show_no_wifi != null && ld_show_loading != null) {
                        ll_show_no_wifi.setVisibility(View.GONE);
                        ld_show_loading.setVisibility(View.VISIBLE);
                    }
                    tv_try_again.setVisibility(View.INVISIBLE);
                    //  刷新
                    myHandler.setData(EvvitraNewsFragment.this);
                    myHandler.sendEmptyMessage(handlerNum);
                }
            });
            // The first request is a refresh, using refreshPage, which is -1.
            intiLoadData(true);
        }
    }

    private void intiLoadData(final boolean refresh) {
        if (swipe_discovery_refresh != null) {
            // Shows the spinner only for a refresh; a load-more call sets it to false.
            swipe_discovery_refresh.setRefreshing(refresh);
        }
        Log.i(TAG, "intiLoadData     category():" + category + "++++refreshPage+" + (refresh ? refreshPage : loadMorePage));
        //refresh ? refreshPage : loadMorePage 刷新，加载更多取值
        EvvitraNewsHttpUtil.getNewsList(activity, mediaString, category, refresh ? refreshPage : loadMorePage, new EvvitraNetCallBack() {
            @Override
            public void onSuccess(Object result) {
                List list = (List) result;
                if (refresh && swipe_discovery_refresh != null) {
                    swipe_discovery_refresh.setRefreshing(false);
                }
                // Any success hides the retry panel and the loading view, even when the list is
                // empty.
                ll_show_no_wifi_retry.setVisibility(View.GONE);
                ld_show_loading.setVisibility(View.GONE);
                if (list == null) {
                    return;
                }
                // An empty page leaves both counters unchanged and tells the adapter everything is
                // loaded.
                if (list.size() <= 0) {
                    if (adapter != null) {
                        adapter.isLoadAllData();
                    }
                    return;
                }
                if (refresh) {
                    // Steps to the next refresh page; for example, -1 becomes -2.
                    refreshPage--;
                    if (adapter == null) {
                        // The first non-empty result creates the adapter, attaches it and
                        // registers this fragment for loadingMore.
                        adapter = new EvvitraFragmentAdapter(activity, list, mediaString);
                        rv_discovery.setAdapter(adapter);
                        adapter.setListener(EvvitraNewsFragment.this);
                    } else {
                        adapter.isRefresh(list);
                    }
                    if (swipe_discovery_refresh != null) {
                        swipe_discovery_refresh.setRefreshing(false);
                    }

                } else {
                    loadMorePage++;
                    if (adapter == null) {
                        adapter = new EvvitraFragmentAdapter(activity, list, mediaString);
                        rv_discovery.setAdapter(adapter);
                        adapter.setListener(EvvitraNewsFragment.this);
                    } else {
                        adapter.addDatafromList(list);
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorEntity) {
                // 失败
                if (refresh) {
                    if (refreshPage == -1) {
                        ll_show_no_wifi_retry.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(activity, "网络错误，请检查网络连接！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (adapter != null) {
                        adapter.isLoadError();
                    }
                }
                if (swipe_discovery_refresh != null) {
                    swipe_discovery_refresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Runs initData once both flags are true, then clears them. Later visibility changes cannot
     * reload until onCreateView sets isViewCreated again.
     */
    private void lazyLoad() {
        if (isViewCreated && isUIVisible) {
            initData();
            //数据加载完毕,恢复标记，防止重复加载
            isViewCreated = false;
            isUIVisible = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Sets the flag before calling lazyLoad so that either order of view creation and
        // visibility triggers the load.
        if (this.getUserVisibleHint()) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // Lets the adapter release its resources when the fragment is destroyed.
            adapter.recycle();
        }
    }

    /**
     * Only the adapter calls this, and only after setListener, so the adapter is already set.
     */
    @Override
    public void loadingMore() {
        adapter.isLoading();
        intiLoadData(false);
    }

    /**
     * Being static with a weak reference, a queued message does not keep a destroyed fragment in
     * memory.
     */
    public static class MyHandler extends Handler {
        // 弱引用
        public WeakReference<EvvitraNewsFragment> evvitraNewsFragmentRef;

        public MyHandler(EvvitraNewsFragment evvitraNewsFragment) {
            evvitraNewsFragmentRef = new WeakReference<>(evvitraNewsFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (evvitraNewsFragmentRef == null) {
                return;
            }
            EvvitraNewsFragment fragment = evvitraNewsFragmentRef.get();
            // The fragment may already be collected; the message is then dropped.
            if (fragment == null) {
                return;
            }
            // Shows the loading view and starts a refresh with the current refreshPage.
            if (EvvitraNewsFragment.handlerNum == msg.what) {
                fragment.ld_show_loading.setVisibility(View.VISIBLE);
                fragment.intiLoadData(true);
            }
        }

        public void setData(EvvitraNewsFragment evvitraNewsFragment) {
            // Replaces the weak reference, so later messages reach the given fragment.
            evvitraNewsFragmentRef = new WeakReference<EvvitraNewsFragment>(evvitraNewsFragment);
        }
    }

}
