/*
 * Small view helpers: date formatting, input field setup with an optional two-decimal filter, and
 * adding sized image views. setupInputField focuses the field, forces the soft keyboard visible
 * and sets the input type, and adds the decimal watcher only when asked. That watcher edits the
 * text from inside onTextChanged, so each correction runs the watcher again with the new text.
 */
package com.dorrivel.yhw.util;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 视图相关的工具类
 */
public class ViewUtil {
    
    /** 保留两位小数 */
    private static final int maxDecimals = 2;
    
    /**
     * 指定格式 获取当前系统时间
     */
    public static String formatDate(String formate) {
        Date date = new Date();
        // A new SimpleDateFormat is built on each call, so no formatter state is shared between
        // calls; the pattern is applied in the default locale.
        return new SimpleDateFormat(formate, Locale.getDefault()).format(date);
    }
    
    /**
     * 获取当前系统时间
     */
    public static String getCurrentDateTime() {
        return formatDate("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 设置输入框自动聚焦并设置其输入的类型
     * @param activity EditText所在的Activity
     * @param editText EditText
     * @param inputType 输入类型
     * @param isRestrict2Storage 是否限制2位小数点
     */
    public static void setupInputField(Activity activity,EditText editText,int inputType, boolean isRestrict2Storage){
        editText.setFocusable(true);  //输入框能够聚焦
        editText.setFocusableInTouchMode(true);
        editText.requestFocus(); // 使输入框自动聚焦
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        editText.setInputType(inputType); // 设置输入类型
        if(isRestrict2Storage){
            addDecimalLimitWatcher(editText); // 添加 保留2位小数 的监听
        }
    }

    /**
     * 添加 仅保留两位小数 输入的监听
     */
    public static void addDecimalLimitWatcher(EditText editText){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //删除多余输入的字（不会显示出来）
                if (s.toString().contains(".")) {
                    // This counts the digits after the dot. For example, 1.234 has length 5 with
                    // the dot at 1, so 5 - 1 - 1 = 3 > 2, and the text is cut at index 1 + 2 + 1 =
                    // 4, giving 1.23.
                    if (s.length() - 1 - s.toString().indexOf(".") > maxDecimals) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + maxDecimals + 1);
                        // setText runs this watcher again, but the shortened text has at most two
                        // decimals, so this check does not cut it again; the cursor goes to the
                        // end.
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                //首位输入点时前面补0
                if (s.toString().trim().substring(0).equals(".")) {
                    // A lone dot becomes 0. with the cursor at 2, just after the dot.
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                //如果第一个数字为0，第二个不为点，就不允许输入
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    // A leading 0 may only be followed by a dot, so 05 is cut back to 0 with the
                    // cursor at 1.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 添加一个图片控件并设置其外边距
     * @param context 上下文
     * @param container ImageView添加的容器
     * @param widthDP ImageView的宽度
     * @param heightDP ImageView的高度
     * @param marginDp ImageView的外边距
     * @param imgResId ImageView的图片id
     */
    @NonNull
    public static ImageView addImageView(Context context, LinearLayout container, int widthDP, int heightDP, int marginDp, int imgResId) {
        ImageView imageView = new ImageView(context);
        int width = DisplayUtil.dpToPx(context, widthDP);
        int height = DisplayUtil.dpToPx(context, heightDP);
        // All three sizes are converted from dp to pixels, and the single margin is applied to all
        // four sides.
        int margin = DisplayUtil.dpToPx(context, marginDp);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.setMargins(margin, margin, margin, margin);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(imgResId);
        // The view is appended at the end of the container and also returned so the caller can
        // adjust it further.
        container.addView(imageView);
        return imageView;
    }
}
