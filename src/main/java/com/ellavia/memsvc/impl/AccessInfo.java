/*
 * Holds one access event as plain values set only through the constructor and read through
 * getters: category, event, time, client address, action, resource, an integer reason and free
 * text. AUTHENTICATION/AUTHORIZATION and SUCCESS/FAILURE both use the values 1 and 2, so a number
 * alone doesn't show which pair it came from.
 */
package com.ellavia.memsvc.impl;

import java.sql.Date;

public class AccessInfo
{
	public static final int AUTHENTICATION = 1;
	public static final int AUTHORIZATION = 2;
	
	public static final int SUCCESS = 1;
	public static final int FAILURE = 2;
	
    private int category;
    private int event;
    private Date timeStamp;
    private String clientIp;
    private String action;
    private String resource;
    /**
     * Only stored and returned here; this class defines no named values for it.
     */
    private int reason; 
    private String additionalInfo;
    
	public AccessInfo(int category, int event, Date timeStamp, String clientIp, String action, String resource, int reason, String additionalInfo)
	{
		this.category = category;
		this.event = event;
		this.timeStamp = timeStamp;
		this.clientIp = clientIp;
		this.action = action;
		this.resource = resource;
		this.reason = reason;
		this.additionalInfo = additionalInfo;
	}
	
	public String getAction()
	{	
		return action;
	}
	
	public String getAdditionalInfo()
	{
		return additionalInfo;
	}
	
	public int getCategory()
	{
		return category;
	}
	
	public String getClientIp()
	{
		return clientIp;
	}
	
	public int getEvent()
	{
		return event;
	}
	
	/**
	 * Returns the reason field under this accessor name.
	 */
	public int getReasion()
	{
		return reason;
	}
	
	public String getResource()
	{
		return resource;
	}

	public Date getTimeStamp()
	{
		return timeStamp;
	}
    
}
