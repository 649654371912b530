// Stand-in for the com.travijuu NumberPicker library, which no registry serves: which button
// changed the value.
package com.travijuu.numberpicker.library.Enums;

public enum ActionEnum {
    INCREMENT, DECREMENT
}
