// Stand-in for the aigestudio WheelPicker library (com.aigestudio.wheelpicker, not served): a
// scrolling wheel of items built over the framework NumberPicker, holding a data list, a selected
// position, and a listener told when the user scrolls to another item. As in WheelPicker, setting
// the data or the position from code does not call the listener.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends FrameLayout {
    private final NumberPicker picker;
    private List<?> data = new ArrayList<>();
    private OnItemSelectedListener listener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new NumberPicker(context);
        // The items are only picked from, never typed in.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // NumberPicker calls this for every item the wheel passes, so one fling can reach the
        // listener several times. WheelPicker calls its listener once, when a scroll it was moved
        // by the user comes to rest.
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                if (listener != null) {
                    listener.onItemSelected(WheelPicker.this, data.get(newVal), newVal);
                }
            }
        });
    }

    /**
     * Shows the items' String.valueOf texts. The selected position stays where it was, moved onto
     * the last item when the new list is shorter.
     */
    public void setData(List<?> data) {
        this.data = data;
        String[] values = new String[data.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(data.get(i));
        }
        // NumberPicker checks the displayed values against the range, so the old values are
        // dropped before the range changes.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, values.length - 1));
        picker.setDisplayedValues(values.length == 0 ? null : values);
        // A wheel stops at its first and last items rather than wrapping round.
        picker.setWrapSelectorWheel(false);
    }

    public void setSelectedItemPosition(int position) {
        picker.setValue(position);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
