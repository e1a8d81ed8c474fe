/*
 * Only the five methods that create, update or link accounts in outside services declare
 * ServiceException: createUser, updateUser, addService, removeService and removeAllServices. The
 * reference-data lists (company types, job types, countries, time zones, and services with no key)
 * take no user. They declare only CataSecurityException, with neither CataNotFoundException nor
 * CataInsufficientPrivilegeException.
 */
package com.ellavia.memsvc;

import com.ellavia.memsvc.service.ServiceException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Creates, finds, updates and deletes users, changes and resets passwords, keeps users'
 * preferences and their accounts in outside services, and lists the reference data of the user
 * profile (company types, job types, countries, time zones), on behalf of the caller of the
 * security context it was made for.
 */
public interface UserManager {

    public boolean addService(PersonKey key, String serviceName, String login)
        throws CataNotFoundException, CataInsufficientPrivilegeException, ServiceException,
               CataSecurityException;

    public boolean changePassword(String userName, String oldPassword, String newPassword)
        throws CataNotFoundException, CataInsufficientPrivilegeException, CataSecurityException;

    public boolean checkChallenge(String userName, String answer)
        throws CataNotFoundException, CataInsufficientPrivilegeException, CataSecurityException;

    public String createTempPassword(String userName)
        throws CataNotFoundException, CataInsufficientPrivilegeException, CataSecurityException;

    /**
     * Returns the key of the new user. The three data exceptions tell apart a missing required
     * field, a value that is not valid and a clash with an existing user.
     */
    public PersonKey createUser(User user)
        throws CataNullFieldException, CataInvalidDataException, CataDuplicateException,
               CataInsufficientPrivilegeException, ServiceException, CataSecurityException;

    /**
     * Neither deleteUser overload declares CataNotFoundException, while changePassword,
     * getPreferences and the keyed service methods do.
     */
    public void deleteUser(PersonKey key)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    public void deleteUser(String userName)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    /**
     * The finders likewise declare no CataNotFoundException; findUsers takes a whole array of keys
     * in one call and returns an array of users.
     */
    public User findUser(PersonKey key)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    public User findUser(String userName)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    public User[] findUsers(PersonKey[] keys)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    public SecurityContext getCallerContext();

    /**
     * UserSession extends SecurityContext, so the session returned here is also a SecurityContext,
     * like the result of getCallerContext.
     */
    public UserSession getCallerSession();

    public String[] getCompanyTypeList()
        throws CataSecurityException;

    public Map getCountries()
        throws CataSecurityException;

    public List getCountryList()
        throws CataSecurityException;

    public String[] getJobTypeList()
        throws CataSecurityException;

    public Set getPreferences(String userName)
        throws CataNotFoundException, CataInsufficientPrivilegeException, CataSecurityException;

    public Enumeration getServiceList()
        throws CataSecurityException;

    public Enumeration getServiceList(PersonKey key)
        throws CataNotFoundException, CataInsufficientPrivilegeException, CataSecurityException;

    /**
     * DocentUserManager calls this on the user manager of the system security context, passing the
     * service name. It reads element 0 as the login and element 1 as the password, and treats null
     * as the user having no account for that service.
     */
    public String[] getServiceLoginPasswordPair(PersonKey key, String serviceName)
        throws CataNotFoundException, CataInsufficientPrivilegeException, CataSecurityException;

    public Hashtable getServiceLoginPasswordPairList(PersonKey key)
        throws CataNotFoundException, CataInsufficientPrivilegeException, CataSecurityException;

    public Enumeration getTimeZoneList()
        throws CataSecurityException;

    public void removeAllServices(PersonKey key)
        throws CataNotFoundException, CataInsufficientPrivilegeException, ServiceException,
               CataSecurityException;

    public boolean removeService(PersonKey key, String serviceName)
        throws CataNotFoundException, CataInsufficientPrivilegeException, ServiceException,
               CataSecurityException;

    /**
     * Takes a Map, while getPreferences returns a Set, so the written and read shapes of
     * preferences differ.
     */
    public void setPreferences(String userName, Map preferences)
        throws CataNotFoundException, CataInsufficientPrivilegeException, CataSecurityException;

    public void setTempPassword(String userName, String tempPassword)
        throws CataNotFoundException, CataInsufficientPrivilegeException, CataSecurityException;

    public void updateUser(User user)
        throws CataNullFieldException, CataNotFoundException, CataInvalidDataException,
               CataDuplicateException, CataInsufficientPrivilegeException, ServiceException,
               CataSecurityException;
}
