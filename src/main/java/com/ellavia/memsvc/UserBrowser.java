package com.ellavia.memsvc;

import java.sql.Date;
import java.util.List;

/**
 * Browses users.
 */
public interface UserBrowser extends ObjectBrowser {

    public List getUserList() throws CataInsufficientPrivilegeException, CataSecurityException;

    /**
     * Keeps only users created within the interval; a null bound leaves that side open.
     */
    public void setCreationTimeInterval(Date start, Date stop);
}
