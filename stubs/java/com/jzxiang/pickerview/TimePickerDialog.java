// Stand-in for TimePickerDialog's com.jzxiang.pickerview.TimePickerDialog (not served): a DialogFragment
// that shows Android's own date picker within the given bounds and returns the picked day (its start, in
// milliseconds) to the OnDateSetListener. Android's picker has no wheels, so the wheel colours and text
// size are kept but not drawn, and it does not wrap around.
package com.jzxiang.pickerview;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    private Builder config = new Builder();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar start = Calendar.getInstance();
        long now = start.getTimeInMillis();
        if (config.maxMillseconds > 0 && now > config.maxMillseconds) {
            start.setTimeInMillis(config.maxMillseconds);
        } else if (now < config.minMillseconds) {
            start.setTimeInMillis(config.minMillseconds);
        }
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, month, dayOfMonth);
                if (config.callBack != null) {
                    config.callBack.onDateSet(TimePickerDialog.this, picked.getTimeInMillis());
                }
            }
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        if (config.minMillseconds > 0) {
            dialog.getDatePicker().setMinDate(config.minMillseconds);
        }
        if (config.maxMillseconds > 0) {
            dialog.getDatePicker().setMaxDate(config.maxMillseconds);
        }
        if (config.title != null) {
            dialog.setTitle(config.title);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        DatePickerDialog dialog = (DatePickerDialog) getDialog();
        if (config.themeColor != 0 && dialog != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(config.themeColor);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(config.themeColor);
        }
    }

    public static class Builder {
        private OnDateSetListener callBack;
        private boolean cyclic = true;
        private long minMillseconds;
        private long maxMillseconds;
        private Type type = Type.YEAR_MONTH_DAY;
        private int themeColor;
        private int wheelItemTextNormalColor;
        private int wheelItemTextSelectorColor;
        private int wheelItemTextSize;
        private String title;

        public Builder setCallBack(OnDateSetListener listener) {
            callBack = listener;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            maxMillseconds = millseconds;
            return this;
        }

        /**
         * This stub stores the type but never reads it, so it always picks a whole day, while the
         * library's dialog also shows hour and minute wheels for types such as ALL and returns
         * that time.
         */
        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setThemeColor(int color) {
            themeColor = color;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            wheelItemTextNormalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            wheelItemTextSelectorColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            wheelItemTextSize = size;
            return this;
        }

        public Builder setTitleStringId(String title) {
            this.title = title;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = this;
            return dialog;
        }
    }
}
