/*
 * Wraps the shared duplicate checker so that user creation can continue while the checker is
 * unreachable. When a check throws IOException, check writes the user to an append-only log, mails
 * an alert, returns 1 (unique) and wakes a daemon thread. That thread retries the failed pair
 * until a check succeeds, then restores normal checking and mails an all-clear. All state is
 * static, so every instance shares one log file, one thread and one connected flag.
 */
package com.bravoria.memsvc.tool.merge;

import com.ellavia.memsvc.SecurityContext;
import com.ellavia.memsvc.impl.MemsvcContext;
import com.ellavia.memsvc.impl.util.AbstractPostMaster;
import com.ellavia.memsvc.impl.util.Logger;
import com.ellavia.memsvc.impl.util.PostMaster;
import com.bravoria.memsvc.util.merge.DuplicateChecker;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class FailsafeDuplicateChecker extends DuplicateChecker
{
	/**
	 * check clears this on an IOException and CheckThread sets it again after a successful retry;
	 * while it is false, check skips the remote call.
	 */
	private static volatile boolean connected = true;
	/**
	 * Monitor that CheckThread waits on; check notifies it after clearing connected.
	 */
	private static Object lock = new Object();
	private static volatile CheckThread checkThread = null;
	/**
	 * Appending, autoflushing writer to unchecked-users.log in the working directory, opened once
	 * by startCheckThread.
	 */
	private static PrintWriter uncheckedUserPw = null;

	public FailsafeDuplicateChecker() throws IOException
	{
		// Every construction calls this, but only the first creates the log writer and the thread.
		startCheckThread();
	}
	
	/**
	 * Mails messageText from and to the system user's address, and does nothing if the text, the
	 * default post master or the address is missing.
	 */
	private static void alert(String messageText)
	{
		if (messageText == null)
			return;

		PostMaster postMaster = AbstractPostMaster.getDefaultPostMaster();
		if (postMaster == null)
			return;

		String systemEmail = getSystemEmail();
		if (systemEmail == null)
			return;

		postMaster.queueMail(systemEmail, new String[]{systemEmail},
							 "NAME CHECK SERVLET ERROR", messageText);
	}

	/**
	 * check for duplicated userID and also check if email
	 * exists already.
	 *
	 * @param userID new userID to be created
	 * @param email	 user's email address
	 * @return	1 for unique user ID and email;
	 *			2 for duplicated userID but unique email;
     *			3 for unique userID but duplicated email
	 * @exception	Exception in cases of error, for example,
	 *				communication problem with the servlet
	 */
	public int check(String userID, String email) throws Exception
	{
		// While disconnected, each user is logged and reported as unique (1) without contacting
		// the checker.
		if (!connected)
		{
			logToFile(userID, email);
			return 1;
		}
	
		MemsvcContext.getLogger().debug("FailsafeDuplicateChecker: check flag is set, performing check...");
		
		try
		{
			// Only IOException triggers the failover; other exceptions from the checker reach the
			// caller.
			return DuplicateChecker.getInstance().check(userID, email);
		}
		catch (IOException e)
		{
			logToFile(userID, email);
			alert(e.getMessage());
			
			MemsvcContext.getLogger().debug("FailsafeDuplicateChecker: unset the check flag and notify the CheckThread to start pinging...");
			
			// connected is cleared and the retry data is set under the lock, so the thread sees
			// both once it reacquires the lock.
			synchronized (lock)
			{
				connected = false;
				checkThread.setData(userID, email);
				
				// connection error, asynchronous checker will try connected till it
				// becomes normal
				lock.notify();
			}
			
			return 1;
		}
	}
	
	private static String getSystemEmail()
	{
		String email = null;
		
		try
		{
			SecurityContext principal = MemsvcContext.getSystemSecurityContext();
			// A failure anywhere in this chain is logged and leaves email null, and a null address
			// means no mail is sent.
			email = principal.getUserManager().findUser(principal.getPrincipal().getPersonKey()).getEmail();
		}
		catch (Exception e)
		{
			MemsvcContext.getLogger().print(Logger.ERROR, e);
		}
		
		return email;
	}

	private void logToFile(String userID, String email)
	{
		uncheckedUserPw.println(userID + "\t" + email);
	}

	private static void startCheckThread() throws IOException
	{
		// Double-checked against the volatile field, so the class lock is taken only until the
		// thread exists.
		if (checkThread == null)
		{
			synchronized(FailsafeDuplicateChecker.class)
			{
				if (checkThread == null)
				{
					uncheckedUserPw = new PrintWriter(new FileWriter("unchecked-users.log", true), true);
					
					checkThread = new CheckThread("FailsafeDuplicateChecker.CheckThread");
					checkThread.setDaemon(true);
					checkThread.start();
				}
			}
		}
	}

    private static void unalert(String messageText)
    {
        if (messageText == null)
            return;

        PostMaster postMaster = AbstractPostMaster.getDefaultPostMaster();
        if (postMaster == null)
            return;

        String systemEmail = getSystemEmail();
        if (systemEmail == null)
            return;

        postMaster.queueMail(systemEmail, new String[]{systemEmail},
                             "NAME CHECK SERVLET OK", messageText);
    }

	private static class CheckThread extends Thread
	{
		private String userID;
		private String email;
		/**
		 * Milliseconds between retries, read from the system property memsvc.dupchecker.delay,
		 * with a default of 3000.
		 */
		private int delay = Integer.getInteger("memsvc.dupchecker.delay", new Integer(3000)).intValue();

		CheckThread(String name)
		{
			super(name);
		}

		public void run()
		{
			MemsvcContext.getLogger().info("CheckThread started");
			
			// Limits failure mail to one per outage and is reset when a retry succeeds.
			boolean alerted = false;
			while (checkThread != null)
			{
				synchronized(lock)
				{
					// The loop guards against spurious wakeups; the thread blocks here while
					// connected is true.
					while (connected)
					{
						try
						{
							lock.wait();
						}
						catch (InterruptedException e)
						{}
					}
				}
			
				if (checkThread == null)
					break;
			
				try
				{
					// Retries the last pair passed to setData; only whether the call throws
					// matters, not its result.
					DuplicateChecker.getInstance().check(userID, email);
					connected = true;
					alerted = false;
					
					MemsvcContext.getLogger().info("FailsafeDuplicateChecker.CheckThread: communication is back, set the check flag");
					
	                unalert("Communication is back.");
				}
				catch (Exception e)
				{
					MemsvcContext.getLogger().error(e.getMessage());
					if (!alerted)
					{
						alert(e.getMessage());
						alerted = true;
					}

					// connected is still false, so after this pause the next pass skips the wait
					// and retries at once.
					if (checkThread != null)
						try { Thread.sleep(delay); } catch (InterruptedException ie){}
				}
			}
			
			MemsvcContext.getLogger().info("CheckThread stopped");	
		}

		/**
		 * check calls this while holding lock, so the fields are visible to run once it takes the
		 * same lock.
		 */
		public void setData(String userID, String email)
		{
			this.userID = userID;
			this.email = email;
		}
	}
}
