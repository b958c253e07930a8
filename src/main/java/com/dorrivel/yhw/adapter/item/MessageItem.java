/*
 * Binds one notification row. It reads the MessageType extra from the activity returned by
 * AppManager's getTopActivity(), shows the date, the title and an HTML-rendered body, and makes
 * the row open OrderActivity when the type is "2". The type is stored in a field that both
 * onConvert and the click listener read, so a click acts on the type seen at the latest bind.
 */
package com.dorrivel.yhw.adapter.item;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.tribes_module.data.response.tribe.Notification;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.params.message.MessageType;
import com.dorrivel.yhw.ui.activity.order.OrderActivity;

public class MessageItem extends BaseRvItemHelper<Notification> {
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.desc)
    TextView desc;

    /**
     * Set on every bind and read again inside the click listener when the row is tapped.
     */
    private MessageType messageType;

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onConvert(Notification item, int postion) {
        // The extra must be present and carry a non-null type, because switching on a null String
        // throws NullPointerException.
        messageType = AppManager.getInstance().getTopActivity().getIntent().getParcelableExtra("message_type");
        switch (messageType.type) {
            case "1":
            case "4":
                // For types "1" and "4" the title's compound drawables are removed. Types "2" and
                // "3" keep whatever drawables the layout defines.
                title.setCompoundDrawables(null, null, null, null);
                break;
            case "2":
            case "3":
                break;

        }

        date.setText(item.createdAt);
        title.setText(item.title);
        //透传HTML，特殊处理或者服务端处理
        desc.setText(Html.fromHtml(item.message));
        // Html.fromHtml above turns the message markup into styled text. LinkMovementMethod makes
        // the links in that text respond to taps.
        desc.setMovementMethod(LinkMovementMethod.getInstance());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = null;
                // Only type "2" builds an intent. The other listed types, and any unlisted value,
                // leave the intent null, so the click does nothing.
                switch (messageType.type) {
                    case "1":
                        break;
                    case "2":
                        intent = new Intent(view.getContext(), OrderActivity.class);
                        break;
                    case "3":
                        break;
                    case "4":
                        break;

                }
                if (intent != null) view.getContext().startActivity(intent);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_message;
    }
}
