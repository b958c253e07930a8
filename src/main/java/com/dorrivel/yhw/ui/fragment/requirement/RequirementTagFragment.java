/*
 * Lets the user drill down a category tree and returns the chosen category to the activity that
 * started it. init reads a CategoryTag and a release-mode flag from the host activity's intent,
 * and initEvent loads the top-level categories into the list. Tapping a row writes that category's
 * name and id into the tag. A category with children reports its name to the host through
 * TagChosenListener and replaces the list with its children. A category without children, or a tap
 * on the "all" row, puts the tag back into the intent, sets RESULT_OK and finishes the activity.
 * The host activity must implement TagChosenListener, because init casts the context to it.
 */
package com.dorrivel.yhw.ui.fragment.requirement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.CategoryChooseItem;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.CategoryTag;
import com.dorrivel.yhw.data.model.params.demand.CategoryId;
import com.dorrivel.yhw.data.model.response.demand.CategoryIdBean;
import com.dorrivel.yhw.data.service.DemandService;

import java.util.List;

/**
 * 需求发布
 */
public class RequirementTagFragment extends BaseFragment {

  @BindView(R.id.activity_requ_recy)
  RecyclerView recyclerView;
  /**
   * Replaced by a new adapter on every successful load, so list positions always refer to the
   * level currently shown.
   */
  private BaseRvAdapter adapter;
  /**
   * The same CategoryTag object from the intent, updated in place on each tap and returned as the
   * result.
   */
  private CategoryTag    categoryTag;
  @BindView(R.id.fd_list_item_all)
  LinearLayout      fdListItemAll;
  /**
   * True when the activity was started with "release_tag"; it hides the "all" row and sends "add"
   * as the request action.
   */
  private boolean           releaseMode;
  private TagChosenListener tagChosenListener;

  public static RequirementTagFragment newInstance() {
    Bundle args = new Bundle();
    RequirementTagFragment fragment = new RequirementTagFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    categoryTag = (CategoryTag) getActivity().getIntent().getParcelableExtra("tag_data");
    releaseMode = getActivity().getIntent().getBooleanExtra("release_tag", false);
    // The cast throws ClassCastException if the host activity does not implement
    // TagChosenListener.
    tagChosenListener = (TagChosenListener) getContext();
    setLazyLoad(false);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_requirement_tag;
  }

  @Override
  public void initEvent() {
    if (releaseMode)
      fdListItemAll.setVisibility(View.GONE);
    loadTopCategories();
  }

  @Override
  public void initData() {
    super.initData();
    bindItemClicks();
  }


  //绑定列表点击事件
  private void bindItemClicks() {
    // Click listeners are attached to each row view as it is attached to the window, so recycled
    // rows get a listener again. The position is resolved at click time and indexes the current
    // adapter's data.
    recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
      @Override
      public void onChildViewAttachedToWindow(View view) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            int position = recyclerView.getChildAdapterPosition(v);
            CategoryIdBean bean = (CategoryIdBean)adapter.getData().get(position);
            onCategorySelected(bean);
          }
        });
      }

      @Override
      public void onChildViewDetachedFromWindow(View view) {
      }
    });

  }

  /**
   * Requests the children of cid, serialised to JSON together with the parent level and an action
   * string, and shows them in place of the current list.
   */
  private void loadNextCategories(int cid, int topcid, String action) {
    HttpRequestBuilderImpl.create(getContext())
        .setFlowableLoadingWithLifecycle(RetrofitManager.createService(DemandService.class)
                .getNextCategory(JsonUtils.toJson(new CategoryId(cid,topcid,action)))
            ,this)
        .execute(new BaseResultCallback<List<CategoryIdBean>>() {
          @Override public void onSuccess(List<CategoryIdBean> bean) {
            adapter = new BaseRvAdapter<CategoryIdBean>(bean) {
              @Override protected RvConvertViewHolder.ConvertListener createConvertHelper(int type) {
                CategoryChooseItem categoryChooseItem = new CategoryChooseItem();
                // Counts are hidden when the activity's intent action is
                // RequirementReleaseFragment's class name and shown otherwise.
                if (RequirementReleaseFragment.class.getName().equals(getActivity().getIntent().getAction())){
                  categoryChooseItem.setShowNum(false);
                }else {
                  categoryChooseItem.setShowNum(true);
                }
                return categoryChooseItem;
              }
            };
            // The server returns a whole level at once, so paging is turned off.
            adapter.getExtraHelper().setLoadMoreEnabled(false);
            recyclerView.setAdapter(adapter);
          }

          // Errors are ignored, so the current list stays on screen.
          @Override public void onError(RequestResultException e) {

          }
        });

  }

  private void loadTopCategories() {
    HttpRequestBuilderImpl.create(getContext())
        .setFlowableLoadingWithLifecycle(RetrofitManager.createService(DemandService.class)
            .getTopCategory(),this)
        .execute(new BaseResultCallback<List<CategoryIdBean>>() {
          @Override public void onSuccess(List<CategoryIdBean> bean) {
            adapter = new BaseRvAdapter<CategoryIdBean>(bean) {
              @Override protected RvConvertViewHolder.ConvertListener createConvertHelper(int type) {
                CategoryChooseItem categoryChooseItem = new CategoryChooseItem();
                if (RequirementReleaseFragment.class.getName().equals(getActivity().getIntent().getAction())){
                  categoryChooseItem.setShowNum(false);
                }else {
                  categoryChooseItem.setShowNum(true);
                }
                return categoryChooseItem;
              }
            };
            adapter.getExtraHelper().setLoadMoreEnabled(false);
            recyclerView.setAdapter(adapter);
          }

          @Override public void onError(RequestResultException e) {

          }
        });

  }

  @OnClick({ R.id.fd_list_item_all})
  public void onClick() {
    finishWithResult();
  }

  /**
   * The name and id are stored before the branch, so a later "all" tap returns the deepest
   * category tapped so far.
   */
  private void onCategorySelected(CategoryIdBean bean) {
    categoryTag.cateName = bean.name;
    categoryTag.cateId = bean.cateid;
    if (!bean.child) {
      finishWithResult();
    } else {
      tagChosenListener.onTagChosen(bean.name);
      if (releaseMode)
        loadNextCategories(bean.cateid,bean.level,"add");
      else
        loadNextCategories(bean.cateid,bean.level,"");
    }
  }

  private void finishWithResult() {
    // The network callback can arrive after the fragment is detached; without an activity there is
    // nothing to return to.
    if (getActivity() == null)
      return;
    Intent intent = getActivity().getIntent();
    // Reuses the launching intent, so its other extras, such as "release_tag", go back with the
    // result.
    intent.putExtra("tag_data", categoryTag);
    getActivity().setResult(Activity.RESULT_OK, intent);
    getActivity().finish();
  }

  public interface TagChosenListener {
    void onTagChosen(String tag);
  }

}
