package com.bravoria.memsvc.admin.mbean;

/**
 * JMX client interface to get Logger properties of the product
 *
 * 
 */
public interface MemsvcLoggerMBean
{
	/**
	 * Get the level of the logger
	 * @return level the lever of the logger
	 * @see Logger#DEBUG
	 * @see Logger#INFO
	 * @see Logger#WARN
	 * @see Logger#ERROR
	 * @see Logger#FATAL
	 */
	public int getLevel();

	/**
	 * Get the file name of the logger
	 * @return name the logger's file name
	 */
	public String getName();

	/**
	 * Set the level of the logger
	 * @param newLevel the new level of the logger
	 */
	public void setLevel(int newLevel);
}
