/*
 * Renders one row of the third-party account binding list, labelled by a string resource id, with
 * an icon taken from a typed array at the row's position. Only the WeChat row shows a bind state
 * and passes account data to BindActivity; every other row opens BindActivity with no extras.
 */
package com.dorrivel.yhw.adapter.item;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.response.user.CheckBind;
import com.dorrivel.yhw.ui.activity.users.BindActivity;

public class BindTypeItem extends BaseRvItemHelper<Integer> {
    @BindArray(R.array.third_bind_icon)
    TypedArray iconArray;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.bind_state)
    TextView bindState;

    private CheckBind checkBind;

    public BindTypeItem(CheckBind checkBind) {
        this.checkBind = checkBind;
    }

    @Override
    public void onConvert(Integer item, int position) {
        title.setText(item);
        // The icon index is the adapter position, so the order of the items must match the order
        // of third_bind_icon.
        title.setCompoundDrawablesWithIntrinsicBounds(iconArray.getDrawable(position), null, null, null);
        if (item == R.string.wechat) {
            bindState.setText(checkBind.wechatAccount);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), BindActivity.class);
                Bundle bundle=new Bundle();
                if(item==R.string.wechat){
                    bundle.putString("mobile",checkBind.mobile);
                    bundle.putString("wechat_nick_name",checkBind.wechatNickName);
                    // is_bind is false only when wechatAccount is exactly this literal; any other
                    // text, including an empty one, counts as bound.
                    if (checkBind.wechatAccount.equals("未绑定")){
                        bundle.putBoolean("is_bind",false);
                    }
                    else{
                        bundle.putBoolean("is_bind",true);
                    }
                    intent.putExtras(bundle);
                }
                // Started from the view's context with plain startActivity, so no result comes
                // back to this list.
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_bind_type;
    }
}
