/*
 * Renders one row of a message-center list whose item is a string resource id naming a message
 * category. The counts and latest text for each category come from a MessageList parcel on the
 * intent of the activity returned by AppManager's getTopActivity(), and it is re-read on every
 * bind. onConvert sets the row's margin, title and position-indexed icon, then the count badge and
 * description for the matching category. It then attaches a click listener that maps the category
 * to a MessageType and opens MessageListActivity with it. Views and resources are injected into
 * the package-private fields by the companion binding class before onConvert runs.
 */
package com.dorrivel.yhw.adapter.item;

import android.content.Intent;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindString;
import butterknife.BindView;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.params.message.MessageType;
import com.dorrivel.yhw.data.model.response.message.MessageList;
import com.dorrivel.yhw.ui.activity.message.MessageListActivity;

public class MessageCenterItem extends BaseRvItemHelper<Integer> {

    @BindView(R.id.parent_view)
    RelativeLayout parentView;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.message_count)
    TextView messageCount;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.desc)
    TextView desc;

    /**
     * Icon drawables indexed by row position, so the array order must match the order in which
     * category rows appear in the list.
     */
    @BindArray(R.array.message_center_icon)
    TypedArray icons;
    @BindString(R.string.tab_not_message)
    String notMessage;
    private RecyclerView recyclerView;
    /**
     * Overwritten at the start of each onConvert. It is null when the intent carries no
     * "message_list" extra, and then every category shows no badge and the notMessage text.
     */
    private MessageList messageList;


    public MessageCenterItem() {
    }

    @Override
    public void onConvert(Integer item, int postion) {
        // The data is taken from the intent of whatever activity getTopActivity() returns at bind
        // time, not passed in with the item.
        messageList = AppManager.getInstance().getTopActivity().getIntent().getParcelableExtra("message_list");
        //这里优化处理一下头一个item的外边距
        if (postion == 0) {
            // Only the first row gets a 30-pixel bottom margin. The else branch resets it to zero
            // because rows are recycled, and a view first bound at position 0 would otherwise keep
            // the gap at a later position. The cast requires parent_view to sit directly inside a
            // LinearLayout, or it throws ClassCastException.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) parentView.getLayoutParams(); //取控件当前的布局参数
            linearParams.setMargins(0, 0, 0, 30);// 以像素为单位
            parentView.setLayoutParams(linearParams);
        } else {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) parentView.getLayoutParams(); //取控件当前的布局参数
            linearParams.setMargins(0, 0, 0, 0);// 以像素为单位
            parentView.setLayoutParams(linearParams);
        }

        // item is a string resource id, so this unboxes into setText(int), and the switch below
        // compares the same id against R.string constants.
        title.setText(item);
        // getResourceId returns 0 when the index holds no resource, for example when the position
        // is past the end of the array, and a 0 resource clears the background.
        icon.setBackgroundResource(icons.getResourceId(postion, 0));
        // Each branch reads the same three fields from a different section of messageList. An item
        // id that matches no case leaves the badge and description untouched.
        switch (item) {
            case R.string.tab_message_system:
                // Example: a count of 3 shows the badge with "3". A count of 0 hides the badge and
                // still sets its text to "0". Empty content falls back to notMessage.
                messageCount.setVisibility(messageList == null || messageList.system.count == 0 ? View.GONE : View.VISIBLE);
                messageCount.setText(messageList == null || messageList.system.count == 0 ? "0" : messageList.system.count + "");
                desc.setText(messageList == null || messageList.system.content.equals("") ? notMessage : messageList.system.content);
                break;
            case R.string.tab_message_blog:
                messageCount.setVisibility(messageList == null || messageList.tribe.count == 0 ? View.GONE : View.VISIBLE);
                messageCount.setText(messageList == null || messageList.tribe.count == 0 ? "0" : messageList.tribe.count + "");
                desc.setText(messageList == null || messageList.tribe.content.equals("") ? notMessage : messageList.tribe.content);
                break;
            case R.string.tab_message_order:
                messageCount.setVisibility(messageList == null || messageList.order.count == 0 ? View.GONE : View.VISIBLE);
                messageCount.setText(messageList == null || messageList.order.count == 0 ? "0" : messageList.order.count + "");
                desc.setText(messageList == null || messageList.order.content.equals("") ? notMessage : messageList.order.content);
                break;
            case R.string.tab_message_wealth:
                messageCount.setVisibility(messageList == null || messageList.property.count == 0 ? View.GONE : View.VISIBLE);
                messageCount.setText(messageList == null || messageList.property.count == 0 ? "0" : messageList.property.count + "");
                desc.setText(messageList == null || messageList.property.content.equals("") ? notMessage : messageList.property.content);
                break;
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // messageType stays null for an item id that matches no case, and that null is
                // what is put into the extra.
                MessageType messageType = null;
                switch (item) {
                    case R.string.tab_message_system:
                        messageType = new MessageType("1");
                        break;
                    case R.string.tab_message_blog:
                        messageType = new MessageType("4");
                        break;
                    case R.string.tab_message_order:
                        messageType = new MessageType("2");
                        break;
                    case R.string.tab_message_wealth:
                        messageType = new MessageType("3");
                        break;
                }
                // Hides the badge on this view only. The next bind recomputes visibility from the
                // intent data, so the badge reappears unless that data has changed.
                messageCount.setVisibility(View.GONE);
                Intent intent = new Intent(view.getContext(), MessageListActivity.class);
                intent.putExtra("message_type", messageType);
                view.getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_message_center;
    }

}
