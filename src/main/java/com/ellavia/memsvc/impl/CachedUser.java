/*
 * Snapshot of a User for caching, with a validity flag. copyOf builds an instance through the
 * private constructor, where valid is false, and then calls copyFrom. copyFrom copies every
 * profile value, gives the copy its own challenge-response map and Date objects, and only then
 * sets valid to true. invalidate clears the flag but keeps the data. clone gives the clone its own
 * map and dates too, so neither copy shares those mutable objects with the other.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.User;

import java.util.Date;
import java.util.HashMap;

class CachedUser extends com.ellavia.memsvc.impl.CataUser
    implements Cloneable
{
    private boolean valid;

    /**
     * Instances come only from copyOf or clone, so outside callers never see one before copyFrom
     * has filled it.
     */
    private CachedUser()
    {
    	super(null);
    	valid = false;    	
    }
    
    public Object clone() throws CloneNotSupportedException
    {
		// super.clone copies fields one to one, including valid; the map and dates are replaced
		// below so they aren't shared.
		CachedUser tmp = (CachedUser) super.clone();
		
		HashMap values = getChallengeResponseMap();		
		// HashMap.clone copies the map itself; the keys and values inside are still shared.
		tmp.setChallengeResponseMap(values == null ? null : (HashMap) values.clone());
		
		Date date = getCreatedDate();
		// Stored dates are expected to be java.sql.Date; any other Date type would fail this cast.
		tmp.setCreatedDate(date == null ? null : (java.sql.Date) date.clone());
		
		date = getExpirationDate();
		tmp.setExpirationDate(date == null ? null : (java.sql.Date) date.clone());
		
		date = getLastSuccessLoginDate();		
		tmp.setLastSuccessLoginDate(date == null ? null : (java.sql.Date) date.clone());			

		date = getLastUnsuccessLoginDate();		
		tmp.setLastUnsuccessLoginDate(date == null ? null : (java.sql.Date) date.clone());					

		date = getModifiedDate();		
		tmp.setModifiedDate(date == null ? null : (java.sql.Date) date.clone());							
		
		return tmp;
    }    

	/**
	 * Overwrites every field from user and marks the copy valid.
	 */
	public void copyFrom(User user)
	{
		CataPrincipal principal = user.getPrincipal();	
		if (principal == null)
		{
			// Thrown before any field changes, so a user without a principal leaves this object
			// untouched.
			throw new NullPointerException("User's principal could not be null");
		}		
		setPrincipal(principal);			
	
		setAccountNumber(user.getAccountNumber());
		setAccountStatus(user.getAccountStatus());
		setAddress(user.getAddress());
		HashMap values = user.getChallengeResponseMap();	
		setChallengeResponseMap(values == null ? null : (HashMap) values.clone());	
		setCompanyName(user.getCompanyName());
		setCompanyType(user.getCompanyType());
		setCreatedBy(user.getCreatedBy());
		Date date = user.getCreatedDate();		
		setCreatedDate(date == null ? null : (java.sql.Date) date.clone());	
		setEmail(user.getEmail());
		date = user.getExpirationDate();	
		setExpirationDate(date == null ? null : (java.sql.Date) date.clone());	
		setFax(user.getFax());
		setFirstName(user.getFirstName());
		setGreeting(user.getGreeting());
		setJobType(user.getJobType());
		setLanguage(user.getLanguage());
		setLastName(user.getLastName());
		date = user.getLastSuccessLoginDate();		
		setLastSuccessLoginDate(date == null ? null : (java.sql.Date) date.clone());	
		setLastSuccessLoginFrom(user.getLastSuccessLoginFrom());
		date = user.getLastUnsuccessLoginDate();	
		setLastUnsuccessLoginDate(date == null ? null : (java.sql.Date) date.clone());		
		setLastUnsuccessLoginFrom(user.getLastUnsuccessLoginFrom());
		setLocale(user.getLocale());
		setLogin(user.getLogin());
		setMiddleInitial(user.getMiddleInitial());
		setNewsletterSubscriber(user.isNewsletterSubscriber());
		setNewsletter1Subscriber(user.isNewsletter1Subscriber());
		setOfferCode(user.getOfferCode());
		setOrganizationName(user.getOrganizationName());
		setOrganizationStatus(user.getOrganizationStatus());
		setPager(user.getPager());
		setPhone(user.getPhone());
		setPublic(user.isPublic());
		setTimeZone(user.getTimeZone());
		setTypeCode(user.getTypeCode());
		setUserStatus(user.getUserStatus());
		setWantsUpdateNews(user.wantsUpdateNews());
		setModifiedBy(user.getModifiedBy());
		date = user.getModifiedDate();		
		setModifiedDate(date == null ? null : (java.sql.Date) date.clone());			
		setNumberOfWrongLogins(user.getNumberOfWrongLogins());
		setPasswordHint(user.getPasswordHint());
		setDevelopmentType(user.getDevelopmentType());
		setTitle(user.getTitle());
		setMiddleName(user.getMiddleName());
		// The profile fields User has no accessors for are copied as fields.
		address2 = user.address2;
		city = user.city;
		state = user.state;
		zip = user.zip;
		country = user.country;
		cellPhone = user.cellPhone;
		description = user.description;
		dateFormat = user.dateFormat;
		pwdAlgorithm = user.pwdAlgorithm;
		pwdExpirationDate = user.pwdExpirationDate;
		pwdExpirationInterval = user.pwdExpirationInterval;
		generalTimeout = user.generalTimeout;
		idleTimeout = user.idleTimeout;
		challenge = user.challenge;
		response = user.response;
		
		// Set only after every field has been copied, so an exception partway through leaves valid
		// unchanged.
		valid = true;
	}		
    
    public static CachedUser copyOf(User user)
    {
		CachedUser tmp = new CachedUser();		
		tmp.copyFrom(user);
	
		return tmp;
    }

	public PersonKey getPersonKey()
	{
		CataPrincipal principal = getPrincipal();
		// Assumes a principal is set, which copyFrom ensures for every instance it fills.
		return principal.getPersonKey();
	}    
	
    public void invalidate()
    {
    	// Marks the entry stale for its holders without clearing any copied data.
    	valid = false;
    }
    
    public boolean isValid()
    {
    	return valid;
    }
}
