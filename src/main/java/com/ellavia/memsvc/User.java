/*
 * Holds one user's record as a serializable object. Most profile and settings data sit in public
 * fields that any code may read or write directly. Getters sit beside them, and mostly protected
 * setters write the same fields. The audit and login-tracking fields and the principal are
 * protected and have getters only. The key is private and fixed by the constructor; development
 * type, title, middle name and password hint are also private and are reached only through
 * accessors.
 */
package com.ellavia.memsvc;

import com.ellavia.memsvc.util.PhoneNumber;

import java.io.Serializable;
import java.sql.Date;
import java.util.HashMap;

/**
 * A user's record: profile, account settings and login history. The profile fields are public so
 * the services can fill and read them directly; the audit and login-tracking fields are set only
 * by the services, through the protected setters of a subclass.
 */
public class User implements Serializable {

    private static final long serialVersionUID = -2829736164315042267L;

    /**
     * Being public, these fields can be changed without any setter; the getters below read the
     * very same fields, so both ways see one value.
     */
    public String firstName, lastName, login, password, email;
    public String address1, address2, city, state, zip, country;
    public String company, companyType, jobType, language, greeting, org, offerCode, accountNumber;
    public String description, pwdAlgorithm, dateFormat, typeCode, locale, timeZone;
    /** The account status, e.g. "ACTIVE". */
    public String status;
    public String challenge, response;
    /**
     * A char, so an unset middle initial is the null character, not a space or an empty string.
     */
    public char middleInitial;
    public PhoneNumber phone, fax, pager, cellPhone;
    /**
     * java.sql.Date values, null until set.
     */
    public Date expirationDate, pwdExpirationDate;
    /** A negative timeout means not set: the database default applies. */
    public int generalTimeout = -1, idleTimeout = -1;
    /**
     * Ints that default to 0; userStatus is separate from the String status field, and each has
     * its own getter.
     */
    public int pwdExpirationInterval, orgStatus, userStatus;
    /**
     * All false until set; their getters are isNewsletterSubscriber, isNewsletter1Subscriber,
     * isPublic and wantsUpdateNews.
     */
    public boolean isNewsletterSubscriber, isNewsletter1Subscriber, wantsUpdateNews, isPublic;
    /** Challenge id to the user's answer. */
    public HashMap challengeResponseMap;

    /**
     * Protected, so only subclasses and classes in this package can write them; all other code
     * reads them through getters.
     */
    protected String createdBy, modifiedBy, lastSuccessLoginFrom, lastUnsuccessLoginFrom;
    protected Date createdDate, modifiedDate, lastSuccessLoginDate, lastUnsuccessLoginDate;
    /**
     * Starts at 0; no method in this class changes it.
     */
    protected int numberOfWrongLogins;
    /**
     * Null until a subclass or package class assigns it; getPrincipal returns it as is.
     */
    protected CataPrincipal principal;

    /**
     * Private with no setter, so only the constructor sets it; toString reads it through
     * getPersonKey.
     */
    private PersonKey personKey;
    /**
     * Private, unlike the profile fields above, so these are reached only through their accessors.
     */
    private String developmentType, title, middleName, passwordHint;

    /**
     * The key may be null for a user not yet stored.
     */
    protected User(PersonKey personKey) {
        this.personKey = personKey;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Returns the String status field; getUserStatus returns the separate int userStatus.
     */
    public String getAccountStatus() {
        return status;
    }

    /**
     * The first address line.
     */
    public String getAddress() {
        return address1;
    }

    /**
     * Returns the stored map itself, not a copy, so entries put into it change this user; its keys
     * and values are untyped.
     */
    public HashMap getChallengeResponseMap() {
        return challengeResponseMap;
    }

    public String getCompanyName() {
        return company;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public String getDescription() {
        return description;
    }

    public String getDevelopmentType() {
        return developmentType;
    }

    public String getEmail() {
        return email;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public PhoneNumber getFax() {
        return fax;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGreeting() {
        return greeting;
    }

    public String getJobType() {
        return jobType;
    }

    public String getLanguage() {
        return language;
    }

    public String getLastName() {
        return lastName;
    }

    public Date getLastSuccessLoginDate() {
        return lastSuccessLoginDate;
    }

    public String getLastSuccessLoginFrom() {
        return lastSuccessLoginFrom;
    }

    public Date getLastUnsuccessLoginDate() {
        return lastUnsuccessLoginDate;
    }

    public String getLastUnsuccessLoginFrom() {
        return lastUnsuccessLoginFrom;
    }

    public String getLocale() {
        return locale;
    }

    public String getLogin() {
        return login;
    }

    public char getMiddleInitial() {
        return middleInitial;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public int getNumberOfWrongLogins() {
        return numberOfWrongLogins;
    }

    public String getOfferCode() {
        return offerCode;
    }

    /**
     * Returns the org field, which holds the organization's name, not its key.
     */
    public String getOrganizationName() {
        return org;
    }

    /**
     * Returns the int orgStatus held on this user record, 0 if never set.
     */
    public int getOrganizationStatus() {
        return orgStatus;
    }

    public PhoneNumber getPager() {
        return pager;
    }

    public String getPassword() {
        return password;
    }

    public String getPasswordHint() {
        return passwordHint;
    }

    /**
     * The key given to the constructor.
     */
    public PersonKey getPersonKey() {
        return personKey;
    }

    public PhoneNumber getPhone() {
        return phone;
    }

    public CataPrincipal getPrincipal() {
        return principal;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public boolean isNewsletter1Subscriber() {
        return isNewsletter1Subscriber;
    }

    public boolean isNewsletterSubscriber() {
        return isNewsletterSubscriber;
    }

    public boolean isPublic() {
        return isPublic;
    }

    /**
     * Named after the field rather than with is or get, unlike the other boolean getters.
     */
    public boolean wantsUpdateNews() {
        return wantsUpdateNews;
    }

    /**
     * Protected: callable only from subclasses and this package, though the public field it writes
     * can be set directly by any code.
     */
    protected void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    /**
     * Writes the String status field that getAccountStatus reads, not userStatus.
     */
    protected void setAccountStatus(String status) {
        this.status = status;
    }

    /**
     * Sets only address1; address2 has no setter and is reached through its public field.
     */
    protected void setAddress(String address1) {
        this.address1 = address1;
    }

    /**
     * Stores the caller's map reference, so later changes to that map show in this user.
     */
    protected void setChallengeResponseMap(HashMap challengeResponseMap) {
        this.challengeResponseMap = challengeResponseMap;
    }

    protected void setCompanyName(String company) {
        this.company = company;
    }

    protected void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    /**
     * Public, so outside code can set this private field; setMiddleName and setTitle are public in
     * the same way, while setPasswordHint is protected.
     */
    public void setDevelopmentType(String developmentType) {
        this.developmentType = developmentType;
    }

    protected void setEmail(String email) {
        this.email = email;
    }

    protected void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    protected void setFax(PhoneNumber fax) {
        this.fax = fax;
    }

    protected void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    protected void setGreeting(String greeting) {
        this.greeting = greeting;
    }

    protected void setJobType(String jobType) {
        this.jobType = jobType;
    }

    protected void setLanguage(String language) {
        this.language = language;
    }

    protected void setLastName(String lastName) {
        this.lastName = lastName;
    }

    protected void setLocale(String locale) {
        this.locale = locale;
    }

    protected void setLogin(String login) {
        this.login = login;
    }

    protected void setMiddleInitial(char middleInitial) {
        this.middleInitial = middleInitial;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    protected void setNewsletter1Subscriber(boolean isNewsletter1Subscriber) {
        this.isNewsletter1Subscriber = isNewsletter1Subscriber;
    }

    protected void setNewsletterSubscriber(boolean isNewsletterSubscriber) {
        this.isNewsletterSubscriber = isNewsletterSubscriber;
    }

    protected void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    protected void setOrganizationName(String org) {
        this.org = org;
    }

    protected void setOrganizationStatus(int orgStatus) {
        this.orgStatus = orgStatus;
    }

    protected void setPager(PhoneNumber pager) {
        this.pager = pager;
    }

    protected void setPasswordHint(String passwordHint) {
        this.passwordHint = passwordHint;
    }

    protected void setPhone(PhoneNumber phone) {
        this.phone = phone;
    }

    protected void setPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    protected void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    protected void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    protected void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    protected void setWantsUpdateNews(boolean wantsUpdateNews) {
        this.wantsUpdateNews = wantsUpdateNews;
    }

    /**
     * Prints login(key), e.g. jdoe(1001); a user built with a null key prints jdoe(null).
     */
    public String toString() {
        return login + "(" + getPersonKey() + ")";
    }
}
