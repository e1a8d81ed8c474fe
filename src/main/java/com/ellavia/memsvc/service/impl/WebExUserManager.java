/*
 * User manager whose create, update and delete do no work, with create simply returning the given
 * name. Only init has logic: it keeps the properties and builds a password policy when
 * passwordChars is set, and otherwise leaves getPasswordPolicy returning null.
 */
package com.ellavia.memsvc.service.impl;

import com.ellavia.memsvc.CataDuplicateException;
import com.ellavia.memsvc.CataNotFoundException;
import com.ellavia.memsvc.CataPrincipal;
import com.ellavia.memsvc.CataSecurityException;
import com.ellavia.memsvc.User;
import com.ellavia.memsvc.service.PasswordPolicy;
import com.ellavia.memsvc.service.ServiceUserManager;

import java.util.Properties;

public class WebExUserManager extends ServiceUserManager {
    private Properties props = null;
    private PasswordPolicy pwdPolicy = null;
    
	public WebExUserManager() {
	}

	public String createUser(CataPrincipal admin, String name, String pwd, User user)
	throws CataDuplicateException, Exception {
        return name;
    }

	public void deleteUser(CataPrincipal admin, String name)
	throws CataNotFoundException, Exception {
    }

	public PasswordPolicy getPasswordPolicy() {
        return pwdPolicy;
    }
    
	public void init(Properties props) throws Exception {
        this.props = props;
        String chars = props.getProperty("passwordChars");
        if (chars != null) {
            int min = -1, max = -1;
            // If either length fails to parse, the error is printed and the value stays -1; a bad
            // minimum also skips parsing the maximum.
            try {
                min = Integer.parseInt(props.getProperty("minPasswordLength"));
                max = Integer.parseInt(props.getProperty("maxPasswordLength"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any -1 length, an empty character set or a min above max is rejected; e.g. min 8 and
            // max 6 throw, while min 6 and max 12 build the policy.
            if (chars.length() == 0 || min < 0 || max < 0 || min > max) {
                throw new CataSecurityException("Invalid value for password policy");
            }
            pwdPolicy = new PasswordPolicy(min, max, chars);
        }
    }

	public void updateUser(CataPrincipal admin, String name, User user)
	throws CataDuplicateException, Exception {
    }
}
