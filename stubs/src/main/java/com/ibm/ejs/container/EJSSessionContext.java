/*
 * Stand-in for the javax.ejb.SessionContext that IBM WebSphere's EJB container gives a
 * stateless session bean. It runs no container transactions: the beans are deployed with
 * bean-managed transactions, so getUserTransaction hands out a UserTransaction and
 * getRollbackOnly and setRollbackOnly throw IllegalStateException, and the beans commit and roll
 * back their own connections.
 */
package com.ibm.ejs.container;

import java.security.Identity;
import java.security.Principal;
import java.util.Map;
import java.util.Properties;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.SessionContext;
import javax.ejb.TimerService;
import javax.transaction.UserTransaction;
import javax.xml.rpc.handler.MessageContext;

/**
 * Session context of the bean instances of one EJSContainer. Only the home and the session
 * object are known; every other service is not offered by this container.
 */
public class EJSSessionContext implements SessionContext
{
    private EJSContainer container;

    public EJSSessionContext(EJSContainer container)
    {
        this.container = container;
    }

    public EJBHome getEJBHome()
    {
        return container.getEJBHome();
    }

    public EJBObject getEJBObject()
    {
        return container.getEJBObject();
    }

    /**
     * There is no container transaction to mark.
     */
    public boolean getRollbackOnly()
    {
        throw new IllegalStateException("no container-managed transaction");
    }

    public void setRollbackOnly()
    {
        throw new IllegalStateException("no container-managed transaction");
    }

    public EJBLocalHome getEJBLocalHome()
    {
        throw new IllegalStateException("the bean has no local home");
    }

    public EJBLocalObject getEJBLocalObject()
    {
        throw new IllegalStateException("the bean has no local view");
    }

    public Properties getEnvironment()
    {
        throw new UnsupportedOperationException("getEnvironment");
    }

    public Identity getCallerIdentity()
    {
        throw new UnsupportedOperationException("getCallerIdentity");
    }

    public boolean isCallerInRole(Identity role)
    {
        throw new UnsupportedOperationException("isCallerInRole");
    }

    public Principal getCallerPrincipal()
    {
        throw new IllegalStateException("no security service");
    }

    public boolean isCallerInRole(String roleName)
    {
        throw new IllegalStateException("no security service");
    }

    public UserTransaction getUserTransaction()
    {
        return userTransaction;
    }

    /**
     * The beans commit and roll back their own connections and never use it, so none of its
     * methods is offered.
     */
    private UserTransaction userTransaction = new UserTransaction()
    {
        public void begin()
        {
            throw new UnsupportedOperationException("begin");
        }

        public void commit()
        {
            throw new UnsupportedOperationException("commit");
        }

        public void rollback()
        {
            throw new UnsupportedOperationException("rollback");
        }

        public void setRollbackOnly()
        {
            throw new UnsupportedOperationException("setRollbackOnly");
        }

        public int getStatus()
        {
            throw new UnsupportedOperationException("getStatus");
        }

        public void setTransactionTimeout(int seconds)
        {
            throw new UnsupportedOperationException("setTransactionTimeout");
        }
    };

    public TimerService getTimerService()
    {
        throw new IllegalStateException("no timer service");
    }

    public Object lookup(String name)
    {
        throw new IllegalArgumentException("no environment entry " + name);
    }

    public Map getContextData()
    {
        throw new IllegalStateException("no context data");
    }

    public MessageContext getMessageContext()
    {
        throw new IllegalStateException("not a web service call");
    }

    public Object getBusinessObject(Class businessInterface)
    {
        throw new IllegalStateException("the bean has no business interface");
    }

    public Class getInvokedBusinessInterface()
    {
        throw new IllegalStateException("the bean has no business interface");
    }

    public boolean wasCancelCalled()
    {
        throw new IllegalStateException("not an asynchronous call");
    }
}
