/*
 * Shows a titled, bottom-animated dialog whose list is filled from DemandService requests and
 * reports the row the user taps. Each loader sends its request through HttpRequestBuilderImpl,
 * tied to this fragment's lifecycle. On success it builds a BaseRvAdapter with a row converter,
 * installs it on chooseList, and registers an attach listener that gives every attached row a
 * click handler. That handler looks up the row's data item and hands its name, id and child flag
 * to the OnSelectListener. Dictionary results are paged through the shared listParams; brand and
 * category results arrive as one unpaged list.
 */
package com.dorrivel.yhw.ui.fragment.requirement;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallatro.adapter.convert.loadmore.LoadMoreRequester;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.BrandItem;
import com.dorrivel.yhw.adapter.item.CategoryChooseItem;
import com.dorrivel.yhw.adapter.item.DictionaryItem;
import com.dorrivel.yhw.data.model.ListParams;
import com.dorrivel.yhw.data.model.params.demand.CategoryId;
import com.dorrivel.yhw.data.model.response.demand.BrandBean;
import com.dorrivel.yhw.data.model.response.demand.CategoryIdBean;
import com.dorrivel.yhw.data.model.response.demand.Dictionary;
import com.dorrivel.yhw.data.service.DemandService;

import java.util.List;

public class RequirementChooseFragment extends DialogFragment {

    /**
     * Argument keys written by newInstance and read back in onCreateView.
     */
    public static final String DIALOG_TITLE_KEY = "dialog_title";
    public static final String DIALOG_ID_KEY = "dialog_id";

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.choose_list)
    RecyclerView chooseList;
    @BindView(R.id.pop_cancel)
    ImageView popCancel;

    @BindString(R.string.select_dictionary)
    String dictionaryString;
    @BindString(R.string.select_brand)
    String brandString;

    /**
     * Title and id come from the arguments bundle, so they are only valid after onCreateView has
     * run.
     */
    private String dialogTitle;
    private BaseRvAdapter dictionaryAdapter;
    private BaseRvAdapter brandAdapter;
    private BaseRvAdapter categoryAdapter;
    private OnSelectListener selectListener;

    /**
     * Paging state (currPage, perPage) shared by the dictionary request, its load-more callback
     * and its error rollback.
     */
    private ListParams listParams = new ListParams();
    /**
     * Sent as the first CategoryId value in the brand and next-category requests.
     */
    private int dialogId;

    /**
     * Values go into the arguments bundle rather than fields, so the framework restores them when
     * it recreates the fragment.
     */
    public static RequirementChooseFragment newInstance(String title,int id) {

        Bundle args = new Bundle();
        args.putString(DIALOG_TITLE_KEY, title);
        args.putInt(DIALOG_ID_KEY, id);
        RequirementChooseFragment fragment = new RequirementChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_grid_choose, container, false);
        // Binding must come before title.setText below, because the bound fields are null until
        // this runs.
        ButterKnife.bind(this, rootView);
        // A transparent window background lets the inflated layout supply the visible shape, and
        // the window animation gives the bottom-up entry.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getDialog().getWindow().setWindowAnimations(R.style.DialogFragmentBottomUpAnimation);
        dialogTitle = getArguments().getString(DIALOG_TITLE_KEY);
        dialogId = getArguments().getInt(DIALOG_ID_KEY);
        title.setText(dialogTitle);
        initViews();
        return rootView;
    }

    /**
     * Runs after super.onStart has prepared the dialog window, then widens that window to the full
     * display width in pixels.
     */
    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics display = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(display);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = display.widthPixels;
        getDialog().getWindow().setAttributes(params);
    }

    @OnClick(R.id.pop_cancel)
    public void onClick() {
        dismiss();
    }

    private void initViews() {
    }

    /**
     * Serializes listParams as the request body. On page 1 a fresh adapter replaces the list; on
     * later pages results are appended to the existing adapter.
     */
    private void loadDictionary() {
        HttpRequestBuilderImpl
                .create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(DemandService.class)
                        .getDictionary(JsonUtils.toJson(listParams)), this)
                .execute(new BaseResultCallback<ListData<Dictionary>>() {
                    @Override
                    public void onSuccess(ListData<Dictionary> dictionaryListData) {
                        if (listParams.currPage==1){
                            dictionaryAdapter = new BaseRvAdapter<Dictionary>(dictionaryListData.listDate) {
                                @Override
                                protected RvConvertViewHolder.ConvertListener createConvertHelper(int position) {
                                    return new DictionaryItem();
                                }
                            };

                            dictionaryAdapter.getExtraHelper().setOnLoadMoreListener(new LoadMoreRequester() {
                                @Override
                                public void requestLoadMore() {
                                    // The page must be advanced before the call, because
                                    // loadDictionary reads listParams when it builds the request.
                                    listParams.nextPage();
                                    loadDictionary();
                                }
                            });

                            chooseList.setAdapter(dictionaryAdapter);

                            chooseList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                                @Override
                                public void onChildViewAttachedToWindow(View view) {
                                    view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // getChildAdapterPosition returns -1 for a row that is
                                            // being removed, and positions can point past the data
                                            // into an extra helper row. This guard ignores both
                                            // cases.
                                            int position = chooseList.getChildAdapterPosition(view);
                                            if (position < 0 || position >= dictionaryAdapter.getData().size()) {
                                                return;
                                            }
                                            Dictionary dictionary =
                                                    (Dictionary) dictionaryAdapter.getData().get(position);
                                            // Dictionary entries are reported with hasChild false.
                                            selectListener.onSelect(dictionary.name,dictionary.id,false);
                                        }
                                    });
                                }

                                @Override
                                public void onChildViewDetachedFromWindow(View view) {

                                }
                            });

                        }else{
                            // getItemCount includes one row beyond the data, so subtracting it
                            // gives the first insert position: with 20 loaded items the count is
                            // 21, and new rows start at 20.
                            int originSize = dictionaryAdapter.getItemCount() - 1;
                            dictionaryAdapter.getData().addAll(dictionaryListData.listDate);
                            dictionaryAdapter.notifyItemRangeInserted(originSize, dictionaryListData.listDate.size());
                            // a full page means more data may follow
                            dictionaryAdapter.getExtraHelper().onLoadComplete(false, dictionaryListData.listDate.size() ==
                                            listParams.perPage
                            );
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // A failed later page rolls currPage back, so the next load-more asks for
                        // the same page again. Passing true leaves load-more available for that
                        // retry. A failure on page 1 changes nothing.
                        if (listParams.currPage > 1 && dictionaryAdapter != null) {
                            listParams.currPage--;
                            dictionaryAdapter.getExtraHelper().onLoadComplete(false, true);
                        }
                    }


                });



    }

    /**
     * Replaces whatever adapter is on the list with the brand list from one response.
     */
    private void loadBrands() {

        HttpRequestBuilderImpl
                .create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(DemandService.class)
                        .getBrand(JsonUtils.toJson(new CategoryId(dialogId,android.R.attr.level,""))), this)
                .execute(new BaseResultCallback<List<BrandBean>>() {
                    @Override
                    public void onSuccess(List<BrandBean> brandBeanList) {
                        brandAdapter = new BaseRvAdapter<BrandBean>(brandBeanList) {
                            @Override
                            protected RvConvertViewHolder.ConvertListener createConvertHelper(int position) {
                                return new BrandItem();
                            }
                        };

                        // The brand list is not paged, so the load-more row is turned off.
                        brandAdapter.getExtraHelper().setLoadMoreEnabled(false);

                        chooseList.setAdapter(brandAdapter);


                        chooseList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                            @Override
                            public void onChildViewAttachedToWindow(View view) {
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        int position = chooseList.getChildAdapterPosition(view);
                                        BrandBean bean =
                                                (BrandBean) brandAdapter.getData().get(position);
                                        // Brands are reported by brandName and brandId, with
                                        // hasChild false.
                                        selectListener.onSelect(bean.brandName,bean.brandId,false);
                                    }
                                });
                            }

                            @Override
                            public void onChildViewDetachedFromWindow(View view) {

                            }
                        });
                    }

                    // A failure leaves the current list and adapter as they were.
                    @Override
                    public void onError(RequestResultException e) {

                    }
                });
    }

    /**
     * Needs no request body, and it shares categoryAdapter with loadNextCategories, so whichever
     * loader finishes last owns the list.
     */
    private void loadTopCategories() {
        HttpRequestBuilderImpl
                .create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(DemandService.class)
                        .getTopCategory(), this)
                .execute(new BaseResultCallback<List<CategoryIdBean>>() {
                    @Override
                    public void onSuccess(List<CategoryIdBean> categoryIdBeanList) {
                        categoryAdapter = new BaseRvAdapter<CategoryIdBean>(categoryIdBeanList) {
                            @Override
                            protected RvConvertViewHolder.ConvertListener createConvertHelper(int position) {
                                return new CategoryChooseItem();
                            }
                        };

                        categoryAdapter.getExtraHelper().setLoadMoreEnabled(false);

                        chooseList.setAdapter(categoryAdapter);
                        chooseList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                            @Override
                            public void onChildViewAttachedToWindow(View view) {
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        int position = chooseList.getChildAdapterPosition(view);
                                        CategoryIdBean dictionary =
                                                (CategoryIdBean) categoryAdapter.getData().get(position);
                                        // Each category row forwards its own child flag as
                                        // hasChild.
                                        selectListener.onSelect(dictionary.name,dictionary.cateid,dictionary.child);
                                    }
                                });
                            }

                            @Override
                            public void onChildViewDetachedFromWindow(View view) {

                            }
                        });

                    }

                    @Override
                    public void onError(RequestResultException e) {

                    }
                });


    }

    /**
     * Same handling as loadTopCategories, but the request carries dialogId with "add" as the third
     * CategoryId value.
     */
    private void loadNextCategories() {
        HttpRequestBuilderImpl
                .create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(DemandService.class)
                        .getNextCategory(JsonUtils.toJson(new CategoryId(dialogId,android.R.attr.level,"add"))), this)
                .execute(new BaseResultCallback<List<CategoryIdBean>>() {
                    @Override
                    public void onSuccess(List<CategoryIdBean> categoryIdBeanList) {
                        categoryAdapter = new BaseRvAdapter<CategoryIdBean>(categoryIdBeanList) {
                            @Override
                            protected RvConvertViewHolder.ConvertListener createConvertHelper(int position) {
                                return new CategoryChooseItem();
                            }
                        };

                        categoryAdapter.getExtraHelper().setLoadMoreEnabled(false);

                        chooseList.setAdapter(categoryAdapter);
                        chooseList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                            @Override
                            public void onChildViewAttachedToWindow(View view) {
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        int position = chooseList.getChildAdapterPosition(view);
                                        CategoryIdBean dictionary =
                                                (CategoryIdBean) categoryAdapter.getData().get(position);
                                        selectListener.onSelect(dictionary.name,dictionary.cateid,dictionary.child);
                                    }
                                });
                            }

                            @Override
                            public void onChildViewDetachedFromWindow(View view) {

                            }
                        });
                    }

                    @Override
                    public void onError(RequestResultException e) {

                    }
                });
    }

    /**
     * Must be set before any row is tapped, because every row click handler calls selectListener
     * without a null check.
     */
    public void setOnSelectListener(OnSelectListener listener){
        selectListener = listener;
    }

    /**
     * Receives the tapped row's label, its id and whether it has child entries.
     */
    public interface OnSelectListener{
        void onSelect(String name, int id,boolean hasChild);
    }
}
