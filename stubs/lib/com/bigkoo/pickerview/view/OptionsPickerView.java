// Stand-in for Android-PickerView 4.x: up to three linked wheels (NumberPickers). The second wheel shows
// options2.get(first), the third options3.get(first).get(second); on 确定 the three indices go to the
// OnOptionsSelectListener. An item is labelled by IPickerViewData.getPickerViewText(), else by toString().
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener((p, oldVal, newVal) -> fillSecond());
        wheel2.setOnValueChangedListener((p, oldVal, newVal) -> fillThird());
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        fill(wheel1, options1);
        fillSecond();
    }

    private void fillSecond() {
        fill(wheel2, options2 == null ? null : orEmpty(at(options2, index1())));
        fillThird();
    }

    private void fillThird() {
        fill(wheel3, options3 == null ? null : orEmpty(at(at(options3, index1()), index2())));
    }

    private int index1() {
        return clamp(wheel1.getValue(), options1);
    }

    private int index2() {
        return options2 == null ? 0 : clamp(wheel2.getValue(), at(options2, index1()));
    }

    private int index3() {
        return options3 == null ? 0 : clamp(wheel3.getValue(), at(at(options3, index1()), index2()));
    }

    @Override
    protected void onSubmit(View submit) {
        options.optionsSelectListener.onOptionsSelect(index1(), index2(), index3(), submit);
    }

    /** Shows the labels of items on a wheel; null hides the wheel. */
    private static void fill(NumberPicker wheel, List<?> items) {
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        String[] labels = new String[items == null || items.isEmpty() ? 1 : items.size()];
        labels[0] = "";
        for (int i = 0; items != null && i < items.size(); i++) {
            Object item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
    }

    /** The wheel's index, kept inside the list it stands for (a wheel set without its listener can lag). */
    private static int clamp(int value, List<?> items) {
        return items == null || items.isEmpty() ? 0 : Math.min(value, items.size() - 1);
    }

    private static <E> E at(List<E> list, int i) {
        return list != null && i < list.size() ? list.get(i) : null;
    }

    private static <E> List<E> orEmpty(List<E> list) {
        return list != null ? list : Collections.<E>emptyList();
    }
}
