/*
 * Shows a paged list of notifications for the message type that the host activity passes in its
 * intent. loadMessages picks the endpoint by type and hands the request to loadList. On page 1
 * loadList rebuilds the adapter and toggles the empty-state text; on later pages it appends.
 * listParams is the shared paging state: pull-to-refresh replaces it, and the adapter's load-more
 * listener advances it before calling loadMessages again. On a load-more error the page counter is
 * stepped back, so the same page is requested next time.
 */
package com.dorrivel.yhw.ui.fragment.message;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jallatro.adapter.convert.loadmore.LoadMoreRequester;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.response.tribe.Notification;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.MessageItem;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.ListParams;
import com.dorrivel.yhw.data.model.params.message.MessageType;
import com.dorrivel.yhw.data.service.MessageService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Flowable;

public class MessageListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.no_message)
    TextView noMessage;

    private BaseRvAdapter<Notification> adapter;

    private ListParams listParams = new ListParams();
    /**
     * Read from the activity intent in init; loadMessages reads its type field, so the extra must
     * be found before the first load.
     */
    private MessageType messageType;


    public static MessageListFragment newInstance() {
        Bundle args = new Bundle();
        MessageListFragment fragment = new MessageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_message_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (getActivity() != null) {
            messageType = getActivity().getIntent().getParcelableExtra("message_type");
        }
        setLazyLoad(false);
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Replacing listParams restarts paging from its initial state before the reload.
                listParams = new ListParams();
                loadMessages();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        loadMessages();
    }


    private void loadMessages() {
        // type "4" is served by the tribe module's API
        if ("4".equals(messageType.type)) {
            // Both endpoints take the type and the paging params as JSON strings, so the fields of
            // MessageType and ListParams become the request contents.
            loadList(ApiLocator.getTribeApi().getTribeMessages(JsonUtils.toJson(messageType), JsonUtils.toJson(listParams)));
        } else {
            loadList(RetrofitManager.createService(MessageService.class)
                    .getMessageSectionList(JsonUtils.toJson(messageType), JsonUtils.toJson(listParams)));
        }
    }


    /**
     * Every load goes through here whichever endpoint was chosen; the callback reads listParams
     * when the response arrives to choose between rebuilding and appending.
     */
    private void loadList(Flowable<HttpResult<ListData<Notification>>> api) {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(
                        api
                        , this)
                .execute(new BaseResultCallback<ListData<Notification>>() {
                    @Override
                    public void onSuccess(ListData<Notification> data) {
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                        // Page 1 is a first load or a refresh, so this page replaces the adapter
                        // instead of being appended.
                        if (listParams.currPage == 1) {
                            // An empty first page shows the no-message text and hides both the
                            // list and the refresh layout; a page with items reverses this.
                            noMessage.setVisibility(data.listDate.size() == 0 ? View.VISIBLE : View.GONE);
                            recyclerView.setVisibility(data.listDate.size() == 0 ? View.GONE : View.VISIBLE);
                            refresh.setVisibility(data.listDate.size() == 0 ? View.GONE : View.VISIBLE);
                            adapter = new BaseRvAdapter<Notification>(data.listDate) {
                                @Override
                                protected RvConvertViewHolder.ConvertListener<Notification> createConvertHelper(int viewType) {
                                    return new MessageItem();
                                }
                            };
                            // The listener belongs to the new adapter, so each rebuild registers
                            // it again; it advances the page before loading, so the response lands
                            // in the append branch.
                            adapter.getExtraHelper().setOnLoadMoreListener(new LoadMoreRequester() {
                                @Override
                                public void requestLoadMore() {
                                    listParams.nextPage();
                                    loadMessages();
                                }
                            });
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.addItems(data.listDate);
                            // Reports whether the page was empty and whether it was full. With
                            // perPage 10, a 10-item page passes (false, true), a 4-item page
                            // (false, false) and an empty page (true, false).
                            adapter.getExtraHelper().onLoadComplete(data.listDate.size() == 0, data.listDate.size() == listParams.perPage);
                        }
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        // A failed refresh only closes the spinner, because it is already on the
                        // first page.
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        } else if (listParams.currPage > 1 && adapter != null) {
                            // Step back so a retry requests the same page again.
                            listParams.currPage--;
                            // Passes the same (false, true) that a full page would.
                            adapter.getExtraHelper().onLoadComplete(false, true);
                        }
                    }
                });

    }
}
