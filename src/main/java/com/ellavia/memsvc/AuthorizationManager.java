/*
 * Declares the checks a caller's security context can run: whether a principal, a group or both
 * hold a permission on a resource, given by number, by name or implied, plus group membership,
 * admin status and temporary passwords. Each check returns a boolean, except the batch check. Each
 * may throw the privilege exception or the general security exception; the privilege exception
 * extends the general one, so catching CataSecurityException covers both.
 */
package com.ellavia.memsvc;

import java.util.BitSet;
import java.util.List;

/**
 * Checks permissions and group membership, on behalf of the caller of the security context it was
 * made for.
 */
public interface AuthorizationManager {

    /**
     * The permission here is an int, and data is an extra object passed along with it; the other
     * overloads take a resource key or a permission name instead.
     */
    public boolean checkPermission(CataPrincipal target, int perm, Object data)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    public boolean checkPermission(ResourceKey resourceKey, CataPrincipal target)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    public boolean checkPermission(ResourceKey resourceKey, CataPrincipal target, String permName)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    public boolean checkPermission(ResourceKey resourceKey, GroupKey targetGroup)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    public boolean checkPermission(ResourceKey resourceKey, GroupKey targetGroup,
        CataPrincipal target, String permName)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    public boolean checkPermission(String targetName, String permName)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    /**
     * Answers a whole list of permission names for one principal in a single call, as a BitSet.
     */
    public BitSet checkPermissions(List permNames, CataPrincipal p)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    public SecurityContext getCallerContext();

    public UserSession getCallerSession();

    public boolean isEllaviaAdmin(PersonKey person)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    public boolean isPrincipalInGroup(PersonKey principal, GroupKey targetGroup)
        throws CataInsufficientPrivilegeException, CataSecurityException;

    public boolean isTempPassword(CataPrincipal person)
        throws CataInsufficientPrivilegeException, CataSecurityException;
}
