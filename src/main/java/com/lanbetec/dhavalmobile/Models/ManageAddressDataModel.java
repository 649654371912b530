package com.lanbetec.dhavalmobile.Models;

public class ManageAddressDataModel {
    public int id;
    public String address;

    /**
     * id is the address book entry's id; address is its raw AddressDataModel JSON string.
     */
    public ManageAddressDataModel(int id, String address) {
        this.id = id;
        this.address = address;
    }
}
