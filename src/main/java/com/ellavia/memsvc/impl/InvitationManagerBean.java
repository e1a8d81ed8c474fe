/*
 * Stateful EJB session bean whose working state is the SessionContext the container passes to
 * setSessionContext. Its activation, removal and passivation callbacks do nothing, so the
 * container needs no extra steps around those lifecycle events.
 */
package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.User;
import com.ellavia.memsvc.UserSession;
import com.ellavia.memsvc.util.Activation;
import com.ellavia.memsvc.util.Invitation;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class InvitationManagerBean implements SessionBean {

    /**
     * Container-supplied context, assigned only through setSessionContext.
     */
    private SessionContext ctx;
    private PersonKey uid;
    
    public boolean activateUser(PersonKey regid) 
    throws RemoteException, Exception {
        return false;
    }

    public void activateUserAccount(PersonKey uid,
                                    Activation act,
                                    String login)
    throws RemoteException, Exception {
    }
    
    public Invitation inviteUser(OrganizationKey oid,
                                 String email) 
    throws RemoteException, Exception {
        return null;
    }
        
    
    
    public void ejbActivate() {
    }


    public void ejbRemove() {
    }


    public void ejbPassivate() {
    }

    public void setSessionContext (SessionContext ctx)
    {
        // The EJB session contract has the container call this before ejbCreate, so the context is
        // already set when creation runs.
        this.ctx= ctx;    
    }
    
    public void ejbCreate (UserSession usrSess) 
    throws javax.ejb.CreateException, RemoteException
    {
        throw new CreateException("Not implemented yet");
    }
    public Invitation inviteUser(String email) 
    throws RemoteException, Exception {
        return null;
    }

    public List inviteUser(List emailList) 
    throws RemoteException, Exception {
        return null;
    }

    public Activation registerUser(User user,Invitation inv) 
    throws RemoteException, Exception {
        return null;
    }
}
