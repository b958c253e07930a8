/*
 * Static helpers for screens: formatting the current time, focusing an EditText with the soft
 * keyboard forced visible, limiting a number field to two decimal places, and adding a dp-sized
 * ImageView to a LinearLayout. The helpers share no mutable state.
 */
package com.dorrivel.yhw.util;

import com.dorrivel.lib.util.DensityUtil;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrivel.lib.util.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ViewUtils {

    private static final int decimalPlaces = 2;

    public static String formatDate(String format) {
        Date date = new Date();
        // A new SimpleDateFormat on each call means no instance is shared between threads. The
        // default locale decides the digits and names used.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    public static String getCurrentDateTime() {
        return formatDate("yyyy-MM-dd HH:mm:ss");
    }

    public static void setupInput(Activity activity, EditText editText, int inputType, boolean setupDecimalInput) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Focus is requested before the soft input mode is set to always visible, so the keyboard
        // opens on this field. The mode stays set on the whole window.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        editText.setInputType(inputType);
        // Each call with true adds one more TextWatcher, so repeated calls on one field stack
        // watchers.
        if (setupDecimalInput) {
            limitDecimalInput(editText);
        }
    }

    public static void limitDecimalInput(final EditText editText){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //删除“.”后面超过decimalPlaces位后的数据
                if (s.toString().contains(".")) {
                    // For 12.345, length 6 minus 1 minus index 2 gives 3, which is above 2, so the
                    // text is cut to 12.34. setText re-enters this watcher, but the shorter text
                    // passes the check.
                    if(s.length()-1-s.toString().indexOf(".")>decimalPlaces){
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".")+decimalPlaces+1);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                //如果以“.”开头，前面补0
                if(s.toString().trim().substring(0).equals(".")){
                    s = "0"+s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                //如果第一个数字为0，第二个不为点，就不允许输入
                if (s.toString().startsWith("0")&&
                        s.toString().trim().length()>1){
                    // A leading 0 followed by anything but a point is cut back to the single 0, so
                    // 05 becomes 0 while 0.5 stays.
                    if(!s.toString().substring(1, 2).equals(".")){
                        editText.setText(s.subSequence(0,1));
                        editText.setSelection(1);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @NonNull
    public static ImageView addImageView(Context context, LinearLayout parent, int width, int height, int margin, int resId) {
        ImageView imageView = new ImageView(context);
        // Width, height and margin arrive in dp and are converted to pixels. The margin applies to
        // all four sides, and the view is added at the end of parent.
        int widthP = DensityUtil.dp2px(context, width);
        int heightP = DensityUtil.dp2px(context, height);
        int marginP = DensityUtil.dp2px(context, margin);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                widthP,
                heightP);
        layoutParams.setMargins(marginP, marginP, marginP, marginP);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(resId);
        parent.addView(imageView);
        return imageView;
    }

}
