/*
 * Carries one organization's data as a serializable bean. The key is fixed by the constructor, and
 * every other field keeps Java's default, null or 0, until its setter fills it. The class checks
 * no value against another.
 */
package com.ellavia.memsvc;

import com.ellavia.memsvc.util.Contact;

import java.io.Serializable;
import java.sql.Date;

/**
 * An organization: its name and description, contacts, status, user counts and the password and
 * invitation settings it gives its members.
 */
public class Organization implements Serializable {

    private static final long serialVersionUID = -4504377230917762405L;

    /**
     * No setter exists, so an Organization object always keeps the key it was built with.
     */
    private OrganizationKey key;
    private String name;
    private String description;
    private String password;
    private Contact primaryContact;
    private Contact secondaryContact;
    /**
     * An int code, 0 until setStatus is called; its meanings are not defined in this class.
     */
    private int status;
    private String createdBy;
    private Date createdDate;
    private int invitationExpirationInterval;
    /**
     * Both user counts are ints that default to 0 and are stored exactly as given.
     */
    private int maxNumberOfUsers;
    private int currentNumberOfUsers;
    private String repFullName;
    /**
     * customerNumber and repFullName are plain strings with no format checked here.
     */
    private String customerNumber;

    public Organization(OrganizationKey key) {
        this.key = key;
    }

    public int getCurrentNumberOfUsers() {
        return currentNumberOfUsers;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getDescription() {
        return description;
    }

    /**
     * An int with no unit fixed here; it is 0 unless setInvitationExpirationInterval was called.
     */
    public int getInvitationExpirationInterval() {
        return invitationExpirationInterval;
    }

    public OrganizationKey getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    /**
     * The clear-text password given with setPassword; it is never read back from the database.
     */
    public String getPassword() {
        return password;
    }

    /**
     * Returns the same Contact reference that setPrimaryContact stored, not a copy; the secondary
     * contact works the same way.
     */
    public Contact getPrimaryContact() {
        return primaryContact;
    }

    public String getRepFullName() {
        return repFullName;
    }

    public Contact getSecondaryContact() {
        return secondaryContact;
    }

    public int getStatus() {
        return status;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setCurrentNumberOfUsers(int currentNumberOfUsers) {
        this.currentNumberOfUsers = currentNumberOfUsers;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInvitationExpirationInterval(int invitationExpirationInterval) {
        this.invitationExpirationInterval = invitationExpirationInterval;
    }

    public void setMaxNumberOfUsers(int maxNumberOfUsers) {
        this.maxNumberOfUsers = maxNumberOfUsers;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPrimaryContact(Contact primaryContact) {
        this.primaryContact = primaryContact;
    }

    public void setRepFullName(String repFullName) {
        this.repFullName = repFullName;
    }

    public void setSecondaryContact(Contact secondaryContact) {
        this.secondaryContact = secondaryContact;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Prints name(key), e.g. Acme(42); an organization whose name was never set prints null(42).
     */
    public String toString() {
        return name + "(" + key + ")";
    }
}
