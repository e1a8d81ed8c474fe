package com.ellavia.memsvc.impl;

import com.ellavia.memsvc.AccessControlManager;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.MembershipServicesFactory;
import com.ellavia.memsvc.Organization;
import com.ellavia.memsvc.OrganizationKey;
import com.ellavia.memsvc.PersonKey;
import com.ellavia.memsvc.SecurityContext;

import standin.TestServer;

/**
 * Data of the access control tests: the started server, the system context, and organizations
 * and users with unique names, made through the factory's managers.
 */
class AclFixture {

    static int count;

    /** A name unique in the shared test database */
    static synchronized String unique(String prefix) {
        return prefix + System.currentTimeMillis() % 1000000 + "_" + (++count);
    }

    static SecurityContext system() throws Exception {
        TestServer.start();
        return MemsvcContext.getSystemSecurityContext();
    }

    static AccessControlManager admin() throws Exception {
        SecurityContext sys = system();
        return MembershipServicesFactory.getInstance().getAccessControlManager(sys);
    }

    static OrganizationKey createOrg(String name) throws Exception {
        Organization org = new Organization(null);
        org.setName(name);
        org.setDescription("test organization");
        return admin().createOrganization(org);
    }

    /** A new user of the organization, as its principal */
    static CataPrincipal createUser(String orgName) throws Exception {
        CataUser user = new CataUser(null);
        user.login = unique("u");
        user.password = "secret1";
        user.firstName = "Test";
        user.lastName = "User";
        user.email = user.login + "@localhost";
        user.org = orgName;
        user.timeZone = "PST";
        user.locale = "en_US";
        SecurityContext sys = system();
        PersonKey key = MembershipServicesFactory.getInstance().getUserManager(sys).createUser(user);
        return admin().getPrincipal(key);
    }

    /** The security context of a principal, as a login hands it out */
    static SecurityContext context(CataPrincipal p) {
        return new HDSSecurityContext(p);
    }
}
