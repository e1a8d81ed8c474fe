/*
 * Stand-in for IBM WebSphere's com.ibm.ejs.container.EJSWrapper, the superclass of the
 * generated EJSRemoteStateless* wrappers. Only what the wrappers and the IIOP ties use: the
 * container field and the javax.ejb.EJBObject operations of a stateless session object.
 */
package com.ibm.ejs.container;

import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteObject;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

/**
 * Base of the home and remote wrappers. The wrapper is not itself an EJBObject: a remote wrapper
 * gets that type from its remote interface, a home wrapper from its home interface, so a wrapper
 * exported with RMI shows only the interface it was generated for.
 */
public class EJSWrapper
{
    /**
     * The container the wrapper was deployed in; set by EJSContainer.
     */
    protected EJSContainer container;

    public EJSWrapper()
    {
    }

    public EJBHome getEJBHome() throws RemoteException
    {
        return container.getEJBHome();
    }

    /**
     * A session object has no primary key.
     */
    public Object getPrimaryKey() throws RemoteException
    {
        throw new RemoteException("a session object has no primary key");
    }

    /**
     * A stateless session object is not bound to a bean instance, so nothing is removed.
     */
    public void remove() throws RemoteException, RemoveException
    {
    }

    public Handle getHandle() throws RemoteException
    {
        return new ObjectHandle((EJBObject) this);
    }

    /**
     * Objects of one stateless home are identical. A reference that came in over RMI is a stub,
     * compared with the stub of this wrapper.
     */
    public boolean isIdentical(EJBObject o) throws RemoteException
    {
        if (o == this)
            return true;
        if (o instanceof EJSWrapper)
            return ((EJSWrapper) o).container == container;
        if (o == null)
            return false;
        try
        {
            return o.equals(RemoteObject.toStub((Remote) this));
        }
        catch (NoSuchObjectException ex)
        {
            // this wrapper is not exported, so no stub can refer to it
            return false;
        }
    }

    /**
     * Handle of a session object: keeps the object reference, which RMI sends as its stub.
     */
    static class ObjectHandle implements Handle
    {
        private static final long serialVersionUID = 4022571393815536071L;

        private EJBObject object;

        ObjectHandle(EJBObject object)
        {
            this.object = object;
        }

        public EJBObject getEJBObject() throws RemoteException
        {
            return object;
        }
    }
}
