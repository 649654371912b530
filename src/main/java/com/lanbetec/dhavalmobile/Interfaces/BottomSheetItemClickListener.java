/*
 * Reports a selection to the implementer as an int position only.
 */
package com.lanbetec.dhavalmobile.Interfaces;

public interface BottomSheetItemClickListener {
    public void onSelect(int pos);
}
