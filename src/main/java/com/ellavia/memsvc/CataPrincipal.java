package com.ellavia.memsvc;

import java.io.Serializable;

/**
 * An authenticated user as the services see it: the user's key, login and organization. It
 * travels by value to remote clients.
 */
public interface CataPrincipal extends Serializable {

    public String getLogin();

    public OrganizationKey getOrgKey();

    public PersonKey getPersonKey();
}
