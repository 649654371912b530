package com.lanbetec.dhavalmobile.Interfaces;

public interface ManageAddressListener {

    /**
     * Both callbacks share one signature, and type and tbl arrive as plain strings.
     */
    public void onSelect(int pos,String type,String tbl);
    public void onSelectCard(int pos,String type,String tbl);
}
