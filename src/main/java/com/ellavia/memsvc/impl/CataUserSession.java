package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.UserSession;

/**
 * CataUserSession 
 * keeps track of user active context.
 *
 */

class CataUserSession extends HDSSecurityContext implements UserSession {

    /**
     * Only code in this package can create a session for a principal.
     */
    CataUserSession(CataPrincipal user) {
        super(user);
    }

}
