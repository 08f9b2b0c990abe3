// Stand-in for com.bigkoo.pickerview.model.IPickerViewData (Android-PickerView library, not served):
// an item that names itself in the picker; other items are shown by toString().
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
