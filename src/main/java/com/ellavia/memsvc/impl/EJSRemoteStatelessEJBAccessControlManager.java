/*
 * Exposes an access-control service as remote calls by putting each business method inside a
 * container invocation bracket. Each public method builds its own EJSDeployedSupport and asks the
 * inherited container for the bean with a method index fixed for that method. It then calls the
 * same-named method on the bean through the LocalAccessControlManager view and hands back its
 * result. Checked application exceptions are recorded and rethrown unchanged; any other Throwable
 * is recorded and wrapped in a RemoteException. postInvoke with the same index and support object
 * closes every call in a finally block. No state is kept between calls other than the inherited
 * container reference.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataDuplicateException;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataInvalidDataException;
import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataNullFieldException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.Group;
import com.ellavia.memsvc.GroupKey;
import com.ellavia.memsvc.Organization;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.Resource;
import com.ellavia.memsvc.ResourceKey;
import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Remote wrapper over the bean, built on EJSWrapper for its container field; each public method
 * below owns one integer index from 0 to 62. That index is the only thing linking a wrapper method
 * to the container's per-method data, so each must stay unique and equal in its preInvoke and
 * postInvoke calls.
 */
public class EJSRemoteStatelessEJBAccessControlManager extends EJSWrapper
  implements EJBAccessControlManager
{

  /**
   * The body is empty, so the wrapper is not usable on construction alone: each business method
   * dereferences the inherited container, which must be non-null before any of them is called.
   */
  public EJSRemoteStatelessEJBAccessControlManager()
    throws RemoteException
  {
  }

  /**
   * Deletes a group by key through the bean and returns its boolean answer, using method index 0.
   * This is the boolean overload; removeGroup taking an OrganizationKey is a separate void method
   * with index 59, and Java picks between them by the static type of the second argument.
   */
  public boolean removeGroup(CataPrincipal cataprincipal, GroupKey groupkey)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException
  {
    // A new support object per call carries this invocation's state into preInvoke, the catch
    // blocks and postInvoke; it is never stored in a field, so concurrent calls on the same
    // wrapper do not share it.
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Starts at false because the RemoteException handler does not leave the method; Java's
    // definite-assignment rule needs a value for the final return, and that path would return this
    // false.
    boolean removed = false;
    try
    {
      // preInvoke runs before the bean is touched and returns the bean instance for index 0; the
      // cast fails with ClassCastException if the container returns another type, which falls to
      // the Throwable handler below.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 0, ejsdeployedsupport);
      // Calls through the LocalAccessControlManager interface that the bean class is cast to, so
      // the bean's own checks on the caller principal and group key decide the outcome.
      removed = ((LocalAccessControlManager)accesscontrolmanagerbean).removeGroup(cataprincipal, groupkey);
    }
    catch(RemoteException remoteexception)
    {
      // A RemoteException from preInvoke or the bean is handed to the container as unchecked; this
      // handler has no throw, so control continues to finally and then to the return.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Insufficient privilege is an application exception: recording it as checked and rethrowing
      // the same object lets the remote caller catch the original type rather than a wrapped one.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(TXSerializedAccessException ex)
    {
      // TXSerializedAccessException goes through the same checked path, so the caller can tell it
      // apart from a system failure.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      // Java rejects a catch clause that follows one for its own supertype, so if the other Cata
      // types here extend CataSecurityException this clause has to remain after them.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Catches everything not handled above, including RuntimeException and Error, so nothing
      // reaches the client without being recorded first.
      ejsdeployedsupport.setUncheckedException(throwable);
      // The original Throwable becomes the cause, so a client can still read it through getCause;
      // the message text is the same in each method of this class.
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Runs whether the try finished, a handler rethrew, or preInvoke itself failed, so the
      // container gets its closing call with index 0 even when the bean was never reached.
      super.container.postInvoke(this, 0, ejsdeployedsupport);
    }
    // Returns the bean's answer, or false when the RemoteException path was taken and nothing
    // after it threw.
    return removed;
  }

  /**
   * Detaches a group from a resource via the bean under index 1; this three-argument form has no
   * mode, while the overload with an int mode uses index 2.
   */
  public boolean removeGroupFromResource(CataPrincipal cataprincipal, ResourceKey resourcekey, GroupKey groupkey)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // False unless the bean call completes and returns true; the RemoteException handler leaves it
    // unchanged.
    boolean removed = false;
    try
    {
      // Index 1 is shared only with the postInvoke in this method's finally block; changing one
      // without the other would make the container match the wrong method data.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 1, ejsdeployedsupport);
      removed = ((LocalAccessControlManager)accesscontrolmanagerbean).removeGroupFromResource(cataprincipal, resourcekey, groupkey);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded but not rethrown here, as in the other handlers for this type in this class.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // The three checked types this method declares besides RemoteException are each rethrown as
      // the same object after being recorded.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(TXSerializedAccessException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Unlisted failures, such as a NullPointerException raised inside the bean for a null key,
      // arrive here and leave as a RemoteException.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 1 with the support object created at the top of this call.
      super.container.postInvoke(this, 1, ejsdeployedsupport);
    }
    return removed;
  }

  /**
   * Mode-taking variant of removeGroupFromResource, index 2; the int is passed to the bean
   * unchanged and not read here, so its allowed values are set by the bean.
   */
  public boolean removeGroupFromResource(CataPrincipal cataprincipal, ResourceKey resourcekey, GroupKey groupkey, int mode)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // False by default for the same definite-assignment reason as the other boolean methods.
    boolean removed = false;
    try
    {
      // preInvoke with index 2 identifies this overload to the container, distinct from the
      // three-argument form at index 1.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 2, ejsdeployedsupport);
      // All four arguments, including mode, go to the bean in the order received.
      removed = ((LocalAccessControlManager)accesscontrolmanagerbean).removeGroupFromResource(cataprincipal, resourcekey, groupkey, mode);
    }
    catch(RemoteException remoteexception)
    {
      // No rethrow follows, so a recorded RemoteException reaches the caller only through what the
      // container does with the support object.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(TXSerializedAccessException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Wraps anything not declared by this method so the remote signature's throws clause still
      // holds.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Matches the index 2 used in preInvoke above.
      super.container.postInvoke(this, 2, ejsdeployedsupport);
    }
    return removed;
  }

  /**
   * Removes an organization by key through the bean, index 3, and returns the bean's boolean.
   */
  public boolean removeOrganization(CataPrincipal cataprincipal, OrganizationKey organizationkey)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Stays false if the bean is never reached or the RemoteException handler runs.
    boolean removed = false;
    try
    {
      // The bean returned for index 3 is cast twice, first to the bean class and then to its local
      // interface.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 3, ejsdeployedsupport);
      removed = ((LocalAccessControlManager)accesscontrolmanagerbean).removeOrganization(cataprincipal, organizationkey);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded as unchecked with no throw here.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // The privilege, transaction and security exceptions of this method are each recorded as
      // checked before being rethrown.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(TXSerializedAccessException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // An Error such as OutOfMemoryError is also caught here and turned into a RemoteException.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // postInvoke for index 3; runs even after a rethrow from the handlers above.
      super.container.postInvoke(this, 3, ejsdeployedsupport);
    }
    return removed;
  }

  /**
   * Takes a person out of a group through the bean, index 4; the caller principal comes first,
   * then the group key, then the person key, and that order is kept in the bean call.
   */
  public boolean removePrincipalFromGroup(CataPrincipal cataprincipal, GroupKey groupkey, PersonKey personkey)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Default false covers the path where the bean's boolean is never assigned.
    boolean removed = false;
    try
    {
      // Index 4 ties this call to its own container data.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 4, ejsdeployedsupport);
      removed = ((LocalAccessControlManager)accesscontrolmanagerbean).removePrincipalFromGroup(cataprincipal, groupkey, personkey);
    }
    catch(RemoteException remoteexception)
    {
      // The handler for RemoteException ends without a throw.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Rethrowing the same instance keeps the stack trace the bean produced.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(TXSerializedAccessException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Any RuntimeException from the bean is reported to the container first, then replaced by a
      // RemoteException for the client.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closing call for index 4 on the same support object.
      super.container.postInvoke(this, 4, ejsdeployedsupport);
    }
    return removed;
  }

  /**
   * Removes a person from a resource in the context of a group, index 5; overloads 5 to 8 differ
   * by whether a group key and a mode are passed.
   */
  public boolean removePrincipalFromResource(CataPrincipal cataprincipal, ResourceKey resourcekey, GroupKey groupkey, PersonKey personkey)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // False when the RemoteException handler is taken.
    boolean removed = false;
    try
    {
      // Index 5 must not be reused by the other removePrincipalFromResource overloads, which use
      // 6, 7 and 8.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 5, ejsdeployedsupport);
      // Resource, group and person keys are forwarded in that order.
      removed = ((LocalAccessControlManager)accesscontrolmanagerbean).removePrincipalFromResource(cataprincipal, resourcekey, groupkey, personkey);
    }
    catch(RemoteException remoteexception)
    {
      // Only recorded; the method then proceeds to finally.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // The declared checked exceptions pass straight through after being recorded.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(TXSerializedAccessException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // The message of the new RemoteException is fixed; detail lives only in the cause.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Ends the invocation begun for index 5.
      super.container.postInvoke(this, 5, ejsdeployedsupport);
    }
    return removed;
  }

  /**
   * Same as the group-scoped removePrincipalFromResource but with an int mode, index 6; the mode
   * is opaque here and interpreted only by the bean.
   */
  public boolean removePrincipalFromResource(CataPrincipal cataprincipal, ResourceKey resourcekey, GroupKey groupkey, PersonKey personkey, int mode)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // False unless the bean returns true.
    boolean removed = false;
    try
    {
      // preInvoke with index 6 for this five-argument form.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 6, ejsdeployedsupport);
      removed = ((LocalAccessControlManager)accesscontrolmanagerbean).removePrincipalFromResource(cataprincipal, resourcekey, groupkey, personkey, mode);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded as unchecked without leaving the method.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege failures reach the client with their original class.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(TXSerializedAccessException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Catch-all that converts undeclared failures into the remote exception type.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Index 6 again, matching preInvoke.
      super.container.postInvoke(this, 6, ejsdeployedsupport);
    }
    return removed;
  }

  /**
   * Removes a person from a resource without a group key, index 7; Java chooses between this and
   * the group-scoped form by argument count and types.
   */
  public boolean removePrincipalFromResource(CataPrincipal cataprincipal, ResourceKey resourcekey, PersonKey personkey)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Starts false, as elsewhere.
    boolean removed = false;
    try
    {
      // Index 7 is this overload's own slot.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 7, ejsdeployedsupport);
      removed = ((LocalAccessControlManager)accesscontrolmanagerbean).removePrincipalFromResource(cataprincipal, resourcekey, personkey);
    }
    catch(RemoteException remoteexception)
    {
      // No throw after recording.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Same rethrow pattern as the group-scoped variants.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(TXSerializedAccessException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Undeclared failures are wrapped here.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 7.
      super.container.postInvoke(this, 7, ejsdeployedsupport);
    }
    return removed;
  }

  /**
   * Group-less removal with a mode, index 8; the final int is forwarded untouched.
   */
  public boolean removePrincipalFromResource(CataPrincipal cataprincipal, ResourceKey resourcekey, PersonKey personkey, int mode)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // False by default.
    boolean removed = false;
    try
    {
      // preInvoke with index 8.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 8, ejsdeployedsupport);
      removed = ((LocalAccessControlManager)accesscontrolmanagerbean).removePrincipalFromResource(cataprincipal, resourcekey, personkey, mode);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded with no throw.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Checked exceptions are recorded and rethrown as the same objects.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(TXSerializedAccessException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Wraps anything else.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 8.
      super.container.postInvoke(this, 8, ejsdeployedsupport);
    }
    return removed;
  }

  /**
   * Deletes a resource by key through the bean, index 9, and returns the bean's boolean.
   */
  public boolean removeResource(CataPrincipal cataprincipal, ResourceKey resourcekey)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Default false for the RemoteException path.
    boolean removed = false;
    try
    {
      // Index 9 is used for both ends of this call.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 9, ejsdeployedsupport);
      removed = ((LocalAccessControlManager)accesscontrolmanagerbean).removeResource(cataprincipal, resourcekey);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Each of the three declared checked types is rethrown after recording.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(TXSerializedAccessException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Undeclared exceptions are converted to RemoteException.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 9.
      super.container.postInvoke(this, 9, ejsdeployedsupport);
    }
    return removed;
  }

  /**
   * Looks up a principal by person key through the bean, index 10; this overload and the String
   * login-name overload at index 11 are told apart by the second argument's static type, and a
   * bare null literal there would not compile because neither overload is more specific.
   */
  public CataPrincipal getPrincipal(CataPrincipal cataprincipal, PersonKey personkey)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null until the bean returns, so callers also get null on the RemoteException path.
    CataPrincipal principal = null;
    try
    {
      // Index 10 for this lookup.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 10, ejsdeployedsupport);
      principal = ((LocalAccessControlManager)accesscontrolmanagerbean).getPrincipal(cataprincipal, personkey);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded without a throw.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Only two checked types are declared here, privilege and security; no transaction exception
      // is caught because this is a read.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Other failures are wrapped in RemoteException.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 10.
      super.container.postInvoke(this, 10, ejsdeployedsupport);
    }
    return principal;
  }

  /**
   * Principal lookup by login name, index 11; the String is forwarded unchanged, so any trimming
   * or case rules belong to the bean.
   */
  public CataPrincipal getPrincipal(CataPrincipal cataprincipal, String loginName)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    CataPrincipal principal = null;
    try
    {
      // preInvoke with index 11.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 11, ejsdeployedsupport);
      principal = ((LocalAccessControlManager)accesscontrolmanagerbean).getPrincipal(cataprincipal, loginName);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege and security failures pass through unchanged.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Anything undeclared is wrapped.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 11.
      super.container.postInvoke(this, 11, ejsdeployedsupport);
    }
    return principal;
  }

  /**
   * Fetches a group by key through the bean, index 12; unlike the name-based overloads it declares
   * no CataNotFoundException.
   */
  public Group getGroup(CataPrincipal cataprincipal, GroupKey groupkey)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null when the bean call does not complete normally and the RemoteException path is taken.
    Group group = null;
    try
    {
      // Index 12 for this call.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 12, ejsdeployedsupport);
      group = ((LocalAccessControlManager)accesscontrolmanagerbean).getGroup(cataprincipal, groupkey);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded without rethrow.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Same two checked types as the other single-key reads.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Undeclared failures become RemoteException.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 12.
      super.container.postInvoke(this, 12, ejsdeployedsupport);
    }
    return group;
  }

  /**
   * Finds a group by name inside an organization given by key, index 13; this overload adds
   * CataNotFoundException to the exceptions passed through.
   */
  public Group getGroup(CataPrincipal cataprincipal, String groupName, OrganizationKey organizationkey)
    throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    Group group = null;
    try
    {
      // preInvoke with index 13, which differs from the index 14 used when the organization is
      // given by name.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 13, ejsdeployedsupport);
      group = ((LocalAccessControlManager)accesscontrolmanagerbean).getGroup(cataprincipal, groupName, organizationkey);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataNotFoundException ex)
    {
      // CataNotFoundException is rethrown as itself, so a client can handle a missing group
      // separately from a privilege failure.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Wrapping path for anything else.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 13.
      super.container.postInvoke(this, 13, ejsdeployedsupport);
    }
    return group;
  }

  /**
   * Finds a group by group name and organization name, index 14; with two String arguments,
   * swapped values compile fine and reach the bean in the wrong roles.
   */
  public Group getGroup(CataPrincipal cataprincipal, String groupName, String organizationName)
    throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null until assigned by the bean.
    Group group = null;
    try
    {
      // Index 14 for this overload.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 14, ejsdeployedsupport);
      group = ((LocalAccessControlManager)accesscontrolmanagerbean).getGroup(cataprincipal, groupName, organizationName);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataNotFoundException ex)
    {
      // Not-found is passed through unchanged, as in the key-based name lookup.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Undeclared failures are wrapped.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 14.
      super.container.postInvoke(this, 14, ejsdeployedsupport);
    }
    return group;
  }

  /**
   * Creates a group through the bean and returns the key it assigns, index 15; this write declares
   * not-found, duplicate and transaction exceptions in addition to privilege and security.
   */
  public GroupKey createGroup(CataPrincipal cataprincipal, Group group)
    throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null when no key comes back from the bean.
    GroupKey groupkey = null;
    try
    {
      // preInvoke for index 15.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 15, ejsdeployedsupport);
      groupkey = ((LocalAccessControlManager)accesscontrolmanagerbean).createGroup(cataprincipal, group);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded without throw.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataNotFoundException ex)
    {
      // The referenced data may be missing; the bean signals that with CataNotFoundException,
      // rethrown here.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataDuplicateException ex)
    {
      // A duplicate group is reported to the client as CataDuplicateException, not as a
      // RemoteException.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(TXSerializedAccessException ex)
    {
      // Transaction serialization failures keep their own type.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Everything else is wrapped.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 15.
      super.container.postInvoke(this, 15, ejsdeployedsupport);
    }
    return groupkey;
  }

  /**
   * Reads one organization by key through the bean, index 16.
   */
  public Organization getOrganization(CataPrincipal cataprincipal, OrganizationKey organizationkey)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    Organization organization = null;
    try
    {
      // Index 16 for this read.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 16, ejsdeployedsupport);
      organization = ((LocalAccessControlManager)accesscontrolmanagerbean).getOrganization(cataprincipal, organizationkey);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege and security exceptions pass through.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Other failures are wrapped.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 16.
      super.container.postInvoke(this, 16, ejsdeployedsupport);
    }
    return organization;
  }

  /**
   * Creates an organization and returns its new key, index 17; unlike createGroup it declares no
   * not-found case.
   */
  public OrganizationKey createOrganization(CataPrincipal cataprincipal, Organization organization)
    throws RemoteException, CataInsufficientPrivilegeException, CataDuplicateException, CataSecurityException, TXSerializedAccessException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null until the bean returns a key.
    OrganizationKey organizationkey = null;
    try
    {
      // preInvoke for index 17.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 17, ejsdeployedsupport);
      organizationkey = ((LocalAccessControlManager)accesscontrolmanagerbean).createOrganization(cataprincipal, organization);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataDuplicateException ex)
    {
      // Duplicate organizations come back to the client as CataDuplicateException.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(TXSerializedAccessException ex)
    {
      // Transaction failures are rethrown unchanged.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Wrapping path.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 17.
      super.container.postInvoke(this, 17, ejsdeployedsupport);
    }
    return organizationkey;
  }

  /**
   * Resolves an organization name to its key through the bean, index 18.
   */
  public OrganizationKey getOrganizationKey(CataPrincipal cataprincipal, String organizationName)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default, including when the RemoteException path is taken.
    OrganizationKey organizationkey = null;
    try
    {
      // Index 18.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 18, ejsdeployedsupport);
      organizationkey = ((LocalAccessControlManager)accesscontrolmanagerbean).getOrganizationKey(cataprincipal, organizationName);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Only privilege and security types are declared for this lookup.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Undeclared failures are wrapped.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 18.
      super.container.postInvoke(this, 18, ejsdeployedsupport);
    }
    return organizationkey;
  }

  /**
   * Returns the root organization key from the bean, index 19; this is one of two methods that
   * declare only CataInsufficientPrivilegeException besides RemoteException.
   */
  public OrganizationKey getRootOrganizationKey(CataPrincipal cataprincipal)
    throws RemoteException, CataInsufficientPrivilegeException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    OrganizationKey organizationkey = null;
    try
    {
      // preInvoke for index 19.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 19, ejsdeployedsupport);
      organizationkey = ((LocalAccessControlManager)accesscontrolmanagerbean).getRootOrganizationKey(cataprincipal);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // The single checked type this method rethrows.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // A CataSecurityException raised by the bean, if not a CataInsufficientPrivilegeException,
      // is not declared here, so it lands in this handler and leaves wrapped in a RemoteException.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 19.
      super.container.postInvoke(this, 19, ejsdeployedsupport);
    }
    return organizationkey;
  }

  /**
   * Returns the parent of a resource through the bean, index 20.
   */
  public Resource getParentResource(CataPrincipal cataprincipal, ResourceKey resourcekey)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    Resource resource = null;
    try
    {
      // Index 20.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 20, ejsdeployedsupport);
      resource = ((LocalAccessControlManager)accesscontrolmanagerbean).getParentResource(cataprincipal, resourcekey);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege and security types pass through.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Wrapping path.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 20.
      super.container.postInvoke(this, 20, ejsdeployedsupport);
    }
    return resource;
  }

  /**
   * Fetches a resource by key, index 21; the overloads at 22 and 23 take a name as well or
   * instead.
   */
  public Resource getResource(CataPrincipal cataprincipal, ResourceKey resourcekey)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    Resource resource = null;
    try
    {
      // preInvoke for index 21.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 21, ejsdeployedsupport);
      resource = ((LocalAccessControlManager)accesscontrolmanagerbean).getResource(cataprincipal, resourcekey);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege and security failures pass through.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Other failures are wrapped.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 21.
      super.container.postInvoke(this, 21, ejsdeployedsupport);
    }
    return resource;
  }

  /**
   * Resource lookup by key plus name, index 22; both values go to the bean unchanged.
   */
  public Resource getResource(CataPrincipal cataprincipal, ResourceKey resourcekey, String resourceName)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    Resource resource = null;
    try
    {
      // Index 22.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 22, ejsdeployedsupport);
      resource = ((LocalAccessControlManager)accesscontrolmanagerbean).getResource(cataprincipal, resourcekey, resourceName);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Same two checked types as the key-only lookup.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Undeclared failures are wrapped.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 22.
      super.container.postInvoke(this, 22, ejsdeployedsupport);
    }
    return resource;
  }

  /**
   * Resource lookup by name and type strings, index 23; with both parameters as String, argument
   * order is not checked by the compiler.
   */
  public Resource getResource(CataPrincipal cataprincipal, String resourceName, String resourceType)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    Resource resource = null;
    try
    {
      // preInvoke for index 23.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 23, ejsdeployedsupport);
      resource = ((LocalAccessControlManager)accesscontrolmanagerbean).getResource(cataprincipal, resourceName, resourceType);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege and security types pass through.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Wrapping path.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 23.
      super.container.postInvoke(this, 23, ejsdeployedsupport);
    }
    return resource;
  }

  /**
   * Creates a resource under the given key and returns the new resource's key, index 24; the
   * overload with a boolean uses index 25.
   */
  public ResourceKey createResource(CataPrincipal cataprincipal, ResourceKey resourcekey, Resource resource)
    throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Held apart from the incoming resourcekey argument so the returned key is the one the bean
    // produced, and null when the bean is not reached.
    ResourceKey newresourcekey = null;
    try
    {
      // preInvoke for index 24.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 24, ejsdeployedsupport);
      // The incoming key and resource object are forwarded as given.
      newresourcekey = ((LocalAccessControlManager)accesscontrolmanagerbean).createResource(cataprincipal, resourcekey, resource);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataNotFoundException ex)
    {
      // A missing key or referenced record is reported by the bean as CataNotFoundException and
      // rethrown here.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataDuplicateException ex)
    {
      // Duplicate creation is rethrown as its own type.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(TXSerializedAccessException ex)
    {
      // Transaction failures keep their type.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Everything else is wrapped.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 24.
      super.container.postInvoke(this, 24, ejsdeployedsupport);
    }
    return newresourcekey;
  }

  /**
   * createResource with an extra boolean, index 25; the flag is forwarded as is and has no effect
   * in this wrapper.
   */
  public ResourceKey createResource(CataPrincipal cataprincipal, ResourceKey resourcekey, Resource resource, boolean option)
    throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null when no key is produced.
    ResourceKey newresourcekey = null;
    try
    {
      // Index 25 for this overload.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 25, ejsdeployedsupport);
      newresourcekey = ((LocalAccessControlManager)accesscontrolmanagerbean).createResource(cataprincipal, resourcekey, resource, option);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataNotFoundException ex)
    {
      // Same five checked types as the index 24 form, each rethrown after recording.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataDuplicateException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(TXSerializedAccessException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Wrapping path.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 25.
      super.container.postInvoke(this, 25, ejsdeployedsupport);
    }
    return newresourcekey;
  }

  /**
   * Returns the root resource key from the bean, index 26; like the root organization lookup it
   * declares only the privilege exception.
   */
  public ResourceKey getRootResourceKey(CataPrincipal cataprincipal)
    throws RemoteException, CataInsufficientPrivilegeException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    ResourceKey resourcekey = null;
    try
    {
      // preInvoke for index 26.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 26, ejsdeployedsupport);
      resourcekey = ((LocalAccessControlManager)accesscontrolmanagerbean).getRootResourceKey(cataprincipal);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // The one checked type rethrown here.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Other Cata exceptions not declared by this method also land here and leave wrapped.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 26.
      super.container.postInvoke(this, 26, ejsdeployedsupport);
    }
    return resourcekey;
  }

  /**
   * Asks the bean for the privileges a target principal holds on a resource, index 27; the first
   * principal is the caller and the second the one being queried, and the String is returned
   * exactly as the bean builds it.
   */
  public String getPrivileges(CataPrincipal cataprincipal, CataPrincipal targetprincipal, ResourceKey resourcekey)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    String privileges = null;
    try
    {
      // Index 27.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 27, ejsdeployedsupport);
      privileges = ((LocalAccessControlManager)accesscontrolmanagerbean).getPrivileges(cataprincipal, targetprincipal, resourcekey);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege and security types pass through.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Wrapping path.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 27.
      super.container.postInvoke(this, 27, ejsdeployedsupport);
    }
    return privileges;
  }

  /**
   * Returns the bean's Enumeration of access entries for a resource, index 28; the Enumeration
   * object is the bean's own return value.
   */
  public Enumeration getAclList(CataPrincipal cataprincipal, ResourceKey resourcekey)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    Enumeration enumeration = null;
    try
    {
      // preInvoke for index 28.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 28, ejsdeployedsupport);
      enumeration = ((LocalAccessControlManager)accesscontrolmanagerbean).getAclList(cataprincipal, resourcekey);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege and security types pass through.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Other failures are wrapped.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 28.
      super.container.postInvoke(this, 28, ejsdeployedsupport);
    }
    return enumeration;
  }

  /**
   * Group listing for an organization, returned as an Enumeration, index 29; getGroupList has four
   * overloads here, and the OrganizationKey, PersonKey and ResourceKey two-argument forms differ
   * in return type, Enumeration or List, as well as index.
   */
  public Enumeration getGroupList(CataPrincipal cataprincipal, OrganizationKey organizationkey)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    Enumeration enumeration = null;
    try
    {
      // Index 29.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 29, ejsdeployedsupport);
      enumeration = ((LocalAccessControlManager)accesscontrolmanagerbean).getGroupList(cataprincipal, organizationkey);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege and security types pass through.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Wrapping path.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 29.
      super.container.postInvoke(this, 29, ejsdeployedsupport);
    }
    return enumeration;
  }

  /**
   * Groups for a person as an Enumeration, index 30; passing a PersonKey selects this overload
   * over the OrganizationKey one at index 29.
   */
  public Enumeration getGroupList(CataPrincipal cataprincipal, PersonKey personkey)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    Enumeration enumeration = null;
    try
    {
      // preInvoke for index 30.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 30, ejsdeployedsupport);
      enumeration = ((LocalAccessControlManager)accesscontrolmanagerbean).getGroupList(cataprincipal, personkey);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege and security types pass through.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Other failures are wrapped.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 30.
      super.container.postInvoke(this, 30, ejsdeployedsupport);
    }
    return enumeration;
  }

  /**
   * Lists organizations visible to the caller as an Enumeration, index 31; only the caller
   * principal is passed.
   */
  public Enumeration getOrganizationList(CataPrincipal cataprincipal)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    Enumeration enumeration = null;
    try
    {
      // Index 31.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 31, ejsdeployedsupport);
      enumeration = ((LocalAccessControlManager)accesscontrolmanagerbean).getOrganizationList(cataprincipal);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege and security types pass through.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Wrapping path.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 31.
      super.container.postInvoke(this, 31, ejsdeployedsupport);
    }
    return enumeration;
  }

  /**
   * Principals in a group as an Enumeration, index 32; the getPrincipalList overloads at 42 to 45
   * and 51 return List or Map instead.
   */
  public Enumeration getPrincipalList(CataPrincipal cataprincipal, GroupKey groupkey)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    Enumeration enumeration = null;
    try
    {
      // preInvoke for index 32.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 32, ejsdeployedsupport);
      enumeration = ((LocalAccessControlManager)accesscontrolmanagerbean).getPrincipalList(cataprincipal, groupkey);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege and security types pass through.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Wrapping path.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 32.
      super.container.postInvoke(this, 32, ejsdeployedsupport);
    }
    return enumeration;
  }

  /**
   * Principals of an organization as an Enumeration, index 33.
   */
  public Enumeration getPrincipalList(CataPrincipal cataprincipal, OrganizationKey organizationkey)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    Enumeration enumeration = null;
    try
    {
      // Index 33.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 33, ejsdeployedsupport);
      enumeration = ((LocalAccessControlManager)accesscontrolmanagerbean).getPrincipalList(cataprincipal, organizationkey);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege and security types pass through.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Other failures are wrapped.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 33.
      super.container.postInvoke(this, 33, ejsdeployedsupport);
    }
    return enumeration;
  }

  /**
   * Resources for an organization as an Enumeration, index 34; getResourceList has nine overloads
   * here spread over indexes 34 to 38 and 46 to 48.
   */
  public Enumeration getResourceList(CataPrincipal cataprincipal, OrganizationKey organizationkey)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    Enumeration enumeration = null;
    try
    {
      // preInvoke for index 34.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 34, ejsdeployedsupport);
      enumeration = ((LocalAccessControlManager)accesscontrolmanagerbean).getResourceList(cataprincipal, organizationkey);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege and security types pass through.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Wrapping path.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 34.
      super.container.postInvoke(this, 34, ejsdeployedsupport);
    }
    return enumeration;
  }

  /**
   * Resources below a resource key as an Enumeration, index 35; a ResourceKey argument selects
   * this overload rather than the OrganizationKey one at 34.
   */
  public Enumeration getResourceList(CataPrincipal cataprincipal, ResourceKey resourcekey)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    Enumeration enumeration = null;
    try
    {
      // Index 35.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 35, ejsdeployedsupport);
      enumeration = ((LocalAccessControlManager)accesscontrolmanagerbean).getResourceList(cataprincipal, resourcekey);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege and security types pass through.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Other failures are wrapped.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 35.
      super.container.postInvoke(this, 35, ejsdeployedsupport);
    }
    return enumeration;
  }

  /**
   * Resources under a key narrowed by a person, index 36; the overload at 37 adds a type string.
   */
  public Enumeration getResourceList(CataPrincipal cataprincipal, ResourceKey resourcekey, PersonKey personkey)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    Enumeration enumeration = null;
    try
    {
      // preInvoke for index 36.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 36, ejsdeployedsupport);
      enumeration = ((LocalAccessControlManager)accesscontrolmanagerbean).getResourceList(cataprincipal, resourcekey, personkey);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege and security types pass through.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Wrapping path.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 36.
      super.container.postInvoke(this, 36, ejsdeployedsupport);
    }
    return enumeration;
  }

  /**
   * Person-scoped resource listing with a type filter string, index 37, still returned as an
   * Enumeration.
   */
  public Enumeration getResourceList(CataPrincipal cataprincipal, ResourceKey resourcekey, PersonKey personkey, String resourceType)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    Enumeration enumeration = null;
    try
    {
      // Index 37.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 37, ejsdeployedsupport);
      enumeration = ((LocalAccessControlManager)accesscontrolmanagerbean).getResourceList(cataprincipal, resourcekey, personkey, resourceType);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege and security types pass through.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Other failures are wrapped.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 37.
      super.container.postInvoke(this, 37, ejsdeployedsupport);
    }
    return enumeration;
  }

  /**
   * The only method here returning a LinkedList, index 38; it takes a target principal, a resource
   * key, a type string and an int mode, all forwarded unchanged.
   */
  public LinkedList getResourceList(CataPrincipal cataprincipal, CataPrincipal targetprincipal, ResourceKey resourcekey, String resourceType, int mode)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    LinkedList linkedlist = null;
    try
    {
      // preInvoke for index 38.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 38, ejsdeployedsupport);
      // The bean's LinkedList is returned as the same reference it hands back, with no copy made
      // in this method.
      linkedlist = ((LocalAccessControlManager)accesscontrolmanagerbean).getResourceList(cataprincipal, targetprincipal, resourcekey, resourceType, mode);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege and security types pass through.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Wrapping path.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 38.
      super.container.postInvoke(this, 38, ejsdeployedsupport);
    }
    return linkedlist;
  }

  /**
   * Groups for a person within a resource, returned as a List, index 39; note the PersonKey comes
   * before the ResourceKey in this signature.
   */
  public List getGroupList(CataPrincipal cataprincipal, PersonKey personkey, ResourceKey resourcekey)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    List list = null;
    try
    {
      // Index 39.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 39, ejsdeployedsupport);
      list = ((LocalAccessControlManager)accesscontrolmanagerbean).getGroupList(cataprincipal, personkey, resourcekey);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege and security types pass through.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Other failures are wrapped.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 39.
      super.container.postInvoke(this, 39, ejsdeployedsupport);
    }
    return list;
  }

  /**
   * Groups attached to a resource as a List, index 40; compared with index 29 and 30, a
   * ResourceKey argument here yields a List rather than an Enumeration.
   */
  public List getGroupList(CataPrincipal cataprincipal, ResourceKey resourcekey)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    List list = null;
    try
    {
      // preInvoke for index 40.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 40, ejsdeployedsupport);
      list = ((LocalAccessControlManager)accesscontrolmanagerbean).getGroupList(cataprincipal, resourcekey);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege and security types pass through.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Wrapping path.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 40.
      super.container.postInvoke(this, 40, ejsdeployedsupport);
    }
    return list;
  }

  /**
   * Returns the bean's list from getInfraServiceNameList for the caller principal, index 41.
   */
  public List getInfraServiceNameList(CataPrincipal cataprincipal)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    List list = null;
    try
    {
      // Index 41.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 41, ejsdeployedsupport);
      list = ((LocalAccessControlManager)accesscontrolmanagerbean).getInfraServiceNameList(cataprincipal);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege and security types pass through.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Other failures are wrapped.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 41.
      super.container.postInvoke(this, 41, ejsdeployedsupport);
    }
    return list;
  }

  /**
   * Principals of a group within an organization as a List, index 42.
   */
  public List getPrincipalList(CataPrincipal cataprincipal, GroupKey groupkey, OrganizationKey organizationkey)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    List list = null;
    try
    {
      // preInvoke for index 42.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 42, ejsdeployedsupport);
      list = ((LocalAccessControlManager)accesscontrolmanagerbean).getPrincipalList(cataprincipal, groupkey, organizationkey);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege and security types pass through.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Wrapping path.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 42.
      super.container.postInvoke(this, 42, ejsdeployedsupport);
    }
    return list;
  }

  /**
   * Principals attached to a resource as a List, index 43.
   */
  public List getPrincipalList(CataPrincipal cataprincipal, ResourceKey resourcekey)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    List list = null;
    try
    {
      // Index 43.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 43, ejsdeployedsupport);
      list = ((LocalAccessControlManager)accesscontrolmanagerbean).getPrincipalList(cataprincipal, resourcekey);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege and security types pass through.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Other failures are wrapped.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 43.
      super.container.postInvoke(this, 43, ejsdeployedsupport);
    }
    return list;
  }

  /**
   * Principals on a resource for one group, index 44; this overload alone also passes through
   * CataNotFoundException and CataInvalidDataException, and it is told apart from the
   * Map-returning overload at 51 by its GroupKey third argument versus a Set.
   */
  public List getPrincipalList(CataPrincipal cataprincipal, ResourceKey resourcekey, GroupKey groupkey)
    throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataInvalidDataException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    List list = null;
    try
    {
      // preInvoke for index 44.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 44, ejsdeployedsupport);
      list = ((LocalAccessControlManager)accesscontrolmanagerbean).getPrincipalList(cataprincipal, resourcekey, groupkey);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataNotFoundException ex)
    {
      // Missing resource or group data reaches the client as CataNotFoundException.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataInvalidDataException ex)
    {
      // CataInvalidDataException is caught and rethrown like the other declared checked types.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Wrapping path.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 44.
      super.container.postInvoke(this, 44, ejsdeployedsupport);
    }
    return list;
  }

  /**
   * Principal listing driven by a Set, a boolean and an organization key, index 45; the set and
   * flag go to the bean as given and are not inspected here.
   */
  public List getPrincipalList(CataPrincipal cataprincipal, Set set, boolean option, OrganizationKey organizationkey)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    List list = null;
    try
    {
      // Index 45.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 45, ejsdeployedsupport);
      list = ((LocalAccessControlManager)accesscontrolmanagerbean).getPrincipalList(cataprincipal, set, option, organizationkey);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege and security types pass through.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Other failures are wrapped.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 45.
      super.container.postInvoke(this, 45, ejsdeployedsupport);
    }
    return list;
  }

  /**
   * Person-scoped resource List with a boolean and a type string, index 46; the overload at 47
   * appends a second boolean.
   */
  public List getResourceList(CataPrincipal cataprincipal, PersonKey personkey, boolean option, String resourceType)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    List list = null;
    try
    {
      // preInvoke for index 46.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 46, ejsdeployedsupport);
      list = ((LocalAccessControlManager)accesscontrolmanagerbean).getResourceList(cataprincipal, personkey, option, resourceType);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege and security types pass through.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Wrapping path.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 46.
      super.container.postInvoke(this, 46, ejsdeployedsupport);
    }
    return list;
  }

  /**
   * Like index 46 with one more boolean, index 47; two boolean parameters mean swapped flags still
   * compile, so their order must follow the bean's signature.
   */
  public List getResourceList(CataPrincipal cataprincipal, PersonKey personkey, boolean option, String resourceType, boolean secondOption)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    List list = null;
    try
    {
      // Index 47.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 47, ejsdeployedsupport);
      list = ((LocalAccessControlManager)accesscontrolmanagerbean).getResourceList(cataprincipal, personkey, option, resourceType, secondOption);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege and security types pass through.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Other failures are wrapped.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 47.
      super.container.postInvoke(this, 47, ejsdeployedsupport);
    }
    return list;
  }

  /**
   * Person-scoped resource List taking a Set and a type string, index 48; the Set parameter
   * separates it from the boolean form at 46, which has the same argument count.
   */
  public List getResourceList(CataPrincipal cataprincipal, PersonKey personkey, Set set, String resourceType)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    List list = null;
    try
    {
      // preInvoke for index 48.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 48, ejsdeployedsupport);
      list = ((LocalAccessControlManager)accesscontrolmanagerbean).getResourceList(cataprincipal, personkey, set, resourceType);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege and security types pass through.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Wrapping path.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 48.
      super.container.postInvoke(this, 48, ejsdeployedsupport);
    }
    return list;
  }

  /**
   * Returns the bean's List from getResourcePath for a resource key, index 49.
   */
  public List getResourcePath(CataPrincipal cataprincipal, ResourceKey resourcekey)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    List list = null;
    try
    {
      // Index 49.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 49, ejsdeployedsupport);
      list = ((LocalAccessControlManager)accesscontrolmanagerbean).getResourcePath(cataprincipal, resourcekey);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege and security types pass through.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Other failures are wrapped.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 49.
      super.container.postInvoke(this, 49, ejsdeployedsupport);
    }
    return list;
  }

  /**
   * Lists resource types for the caller, index 50; only the principal is passed.
   */
  public List getResourceTypeList(CataPrincipal cataprincipal)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    List list = null;
    try
    {
      // preInvoke for index 50.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 50, ejsdeployedsupport);
      list = ((LocalAccessControlManager)accesscontrolmanagerbean).getResourceTypeList(cataprincipal);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege and security types pass through.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Wrapping path.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 50.
      super.container.postInvoke(this, 50, ejsdeployedsupport);
    }
    return list;
  }

  /**
   * The getPrincipalList overload that returns a Map, index 51, keyed and valued as the bean
   * builds it from the resource key and the given Set.
   */
  public Map getPrincipalList(CataPrincipal cataprincipal, ResourceKey resourcekey, Set set)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    Map map = null;
    try
    {
      // Index 51.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 51, ejsdeployedsupport);
      map = ((LocalAccessControlManager)accesscontrolmanagerbean).getPrincipalList(cataprincipal, resourcekey, set);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege and security types pass through.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Other failures are wrapped.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 51.
      super.container.postInvoke(this, 51, ejsdeployedsupport);
    }
    return map;
  }

  /**
   * Batch form of getPrivileges taking a Set instead of one resource key, index 52; the Map comes
   * back from the bean without change.
   */
  public Map getPrivilegesBatch(CataPrincipal cataprincipal, CataPrincipal targetprincipal, Set set)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException
  {
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    // Null by default.
    Map map = null;
    try
    {
      // preInvoke for index 52.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 52, ejsdeployedsupport);
      map = ((LocalAccessControlManager)accesscontrolmanagerbean).getPrivilegesBatch(cataprincipal, targetprincipal, set);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege and security types pass through.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Wrapping path.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 52.
      super.container.postInvoke(this, 52, ejsdeployedsupport);
    }
    return map;
  }

  /**
   * Grants a group privileges on a resource, index 53; as a void method there is no result
   * variable, and on the RemoteException path it simply returns after finally.
   */
  public void addGroupToResource(CataPrincipal cataprincipal, ResourceKey resourcekey, GroupKey groupkey, String privileges, String description)
    throws RemoteException, CataNotFoundException, CataDuplicateException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException
  {
    // Per-call support object, as in the value-returning methods.
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    try
    {
      // Index 53; the bean call that follows passes the privilege string and description
      // unchanged.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 53, ejsdeployedsupport);
      ((LocalAccessControlManager)accesscontrolmanagerbean).addGroupToResource(cataprincipal, resourcekey, groupkey, privileges, description);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only; with no return value, the caller sees normal completion when nothing else
      // is thrown.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataNotFoundException ex)
    {
      // This method lists CataNotFoundException first, but the order among these unrelated-looking
      // handlers only matters if one type extends another.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataDuplicateException ex)
    {
      // A group already attached to the resource comes back as CataDuplicateException.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege failures are rethrown unchanged.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(TXSerializedAccessException ex)
    {
      // Transaction failures keep their type.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Wrapping path.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 53.
      super.container.postInvoke(this, 53, ejsdeployedsupport);
    }
  }

  /**
   * addGroupToResource with an int mode, index 54; mode is forwarded last, after the description.
   */
  public void addGroupToResource(CataPrincipal cataprincipal, ResourceKey resourcekey, GroupKey groupkey, String privileges, String description, int mode)
    throws RemoteException, CataNotFoundException, CataDuplicateException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException
  {
    // Per-call support object.
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    try
    {
      // preInvoke for index 54.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 54, ejsdeployedsupport);
      ((LocalAccessControlManager)accesscontrolmanagerbean).addGroupToResource(cataprincipal, resourcekey, groupkey, privileges, description, mode);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataNotFoundException ex)
    {
      // The six declared checked types are each recorded and rethrown.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataDuplicateException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(TXSerializedAccessException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Other failures are wrapped.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 54.
      super.container.postInvoke(this, 54, ejsdeployedsupport);
    }
  }

  /**
   * Adds a person to a group through the bean, index 55; returns nothing.
   */
  public void addPrincipalToGroup(CataPrincipal cataprincipal, GroupKey groupkey, PersonKey personkey)
    throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException
  {
    // Per-call support object.
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    try
    {
      // Index 55, followed by the bean call with group key then person key.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 55, ejsdeployedsupport);
      ((LocalAccessControlManager)accesscontrolmanagerbean).addPrincipalToGroup(cataprincipal, groupkey, personkey);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataNotFoundException ex)
    {
      // Missing group or person data is rethrown as CataNotFoundException.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataDuplicateException ex)
    {
      // An existing membership is reported as CataDuplicateException.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(TXSerializedAccessException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Wrapping path.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 55.
      super.container.postInvoke(this, 55, ejsdeployedsupport);
    }
  }

  /**
   * Grants a person privileges on a resource, index 56; note the PersonKey precedes the GroupKey
   * here, the reverse of the removal overloads at 5 and 6.
   */
  public void addPrincipalToResource(CataPrincipal cataprincipal, ResourceKey resourcekey, PersonKey personkey, GroupKey groupkey, String privileges, String description)
    throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException
  {
    // Per-call support object.
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    try
    {
      // preInvoke for index 56.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 56, ejsdeployedsupport);
      ((LocalAccessControlManager)accesscontrolmanagerbean).addPrincipalToResource(cataprincipal, resourcekey, personkey, groupkey, privileges, description);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataNotFoundException ex)
    {
      // Not-found is rethrown unchanged.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataDuplicateException ex)
    {
      // Duplicate grants are rethrown unchanged.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(TXSerializedAccessException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Other failures are wrapped.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 56.
      super.container.postInvoke(this, 56, ejsdeployedsupport);
    }
  }

  /**
   * Mode-taking form of addPrincipalToResource, index 57; seven arguments are forwarded in the
   * received order.
   */
  public void addPrincipalToResource(CataPrincipal cataprincipal, ResourceKey resourcekey, PersonKey personkey, GroupKey groupkey, String privileges, String description, int mode)
    throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException
  {
    // Per-call support object.
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    try
    {
      // Index 57.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 57, ejsdeployedsupport);
      ((LocalAccessControlManager)accesscontrolmanagerbean).addPrincipalToResource(cataprincipal, resourcekey, personkey, groupkey, privileges, description, mode);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // The declared checked types pass through after being recorded.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataNotFoundException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataDuplicateException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(TXSerializedAccessException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Wrapping path.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 57.
      super.container.postInvoke(this, 57, ejsdeployedsupport);
    }
  }

  /**
   * Moves a resource under a target resource through the bean, index 58; the first key is the one
   * moved and the second its destination.
   */
  public void moveResource(CataPrincipal cataprincipal, ResourceKey resourcekey, ResourceKey targetresourcekey)
    throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException
  {
    // Per-call support object.
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    try
    {
      // preInvoke for index 58.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 58, ejsdeployedsupport);
      ((LocalAccessControlManager)accesscontrolmanagerbean).moveResource(cataprincipal, resourcekey, targetresourcekey);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataNotFoundException ex)
    {
      // A missing source or target is rethrown as CataNotFoundException.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataDuplicateException ex)
    {
      // A clash at the destination is rethrown as CataDuplicateException.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(TXSerializedAccessException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Other failures are wrapped.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 58.
      super.container.postInvoke(this, 58, ejsdeployedsupport);
    }
  }

  /**
   * void overload of removeGroup taking an OrganizationKey, index 59; it shares the name with the
   * boolean GroupKey form at index 0 but returns nothing.
   */
  public void removeGroup(CataPrincipal cataprincipal, OrganizationKey organizationkey)
    throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException
  {
    // Per-call support object.
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    try
    {
      // Index 59, distinct from the 0 used by the other removeGroup.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 59, ejsdeployedsupport);
      ((LocalAccessControlManager)accesscontrolmanagerbean).removeGroup(cataprincipal, organizationkey);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      // Privilege, transaction and security types are rethrown after recording.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(TXSerializedAccessException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Wrapping path.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 59.
      super.container.postInvoke(this, 59, ejsdeployedsupport);
    }
  }

  /**
   * Updates a group from the given object, index 60; the only method here that passes through
   * CataNullFieldException.
   */
  public void updateGroup(CataPrincipal cataprincipal, Group group)
    throws RemoteException, CataInsufficientPrivilegeException, CataNullFieldException, CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException
  {
    // Per-call support object.
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    try
    {
      // preInvoke for index 60.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 60, ejsdeployedsupport);
      ((LocalAccessControlManager)accesscontrolmanagerbean).updateGroup(cataprincipal, group);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataNullFieldException ex)
    {
      // When the bean reports a required field as null, the client receives that
      // CataNullFieldException itself.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataNotFoundException ex)
    {
      // Not-found is rethrown unchanged.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataDuplicateException ex)
    {
      // A name clash on update is rethrown as CataDuplicateException.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(TXSerializedAccessException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Other failures are wrapped.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 60.
      super.container.postInvoke(this, 60, ejsdeployedsupport);
    }
  }

  /**
   * Updates an organization from the given object, index 61.
   */
  public void updateOrganization(CataPrincipal cataprincipal, Organization organization)
    throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataDuplicateException, CataSecurityException, TXSerializedAccessException
  {
    // Per-call support object.
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    try
    {
      // Index 61.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 61, ejsdeployedsupport);
      ((LocalAccessControlManager)accesscontrolmanagerbean).updateOrganization(cataprincipal, organization);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataNotFoundException ex)
    {
      // Not-found and duplicate cases are rethrown unchanged.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataDuplicateException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(TXSerializedAccessException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Wrapping path.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 61.
      super.container.postInvoke(this, 61, ejsdeployedsupport);
    }
  }

  /**
   * Updates a resource from the given object, index 62, the highest index in this class; its
   * throws clause lists CataSecurityException before CataNotFoundException, but the handlers below
   * still put the security catch last.
   */
  public void updateResource(CataPrincipal cataprincipal, Resource resource)
    throws RemoteException, CataInsufficientPrivilegeException, CataDuplicateException, CataSecurityException, CataNotFoundException, TXSerializedAccessException
  {
    // Per-call support object.
    com.ibm.ejs.container.EJSDeployedSupport ejsdeployedsupport = new com.ibm.ejs.container.EJSDeployedSupport();
    try
    {
      // preInvoke for index 62.
      AccessControlManagerBean accesscontrolmanagerbean = (AccessControlManagerBean)super.container.preInvoke(this, 62, ejsdeployedsupport);
      ((LocalAccessControlManager)accesscontrolmanagerbean).updateResource(cataprincipal, resource);
    }
    catch(RemoteException remoteexception)
    {
      // Recorded only.
      ejsdeployedsupport.setUncheckedException(remoteexception);
    }
    catch(CataInsufficientPrivilegeException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataDuplicateException ex)
    {
      // Duplicate resources are rethrown as CataDuplicateException.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataNotFoundException ex)
    {
      // Not-found is rethrown unchanged.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(TXSerializedAccessException ex)
    {
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(CataSecurityException ex)
    {
      // Security failures are handled after the more specific types, keeping the catch order used
      // throughout.
      ejsdeployedsupport.setCheckedException(ex);
      throw ex;
    }
    catch(Throwable throwable)
    {
      // Other failures are wrapped.
      ejsdeployedsupport.setUncheckedException(throwable);
      throw new RemoteException("bean method raised unchecked exception", throwable);
    }
    finally
    {
      // Closes index 62 on the support object created for this call.
      super.container.postInvoke(this, 62, ejsdeployedsupport);
    }
  }
}
