/*
 * Shows the city and station picker. Stored history and station lists are read from shared
 * preferences, stations are grouped by their letter, and three lists are filled: history, hot
 * sites from the server, and all sites. Typing in the search box filters stations by name or
 * letter, regroups the hits, and swaps the browse area for either a result list or an empty-result
 * view. init must run before initData and before any typing, since the list setups and the text
 * watcher read the collections init builds.
 */
package com.dorrivel.yhw.ui.fragment.station;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.google.gson.reflect.TypeToken;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.LetterSiteItem;
import com.dorrivel.yhw.adapter.item.SiteItem;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.LetterSite;
import com.dorrivel.yhw.data.model.response.system.AppInfo;
import com.dorrivel.yhw.data.model.response.system.SiteInfo;
import com.dorrivel.yhw.data.service.SystemService;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:选择城市界面
 */
public class SiteFragment extends BaseFragment {

  @BindView(R.id.site_search) EditText siteSearch;
  @BindView(R.id.location_site) TextView locationSite;
  @BindView(R.id.site_history_list) RecyclerView siteHistoryList;
  @BindView(R.id.hot_site_list) RecyclerView hotSiteList;
  @BindView(R.id.all_site_list) RecyclerView allSiteList;
  @BindView(R.id.data_area) NestedScrollView dataArea;
  @BindView(R.id.tops) ImageView tops;
  @BindView(R.id.search_no_data) RelativeLayout searchNoData;
  @BindView(R.id.search_result_list) RecyclerView searchResultList;
  @BindView(R.id.search_area) RelativeLayout searchArea;

  private List<SiteInfo> siteHistory;//历史站点
  private List<SiteInfo> stations;//站点
  private List<LetterSite> letterSites;//站点排序
  /**
   * Created once in init and cleared on every keystroke, so the same list instances back any
   * search adapter.
   */
  private List<SiteInfo> searchResults;//搜索结果
  private List<LetterSite> searchLetterSites;//搜索结果--站点排序
  /**
   * 创建实例
   *
   * @return
   */
  public static SiteFragment newInstance() {
    Bundle args = new Bundle();
    SiteFragment fragment = new SiteFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_site;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    // Both stored lists fall back to an empty JSON array, so a first launch with nothing saved
    // yields empty lists rather than a failure.
    SharedPrefs sharedPrefs = SharedPrefs.open(getContext());
    searchResults = new ArrayList<>();
    searchLetterSites = new ArrayList<>();
    //获取历史站点数据
    siteHistory = JsonUtils.fromJson(sharedPrefs.getString("siteHistory", "[]"), new TypeToken<List<SiteInfo>>() {});
    //获取站点数据
    stations = JsonUtils.fromJson(sharedPrefs.getString("stations", "[]"), new TypeToken<List<SiteInfo>>() {});
    //按字母分组
    letterSites = new ArrayList<>();
    // Builds one group per distinct letter, in station order. A throwaway LetterSite holding only
    // the letter is the lookup key, and contains and indexOf rely on LetterSite's equals to find
    // an existing group. The first station always opens a group; each later one joins a match or
    // appends a new group, so group order follows first appearance.
    for (SiteInfo siteInfo : stations) {
      LetterSite letterSite = new LetterSite();
      letterSite.letter = siteInfo.letter;
      if (letterSites.size() == 0) {
        List<SiteInfo> siteInfos = new ArrayList<>();
        siteInfos.add(siteInfo);
        letterSite.appInfos = siteInfos;
        letterSites.add(letterSite);
      } else {
        if (letterSites.contains(letterSite)) {
          letterSites.get(letterSites.indexOf(letterSite)).appInfos.add(siteInfo);
        } else {
          List<SiteInfo> siteInfos = new ArrayList<>();
          siteInfos.add(siteInfo);
          letterSite.appInfos = siteInfos;
          letterSites.add(letterSite);
        }
      }
    }
    // A missing site name leaves the label as the bare prefix.
    String siteName = sharedPrefs.getString("site_name", "");
    locationSite.setText("当前城市 - " + siteName);
  }

  @Override
  public void initData() {
    // Relies on init having filled siteHistory and letterSites; the hot list fills later, when its
    // request returns.
    super.initData();
    loadHotSites();
    setupHistoryList();
    setupAllSiteList();
  }



  @Override
  public void initEvent() {
    siteSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Each change starts from scratch: both result lists are emptied and any adapter from an
        // earlier keystroke is refreshed, so stale rows are not kept while the new result is
        // built.
        String searchText = siteSearch.getText().toString();
        searchResults.clear();
        searchLetterSites.clear();
        if (searchResultList.getAdapter() != null) {
          searchResultList.getAdapter().notifyDataSetChanged();
        }
        // Empty text restores the browse area and hides both search views.
        if (searchText.length() == 0) {
          searchNoData.setVisibility(View.GONE);
          searchArea.setVisibility(View.GONE);
          dataArea.setVisibility(View.VISIBLE);
        } else {
          searchArea.setVisibility(View.VISIBLE);
          dataArea.setVisibility(View.GONE);
          // Only letters, digits and CJK characters are searched; other input keeps the search
          // area shown but empty, since the cleared lists are not refilled.
          if (searchText.matches("^[a-zA-Z0-9\u4E00-\u9FA5]*$")) {
            for (int i3 = 0; i3 < stations.size(); i3++) {
              String name = stations.get(i3).appName;
              String letter = stations.get(i3).letter;
              // The text is spliced into a pattern after (?i), so matching is a case-insensitive
              // substring test on name or letter; for example, typing bei gives .*(?i)bei.* which
              // matches Beijing.
              if (name.matches(".*(?i)" + searchText + ".*") || letter.matches(".*(?i)" + searchText + ".*")) {
                searchResults.add(stations.get(i3));
              }
            }
            // No hits swap the result area for the empty-result view.
            if (searchResults.size() == 0) {
              searchNoData.setVisibility(View.VISIBLE);
              searchArea.setVisibility(View.GONE);
            } else {
              searchNoData.setVisibility(View.GONE);
              searchArea.setVisibility(View.VISIBLE);
              // Same letter grouping as in init, applied to the hits only.
              for (SiteInfo siteInfo : searchResults) {
                LetterSite letterSite = new LetterSite();
                letterSite.letter = siteInfo.letter;
                if (searchLetterSites.size() == 0) {
                  List<SiteInfo> siteInfos = new ArrayList<>();
                  siteInfos.add(siteInfo);
                  letterSite.appInfos = siteInfos;
                  searchLetterSites.add(letterSite);
                } else {
                  if (searchLetterSites.contains(letterSite)) {
                    searchLetterSites.get(searchLetterSites.indexOf(letterSite)).appInfos.add(siteInfo);
                  } else {
                    List<SiteInfo> siteInfos = new ArrayList<>();
                    siteInfos.add(siteInfo);
                    letterSite.appInfos = siteInfos;
                    searchLetterSites.add(letterSite);
                  }
                }
              }
              // A fresh adapter is set for each non-empty search, with load-more off because the
              // list is complete.
              BaseRvAdapter<LetterSite> mAdapter = new BaseRvAdapter<LetterSite>(searchLetterSites) {

                @Override
                protected RvConvertViewHolder.ConvertListener createConvertHelper(int position) {
                  return new LetterSiteItem();
                }
              };
              mAdapter.getExtraHelper().setLoadMoreEnabled(false);
              searchResultList.setAdapter(mAdapter);
            }
          }
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
  }

  /**
   * 获取热门城市数据并设置
   */
  private void loadHotSites() {
    // The request is silent and tied to this fragment's lifecycle. The hot list gets an adapter
    // only on success; errors are ignored, which leaves it empty.
    HttpRequestBuilderImpl
      .create(getContext())
      .setFlowableSilentWithLifecycle(RetrofitManager.createService(SystemService.class).getHotAppInfo(), this)
      .execute(new BaseResultCallback<AppInfo>() {
        @Override
        public void onSuccess(AppInfo data) {
          final BaseRvAdapter<SiteInfo> mAdapter = new BaseRvAdapter<SiteInfo>(data.app) {

            @Override
            protected RvConvertViewHolder.ConvertListener createConvertHelper(int position) {
              return new SiteItem(false);
            }
          };
          mAdapter.getExtraHelper().setLoadMoreEnabled(false);
          hotSiteList.setAdapter(mAdapter);
        }

        @Override
        public void onError(RequestResultException error) {

        }
      });
  }

  /**
   * 设置列表数据源---历史
   */
  private void setupHistoryList() {
    // Shows the history exactly as read in init; later changes are not picked up here.
    final BaseRvAdapter<SiteInfo> mAdapter = new BaseRvAdapter<SiteInfo>(siteHistory) {

      @Override
      protected RvConvertViewHolder.ConvertListener createConvertHelper(int position) {
        return new SiteItem(false);
      }
    };
    mAdapter.getExtraHelper().setLoadMoreEnabled(false);
    siteHistoryList.setAdapter(mAdapter);
  }

  /**
   * 设置列表数据源---站点
   */
  private void setupAllSiteList() {
    // Uses the letter groups built in init, one LetterSiteItem per group.
    final BaseRvAdapter<LetterSite> mAdapter = new BaseRvAdapter<LetterSite>(letterSites) {

      @Override
      protected RvConvertViewHolder.ConvertListener createConvertHelper(int position) {
        return new LetterSiteItem();
      }
    };
    mAdapter.getExtraHelper().setLoadMoreEnabled(false);
    allSiteList.setAdapter(mAdapter);
  }
}
