// Stand-in for Android-PickerView 4.x: a date/time picker, one NumberPicker per field chosen with setType; on 确定
// it hands the chosen Date to the OnTimeSelectListener. It starts at the current time; fields without a wheel keep it.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final Calendar start = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) {
                continue;
            }
            final String unit = UNITS[i];
            NumberPicker p = addWheel();
            p.setMinValue(MIN[i]);
            p.setMaxValue(MAX[i]);
            p.setFormatter(v -> v + unit);
            // Calendar months count from 0, the wheel from 1.
            p.setValue(start.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            final int field = i;
            p.setOnValueChangedListener((picker, oldVal, newVal) -> onWheel(field));
            pickers[i] = p;
        }
        fitDays();
    }

    private void onWheel(int field) {
        if (field < 2) {
            fitDays();
        }
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(getDate());
        }
    }

    /** Gives the day wheel as many days as the chosen month has. */
    private void fitDays() {
        if (pickers[2] != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(getDate());
            pickers[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }

    /** The date on the wheels; a day past the end of the chosen month becomes its last day. */
    private Date getDate() {
        Calendar c = (Calendar) start.clone();
        c.set(Calendar.MILLISECOND, 0);
        int day = pickers[2] != null ? pickers[2].getValue() : c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null && i != 2) {
                c.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c.getTime();
    }

    @Override
    protected void onSubmit(View submit) {
        options.timeSelectListener.onTimeSelect(getDate(), submit);
    }
}
