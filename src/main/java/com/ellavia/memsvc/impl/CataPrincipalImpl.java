/*
 * Principal identified solely by its PersonKey. equals and hashCode use only id, so two principals
 * with the same key but a different login or name are equal. All fields are set once in the
 * constructor, which rejects nulls, and getName returns the login.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.PersonKey;

public class CataPrincipalImpl implements CataPrincipal
{
	private static final long serialVersionUID = 1107924738247077102L;
	
	private PersonKey id;
    private String login;
    private String firstName;
    private String lastName;
    private OrganizationKey orgKey;

  /**
   * Creates a principal; none of the arguments may be null.
   */
  public CataPrincipalImpl(PersonKey id, String login, String firstName, String lastName, OrganizationKey orgKey)
  {
    if (id == null
    	|| orgKey == null    
    	|| firstName == null
        || lastName == null  
        || login == null)    
    {
      throw new NullPointerException("Principal id, login, firstName, lastName, orgKey could not be null");
    }
    
    this.id = id;

    this.firstName = firstName;
    this.lastName = lastName;   
    
    this.orgKey = orgKey;

    this.login = login;
  }
  
  public boolean equals(Object obj)
  {
    if (this == obj) 
    	return true;

    if (!(obj instanceof CataPrincipalImpl)) 
    	return false;

    // Only another CataPrincipalImpl can be equal; other CataPrincipal implementations never
    // match.
    return id.equals(((CataPrincipalImpl)obj).getPersonKey());
  }

	public String getFirstName()
	{
		return firstName;
	}
	
    public String getFullName()
    {
    	// "Last, First", e.g. "Smith, Ann".
    	return lastName + ", " + firstName;
    }
    
	public String getLastName()
	{
		return lastName;
	}
	
	public String getLogin()
	{
		return login;
	}	

    public String getName()
    {
      return login;
    }

    public OrganizationKey getOrgKey()
    {
    	return orgKey;
    }    

	public PersonKey getPersonKey()
	{
		return id;
	}    
    
	public int hashCode()
	{
		return id.hashCode();
	}
	
	public String toString()
	{
		// Produces e.g. "Smith, Ann(key,asmith,org)", with the key and org values in their own
		// toString forms.
		return getFullName() + "(" + id + ","+ login + ","+ orgKey + ")";
	}
}
