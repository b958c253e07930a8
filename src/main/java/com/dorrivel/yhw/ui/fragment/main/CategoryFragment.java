/*
 * Two-pane category browser: vertical tabs on the left list top-level categories, and a list on
 * the right shows items of the selected one. loadCategories fetches the "New" category list,
 * rebuilds the tabs and selects the first. Selecting a tab stores that category and calls
 * showCategory, which adds an optional banner header and fetches the category's items by id into a
 * shared adapter. Pulling the left pane reloads categories, and pulling the right pane reloads the
 * current category.
 */
package com.dorrivel.yhw.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.StatusBarUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.CategoryBigListItem;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.CategoryBigInfo;
import com.dorrivel.yhw.data.CategorySmallBean;
import com.dorrivel.yhw.data.CategoryType;
import com.dorrivel.yhw.data.ParamId;
import com.dorrivel.yhw.data.service.ProductService;
import com.dorrivel.yhw.ui.activity.login.LoginActivity;
import com.dorrivel.yhw.ui.activity.scan.CodeScanActivity;
import com.dorrivel.yhw.ui.activity.search.SearchActivity;
import com.dorrivel.yhw.ui.view.VerticalTabLayout.VerticalTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CategoryFragment extends BaseFragment {

	@BindView(R.id.ca_search)
	TextView caSearch;
	@BindView(R.id.scan)
	TextView scan;
	@BindView(R.id.refurbished)
	Button refurbished;
	@BindView(R.id.not_network_layout)
	LinearLayout notNetworkLayout;
	@BindView(R.id.vertical_options_tab)
	VerticalTabLayout verticalOptionsTab;
	@BindView(R.id.left_refresh)
	SmartRefreshLayout leftRefresh;
	@BindView(R.id.category_list_item)
	RecyclerView categoryListItem;
	@BindView(R.id.right_refresh)
	SmartRefreshLayout rightRefresh;
	@BindView(R.id.category_layout)
	LinearLayout categoryLayout;

	/**
	 * Set only by the tab listener; right-pane refresh and the banner click both read it.
	 */
	private CategorySmallBean selectedCategory;
	/**
	 * Replaced on each load; list indexes match tab positions because tabs are added in list
	 * order.
	 */
	private List<CategorySmallBean> categories;
	/**
	 * Created on the first showCategory call and reused for every category after that.
	 */
	private BaseRvAdapter adapter;

	/**
	 * Volatile with double-checked locking, so getInstance builds at most one fragment even across
	 * threads.
	 */
	private static volatile CategoryFragment instance;

	public static CategoryFragment getInstance() {
		if (instance == null) {
			synchronized(CategoryFragment.class) {
				if (instance == null) {
					instance = new CategoryFragment();
					Bundle args = new Bundle();
					instance.setArguments(args);
				}
			}
		}
		return instance;
	}

	@Override
	public void init(Bundle savedInstanceState) {
		// Pads the toolbar by the status bar height so its content sits below the status bar.
		view.findViewById(R.id.toolbar).setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
		setLazyLoad(false);
	}

	@Override
	public void initEvent() {

		verticalOptionsTab.setOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(VerticalTabLayout.Tab tab, int position) {
				selectedCategory = categories.get(position);
				showCategory(selectedCategory);
			}

			@Override
			public void onTabUnselected(VerticalTabLayout.Tab tab, int position) {

			}
		});

		leftRefresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				loadCategories();
			}
		});

		rightRefresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// Nothing has been selected yet, so the spinner is just stopped.
				if (selectedCategory == null) {
					refreshLayout.finishRefresh();

				} else {
					showCategory(selectedCategory);
				}
			}
		});
	}

	@Override
	public void initData() {
		super.initData();
		loadCategories();
	}

	@Override
	public int getLayoutRes() {
		return R.layout.fragment_new_category;
	}

	/**
	 * 加载全部分类
	 */
	private void loadCategories() {
		HttpRequestBuilderImpl.create(getContext())
				.setFlowableLoadingWithLifecycle(RetrofitManager.createService(ProductService.class)
						.getNewCategoryList(JsonUtils.toJson(new CategoryType("New"))), this)
				.execute(new BaseResultCallback<List<CategorySmallBean>>() {
					@Override
					public void onSuccess(List<CategorySmallBean> data) {
						if (leftRefresh.isRefreshing()) {
							leftRefresh.finishRefresh();
						}
						categories = data;
						// Old tabs are removed first so a reload does not append duplicates.
						verticalOptionsTab.removeAllTabs();
						for (int i = 0; i < data.size(); i++) {
							verticalOptionsTab.addTab(verticalOptionsTab.createTab().setTitle(data.get(i).name));
						}
						verticalOptionsTab.setSelectedTab(0);
					}

					@Override
					public void onError(RequestResultException e) {
						ToastUtils.show(e.getErrorMessage());
						if (leftRefresh.isRefreshing()) {
							leftRefresh.finishRefresh();
						}
					}
				});

	}

	/**
	 * 显示右方列表
	 */
	private void showCategory(CategorySmallBean category) {

		if (adapter == null) {
			adapter = new BaseRvAdapter<CategoryBigInfo>() {
				@Override
				protected RvConvertViewHolder.ConvertListener createConvertHelper(int layoutId) {
					return new CategoryBigListItem();
				}
			};
		}

		// Headers are cleared before a banner may be added, so switching categories does not stack
		// banners.
		adapter.getExtraHelper().clearHeaders();
		adapter.getExtraHelper().clearHeaders();
		// A banner appears only when the category has an image path; it fills the width at 90dp
		// high, with disk caching turned off and a default image shown on error.
		if (!StringUtils.isEmpty(category.imgPath)) {
			ImageView headView = new ImageView(getContext());
			headView.setScaleType(ImageView.ScaleType.FIT_XY);
			headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), 90)));
			Glide.with(getContext())
					.load( AppConfig.toFullImgUrl(category.imgPath))
					.apply(new RequestOptions()
							.diskCacheStrategy(DiskCacheStrategy.NONE)
							.placeholder(R.mipmap.default_img_zuixian)
							.error(R.mipmap.default_img_zuixian)
							.dontAnimate())
					.into(headView);
			adapter.getExtraHelper().addHeader(headView);

			LinearLayout headerLayout = adapter.getExtraHelper().getHeaderLayout();
			int dp = DensityUtil.dp2px(getContext(), 5);
			headerLayout.setPadding(dp, dp, dp, dp);
			headerLayout.setGravity(Gravity.CENTER);
			// Reads selectedCategory at click time and opens the link only if it is non-blank
			// after trimming.
			headerLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String link = selectedCategory.link;
					if (link != null && !StringUtils.isEmpty(link.trim())) {
						HomeFragment.openLink(getContext(), link, selectedCategory.name);
					}
				}
			});
		}

		// Items are requested by category id; the result replaces the adapter data and attaches
		// the adapter to the list.
		HttpRequestBuilderImpl.create(getContext())
				.setFlowableLoadingWithLifecycle(RetrofitManager.createService(ProductService.class)
						.getNewCategoryBigItemList(
								JsonUtils.toJson(new ParamId(category.id))), this)
				.execute(new BaseResultCallback<List<CategoryBigInfo>>() {
					@Override
					public void onSuccess(List<CategoryBigInfo> data) {
						if (rightRefresh.isRefreshing()) {
							rightRefresh.finishRefresh();
						}
						adapter.setData(data);
						categoryListItem.setAdapter(adapter);
					}

					@Override
					public void onError(RequestResultException e) {
						ToastUtils.show(e.getErrorMessage());
						if (rightRefresh.isRefreshing()) {
							rightRefresh.finishRefresh();
						}
					}
				});
	}

	@OnClick({R.id.ca_search, R.id.scan, R.id.refurbished})
	public void onClick(View view) {
		// Only search and scan create an intent; refurbished leaves it null, so nothing is
		// started.
		Intent inent = null;
		switch(view.getId()) {
			case R.id.ca_search:
				inent = new Intent(getContext(), SearchActivity.class);
				break;
			case R.id.scan:
				// Scanning needs a logged-in user; otherwise the login screen opens instead.
				if (DisplayUtils.isLoggedIn(getContext())) {
					inent = new Intent(getContext(), CodeScanActivity.class);
					inent.putExtra("scan_type", "all");
				} else {
					inent = new Intent(getContext(), LoginActivity.class);
				}
				break;
			case R.id.refurbished:
				ToastUtils.show(R.string.individualize);
				// Reruns initData, which fetches the categories again and rebuilds the tabs.
				initData();
				break;
		}
		if (inent != null) {
			startActivity(inent);
		}

	}
}
