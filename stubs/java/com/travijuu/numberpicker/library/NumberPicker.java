// Stand-in for the com.travijuu NumberPicker library, which no registry serves: a quantity widget,
// a minus button, the value and a plus button, keeping the value between 1 and max.
package com.travijuu.numberpicker.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.travijuu.numberpicker.library.Enums.ActionEnum;
import com.travijuu.numberpicker.library.Interface.ValueChangedListener;

public class NumberPicker extends LinearLayout {

    private static final int MIN = 1;
    private int max = Integer.MAX_VALUE;
    private int value = MIN;
    private ValueChangedListener valueChangedListener;
    private final TextView display;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        display = new TextView(context);
        display.setGravity(Gravity.CENTER);
        display.setMinEms(2);
        addView(button(context, "-", ActionEnum.DECREMENT));
        addView(display);
        addView(button(context, "+", ActionEnum.INCREMENT));
        display.setText(String.valueOf(value));
    }

    private Button button(Context context, String label, final ActionEnum action) {
        Button button = new Button(context);
        button.setText(label);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int next = value + (action == ActionEnum.INCREMENT ? 1 : -1);
                if (next < MIN || next > max) {
                    return;
                }
                value = next;
                display.setText(String.valueOf(value));
                if (valueChangedListener != null) {
                    valueChangedListener.valueChanged(value, action);
                }
            }
        });
        return button;
    }

    public void setMax(int max) {
        this.max = Math.max(max, MIN);
        if (value > this.max) {
            value = this.max;
            display.setText(String.valueOf(value));
        }
    }

    public void setValueChangedListener(ValueChangedListener valueChangedListener) {
        this.valueChangedListener = valueChangedListener;
    }
}
