package com.lanbetec.dhavalmobile.Interfaces;

public interface ManageAddressListener {

    /**
     * Both callbacks share one signature, and the address JSON and its first line arrive as plain
     * strings.
     */
    public void onSelect(int id,String address,String addressOne);
    public void onSelectCard(int id,String address,String addressOne);
}
