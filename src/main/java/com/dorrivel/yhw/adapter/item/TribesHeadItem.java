/*
 * Draws one tile of the tribes header. Each item is a string resource id, used both as the label
 * and to choose the tile's behavior. The inform tile fetches the unread message count for its
 * badge. For tribe managers the create tile turns into tribal management. A tap opens the screen
 * matching the id. Icons come from a typed array indexed by position, so the list order has to
 * line up with that array.
 */
package com.dorrivel.yhw.adapter.item;

import android.content.Intent;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.tribes_module.ui.activity.create.CreateTribeActivity;
import com.dorrivel.tribes_module.ui.activity.management.TribalManagementListActivity;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.response.message.MessagePullStatus;
import com.dorrivel.yhw.data.service.MessageService;
import com.dorrivel.yhw.ui.activity.message.MessageCenterActivity;
import com.dorrivel.yhw.ui.activity.tribes.MyActivityListActivity;
import com.dorrivel.yhw.ui.fragment.main.TribesFragment;

public class TribesHeadItem extends BaseRvItemHelper<Integer> {
    @BindView(R.id.tribes_head_img)
    ImageView tribesHeadImg;
    @BindView(R.id.tribes_head_name)
    TextView tribesHeadName;
    @BindView(R.id.message_count)
    TextView messageCount;

    @BindArray(R.array.tribe_head_icon)
    TypedArray tribeHeadIcon;

    /**
     * Its lifecycle is handed to the message count request.
     */
    private TribesFragment fragment;
    /**
     * 判断是否为部落管理员
     */
    private boolean isTribeManager = false;

    public TribesHeadItem(TribesFragment fragment) {
        this.fragment = fragment;
        // Read once at construction, so a change to the user's role shows only in a newly built
        // item.
        isTribeManager = AppConfig.getUserInfo().tribeManager;
    }

    @Override
    public void onConvert(Integer item, int position) {
        // The id itself is the label; the switch below may overwrite it for the create tile.
        tribesHeadName.setText(item);
        switch (item) {
            case R.string.head_inform:
                loadMessageCount();
                break;
            case R.string.head_create_tribes:
                if (isTribeManager){
                    tribesHeadName.setText(R.string.tribal_management);
                }else {
                    tribesHeadName.setText(item);
                }
                break;
        }

        // Position 0 takes the array's first icon, position 1 the second, and so on.
        tribesHeadImg.setImageResource(tribeHeadIcon.getResourceId(position, 0));

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                switch (item) {
                    case R.string.head_activity:
                        intent = new Intent(v.getContext(), MyActivityListActivity.class);
                        break;
                    case R.string.head_inform:
                        intent = new Intent(v.getContext(), MessageCenterActivity.class);
                        break;
                    //创建部落（如果是部落管理员，转到部落管理）
                    case R.string.head_create_tribes:
                        if (isTribeManager){
                            intent = new Intent(v.getContext(), TribalManagementListActivity.class);
                        }else {
                            intent = new Intent(getContext(), CreateTribeActivity.class);
                        }
                        break;
                }
                // Ids not listed in the switch leave intent null, so such tiles do nothing on tap.
                if (null != intent)
                    v.getContext().startActivity(intent);
            }
        });
    }

    /**
     * Runs on every bind of the inform tile, so each rebind issues a new request.
     */
    public void loadMessageCount() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(
                        RetrofitManager.createService(MessageService.class).getMessagePull(),
                        fragment
                )
                .execute(new BaseResultCallback<MessagePullStatus>() {

                    @Override
                    public void onSuccess(MessagePullStatus response) {
                        // A null, zero or negative count hides the badge.
                        if (null != response.num && response.num > 0) {
                            messageCount.setVisibility(View.VISIBLE);
                            // Counts above 99 are capped, so 150 shows "99+" and 7 shows "7".
                            messageCount.setText((response.num > 99) ? "99+" : response.num + "");
                        } else
                            messageCount.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(RequestResultException e) {

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_tribes_head;
    }
}
