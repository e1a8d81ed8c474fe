/*
 * Extends User so this package can build a user either from a key alone or from a key plus another
 * User whose profile fields are copied over. It can then fill audit, login-tracking and principal
 * fields through protected setters. The copy constructor and the setters work on the same
 * inherited fields, so a copied profile can be stamped afterwards with its creation and
 * modification data.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.User;

import java.sql.Date;

/**
 * CataUser extends User class to get access to protected methods.
 *
 *
 */
public class CataUser extends User {

    private final static long serialVersionUID = -1492015366439580286L;

    public CataUser(PersonKey personKey) {
    super(personKey);
    } //End CataUser()

    /**
     * Copies profile fields from user under personKey rather than under user's own key. The
     * assignments copy references, so mutable values such as challengeResponseMap are shared with
     * the source object rather than duplicated. Audit and login fields (created, modified, last
     * login, wrong-login count, principal) are not copied here and must be set through the setters
     * below.
     */
    public CataUser(PersonKey personKey, User user) throws java.lang.Exception {
        super(personKey);
        firstName = user.firstName;
        lastName = user.lastName;
        login = user.login;
        description = user.description;
        email = user.email;
        address1 = user.address1;
        address2 = user.address2;
        city = user.city;
        state = user.state;
        zip = user.zip;
        country = user.country;
        phone = user.phone;
        status = user.status;
        locale = user.locale;
        timeZone = user.timeZone;
        dateFormat = user.dateFormat;
        generalTimeout = user.generalTimeout;
        idleTimeout = user.idleTimeout;
        typeCode = user.typeCode;
        middleInitial = user.middleInitial;
        company = user.company;
        expirationDate = user.expirationDate;
        cellPhone = user.cellPhone;
        fax = user.fax;
        pager = user.pager;
        pwdAlgorithm = user.pwdAlgorithm;
        pwdExpirationDate = user.pwdExpirationDate;
        pwdExpirationInterval = user.pwdExpirationInterval;
        language = user.language;
        jobType = user.jobType;
        companyType = user.companyType;
        greeting = user.greeting;
        isNewsletterSubscriber = user.isNewsletterSubscriber;
        wantsUpdateNews = user.wantsUpdateNews;
        org = user.org;
        offerCode = user.offerCode;
        isPublic = user.isPublic;
        challengeResponseMap = user.challengeResponseMap;
        orgStatus = user.orgStatus;
        userStatus = user.userStatus;
        accountNumber = user.accountNumber;
        isNewsletter1Subscriber = user.isNewsletter1Subscriber;

        // These four values go through accessors instead of direct field access, so whatever those
        // User methods do also applies to the copy.
        setPasswordHint(user.getPasswordHint());

        setDevelopmentType(user.getDevelopmentType());
        setTitle(user.getTitle());
        setMiddleName(user.getMiddleName());

    } //End CataUser()

  /**
   * Each setter below stores the value as given, with no null or range check.
   */
  protected void setCreatedBy(String createdBy)
  {
    this.createdBy = createdBy;
  } //End setCreatedBy()

  protected void setCreatedDate(Date createdDate)
  {
    this.createdDate = createdDate;
  } //End setCreatedDate()

  protected void setLastSuccessLoginDate(Date lastSuccessLoginDate)
  {
    this.lastSuccessLoginDate = lastSuccessLoginDate;
  } //End setLastSuccessLoginDate()

  protected void setLastSuccessLoginFrom(String lastSuccessLoginFrom)
  {
    this.lastSuccessLoginFrom = lastSuccessLoginFrom;
  } //End setLastSuccessLoginFrom()

  protected void setLastUnsuccessLoginDate(Date lastUnsuccessLoginDate)
  {
    this.lastUnsuccessLoginDate = lastUnsuccessLoginDate;
  } //End setLastUnsuccessLoginDate()

  protected void setLastUnsuccessLoginFrom(String lastUnsuccessLoginFrom)
  {
    this.lastUnsuccessLoginFrom = lastUnsuccessLoginFrom;
  } //End setLastUnsuccessLoginFrom()

  protected void setModifiedBy(String modifiedBy)
  {
    this.modifiedBy = modifiedBy;
  } //End setModifiedBy()

  protected void setModifiedDate(Date modifiedDate)
  {
    this.modifiedDate = modifiedDate;
  } //End setModifiedDate()

  /**
   * A negative or very large count is stored unchanged.
   */
  protected void setNumberOfWrongLogins(int numberOfWrongLogins)
  {
    this.numberOfWrongLogins = numberOfWrongLogins;
  } //End setNumberOfWrongLogins()

    protected void setPasswordHint(String passwordHint) {
        super.setPasswordHint(passwordHint);
    } //End setPasswordHint()


  protected void setPrincipal(CataPrincipal principal) {
    this.principal = principal;
  } //End setPrincipal()

} //End CataUser class
