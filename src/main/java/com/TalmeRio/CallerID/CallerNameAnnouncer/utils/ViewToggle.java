package com.TalmeRio.CallerID.CallerNameAnnouncer.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The main screen's toggle: a check box whose listener is given only the new checked state.
 */
public class ViewToggle extends AppCompatCheckBox {

    public interface OnChangeListener {
        void onChange(boolean checked);
    }

    public ViewToggle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        setOnCheckedChangeListener((button, checked) -> listener.onChange(checked));
    }
}
