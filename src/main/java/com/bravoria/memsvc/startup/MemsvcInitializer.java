/*
 * Startup hook for the membership services factory, which initializes the shared MemsvcContext
 * under the name MemsvcStartup.
 */
package com.bravoria.memsvc.startup;

import com.ellavia.memsvc.MembershipServicesFactory;
import com.ellavia.memsvc.impl.MemsvcContext;

public class MemsvcInitializer extends MemsvcContext
        implements MembershipServicesFactory.Initializer
{

    /**
     * Constructor
     */
    public MemsvcInitializer() 
	{
		super(2);
	}
	
    public void startup() throws Exception 
	{
		super.startup("MemsvcStartup", null);
	}
}
