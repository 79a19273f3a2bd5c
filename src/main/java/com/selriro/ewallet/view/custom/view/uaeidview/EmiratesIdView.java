/*
 * Splits an ID number into a row of fixed-length digit boxes and moves focus between them as the
 * user types or deletes. applyPattern creates one box per pattern entry; no box exists, and most
 * methods do nothing, until it is called. Focus follows currentIndex, which the focus listener
 * updates. Both the text watcher and the length filter's onFull call advance, which skips forward
 * past full boxes. Backspace at the start of a box removes the last character of the previous box
 * and focuses it. Margins and padding are static, so they are shared by every instance.
 */
package com.selriro.ewallet.view.custom.view.uaeidview;

import ae.uaewallet.android.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.selriro.ewallet.AppAttrs;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class EmiratesIdView extends LinearLayout implements MyEditText.LengthFilterWithCallback.FullListener {

    public interface TextChangedListener {
        void onTextChanged(CharSequence charSequence, int start, int before, int count);
    }

    /**
     * Added per box with that box's pattern length, so reaching the length moves focus onward.
     * Every change is also forwarded to the outside listener.
     */
    private class MaxLengthWatcher implements TextWatcher {

        private int maxLength;


        MaxLengthWatcher(int maxLength) {
            this.maxLength = maxLength;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Saved so that advance, when already on the last box, can restore the index recorded
            // here.
            previousIndex = currentIndex;
            if (s.length() == maxLength) {
                advance();
            }

            if (textChangedListener != null) {
                textChangedListener.onTextChanged(s, start, before, count);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Static: the latest two-argument construction sets these for boxes created afterwards in
     * every instance. The one-argument constructor keeps whatever the previous instance stored.
     */
    private static int verticalMargin;
    private static int horizontalMargin;
    private static int boxPadding;
    private int boxBackground;

    private Integer[] textPattern;
    private List<MyEditText> editTexts;
    private TextChangedListener textChangedListener;

    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            MyEditText editText = (MyEditText) v;
            // Keeps currentIndex on the focused box and puts the cursor after its text.
            if (hasFocus) {
                editText.setSelection(editText.getText().length());
                currentIndex = editTexts.indexOf(editText);
            } else {
                editText.clearFocus();
            }
        }
    };

    private OnKeyListener keyListener = new OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            // Back is passed through untouched so the keyboard and activity still handle it.
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                return false;
            }
            // Non-down events such as key-up are consumed here and go no further.
            if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            // Only a backspace with the cursor at position 0 jumps to the previous box. Returning
            // false lets the box still handle the key itself.
            if ((keyEvent.getKeyCode() == KeyEvent.KEYCODE_DEL) && ((EditText) view).getSelectionEnd() == 0) {
                deleteAndGoBack();
            }

            return false;
        }
    };

    private int currentIndex = 0;
    private int previousIndex = 0;
    /**
     * Stays -1 until a pattern is applied, so isFilled returns false before any boxes exist.
     */
    private int patternSum = -1;

    public EmiratesIdView(Context context) {
        super(context);
        boxBackground = R.drawable.id_number_border;
        init();
    }

    public EmiratesIdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyAttributes(attributeSet);
        init();
    }

    private void addEditText(int charCount, int inputType) {
        // Widths are weighted by length, except 1 becomes 2 and 7 becomes 6. For example,
        // {3,4,7,1} gives weights 3,4,6,2.
        int weight = charCount;
        if(charCount == 1){
            weight = charCount + 1;
        }else if(charCount == 7){
            weight = charCount - 1;
        }
        MyEditText editText = new MyEditText(getContext());
        editText.setMaxEms(charCount);
        editText.setLongClickable(false);
        editText.setImeOptions(EditorInfo.IME_ACTION_NONE);
        editText.setGravity(Gravity.CENTER);
        editText.setInputType(inputType);
        editText.setOnFocusChangeListener(focusListener);
        editText.addTextChangedListener(new MaxLengthWatcher(charCount));
        editText.setOnKeyListener(keyListener);
        editText.addFilter(new MyEditText.LengthFilterWithCallback(charCount, editText, this));
        editText.setPadding(boxPadding, boxPadding, boxPadding, boxPadding);


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, weight);
        params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);

        editText.setLayoutParams(params);
        editText.setBackgroundDrawable(getResources().getDrawable(boxBackground));
        editText.setTextDirection(TEXT_DIRECTION_LTR);

        // Reads position and total, for example box 2 of 4, so textPattern must be set before
        // boxes are added.
        editText.setContentDescription(
                getContext().getString(
                        R.string.description_emirates_id_view,
                        editTexts.size() + 1,
                        textPattern.length
                )
        );
        addView(editText);
        editTexts.add(editText);
    }

    private void applyAttributes(AttributeSet attributeSet){
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, AppAttrs.Styleables.EmiratesIdView);
        horizontalMargin = (int) typedArray.getDimension(1, 0);
        verticalMargin = (int) typedArray.getDimension(2, 0);
        boxPadding = (int) typedArray.getDimension(3, 0);
        // In the two-argument constructor no background has been set yet, so the default border
        // drawable is used.
        if (boxBackground == 0) {
            boxBackground = R.drawable.id_number_border;
        }
        typedArray.recycle();
    }

    private void init() {
        editTexts = new ArrayList<>();
        setOrientation(LinearLayout.HORIZONTAL);
        // The layout editor shows sample boxes, because no caller applies a pattern there.
        if(isInEditMode()){
            fillSamplePattern();
        }
    }

    private void fillSamplePattern() {
        Integer[] samplePattern = {3,4,7,1};
        setTextPattern(samplePattern);
    }

    private void focusCurrent() {
        if (editTexts.size() > 0) {
            editTexts.get(currentIndex).requestFocus();
        }
    }

    private int getCurrentCharCount() {
        int length = 0;
        for (MyEditText view : editTexts) {
            length += view.getText().length();
        }
        return length;
    }

    private int getPatternSum() {
        int sum = 0;
        for (int i = 0; i < textPattern.length; i++) {
            sum += textPattern[i];
        }
        return sum;
    }

    /**
     * Moves forward only when a next box exists. focusOrAdvance then keeps skipping boxes that are
     * already full.
     */
    private void advance() {
        if (currentIndex < editTexts.size() - 1) {
            currentIndex++;
            focusOrAdvance();
        } else {
            currentIndex = previousIndex;
        }
    }

    /**
     * Does nothing in the first box. Otherwise it deletes one character from the previous box,
     * which leaves that box short, so focusOrAdvance focuses it.
     */
    private void deleteAndGoBack() {
        if (currentIndex > 0) {
            currentIndex--;
            MyEditText editText = editTexts.get(currentIndex);
            if (!TextUtils.isEmpty(editText.getText())) {
                Editable currentText = editText.getText();
                currentText.delete(currentText.length() - 1, currentText.length());
            }
            focusOrAdvance();
        }
    }


    /**
     * Compares the box's length with its pattern entry. A full box passes control on to advance,
     * which can recurse through several full boxes.
     */
    private void focusOrAdvance() {
        MyEditText editText = editTexts.get(currentIndex);
        if (editText.getText().length() == textPattern[currentIndex]) {
            advance();
        } else {
            editText.requestFocus();
        }
    }


    /**
     * Calling it again adds more boxes after the existing ones, and textPattern and patternSum
     * then describe only the newest pattern.
     */
    public void applyPattern(Integer[] pattern, int inputType) {
        textPattern = pattern;
        patternSum = getPatternSum();
        for (int charCount : pattern) {
            addEditText(charCount, inputType);
        }
    }

    /**
     * True when the total characters across all boxes equal the pattern sum, for example 15 for
     * {3,4,7,1}.
     */
    public boolean isFilled() {
        int currentLength = getCurrentCharCount();
        return patternSum == currentLength;
    }

    public void focusWithKeyboard() {
        if (!editTexts.isEmpty()) {
            focusCurrent();
            UIUtil.showKeyboard(getContext(), editTexts.get(currentIndex));
        }
    }
    public void hideKeyboard() {
        if (!editTexts.isEmpty()) {
            UIUtil.hideKeyboard(getContext(), editTexts.get(currentIndex));
        }
    }

    @Override
    public void onFull() {
        advance();
    }

    public String getFilledTextWithDashes() {
        StringBuilder stringBuilder = new StringBuilder();
        for (MyEditText editText : editTexts) {
            stringBuilder.append("-").append(editText.getText());
        }
        // Removes the leading dash, so "784","1990","1234567","1" gives "784-1990-1234567-1". With
        // no boxes, deleteCharAt(0) throws on the empty builder.
        stringBuilder.deleteCharAt(0);
        return stringBuilder.toString();
    }

    public String getFilledTextWithoutDashes() {
        StringBuilder stringBuilder = new StringBuilder();
        for (MyEditText editText : editTexts) {
            stringBuilder.append(editText.getText());
        }
        return stringBuilder.toString();
    }

    /**
     * Styles only the boxes and does not call the superclass, so the container keeps its own
     * background.
     */
    @Override
    public void setBackgroundResource(int boxBackground) {
        for (MyEditText editText : editTexts) {
            editText.setBackgroundResource(boxBackground);
        }
    }

    public void setCardNumber(String text) {
        int start = 0;
        int end;
        for (MyEditText editText : editTexts) {
            // Each box takes up to its maxEms, which addEditText set to the pattern length. For
            // example, "78419901234567" with {3,4,7,1} fills "784","1990","1234567" and leaves the
            // last box unchanged.
            end = start + editText.getMaxEms();
            end = end >= text.length() ? text.length() : end;
            String substring = text.substring(start, end);
            editText.setText(substring);
            editText.setSelection(substring.length());
            // Stops once the text runs out, so boxes after the current one keep their contents.
            // Each setText also runs the box's watchers and filters.
            if (end == text.length()) break;
            start = end;
        }

    }

    public void setMarginEnd(int marginEnd) {
        for (MyEditText view : editTexts) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.setMarginEnd(marginEnd);
            view.setLayoutParams(layoutParams);
        }
    }

    public void setMarginEndExceptLast(int marginEnd) {
        for (int i = 0; i < editTexts.size() - 1; i++) {
            LayoutParams layoutParams = (LayoutParams) editTexts.get(i).getLayoutParams();
            layoutParams.setMarginEnd(marginEnd);
            editTexts.get(i).setLayoutParams(layoutParams);
        }
    }

    public void setOnTextChangedListener(TextChangedListener textChangedListener) {
        this.textChangedListener = textChangedListener;
    }

    /**
     * An overload, not an override: it pads each box with relative padding and leaves the
     * container's own padding alone.
     */
    public void setPadding(int boxPadding) {
        for (MyEditText editText : editTexts) {
            editText.setPaddingRelative(boxPadding, boxPadding, boxPadding, boxPadding);
        }
    }

    public void setTextColor(int textColor) {
        for (MyEditText editText : editTexts) {
            editText.setTextColor(textColor);
        }
    }

    /**
     * Fixes every box to numeric input.
     */
    public void setTextPattern(Integer[] textPattern) {
        applyPattern(textPattern, InputType.TYPE_CLASS_NUMBER);
    }
}
