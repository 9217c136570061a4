// Stand-in for Android-PickerView 4.x: told of the date each time a TimePickerView wheel turns.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
