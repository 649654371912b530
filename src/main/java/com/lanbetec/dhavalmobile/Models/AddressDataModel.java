package com.lanbetec.dhavalmobile.Models;

/**
 * Address kept as JSON in the address book and the stored profile: the public snake_case fields
 * are the JSON keys, so renaming one changes what is stored and parsed.
 */
public class AddressDataModel {
    public String first_name;
    public String last_name;
    public String address_1;
    public String address_2;
    public String city;
    public String postcode;

    public AddressDataModel(String first_name, String last_name, String address_1, String address_2, String city, String postcode) {
        this.first_name = first_name;
        this.last_name = last_name;
        this.address_1 = address_1;
        this.address_2 = address_2;
        this.city = city;
        this.postcode = postcode;
    }
}
