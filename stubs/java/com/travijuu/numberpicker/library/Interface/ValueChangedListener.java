// Stand-in for the com.travijuu NumberPicker library, which no registry serves: told of each
// change of the picker's value.
package com.travijuu.numberpicker.library.Interface;

import com.travijuu.numberpicker.library.Enums.ActionEnum;

public interface ValueChangedListener {

    void valueChanged(int value, ActionEnum action);
}
