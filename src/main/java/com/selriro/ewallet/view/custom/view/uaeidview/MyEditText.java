/*
 * Edit text whose input filters are built up one at a time. A length filter variant reports when
 * someone tries to type into a box that is already full. EmiratesIdView uses that report to move
 * focus to the next box, while the inherited length limit still rejects the extra input.
 */
package com.selriro.ewallet.view.custom.view.uaeidview;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class MyEditText extends AppCompatEditText {

    private List<InputFilter> filters = new ArrayList<>();

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * setFilters replaces the whole array, so filters set any other way are dropped at the next
     * call here.
     */
    public void addFilter(InputFilter inputFilter) {
        filters.add(inputFilter);
        setFilters(filters.toArray(new InputFilter[filters.size()]));
    }

    public static class LengthFilterWithCallback extends InputFilter.LengthFilter {

        public interface FullListener {
            void onFull();
        }

        private FullListener listener;
        private EditText editText;
        private int maxLength;


        public LengthFilterWithCallback(int max, EditText view, FullListener listener) {
            super(max);
            editText = view;
            this.listener = listener;
            maxLength = max;
        }

        /**
         * Fires only for an insertion into text already at maxLength. An empty source, such as a
         * deletion, never triggers it. The callback runs before the inherited limit trims or
         * rejects the input. Replacing a selection in a full box also fires it.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            if (maxLength == dest.length() && !TextUtils.isEmpty(source)) {
                listener.onFull();
            }
            return super.filter(source, start, end, dest, dstart, dend);
        }
    }
}
