/*
 * Holds a contact person of an organization as a mutable, serializable bean. The no-argument
 * constructor leaves every field null, and each setter stores its argument unchanged with no
 * checks, so each getter returns what was last set, or null. Only the phone carries any
 * validation, and PhoneNumber does that when it is built, before it reaches setPhone.
 */
package com.ellavia.memsvc.util;

import java.io.Serializable;

/**
 * A contact person of an organization: name, title, e-mail, postal address and phone.
 */
public class Contact implements Serializable {

    private static final long serialVersionUID = -1766305452830047637L;

    private String firstName;
    private String lastName;
    private String middleInitial;
    private String email;
    private String title;
    private String address1;
    private String address2;
    private String city;
    private String state;
    private String country;
    /**
     * Null until set. Any PhoneNumber passed in has already met its format rules, because its
     * constructor throws PhoneNumberFormatException otherwise, so nothing is checked again here.
     */
    private PhoneNumber phone;

    public Contact() {
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleInitial() {
        return middleInitial;
    }

    public String getEmail() {
        return email;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public PhoneNumber getPhone() {
        return phone;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleInitial(String middleInitial) {
        this.middleInitial = middleInitial;
    }

    /**
     * Stores the address as given; unlike the phone, nothing checks its form.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Accepts null, which clears the phone.
     */
    public void setPhone(PhoneNumber phone) {
        this.phone = phone;
    }
}
