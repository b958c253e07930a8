/*
 * Lays out one home-page boutique block from a list of HomeListsData. The tempId of the first
 * element picks one of three middle areas. onConvert stores the list and the template type in
 * fields, shows the matching area and loads the images. onClick later uses those same fields to
 * map the tapped view back to a list index and open that element's link. Indices 0 to 4 fill the
 * five top views, the indices from 5 upward fill the chosen middle area, and the next index after
 * that fills the ad image.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.HomeListsData;
import com.dorrivel.yhw.ui.fragment.main.HomeFragment;

import java.util.List;

public class HomeBoutique2Item extends BaseRvItemHelper<List<HomeListsData>> {
  /**
   * Set in onConvert and read by onClick, so a click resolves against the list that was bound most
   * recently.
   */
  private int templateType;
  private List<HomeListsData> items;

  @BindView(R.id.ad_img)
  ImageView adImg;
  @BindView(R.id.view1)
  ImageView view1;
  @BindView(R.id.view2)
  ImageView view2;
  @BindView(R.id.view3)
  ImageView view3;
  @BindView(R.id.view4)
  ImageView view4;
  @BindView(R.id.view5)
  ImageView view5;
  @BindView(R.id.two_view1)
  ImageView twoView1;
  @BindView(R.id.two_view2)
  ImageView twoView2;
  @BindView(R.id.two_view3)
  ImageView twoView3;
  @BindView(R.id.two_view4)
  ImageView twoView4;
  @BindView(R.id.two_view5)
  ImageView twoView5;
  @BindView(R.id.one_view1)
  ImageView oneView1;
  @BindView(R.id.one_view2)
  ImageView oneView2;
  @BindView(R.id.one_view3)
  ImageView oneView3;
  @BindView(R.id.one_view4)
  ImageView oneView4;
  @BindView(R.id.one_view5)
  ImageView oneView5;
  @BindView(R.id.one_view6)
  ImageView oneView6;
  @BindView(R.id.three_view1)
  ImageView threeView1;
  @BindView(R.id.three_view2)
  ImageView threeView2;
  @BindView(R.id.three_view3)
  ImageView threeView3;
  @BindView(R.id.three_view4)
  ImageView threeView4;
  @BindView(R.id.three_view5)
  ImageView threeView5;
  @BindView(R.id.three_view6)
  ImageView threeView6;
  @BindView(R.id.mieddle_one_area)
  PercentRelativeLayout mieddleOneArea;
  @BindView(R.id.mieddle_two_area)
  PercentRelativeLayout mieddleTwoArea;
  @BindView(R.id.mieddle_three_area)
  PercentRelativeLayout mieddleThreeArea;

  @Override
  public void onConvert(List<HomeListsData> item, int position) {
    items = item;
    // tempId must parse as an integer, or parseInt throws NumberFormatException. An empty list
    // makes get(0) throw.
    templateType = Integer.parseInt(item.get(0).tempId);
    // Any value other than 4, 5 or 6 leaves all three areas as they were, and bindViews then loads
    // only the five top images.
    switch (templateType) {
      case 4:
        mieddleOneArea.setVisibility(View.VISIBLE);
        mieddleTwoArea.setVisibility(View.GONE);
        mieddleThreeArea.setVisibility(View.GONE);
        break;
      case 5:
        mieddleOneArea.setVisibility(View.GONE);
        mieddleTwoArea.setVisibility(View.VISIBLE);
        mieddleThreeArea.setVisibility(View.GONE);
        break;
      case 6:
        mieddleOneArea.setVisibility(View.GONE);
        mieddleTwoArea.setVisibility(View.GONE);
        mieddleThreeArea.setVisibility(View.VISIBLE);
        break;
    }
    bindViews(item);
  }

  /**
   * The list size needed depends on the template. Templates 4 and 6 need 12 entries: five top, six
   * middle and one ad. Template 5 needs 11: five top, five middle and one ad. A shorter list makes
   * get throw IndexOutOfBoundsException.
   */
  private void bindViews(List<HomeListsData> item) {
    loadImage(view1, item.get(0).imgPath);
    loadImage(view2, item.get(1).imgPath);
    loadImage(view3, item.get(2).imgPath);
    loadImage(view4, item.get(3).imgPath);
    loadImage(view5, item.get(4).imgPath);
    switch (templateType) {
      case 4:
        loadImage(oneView1, item.get(5).imgPath);
        loadImage(oneView2, item.get(6).imgPath);
        loadImage(oneView3, item.get(7).imgPath);
        loadImage(oneView4, item.get(8).imgPath);
        loadImage(oneView5, item.get(9).imgPath);
        loadImage(oneView6, item.get(10).imgPath);
        loadImage(adImg, item.get(11).imgPath);
        break;
      case 5:
        loadImage(twoView1, item.get(5).imgPath);
        loadImage(twoView2, item.get(6).imgPath);
        loadImage(twoView3, item.get(7).imgPath);
        loadImage(twoView4, item.get(8).imgPath);
        loadImage(twoView5, item.get(9).imgPath);
        loadImage(adImg, item.get(10).imgPath);
        break;
      case 6:
        loadImage(threeView1, item.get(5).imgPath);
        loadImage(threeView2, item.get(6).imgPath);
        loadImage(threeView3, item.get(7).imgPath);
        loadImage(threeView4, item.get(8).imgPath);
        loadImage(threeView5, item.get(9).imgPath);
        loadImage(threeView6, item.get(10).imgPath);
        loadImage(adImg, item.get(11).imgPath);
        break;
    }
  }

  /**
   * Shows the small default image while loading and on error, and skips the disk cache.
   * dontAnimate lets a reused view switch images without a fade.
   */
  private void loadImage(ImageView view, String path) {
    Glide.with(view.getContext())
        .asDrawable()
        .load(AppConfig.toFullImgUrl(path))
        .apply(new RequestOptions()
            .placeholder(R.mipmap.default_img_small)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .error(R.mipmap.default_img_small)
            .dontAnimate()
        )
        .into(view);
  }

  /**
   * Maps each tapped view to the index that bindViews loaded into it. The middle views of
   * templates 4 and 6 share indices 5 to 10, and those of template 5 use 5 to 9. The overlap works
   * because only one middle area is visible at a time.
   */
  @OnClick({R.id.ad_img, R.id.view1, R.id.view2, R.id.view3, R.id.view4, R.id.view5,
      R.id.two_view1, R.id.two_view2, R.id.two_view3, R.id.two_view4, R.id.two_view5,
      R.id.one_view1, R.id.one_view2, R.id.one_view3, R.id.one_view4, R.id.one_view5, R.id.one_view6,
      R.id.three_view1, R.id.three_view2, R.id.three_view3, R.id.three_view4, R.id.three_view5, R.id.three_view6
  })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ad_img:
        // The ad image's index follows the template: 10 for template 5, and 11 otherwise, matching
        // where bindViews put it.
        if (templateType == 5) {
          openLink(10);
        } else {
          openLink(11);
        }
        break;
      case R.id.view1:
        openLink(0);
        break;
      case R.id.view2:
        openLink(1);
        break;
      case R.id.view3:
        openLink(2);
        break;
      case R.id.view4:
        openLink(3);
        break;
      case R.id.view5:
        openLink(4);
        break;
      case R.id.two_view1:
        openLink(5);
        break;
      case R.id.two_view2:
        openLink(6);
        break;
      case R.id.two_view3:
        openLink(7);
        break;
      case R.id.two_view4:
        openLink(8);
        break;
      case R.id.two_view5:
        openLink(9);
        break;
      case R.id.one_view1:
        openLink(5);
        break;
      case R.id.one_view2:
        openLink(6);
        break;
      case R.id.one_view3:
        openLink(7);
        break;
      case R.id.one_view4:
        openLink(8);
        break;
      case R.id.one_view5:
        openLink(9);
        break;
      case R.id.one_view6:
        openLink(10);
        break;
      case R.id.three_view1:
        openLink(5);
        break;
      case R.id.three_view2:
        openLink(6);
        break;
      case R.id.three_view3:
        openLink(7);
        break;
      case R.id.three_view4:
        openLink(8);
        break;
      case R.id.three_view5:
        openLink(9);
        break;
      case R.id.three_view6:
        openLink(10);
        break;
    }
  }

  private void openLink(int index) {
    // Reads from items, the list stored by the latest onConvert. A link that is null, empty or
    // only whitespace does nothing.
    String linkPath = items.get(index).linkPath;
    String trim = linkPath == null ? null : linkPath.trim();
    if(trim == null || trim.isEmpty()){
      return;
    }
    HomeFragment.openLink(viewHolder.itemView.getContext(),trim,items.get(index).desc);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.rv_item_boutique_module;
  }

}
