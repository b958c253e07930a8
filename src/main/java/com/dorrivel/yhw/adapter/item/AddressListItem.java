/*
 * Shows one phone contact with an invite button for the tribe whose id comes from the host
 * activity's intent. onConvert shows the contact's photo or a default icon, fills in the name and
 * number, and binds the button to sendInvite with this row's number. sendInvite checks the number,
 * then posts an invite request tied to the fragment's lifecycle and reports the result with a
 * toast.
 */
package com.dorrivel.yhw.adapter.item;

import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.tribe.InviteParams;
import com.dorrivel.tribes_module.data.response.tribe.RangeParams;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.fragment.tribal.AddressListFragment;
import com.dorrivel.yhw.util.Validator;

import java.io.InputStream;

/**
 * describe: 手机联系人列表
 */

public class AddressListItem extends BaseRvItemHelper<RangeParams>{

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.invitation)
    TextView invitation;


    /**
     * The constructor overwrites this with the "tribal_id" extra, which is null if the intent has
     * no such extra.
     */
    private String tribalId = "";
    private AddressListFragment fragment;

    public AddressListItem(AddressListFragment fragment) {
        this.fragment = fragment;
        // The fragment must be attached when the item is built, since the id is read from its
        // activity's intent.
        tribalId = fragment.getActivity().getIntent().getStringExtra("tribal_id");
    }

    @Override
    public void onConvert(final RangeParams data, int position) {
        //头像
        if(data.startTime > 0){
            Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,data.endTime);
            InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(icon.getContext().getContentResolver(), uri);
            Bitmap bm = BitmapFactory.decodeStream(input);
            icon.setImageBitmap(bm);
        }else {
            icon.setImageResource(R.mipmap.default_img_small);
        }
        name.setText(data.label);
        phone.setText(data.value);
        // A new listener is set on every bind, so a recycled row invites the number it shows now,
        // not the one it showed before.
        invitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendInvite(data.value);
            }
        });
    }

    /**
     * 发送邀请
     */
    private void sendInvite(String cellPhone){
        // The request goes out only for a non-empty number that Validator accepts as a mobile
        // number; any other number just shows the invalid-number toast.
        if(!TextUtils.isEmpty(cellPhone) && Validator.isMobileNumber(cellPhone)){
            // 调用邀请接口
            HttpRequestBuilderImpl.create(getContext())
                    .setFlowableSilentWithLifecycle(ApiLocator.getTribeApi()
                            .inviteMember(JsonUtils.toJson(new InviteParams("2",tribalId,cellPhone))),fragment)
                    .execute(new BaseResultCallback<String>() {
                        @Override
                        public void onSuccess(String arg) {
                            ToastUtils.show(R.string.send_success);
                        }
                        @Override
                        public void onError(RequestResultException e) {
                            ToastUtils.show(e.getErrorMessage());
                        }
                    });
        }else{
            ToastUtils.show(R.string.invalid_cell_phone_number);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_tribes_address_list;
    }

}
