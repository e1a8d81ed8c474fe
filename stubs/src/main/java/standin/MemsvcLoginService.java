/*
 * Stand-in for the application server's user registry (WebSphere's security): the web
 * container authenticates members with the login and password checked by the membership
 * service's own LoginContext. Every member has the role "member"; Ellavia administrators also
 * have "admin".
 */
package standin;

import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.MembershipServicesFactory;
import com.ellavia.memsvc.SecurityContext;
import com.ellavia.memsvc.impl.util.CataSignature;

import java.io.Serializable;
import java.security.Principal;

import javax.security.auth.Subject;
import javax.servlet.ServletRequest;

import org.eclipse.jetty.security.DefaultIdentityService;
import org.eclipse.jetty.security.IdentityService;
import org.eclipse.jetty.security.LoginService;
import org.eclipse.jetty.server.UserIdentity;

/**
 * MemsvcLoginService is the Jetty login service of the realm "memsvc".
 */
public class MemsvcLoginService implements LoginService {

    private IdentityService identityService = new DefaultIdentityService();

    /** A member as the web container knows it: the login */
    static class Member implements Principal, Serializable {
        private String login;

        Member(String login) {
            this.login = login;
        }

        public String getName() {
            return login;
        }

        public String toString() {
            return login;
        }
    }

    public String getName() {
        return "memsvc";
    }

    /**
     * @return the member's identity, or null when the login or password is wrong
     */
    public UserIdentity login(String username, Object credentials, ServletRequest request) {
        if (username == null || credentials == null)
            return null;
        try {
            MembershipServicesFactory factory = MembershipServicesFactory.getInstance();
            SecurityContext ctx = factory.getLoginContext(CataSignature.getSystemSignature()).login(username, credentials.toString());
            if (ctx == null)
                return null;
            CataPrincipal principal = ctx.getPrincipal();
            String[] roles = ctx.getAuthorizationManager().isEllaviaAdmin(principal.getPersonKey())
                ? new String[] {"member", "admin"} : new String[] {"member"};
            return identityService.newUserIdentity(new Subject(), new Member(principal.getLogin()), roles);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean validate(UserIdentity user) {
        return true;
    }

    public IdentityService getIdentityService() {
        return identityService;
    }

    public void setIdentityService(IdentityService service) {
        identityService = service;
    }

    public void logout(UserIdentity user) {
    }
}
