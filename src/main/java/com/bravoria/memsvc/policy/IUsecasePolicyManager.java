package com.bravoria.memsvc.policy;

/**
 * Interface used to provide usecase based security
 * 
 * 
 */
public interface IUsecasePolicyManager
{
    /**
     * Check if the usecase has permission
     * @param usecase  usecase that we are trying to check for
     * @param realm    the realm the user is trying to perform against
     * @return  true if the user has permission, false otherwise
     */
    public boolean checkPermission(String usecase, String realm);
}
