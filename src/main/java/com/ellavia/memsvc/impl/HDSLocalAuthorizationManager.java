/*
 * Answers authorization questions for one caller by passing each query to the CataSecurityManager
 * singleton, with the principal from the SecurityContext given at construction as the first
 * argument. Apart from that context and the manager reference, it keeps no state, so results and
 * exceptions come straight from the security manager. Construction fails on a null context, so
 * every later check can read the principal without its own null test.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.AuthorizationManager;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.ResourceKey;
import com.ellavia.memsvc.SecurityContext;
import com.ellavia.memsvc.UserSession;

import java.util.BitSet;
import java.util.List;

public class HDSLocalAuthorizationManager implements AuthorizationManager
{
  /**
   * Set once in the constructor from CataSecurityManager.getInstance(); every permission, admin,
   * group and temp-password query delegates to it.
   */
  private CataSecurityManager  secMgr = null;
  /**
   * Identity of the caller; getPrincipal() is called anew on each check instead of being stored,
   * so each query uses whatever the context returns at that moment.
   */
  private SecurityContext usrSess;

  
  HDSLocalAuthorizationManager (SecurityContext p) throws Exception 
  {
	// Rejecting null here keeps the getPrincipal() calls in the check methods from failing later
	// with a less clear NullPointerException.
	if(p==null)
	{
		throw new NullPointerException("SecurityContext object could not be null");
	}
	secMgr = CataSecurityManager.getInstance();
    usrSess = p;
  }


  public boolean checkPermission(CataPrincipal target, int perm, Object data) 
    throws CataInsufficientPrivilegeException, CataSecurityException
  {
    // The caller is always the acting principal and target is the one being checked, so the same
    // target can get different answers for different callers.
    return secMgr.checkPermission(usrSess.getPrincipal(), target, perm, data);
  }

  public boolean checkPermission (ResourceKey resourceKey, CataPrincipal target) 
  throws CataInsufficientPrivilegeException, CataSecurityException
  {
    return secMgr.checkPermission(usrSess.getPrincipal(), resourceKey, target);
  } 


  public boolean checkPermission(ResourceKey resourceKey, CataPrincipal target, String permName)
  throws CataInsufficientPrivilegeException, CataSecurityException
  {
    return secMgr.checkPermission(usrSess.getPrincipal(), resourceKey, target, permName);
  } 
  
  public boolean checkPermission(ResourceKey resourceKey, GroupKey targetGroup)
  throws CataInsufficientPrivilegeException, CataSecurityException
  {
    return secMgr.checkPermission(usrSess.getPrincipal(), resourceKey, targetGroup);
  }

  public boolean checkPermission(ResourceKey resourceKey, GroupKey targetGroup, CataPrincipal target, String permName)
  throws CataInsufficientPrivilegeException, CataSecurityException
  {
    return secMgr.checkPermission(usrSess.getPrincipal(), resourceKey, targetGroup, target, permName);
  }


  public boolean checkPermission (String targetName, String permName) 
  throws CataInsufficientPrivilegeException, CataSecurityException
  {
    return secMgr.checkPermission(usrSess.getPrincipal(), targetName, permName);
  }

  public BitSet checkPermissions(List permNames, CataPrincipal p)
  throws CataInsufficientPrivilegeException, CataSecurityException
  {
    return secMgr.checkPermissions(usrSess.getPrincipal(), permNames, p);
  }


  public SecurityContext getCallerContext()
  {
    return usrSess;
  }


  /**
   * Returns null; the caller's identity is only available through getCallerContext.
   */
  public UserSession getCallerSession() {
    return null;
  }

  public boolean isEllaviaAdmin(PersonKey person) 
    throws CataInsufficientPrivilegeException, CataSecurityException
  {
    return secMgr.isEllaviaAdmin(usrSess.getPrincipal(), person);
  }

  public boolean isPrincipalInGroup(PersonKey principal, GroupKey targetGroup) 
    throws CataInsufficientPrivilegeException, CataSecurityException
  {
    return secMgr.isPrincipalInGroup(usrSess.getPrincipal(), principal, targetGroup);
  }

  public boolean isTempPassword(CataPrincipal person) 
    throws CataInsufficientPrivilegeException, CataSecurityException 
  {
    return secMgr.isTempPassword(usrSess.getPrincipal(), person);
  }

}
