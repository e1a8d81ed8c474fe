/*
 * Stand-in for IBM WebSphere's com.ibm.ejs.container.EJSDeployedSupport: the per-call record
 * that a generated wrapper passes to preInvoke and postInvoke and fills with the outcome.
 */
package com.ibm.ejs.container;

import java.rmi.RemoteException;

/**
 * Outcome of one wrapper call. preInvoke keeps here the bean instance it handed out, so that
 * postInvoke can give it back to the pool, or drop it after an unchecked failure.
 */
public class EJSDeployedSupport
{
    Object bean;

    private Exception checkedException;

    private Throwable uncheckedException;

    public EJSDeployedSupport()
    {
    }

    /**
     * Records an application exception; the wrapper rethrows it itself.
     */
    public void setCheckedException(Exception ex)
    {
        checkedException = ex;
    }

    /**
     * Records a system failure. A RemoteException is thrown on to the caller here, since the
     * wrappers only record it and fall through; anything else the wrapper wraps and throws.
     */
    public void setUncheckedException(Throwable ex) throws RemoteException
    {
        uncheckedException = ex;
        if (ex instanceof RemoteException)
            throw (RemoteException) ex;
    }

    Throwable getUncheckedException()
    {
        return uncheckedException;
    }
}
