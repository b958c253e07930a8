// Stand-in for TimePickerDialog's com.jzxiang.pickerview.data.Type (not served): which fields the dialog
// asks for. The code asks only for dates.
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY
}
