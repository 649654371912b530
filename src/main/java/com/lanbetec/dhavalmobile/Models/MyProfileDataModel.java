package com.lanbetec.dhavalmobile.Models;

/**
 * The customer profile, kept as JSON in PrefsManager and sent as the customer JSON: the field
 * names are the JSON keys. Unset fields stay null and are left out of the JSON. address holds
 * the default address as a nested AddressDataModel JSON string.
 */
public class MyProfileDataModel {
    private String id;
    private String username;
    private String email;
    private String first_name;
    private String last_name;
    private String phone;
    private String address;

    public void setId(String id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
