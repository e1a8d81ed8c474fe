package com.ellavia.memsvc.impl;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.Group;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.ObjectKey;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.ResourceKey;
import com.ellavia.memsvc.service.ServiceException;
import com.ellavia.memsvc.service.ServiceUserManager;
import com.bravoria.memsvc.util.MemsvcResourceBundles;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;

/**
 * ACL (Access Control List) Manager
 * manages access control list:
 * add/remove/change and check access control list
 */

class AccessControlManagerImpl
{

  private static final BigDecimal ROOT_RESOURCE_ID = BigDecimal.valueOf(0L);

  static boolean removeOrganization(Connection connection, CataPrincipal catap, OrganizationKey grpk)
      throws CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException, ServiceException
  {
    PreparedStatement ps = null;
    try
    {
      if (!PolicyManager.checkDeleteOrg(connection, catap, getOrganization(connection, grpk)))
      {
        Object aobj[] = new Object[1];
        aobj[0] = MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.action.remove.org");
        String s1 = MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.insufficientPrivilege"), aobj);
        throw new CataInsufficientPrivilegeException(s1);
      }
      removeResource(connection, grpk);
      removeGroup(connection, grpk);
      Enumeration enumeration = getPrincipalList(connection, grpk);

      CataPrincipal catap1;
      while (enumeration.hasMoreElements())
      {
        catap1 = (CataPrincipal) enumeration.nextElement();
        UserManagerImpl.deleteUser(connection, catap, catap1.getPersonKey());
      }

      ps = connection.prepareStatement("delete from cata_org where org_id = ?");
      ps.setBigDecimal(1, ((ObjectKey) grpk).getId());
      if (ps.executeUpdate() != 0)
        return true;
      return false;

    }
    catch (CataSecurityException catasecurityexception)
    {
      throw catasecurityexception;
    }
    catch (SQLException sqlexception)
    {
      if (sqlexception.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE)
      {
        throw new TXSerializedAccessException();
      }
      else
      {
        Object aobj1[] = new Object[1];
        aobj1[0] = sqlexception;
        throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), aobj1), sqlexception);
      }
    }
    catch (ServiceException serviceexception)
    {
      throw serviceexception;
    }
    catch (RuntimeException runtimeexception)
    {
      runtimeexception.printStackTrace();
      MemsvcContext.getLogger().print(2, runtimeexception);
      Object runtimeObj[] = new Object[1];
      runtimeObj[0] = runtimeexception;
      throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle()
          .getString("memsvc.err.runtime.common"), runtimeObj), runtimeexception);
    }
    catch (Exception exception1)
    {
      Object aobj2[] = new Object[1];
      aobj2[0] = exception1;
      throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.common"), aobj2), exception1);
    }
    finally
    {
      try
      {
        ps.close();
      }
      catch (Exception _ex)
      {
      }
    }
  }

  static boolean removePrincipalFromGroup(Connection connection, CataPrincipal catap, GroupKey grpk, PersonKey perk)
      throws CataInsufficientPrivilegeException, CataSecurityException
  {
    if (!PolicyManager.checkRemoveFromGroup(connection, catap, grpk))
    {
      throw new CataInsufficientPrivilegeException();
    }
    else
    {
      PreparedStatement ps = null;
      try
      {
        ps = connection.prepareStatement("delete from cata_user_group where cata_user_id=? and group_id=?");
        ps.setBigDecimal(1, ((ObjectKey) perk).getId());
        ps.setBigDecimal(2, ((ObjectKey) grpk).getId());
        if (ps.executeUpdate() != 0)
        {
          String resourceAcl;
          // At this point, need to checks whether the deleted from group was used as acl and if it was removed it as acl
          resourceAcl
              = "delete from cata_resource_acl where group_id=? and cata_user_id=?";
          ps.close();
          ps = connection.prepareStatement(resourceAcl);
          ps.setBigDecimal(1, ((ObjectKey) grpk).getId());
          ps.setBigDecimal(2, ((ObjectKey) perk).getId());
          ps.executeUpdate();

          // Revoke the roles mapped to this group from the user in every registered service.
          Group memsvcGroup = getGroup(connection, grpk);
          Collection serviceCollection = MemsvcContext.getRegisteredServices().values();
          Iterator serviceIterator = serviceCollection.iterator();
          ServiceUserManager serviceUserManager = null;
          Properties roleMap = null;
          String roleName = null;
          while (serviceIterator.hasNext())
          {
            serviceUserManager = (ServiceUserManager) serviceIterator.next();
            roleMap = serviceUserManager.getRoleMap();
            if (roleMap != null)
            {
              roleName = roleMap.getProperty(memsvcGroup.getName());
              if (roleName != null)
              {
                String loginPass[] = null;
                loginPass = UserManagerImpl.getServiceLoginPasswordPair(connection, perk, serviceUserManager.getName());
                if (loginPass != null)
                {
                  String loginStr = null;
                  if (serviceUserManager.getName().equals("DOCENT"))
                  {
                    loginStr = loginPass[1];
                  }
                  else
                  {
                    loginStr = loginPass[0];
                  }
                  serviceUserManager.revokeRoleFromUser(roleName, loginStr);
                }

              }
            }

          }
        }
        else
        {
          return false;
        }
        return true;
      }

      catch (SQLException sqlexception)
      {
        if (sqlexception.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE)
        {
          throw new TXSerializedAccessException();
        }
        else
        {
          MemsvcContext.getLogger().print(2, sqlexception);
          Object aobj1[] = new Object[1];
          aobj1[0] = sqlexception;
          throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle()
                                                              .getString("memsvc.err.database.common"), aobj1), sqlexception);
        }

      }

      catch (CataSecurityException catasecurityexception)
      {
        throw catasecurityexception;
      }
      catch (RuntimeException runtimeexception)
      {
        runtimeexception.printStackTrace();
        MemsvcContext.getLogger().print(2, runtimeexception);
        Object aobj2[] = new Object[1];
        aobj2[0] = runtimeexception;
        throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle()
                                                            .getString("memsvc.err.runtime.common"), aobj2), runtimeexception);
      }

      catch (Exception exception)
      {
        MemsvcContext.getLogger().print(2, exception);
        Object aobj[] = new Object[1];
        aobj[0] = exception;
        throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle()
                                                            .getString("memsvc.err.common"), aobj), exception);
      }

      finally
      {
        try
        {
          ps.close();
        }
        catch (Exception exception1)
        {
        }
      }

    }
  }

  static boolean removePrincipalFromResource(Connection connection, CataPrincipal catap, ResourceKey resk, GroupKey grpk,
      PersonKey key, int aclFlag)
      throws CataInsufficientPrivilegeException, CataSecurityException
  {
    if (((ObjectKey) resk).getId().equals(ROOT_RESOURCE_ID))
    {
      throw new CataSecurityException("Removing principal from system root resource is not allowed");
    }
    PreparedStatement ps = null;
    try
    {
      if (!goodAclFlag(aclFlag))
      {
        throw new CataSecurityException("Not supported aclFlag");
      }
      String resourceAcl = "delete from cata_resource_acl where resource_id=? and group_id=? and cata_user_id=?";
      ps = connection.prepareStatement(resourceAcl);
      ps.setBigDecimal(1, ((ObjectKey) resk).getId());
      ps.setBigDecimal(2, ((ObjectKey) grpk).getId());
      ps.setBigDecimal(3, ((ObjectKey) key).getId());
      if (ps.executeUpdate() != 0)
      {
        if (aclFlag == 1)
        {
          passOnAclToNonParentOnly(connection, resk, resk);
        }
        else if (aclFlag == 2)
        {
          passOnAclToAll(connection, resk, resk);
        }
        else if (aclFlag == 3)
        {
          removeAclFromAllChildrenRecursively(connection, ((ObjectKey) resk).getId(), ((ObjectKey) grpk).getId(), ((ObjectKey) key).getId());
        }
      }
      else
      {
        return false;
      }
      return true;

    }
    catch (CataSecurityException catasecurityexception)
    {
      throw catasecurityexception;
    }
    catch (SQLException sqlexception)
    {
      if (sqlexception.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE)
      {
        throw new TXSerializedAccessException();
      }
      else
      {
        Object aobj1[] = new Object[1];
        aobj1[0] = sqlexception;
        throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), aobj1), sqlexception);
      }
    }
    catch (RuntimeException runtimeexception)
    {
      runtimeexception.printStackTrace();
      MemsvcContext.getLogger().print(2, runtimeexception);
      Object aobj2[] = new Object[1];
      aobj2[0] = runtimeexception;
      throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.runtime.common"), aobj2), runtimeexception);
    }
    finally
    {
      try
      {
        ps.close();
      }
      catch (Exception _ex)
      {
      }
    }
  }

  static boolean removePrincipalFromResource(Connection connection, CataPrincipal catap, ResourceKey resk, PersonKey key, int aclFlag)
      throws CataInsufficientPrivilegeException, CataSecurityException
  {
    if (((ObjectKey) resk).getId().equals(ROOT_RESOURCE_ID))
    {
      throw new CataSecurityException("Removing principal from system root resource is not allowed");
    }
    PreparedStatement ps = null;
    try
    {
      if (!goodAclFlag(aclFlag))
      {
        throw new CataSecurityException("Not supported aclFlag");
      }
      String resourceAcl = "delete from cata_resource_acl where resource_id=? and cata_user_id=?";
      ps = connection.prepareStatement(resourceAcl);
      ps.setBigDecimal(1, ((ObjectKey) resk).getId());
      ps.setBigDecimal(2, ((ObjectKey) key).getId());
      if (ps.executeUpdate() != 0)
      {
        if (aclFlag == 1)
        {
          passOnAclToNonParentOnly(connection, resk, resk);
        }
        else if (aclFlag == 2)
        {
          passOnAclToAll(connection, resk, resk);
        }
        else if (aclFlag == 3)
        {
          removeAclFromAllChildrenRecursively(connection, ((ObjectKey) resk).getId(), ((ObjectKey) key).getId());
        }
      }
      else
      {
        return false;
      }
      return true;

    }
    catch (CataSecurityException catasecurityexception)
    {
      throw catasecurityexception;
    }
    catch (SQLException sqlexception)
    {
      if (sqlexception.getErrorCode() == MemsvcContext.SQL_EXCEPTION_TX_SERIALIZE)
      {
        throw new TXSerializedAccessException();
      }
      else
      {
        Object aobj1[] = new Object[1];
        aobj1[0] = sqlexception;
        throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.database.common"), aobj1), sqlexception);
      }
    }
    catch (RuntimeException runtimeexception)
    {
      runtimeexception.printStackTrace();
      MemsvcContext.getLogger().print(2, runtimeexception);
      Object aobj2[] = new Object[1];
      aobj2[0] = runtimeexception;
      throw new CataSecurityException(MessageFormat.format(MemsvcResourceBundles.getErrMsgBundle().getString("memsvc.err.runtime.common"), aobj2), runtimeexception);
    }
    finally
    {
      try
      {
        ps.close();
      }
      catch (Exception _ex)
      {
      }
    }
  }

  static void removeResource(Connection connection, OrganizationKey grpk) throws CataSecurityException
  {
    Enumeration enumeration = getResourceKeyList(connection, grpk);
    ResourceKey resk;
    do
    {
      if (!enumeration.hasMoreElements())
      {
        break;
      }
      resk = (ResourceKey) enumeration.nextElement();
      if (((ObjectKey) resk).getId().intValue() >= 5000)
      {
        removeResource(connection, resk);
      }
    }
    while (true);
  }

}
