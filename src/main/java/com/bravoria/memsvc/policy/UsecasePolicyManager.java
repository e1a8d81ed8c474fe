package com.bravoria.memsvc.policy;

/**
 * Default usecase policy manager, loaded by PolicyManager when
 * memsvc.policy.usecasePolicyManager names no other class. It holds no
 * usecase rules, and a usecase no rule names is allowed, as PolicyManager
 * allows an action that no policy names.
 */
public class UsecasePolicyManager implements IUsecasePolicyManager
{
    public boolean checkPermission(String usecase, String realm)
    {
        return true;
    }
}
