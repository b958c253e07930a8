/*
 * Chat input action for sending images. A click requests camera and storage permissions, and only
 * a true result opens a dialog offering camera or gallery. Either source routes each emitted
 * Result through the same onNext consumer, which resolves it to a File and hands it to onPicked.
 * onPicked builds a chat-room or regular image message and sends it. Picker errors go to onError,
 * which shows a toast.
 */
package com.netease.nim.uikit.business.session.actions;

import android.Manifest;
import android.annotation.SuppressLint;
import android.util.Log;

import com.luck.picture.lib.permissions.RxPermissions;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.media.WeChatImagePicker;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dorrivel.lib.util.ToastUtils;
import com.dalnebex.rximagepicker.core.RxImagePicker;
import com.dalnebex.rximagepicker.entity.Result;
import com.dalnebex.rximagepicker_extension.MimeType;
import com.dalnebex.rximagepicker_extension_wechat.WechatConfigrationBuilder;
import com.yalantis.ucrop.util.FileUtils;

import io.reactivex.functions.Consumer;

import java.io.File;

public class ImageAction extends PickImageAction {

    public ImageAction() {
        super(R.drawable.nim_message_plus_photo_selector, R.string.input_panel_photo, true);
    }

    @Override
    public void onClick() {
        // The dialog opens only when the emitted flag is true; otherwise a toast asks the user to
        // allow the permissions and nothing further happens.
        RxPermissions rxPermission = new RxPermissions(getActivity());
        rxPermission.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            showDialog();
                        } else {
                            ToastUtils.show("需要设置允许 相关权限");
                        }
                    }
                });
    }

    /**
     * 照相或图库
     */
    private void showDialog() {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity());
        customAlertDialog.setTitle("图片");
        customAlertDialog.addItem(getActivity().getString(R.string.input_panel_take), new CustomAlertDialog.onSeparateItemClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick() {
                // The picker proxy is built from the WeChatImagePicker interface, and the camera
                // capture uses its @Camera method.
                RxImagePicker.INSTANCE.create(WeChatImagePicker.class)
                        .openCamera(getActivity())
                        .subscribe(onNext(), onError());

            }
        });
        customAlertDialog.addItem(getActivity().getString(R.string.choose_from_photo_album), new CustomAlertDialog.onSeparateItemClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick() {
                // The gallery shows images only, with numbered selection of up to 9 items, a
                // capture tile and 4 columns. Each emitted Result goes through onNext, so each
                // picked image is sent as its own message.
                RxImagePicker.INSTANCE.create(WeChatImagePicker.class)
                        .openGallery(getActivity(), new WechatConfigrationBuilder(MimeType.Companion.ofImage(), false)
                                .countable(true)
                                .maxSelectable(9)
                                .capture(true)
                                .spanCount(4)
                                .build())
                        .subscribe(onNext(), onError());
            }
        });
        customAlertDialog.show();
    }


    /**
     * Returned as a raw Consumer so the same factory fits both the camera and gallery Observables.
     * A null result is ignored. If resolving the URI to a path with FileUtils.getPath throws, or
     * sending throws, the exception is printed and swallowed, and nothing is sent for that image.
     */
    private Consumer onNext() {
        return new Consumer<Result>() {
            @Override
            public void accept(Result result) {
                if (result != null) {
                    try {
                        File file = new File(FileUtils.getPath(getActivity(), result.getUri()));
                        Log.e("YUNXIN", file.getPath() + "");
                        onPicked(file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Errors from either picker stream end here; the stack trace is printed and the user sees a
     * toast saying the image cannot be sent.
     */
    private Consumer onError() {
        return new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {

                try {
                    throwable.printStackTrace();
                    ToastUtils.show("该图片无法发送");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    @Override
    protected void onPicked(File file) {
        IMMessage message = null;
        // A missing container falls through to the regular builder. Chat rooms need
        // ChatRoomMessageBuilder, while other sessions use getSessionType. In both cases the file
        // name is used as the display name.
        if (this.getContainer() != null && this.getContainer().sessionType == SessionTypeEnum.ChatRoom) {
            message = ChatRoomMessageBuilder.createChatRoomImageMessage(getAccount(), file, file.getName());
        } else {
            message = MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName());
        }
        sendMessage(message);
    }
}
