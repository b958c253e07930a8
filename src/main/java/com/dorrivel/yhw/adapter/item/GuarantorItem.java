/*
 * Shows one guarantor candidate per row, with a checkbox that says whether the item is in the
 * fragment's selected list. Taps are reported to a listener, and the item never changes that list
 * itself. The constructor reads the selected list from SelectGuarantorFragment once, and
 * OnSelectClickListener must set selectListener before any row is tapped. On a tap, the listener
 * is first told to add or remove the item based on the current checkbox state, and then the
 * checkbox flips to match.
 */
package com.dorrivel.yhw.adapter.item;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.data.response.guarantee.TribeGuaranteeItem;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.fragment.credit.SelectGuarantorFragment;

import java.math.BigDecimal;
import java.util.List;

public class GuarantorItem extends BaseRvItemHelper<TribeGuaranteeItem> {

  @BindView(R.id.select_guarantor)
  CheckBox selectGuarantor;
  @BindView(R.id.guarantor_img)
  ImageView guarantorImg;
  @BindView(R.id.guarantor_name)
  TextView guarantorName;
  @BindView(R.id.guarantor_identity)
  TextView guarantorIdentity;
  @BindView(R.id.guarantor_describe)
  TextView guarantorDescribe;
  @BindView(R.id.guarantor_money)
  TextView guarantorMoney;
  @BindString(R.string.ten_thousand_unit)
  String tenThousandUnit;
  /**
   * Read in onConvert to set each row's checked state. This class never adds items to it or
   * removes items from it.
   */
  private List<TribeGuaranteeItem> selectedGuarantors;
  private GuarantorSelectListener selectListener;
  private SelectGuarantorFragment fragment;

  public interface GuarantorSelectListener {
    void onSelectionChanged(TribeGuaranteeItem guarantor, String state);
  }

  public GuarantorItem(SelectGuarantorFragment fragment) {
    selectedGuarantors = fragment.getSelectedItems();
    this.fragment = fragment;
  }

  @Override
  public void onConvert(final TribeGuaranteeItem item, int position) {
    // The checkbox only displays state. The click handler sits on the whole row, so the listener
    // call and the checkbox change always happen together.
    selectGuarantor.setClickable(false);
    selectGuarantor.setFocusable(false);
    // contains depends on TribeGuaranteeItem equality, so a row shows as checked only when an
    // equal item is in the selected list.
    selectGuarantor.setChecked(selectedGuarantors.contains(item));
    Glide.with(guarantorImg.getContext())
        .asDrawable()
        .apply(new RequestOptions()
            .placeholder(R.mipmap.default_head_rectangle)
            .error(R.mipmap.default_head_rectangle)
        )
        .load(AppConfig.toFullImgUrl(StringUtils.isEmpty(item.logo) ? "" : item.logo))
        .into(guarantorImg);
    guarantorName.setText(StringUtils.isEmpty(item.memberName) ? "" : item.memberName);
    guarantorIdentity.setText(StringUtils.isEmpty(item.roleName) ? "" : item.roleName);
    guarantorDescribe.setText(StringUtils.isEmpty(item.corporationName) ? "" : item.corporationName);
    // A missing ceiling counts as zero. For example, "250000" becomes 250000.0, which is divided
    // by 10000 to give 25.0, and tenThousandUnit then formats that value.
    Double guaranteeCeiling = Double.valueOf(StringUtils.isEmpty(item.guaranteeCeiling) ? "0.00" : item.guaranteeCeiling);
    BigDecimal bb1 = new BigDecimal(guaranteeCeiling);
    BigDecimal bb2 = new BigDecimal(10000);
    // divide without a scale never throws here. A double's exact decimal expansion, divided by a
    // power of ten, still ends after a finite number of digits.
    Double guaranteeMoney = bb1.divide(bb2).doubleValue();
    guarantorMoney.setText(String.format(tenThousandUnit, guaranteeMoney));
    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The state string depends on the checkbox before the flip: unchecked sends "add" and
        // checked sends "remove".
        if (!selectGuarantor.isChecked()) {
          selectListener.onSelectionChanged(item, "add");
        } else {
          selectListener.onSelectionChanged(item, "remove");
        }
        selectGuarantor.setChecked(!selectGuarantor.isChecked());
      }
    });


  }

  public void OnSelectClickListener(GuarantorSelectListener listener) {
    this.selectListener = listener;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.rv_item_guarantor;
  }

}
