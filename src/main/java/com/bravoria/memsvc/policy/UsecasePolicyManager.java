package com.bravoria.memsvc.policy;

import com.ellavia.memsvc.impl.MemsvcContext;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Default usecase policy manager, loaded by PolicyManager when
 * memsvc.policy.usecasePolicyManager names no other class. Its rules are the
 * settings memsvc.policy.usecase.&lt;realm&gt;=&lt;usecase&gt;,&lt;usecase&gt;,...
 * of cata-sec.properties, read when PolicyManager makes it: a realm with a
 * rule allows the usecases it lists and no other; a realm that no rule names
 * allows every usecase, as PolicyManager allows an action that no policy names.
 */
public class UsecasePolicyManager implements IUsecasePolicyManager
{
    private static final String USECASE_PREFIX = "memsvc.policy.usecase.";

    // realm -> Set of the usecases allowed in it
    private HashMap realmUsecases = new HashMap();

    public UsecasePolicyManager()
    {
        Properties props = MemsvcContext.getSecProperties();
        Enumeration e = props.propertyNames();
        while (e.hasMoreElements())
        {
            String name = (String) e.nextElement();
            if (name.startsWith(USECASE_PREFIX) && name.length() > USECASE_PREFIX.length())
            {
                Set usecases = new HashSet();
                StringTokenizer st = new StringTokenizer(props.getProperty(name), ",");
                while (st.hasMoreTokens())
                    usecases.add(st.nextToken().trim());
                realmUsecases.put(name.substring(USECASE_PREFIX.length()), usecases);
            }
        }
    }

    public boolean checkPermission(String usecase, String realm)
    {
        Set usecases = (Set) realmUsecases.get(realm);
        return usecases == null || usecases.contains(usecase);
    }
}
