// Stand-in for Android-PickerView 4.x (wheelview): an item that gives its own label on a picker wheel.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
