/*
 * Fills one list row for a tribe staff member with a logo, a name and a company-and-duties line,
 * and shows a delete icon on every row. Tapping the icon opens a confirmation dialog. On confirm,
 * the row position and the member's customerId go to the listener set through
 * setOnDeleteAdministratorListener, which must be set before any deletion is confirmed.
 */
package com.dorrivel.tribes_module.item.management;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.ui.view.OverallSingleDiaLog;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.response.tribe2.TribeStaffItem;

public class TribalAdministratorItem extends BaseRvItemHelper<TribeStaffItem> {

  @BindView(R2.id.administrator_img) ImageView administratorImg;
  @BindView(R2.id.administrator_name) TextView administratorName;
  @BindView(R2.id.administrator_role) ImageView administratorRole;
  @BindView(R2.id.administrator_introduce) TextView administratorIntroduce;
  @BindView(R2.id.delete_administrator) ImageView deleteAdministrator;
  @BindView(R2.id.select_administrator) CheckBox selectAdministrator;
  /**
   * Null until setOnDeleteAdministratorListener is called, and read only when a deletion is
   * confirmed.
   */
  private AdministratorDeleteListener deleteListener;

  @Override
  protected int getLayoutId() {
    return R.layout.rv_item_tribal_administrator;
  }

  @Override
  public void onConvert(final TribeStaffItem item, final int position) {
    //默认全部可以删除
    deleteAdministrator.setVisibility(View.VISIBLE);
    // Both icons are made visible on each call, so visibility never depends on what the view
    // showed before.
    administratorRole.setVisibility(View.VISIBLE);
    ImageLoader.with(getContext()).asDrawable()
      .centerCrop()
      .placeholder(R.mipmap.default_img_small)
      .error(R.mipmap.default_img_small)
      .load(item.logo)
      .into(administratorImg);

    administratorName.setText(StringUtils.isEmpty(item.realName) ? "" : item.realName);
    // Company and duties are joined with three spaces: company C and duties D give "C   D". An
    // empty company gives just "D", and empty duties leave "C   " with trailing spaces.
    administratorIntroduce.setText(StringUtils.isEmpty(item.corporationName) ? "" : item.corporationName + "   ");
    administratorIntroduce.append(StringUtils.isEmpty(item.duties) ? "" : item.duties);
    deleteAdministrator.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        // The dialog is built on the topmost activity from AppManager and tied to its lifecycle,
        // with a generic notice as the message and a title asking to confirm removal of this
        // administrator.
        OverallSingleDiaLog
          .getInstance(AppManager.getInstance().getTopActivity(), AppManager.getInstance().getTopActivity().getLifecycle())
          .newBuilder()
          .setMessage("提示")
          .setTitle("是否确定删除该管理员")
          .setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
            }
          })
          .setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
              // The position goes into the parameter named direction, and customerId comes second.
              deleteListener.onDelete(position, item.customerId);
            }
          })
          .build(new String[0])
          .show();
      }
    });

  }

  public interface AdministratorDeleteListener {
    void onDelete(int direction, String customerId);
  }

  public void setOnDeleteAdministratorListener(AdministratorDeleteListener listener) {
    this.deleteListener = listener;
  }
}
