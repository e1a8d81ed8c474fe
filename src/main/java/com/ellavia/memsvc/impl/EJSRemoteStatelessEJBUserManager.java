/*
 * Exposes the user-management operations of EJBUserManager to remote callers by forwarding each
 * call to a bean obtained from the container field inherited from EJSWrapper. Each method runs the
 * same sequence: create a fresh EJSDeployedSupport, call container.preInvoke with this wrapper and
 * a method-specific integer, cast the returned object to UserManagerBean and then to
 * LocalUserManager, invoke the same-named method with the arguments unchanged, and call
 * container.postInvoke with the same integer and support object in a finally block. The exception
 * types in each throws clause, other than RemoteException, are recorded on the support object as
 * checked and rethrown unchanged. Any Throwable not caught by an earlier clause is recorded as
 * unchecked and rethrown wrapped in a RemoteException.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataDuplicateException;
import com.ellavia.memsvc.CataInsufficientPrivilegeException;
import com.ellavia.memsvc.CataInvalidDataException;
import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataNullFieldException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.User;
import com.ellavia.memsvc.service.ServiceException;

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Declares no fields of its own, so per-call state lives only in each method's local support
 * object, and the only shared reference is the inherited container.
 */
public class EJSRemoteStatelessEJBUserManager extends com.ibm.ejs.container.EJSWrapper implements EJBUserManager {
    
    /**
     * Does nothing beyond the EJSWrapper constructor; the container that every business method
     * dispatches through is not assigned here.
     */
    public EJSRemoteStatelessEJBUserManager() throws RemoteException {
        super();
    }
    
    /**
     * Uses integer 0 for both preInvoke and postInvoke, and passes through five application
     * exception types unchanged.
     */
    public boolean addService(CataPrincipal _ejs_p0, PersonKey _ejs_p1, String _ejs_p2, String _ejs_p3) throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, ServiceException, CataSecurityException, TXSerializedAccessException {
        // Initialised because it is assigned only inside the try, and Java requires it to be
        // definitely assigned at the return statement after the try.
        boolean _EJS_result = false;
        // A new support object is made per call and passed to both preInvoke and postInvoke, so
        // the outcome recorded by this call's catch clauses is the one postInvoke receives.
        com.ibm.ejs.container.EJSDeployedSupport _EJS_s = new com.ibm.ejs.container.EJSDeployedSupport();
        try {
            // Because preInvoke runs inside the try, a failure there still goes through the catch
            // clauses, and the finally block still calls postInvoke. If the returned object is not
            // a UserManagerBean, the ClassCastException reaches the Throwable clause and the
            // caller gets a RemoteException.
            UserManagerBean _EJS_EJB = (UserManagerBean) super.container.preInvoke(this, 0, _EJS_s);
            // The four arguments are forwarded positionally with no checks here, so any null or
            // empty-string handling is left to the LocalUserManager implementation.
            _EJS_result = ((LocalUserManager) _EJS_EJB).addService(_ejs_p0, _ejs_p1, _ejs_p2, _ejs_p3);
        } catch (RemoteException ex) {
            _EJS_s.setUncheckedException(ex);
        } catch (CataInsufficientPrivilegeException ex) {
            // The same exception instance the bean threw is rethrown after being marked as
            // checked, so the caller can catch CataInsufficientPrivilegeException directly.
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataNotFoundException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (ServiceException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (TXSerializedAccessException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataSecurityException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            _EJS_s.setUncheckedException(ex);
            // Keeps the original Throwable as the cause, so a caller can reach it through
            // getCause; the message text is the same fixed string in every method.
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            // Runs on normal return, on rethrow and on wrap alike. The integer must match the one
            // given to preInvoke in this method (0 here).
            super.container.postInvoke(this, 0, _EJS_s);
        }
        // Reached only after the finally block has called postInvoke, so the container's post-call
        // step completes before the value goes back to the caller.
        return _EJS_result;
    }
    
    /**
     * Uses integer 1 and passes through four application exception types. An exception from the
     * bean outside that list arrives at the caller as a RemoteException.
     */
    public boolean changePassword(CataPrincipal _ejs_p0, String _ejs_p1, String _ejs_p2, String _ejs_p3) throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataSecurityException, TXSerializedAccessException {
        boolean _EJS_result = false;
        com.ibm.ejs.container.EJSDeployedSupport _EJS_s = new com.ibm.ejs.container.EJSDeployedSupport();
        try {
            UserManagerBean _EJS_EJB = (UserManagerBean) super.container.preInvoke(this, 1, _EJS_s);
            // The three String arguments are forwarded in positional order, so reordering _ejs_p1,
            // _ejs_p2 and _ejs_p3 would still compile but hand values to the wrong bean
            // parameters.
            _EJS_result = ((LocalUserManager) _EJS_EJB).changePassword(_ejs_p0, _ejs_p1, _ejs_p2, _ejs_p3);
        } catch (RemoteException ex) {
            _EJS_s.setUncheckedException(ex);
        } catch (CataInsufficientPrivilegeException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataNotFoundException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (TXSerializedAccessException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataSecurityException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            _EJS_s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            super.container.postInvoke(this, 1, _EJS_s);
        }
        return _EJS_result;
    }
    
    /**
     * Uses integer 2. Unlike its neighbours it lists no TXSerializedAccessException, so only the
     * three Cata types shown are passed through unchanged.
     */
    public boolean checkChallenge(CataPrincipal _ejs_p0, String _ejs_p1, String _ejs_p2) throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataSecurityException {
        boolean _EJS_result = false;
        com.ibm.ejs.container.EJSDeployedSupport _EJS_s = new com.ibm.ejs.container.EJSDeployedSupport();
        try {
            UserManagerBean _EJS_EJB = (UserManagerBean) super.container.preInvoke(this, 2, _EJS_s);
            // The boolean comes straight from the bean; this wrapper adds no logic of its own to
            // the result.
            _EJS_result = ((LocalUserManager) _EJS_EJB).checkChallenge(_ejs_p0, _ejs_p1, _ejs_p2);
        } catch (RemoteException ex) {
            _EJS_s.setUncheckedException(ex);
        } catch (CataInsufficientPrivilegeException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataNotFoundException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataSecurityException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            _EJS_s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            super.container.postInvoke(this, 2, _EJS_s);
        }
        return _EJS_result;
    }
    
    /**
     * Uses integer 3 and has the same set of passed-through types as addService, but takes one
     * String fewer.
     */
    public boolean removeService(CataPrincipal _ejs_p0, PersonKey _ejs_p1, String _ejs_p2) throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, ServiceException, CataSecurityException, TXSerializedAccessException {
        boolean _EJS_result = false;
        com.ibm.ejs.container.EJSDeployedSupport _EJS_s = new com.ibm.ejs.container.EJSDeployedSupport();
        try {
            UserManagerBean _EJS_EJB = (UserManagerBean) super.container.preInvoke(this, 3, _EJS_s);
            // Arguments are forwarded in the order received; the PersonKey is the second argument,
            // as in addService.
            _EJS_result = ((LocalUserManager) _EJS_EJB).removeService(_ejs_p0, _ejs_p1, _ejs_p2);
        } catch (RemoteException ex) {
            _EJS_s.setUncheckedException(ex);
        } catch (CataInsufficientPrivilegeException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataNotFoundException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (ServiceException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (TXSerializedAccessException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataSecurityException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            _EJS_s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            super.container.postInvoke(this, 3, _EJS_s);
        }
        return _EJS_result;
    }
    
    /**
     * Uses integer 4. Among methods that return a value, it passes through the most checked types:
     * seven besides RemoteException.
     */
    public PersonKey createUser(CataPrincipal _ejs_p0, User _ejs_p1) throws RemoteException, CataInsufficientPrivilegeException, CataNullFieldException, CataDuplicateException, CataInvalidDataException, ServiceException, CataSecurityException, TXSerializedAccessException {
        // Stays null unless the bean call returns normally and assigns the key it produced.
        PersonKey _EJS_result = null;
        com.ibm.ejs.container.EJSDeployedSupport _EJS_s = new com.ibm.ejs.container.EJSDeployedSupport();
        try {
            UserManagerBean _EJS_EJB = (UserManagerBean) super.container.preInvoke(this, 4, _EJS_s);
            // The User object is handed to the bean as is; this wrapper neither reads nor
            // validates its fields.
            _EJS_result = ((LocalUserManager) _EJS_EJB).createUser(_ejs_p0, _ejs_p1);
        } catch (RemoteException ex) {
            _EJS_s.setUncheckedException(ex);
        } catch (CataInsufficientPrivilegeException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataNullFieldException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataDuplicateException ex) {
            // Like every checked clause in this class, it records the exception on the support
            // object before rethrowing, so postInvoke sees a checked outcome instead of a clean
            // return.
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataInvalidDataException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (ServiceException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (TXSerializedAccessException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataSecurityException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            _EJS_s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            super.container.postInvoke(this, 4, _EJS_s);
        }
        return _EJS_result;
    }
    
    /**
     * Overloaded with the String version below. Java chooses between them by the static type of
     * the second argument, so findUser(principal, null) does not compile because both overloads
     * apply and neither is more specific.
     */
    public User findUser(CataPrincipal _ejs_p0, PersonKey _ejs_p1) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException {
        User _EJS_result = null;
        com.ibm.ejs.container.EJSDeployedSupport _EJS_s = new com.ibm.ejs.container.EJSDeployedSupport();
        try {
            // Each overload keeps its own integer: 5 here and 6 for the String form. Both
            // preInvoke and postInvoke in this method use 5.
            UserManagerBean _EJS_EJB = (UserManagerBean) super.container.preInvoke(this, 5, _EJS_s);
            _EJS_result = ((LocalUserManager) _EJS_EJB).findUser(_ejs_p0, _ejs_p1);
        } catch (RemoteException ex) {
            _EJS_s.setUncheckedException(ex);
        } catch (CataInsufficientPrivilegeException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataSecurityException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            _EJS_s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            super.container.postInvoke(this, 5, _EJS_s);
        }
        return _EJS_result;
    }
    
    /**
     * Differs from the PersonKey overload only in the second argument's type and in using integer
     * 6.
     */
    public User findUser(CataPrincipal _ejs_p0, String _ejs_p1) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException {
        User _EJS_result = null;
        com.ibm.ejs.container.EJSDeployedSupport _EJS_s = new com.ibm.ejs.container.EJSDeployedSupport();
        try {
            UserManagerBean _EJS_EJB = (UserManagerBean) super.container.preInvoke(this, 6, _EJS_s);
            // Because _ejs_p1 is declared as a String, this resolves to the bean's String overload
            // of findUser, not the PersonKey one.
            _EJS_result = ((LocalUserManager) _EJS_EJB).findUser(_ejs_p0, _ejs_p1);
        } catch (RemoteException ex) {
            _EJS_s.setUncheckedException(ex);
        } catch (CataInsufficientPrivilegeException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataSecurityException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            _EJS_s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            super.container.postInvoke(this, 6, _EJS_s);
        }
        return _EJS_result;
    }
    
    /**
     * Uses integer 7. The PersonKey array is passed through by reference, so a null or empty array
     * reaches the bean unchanged.
     */
    public User[] findUsers(CataPrincipal _ejs_p0, PersonKey[] _ejs_p1) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException {
        User[] _EJS_result = null;
        com.ibm.ejs.container.EJSDeployedSupport _EJS_s = new com.ibm.ejs.container.EJSDeployedSupport();
        try {
            UserManagerBean _EJS_EJB = (UserManagerBean) super.container.preInvoke(this, 7, _EJS_s);
            // The returned array's length and contents are whatever the bean produces; no check is
            // made here that it matches the input array.
            _EJS_result = ((LocalUserManager) _EJS_EJB).findUsers(_ejs_p0, _ejs_p1);
        } catch (RemoteException ex) {
            _EJS_s.setUncheckedException(ex);
        } catch (CataInsufficientPrivilegeException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataSecurityException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            _EJS_s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            super.container.postInvoke(this, 7, _EJS_s);
        }
        return _EJS_result;
    }
    
    /**
     * Uses integer 8 and returns the String the bean produces. The same four application exception
     * types as changePassword pass through.
     */
    public String createTempPassword(CataPrincipal _ejs_p0, String _ejs_p1) throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataSecurityException, TXSerializedAccessException {
        String _EJS_result = null;
        com.ibm.ejs.container.EJSDeployedSupport _EJS_s = new com.ibm.ejs.container.EJSDeployedSupport();
        try {
            UserManagerBean _EJS_EJB = (UserManagerBean) super.container.preInvoke(this, 8, _EJS_s);
            _EJS_result = ((LocalUserManager) _EJS_EJB).createTempPassword(_ejs_p0, _ejs_p1);
        } catch (RemoteException ex) {
            _EJS_s.setUncheckedException(ex);
        } catch (CataInsufficientPrivilegeException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataNotFoundException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (TXSerializedAccessException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataSecurityException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            _EJS_s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            super.container.postInvoke(this, 8, _EJS_s);
        }
        return _EJS_result;
    }
    
    /**
     * Takes no principal and declares only RemoteException. Every bean failure therefore goes
     * through the Throwable clause and is recorded as unchecked, never as checked.
     */
    public String[] getCompanyTypeList() throws RemoteException {
        String[] _EJS_result = null;
        com.ibm.ejs.container.EJSDeployedSupport _EJS_s = new com.ibm.ejs.container.EJSDeployedSupport();
        try {
            UserManagerBean _EJS_EJB = (UserManagerBean) super.container.preInvoke(this, 9, _EJS_s);
            // The array comes from the bean unchanged; this wrapper does not check whether it is
            // null or empty.
            _EJS_result = ((LocalUserManager) _EJS_EJB).getCompanyTypeList();
        } catch (RemoteException ex) {
            _EJS_s.setUncheckedException(ex);
        } catch (Throwable ex) {
            _EJS_s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            super.container.postInvoke(this, 9, _EJS_s);
        }
        return _EJS_result;
    }
    
    /**
     * Uses integer 10 and mirrors getCompanyTypeList, with no arguments and RemoteException as its
     * only declared exception.
     */
    public String[] getJobTypeList() throws RemoteException {
        String[] _EJS_result = null;
        com.ibm.ejs.container.EJSDeployedSupport _EJS_s = new com.ibm.ejs.container.EJSDeployedSupport();
        try {
            UserManagerBean _EJS_EJB = (UserManagerBean) super.container.preInvoke(this, 10, _EJS_s);
            _EJS_result = ((LocalUserManager) _EJS_EJB).getJobTypeList();
        } catch (RemoteException ex) {
            _EJS_s.setUncheckedException(ex);
        } catch (Throwable ex) {
            _EJS_s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            super.container.postInvoke(this, 10, _EJS_s);
        }
        return _EJS_result;
    }
    
    /**
     * Uses integer 11. The String array returned by the bean is passed back without any length
     * check.
     */
    public String[] getServiceLoginPasswordPair(CataPrincipal _ejs_p0, PersonKey _ejs_p1, String _ejs_p2) throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataSecurityException {
        String[] _EJS_result = null;
        com.ibm.ejs.container.EJSDeployedSupport _EJS_s = new com.ibm.ejs.container.EJSDeployedSupport();
        try {
            UserManagerBean _EJS_EJB = (UserManagerBean) super.container.preInvoke(this, 11, _EJS_s);
            _EJS_result = ((LocalUserManager) _EJS_EJB).getServiceLoginPasswordPair(_ejs_p0, _ejs_p1, _ejs_p2);
        } catch (RemoteException ex) {
            _EJS_s.setUncheckedException(ex);
        } catch (CataInsufficientPrivilegeException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataNotFoundException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataSecurityException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            _EJS_s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            super.container.postInvoke(this, 11, _EJS_s);
        }
        return _EJS_result;
    }
    
    /**
     * Uses integer 12. This one-argument overload lets only CataInsufficientPrivilegeException
     * through unchanged, while the PersonKey overload at 13 also passes CataNotFoundException and
     * CataSecurityException.
     */
    public Enumeration getServiceList(CataPrincipal _ejs_p0) throws RemoteException, CataInsufficientPrivilegeException {
        Enumeration _EJS_result = null;
        com.ibm.ejs.container.EJSDeployedSupport _EJS_s = new com.ibm.ejs.container.EJSDeployedSupport();
        try {
            UserManagerBean _EJS_EJB = (UserManagerBean) super.container.preInvoke(this, 12, _EJS_s);
            // Resolves to the bean's single-argument getServiceList, chosen by argument count
            // rather than by type.
            _EJS_result = ((LocalUserManager) _EJS_EJB).getServiceList(_ejs_p0);
        } catch (RemoteException ex) {
            _EJS_s.setUncheckedException(ex);
        } catch (CataInsufficientPrivilegeException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            _EJS_s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            super.container.postInvoke(this, 12, _EJS_s);
        }
        return _EJS_result;
    }
    
    /**
     * Uses integer 13. It differs from the previous overload by taking the PersonKey and by
     * passing through two more exception types.
     */
    public Enumeration getServiceList(CataPrincipal _ejs_p0, PersonKey _ejs_p1) throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataSecurityException {
        Enumeration _EJS_result = null;
        com.ibm.ejs.container.EJSDeployedSupport _EJS_s = new com.ibm.ejs.container.EJSDeployedSupport();
        try {
            UserManagerBean _EJS_EJB = (UserManagerBean) super.container.preInvoke(this, 13, _EJS_s);
            _EJS_result = ((LocalUserManager) _EJS_EJB).getServiceList(_ejs_p0, _ejs_p1);
        } catch (RemoteException ex) {
            _EJS_s.setUncheckedException(ex);
        } catch (CataInsufficientPrivilegeException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataNotFoundException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataSecurityException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            _EJS_s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            super.container.postInvoke(this, 13, _EJS_s);
        }
        return _EJS_result;
    }
    
    /**
     * Uses integer 14. It takes no arguments, and any bean failure comes out as a RemoteException.
     */
    public Enumeration getTimeZoneList() throws RemoteException {
        Enumeration _EJS_result = null;
        com.ibm.ejs.container.EJSDeployedSupport _EJS_s = new com.ibm.ejs.container.EJSDeployedSupport();
        try {
            UserManagerBean _EJS_EJB = (UserManagerBean) super.container.preInvoke(this, 14, _EJS_s);
            // The Enumeration is returned exactly as the bean gives it; this wrapper does not
            // traverse it.
            _EJS_result = ((LocalUserManager) _EJS_EJB).getTimeZoneList();
        } catch (RemoteException ex) {
            _EJS_s.setUncheckedException(ex);
        } catch (Throwable ex) {
            _EJS_s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            super.container.postInvoke(this, 14, _EJS_s);
        }
        return _EJS_result;
    }
    
    /**
     * Uses integer 15. The Hashtable from the bean is returned without inspection, so its keys and
     * values are defined by the bean.
     */
    public Hashtable getServiceLoginPasswordPairList(CataPrincipal _ejs_p0, PersonKey _ejs_p1) throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataSecurityException {
        Hashtable _EJS_result = null;
        com.ibm.ejs.container.EJSDeployedSupport _EJS_s = new com.ibm.ejs.container.EJSDeployedSupport();
        try {
            UserManagerBean _EJS_EJB = (UserManagerBean) super.container.preInvoke(this, 15, _EJS_s);
            _EJS_result = ((LocalUserManager) _EJS_EJB).getServiceLoginPasswordPairList(_ejs_p0, _ejs_p1);
        } catch (RemoteException ex) {
            _EJS_s.setUncheckedException(ex);
        } catch (CataInsufficientPrivilegeException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataNotFoundException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataSecurityException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            _EJS_s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            super.container.postInvoke(this, 15, _EJS_s);
        }
        return _EJS_result;
    }
    
    /**
     * Uses integer 16. Apart from RemoteException, only CataSecurityException is passed through
     * unchanged; anything else from the bean is wrapped.
     */
    public List getCountryList() throws RemoteException, CataSecurityException {
        List _EJS_result = null;
        com.ibm.ejs.container.EJSDeployedSupport _EJS_s = new com.ibm.ejs.container.EJSDeployedSupport();
        try {
            UserManagerBean _EJS_EJB = (UserManagerBean) super.container.preInvoke(this, 16, _EJS_s);
            _EJS_result = ((LocalUserManager) _EJS_EJB).getCountryList();
        } catch (RemoteException ex) {
            _EJS_s.setUncheckedException(ex);
        } catch (CataSecurityException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            _EJS_s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            super.container.postInvoke(this, 16, _EJS_s);
        }
        return _EJS_result;
    }
    
    /**
     * Uses integer 17, and unlike the other methods it writes the exception types with full
     * package names. These name the same classes as the imports.
     */
    public Map getCountries() throws com.ellavia.memsvc.CataSecurityException, java.rmi.RemoteException {
        Map _EJS_result = null;
        com.ibm.ejs.container.EJSDeployedSupport _EJS_s = new com.ibm.ejs.container.EJSDeployedSupport();
        try {
            UserManagerBean _EJS_EJB = (UserManagerBean) super.container.preInvoke(this, 17, _EJS_s);
            _EJS_result = ((LocalUserManager) _EJS_EJB).getCountries();
        } catch (com.ellavia.memsvc.CataSecurityException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            _EJS_s.setUncheckedException(ex);
        } catch (Throwable ex) {
            _EJS_s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            super.container.postInvoke(this, 17, _EJS_s);
        }
        return _EJS_result;
    }
    
    /**
     * Uses integer 18. The Set returned by the bean comes back as is, and the String argument is
     * forwarded without checks.
     */
    public Set getPreferences(CataPrincipal _ejs_p0, String _ejs_p1) throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataSecurityException {
        Set _EJS_result = null;
        com.ibm.ejs.container.EJSDeployedSupport _EJS_s = new com.ibm.ejs.container.EJSDeployedSupport();
        try {
            UserManagerBean _EJS_EJB = (UserManagerBean) super.container.preInvoke(this, 18, _EJS_s);
            _EJS_result = ((LocalUserManager) _EJS_EJB).getPreferences(_ejs_p0, _ejs_p1);
        } catch (RemoteException ex) {
            _EJS_s.setUncheckedException(ex);
        } catch (CataInsufficientPrivilegeException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataNotFoundException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataSecurityException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            _EJS_s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            super.container.postInvoke(this, 18, _EJS_s);
        }
        return _EJS_result;
    }
    
    /**
     * Uses integer 19. A void method needs no result variable, but postInvoke still runs in the
     * finally block before control returns.
     */
    public void deleteUser(CataPrincipal _ejs_p0, PersonKey _ejs_p1) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException {
        com.ibm.ejs.container.EJSDeployedSupport _EJS_s = new com.ibm.ejs.container.EJSDeployedSupport();
        try {
            // The bean instance is used only for this one call and is not kept by the wrapper
            // after postInvoke.
            UserManagerBean _EJS_EJB = (UserManagerBean) super.container.preInvoke(this, 19, _EJS_s);
            ((LocalUserManager) _EJS_EJB).deleteUser(_ejs_p0, _ejs_p1);
        } catch (RemoteException ex) {
            _EJS_s.setUncheckedException(ex);
        } catch (CataInsufficientPrivilegeException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (TXSerializedAccessException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataSecurityException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            _EJS_s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            super.container.postInvoke(this, 19, _EJS_s);
        }
    }
    
    /**
     * Uses integer 20. It is the String overload of deleteUser, so the same null-literal ambiguity
     * as findUser applies to its second argument.
     */
    public void deleteUser(CataPrincipal _ejs_p0, String _ejs_p1) throws RemoteException, CataInsufficientPrivilegeException, CataSecurityException, TXSerializedAccessException {
        com.ibm.ejs.container.EJSDeployedSupport _EJS_s = new com.ibm.ejs.container.EJSDeployedSupport();
        try {
            UserManagerBean _EJS_EJB = (UserManagerBean) super.container.preInvoke(this, 20, _EJS_s);
            ((LocalUserManager) _EJS_EJB).deleteUser(_ejs_p0, _ejs_p1);
        } catch (RemoteException ex) {
            _EJS_s.setUncheckedException(ex);
        } catch (CataInsufficientPrivilegeException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (TXSerializedAccessException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataSecurityException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            _EJS_s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            super.container.postInvoke(this, 20, _EJS_s);
        }
    }
    
    /**
     * Uses integer 21. Like removeService it passes through ServiceException, but it returns
     * nothing to report whether any service was removed.
     */
    public void removeAllServices(CataPrincipal _ejs_p0, PersonKey _ejs_p1) throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, ServiceException, CataSecurityException, TXSerializedAccessException {
        com.ibm.ejs.container.EJSDeployedSupport _EJS_s = new com.ibm.ejs.container.EJSDeployedSupport();
        try {
            UserManagerBean _EJS_EJB = (UserManagerBean) super.container.preInvoke(this, 21, _EJS_s);
            ((LocalUserManager) _EJS_EJB).removeAllServices(_ejs_p0, _ejs_p1);
        } catch (RemoteException ex) {
            _EJS_s.setUncheckedException(ex);
        } catch (CataInsufficientPrivilegeException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataNotFoundException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (ServiceException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (TXSerializedAccessException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataSecurityException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            _EJS_s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            super.container.postInvoke(this, 21, _EJS_s);
        }
    }
    
    /**
     * Uses integer 22. The Map is forwarded by reference, and its entries are neither read nor
     * validated here.
     */
    public void setPreferences(CataPrincipal _ejs_p0, String _ejs_p1, java.util.Map _ejs_p2) throws RemoteException, CataInsufficientPrivilegeException, CataNotFoundException, CataSecurityException {
        com.ibm.ejs.container.EJSDeployedSupport _EJS_s = new com.ibm.ejs.container.EJSDeployedSupport();
        try {
            UserManagerBean _EJS_EJB = (UserManagerBean) super.container.preInvoke(this, 22, _EJS_s);
            ((LocalUserManager) _EJS_EJB).setPreferences(_ejs_p0, _ejs_p1, _ejs_p2);
        } catch (RemoteException ex) {
            _EJS_s.setUncheckedException(ex);
        } catch (CataInsufficientPrivilegeException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataNotFoundException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataSecurityException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            _EJS_s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            super.container.postInvoke(this, 22, _EJS_s);
        }
    }
    
    /**
     * Uses integer 23. It catches CataNotFoundException before CataInsufficientPrivilegeException,
     * the reverse of changePassword. Since both orders appear in this class, the two types are
     * unrelated, and the order has no effect.
     */
    public void setTempPassword(CataPrincipal _ejs_p0, String _ejs_p1, String _ejs_p2) throws RemoteException, CataNotFoundException, CataInsufficientPrivilegeException, CataSecurityException {
        com.ibm.ejs.container.EJSDeployedSupport _EJS_s = new com.ibm.ejs.container.EJSDeployedSupport();
        try {
            UserManagerBean _EJS_EJB = (UserManagerBean) super.container.preInvoke(this, 23, _EJS_s);
            ((LocalUserManager) _EJS_EJB).setTempPassword(_ejs_p0, _ejs_p1, _ejs_p2);
        } catch (RemoteException ex) {
            // Because this method is void, no default result is involved once this clause has run.
            _EJS_s.setUncheckedException(ex);
        } catch (CataNotFoundException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataInsufficientPrivilegeException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataSecurityException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            _EJS_s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            super.container.postInvoke(this, 23, _EJS_s);
        }
    }
    
    /**
     * Uses integer 24. It passes through eight checked types besides RemoteException, more than
     * any other method in this class.
     */
    public void updateUser(CataPrincipal _ejs_p0, User _ejs_p1) throws RemoteException, CataNullFieldException, CataNotFoundException, CataInsufficientPrivilegeException, CataInvalidDataException, CataDuplicateException, ServiceException, CataSecurityException, TXSerializedAccessException {
        com.ibm.ejs.container.EJSDeployedSupport _EJS_s = new com.ibm.ejs.container.EJSDeployedSupport();
        try {
            UserManagerBean _EJS_EJB = (UserManagerBean) super.container.preInvoke(this, 24, _EJS_s);
            ((LocalUserManager) _EJS_EJB).updateUser(_ejs_p0, _ejs_p1);
        } catch (RemoteException ex) {
            _EJS_s.setUncheckedException(ex);
        } catch (CataNullFieldException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataNotFoundException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataInsufficientPrivilegeException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataInvalidDataException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataDuplicateException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (ServiceException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (TXSerializedAccessException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (CataSecurityException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            _EJS_s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            // Integers 0 through 24 each belong to exactly one method in this class, and each
            // method passes its own value to both preInvoke and postInvoke.
            super.container.postInvoke(this, 24, _EJS_s);
        }
    }
}
