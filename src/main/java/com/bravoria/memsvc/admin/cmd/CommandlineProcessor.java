/*
 * Interactive console that reads argument lines and sends each as a Command to named receivers
 * over a Messenger. main loads the security properties resource, builds the configured Messenger
 * class by reflection and registers a listener that prints each incoming message. It then loops on
 * handleShellCommand forever, so only the exit command or an exception ends it. handleShellCommand
 * relies on the static messenger that main sets up first.
 */
package com.bravoria.memsvc.admin.cmd;

import com.ellavia.memsvc.impl.util.Command;
import com.ellavia.memsvc.impl.util.MessageListener;
import com.ellavia.memsvc.impl.util.Messenger;
import com.ellavia.memsvc.impl.util.Misc;
import com.bravoria.memsvc.test.util.Util;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

public class CommandlineProcessor implements MessageListener
{
	/**
	 * Delivery wait in milliseconds, read once from the system property memsvc.cmd.timeout and
	 * defaulting to 30000.
	 */
	static final int TIMEOUT = Integer.getInteger("memsvc.cmd.timeout", new Integer(30 * 1000)).intValue();

	static Messenger messenger;

        static Class commandlineProcessorClass;
	static Class stringClass;

        /**
         * Resolves a class by name and turns a missing class into NoClassDefFoundError, so callers
         * need not declare the checked exception.
         */
        static Class classForName(String className) {
            try {
            return Class.forName(className);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

    static void handleShellCommand(String args[]) throws Exception
    {
		if(args.length == 0)
		{
			printUsage();
			return;
		}
		String command = args[0];
		if(command.equals("exit"))
			System.exit(0);
		if(args.length < 3)
		{
			printUsage();
			return;
		}
		// For the input cache cmd=flush nodeA nodeB, the command name is cache, cmd=flush supplies
		// its properties and the receivers are nodeA and nodeB.
		Properties cmdProps = Misc.parseProperties(args[1]);
		Set receiverList = new HashSet();
		for(int i = 2; i < args.length; i++)
			receiverList.add(args[i]);

		Command cmd = new Command(command, cmdProps);
		Messenger.Message msg = new Messenger.Message(cmd, receiverList);
		// A broadcast to everyone is sent without waiting; named receivers are sent with TIMEOUT
		// and any that did not respond are listed, with a null remaining set meaning all were
		// reached.
		if(receiverList.contains("everyone"))
		{
			messenger.send(msg);
			System.out.println("Command has been sent");
		}
		else
		{
			messenger.send(msg, TIMEOUT);
			Set unsentList = msg.getRemainingDestList();
			if(unsentList == null)
				System.out.println("Command successfully delivered to all destinations");
			else
				System.out.println((new StringBuffer("No response from the following destinations ")).append(unsentList).append(" after ").append(TIMEOUT).append(" millisecs.").toString());
		}
	}

	public static void main(String args[]) throws Exception
	{
		Properties secProps = new Properties();
		InputStream secIn = (commandlineProcessorClass != null ? commandlineProcessorClass : (commandlineProcessorClass = classForName("com.bravoria.memsvc.admin.cmd.CommandlineProcessor"))).getResourceAsStream("/memsvc/cata-sec.properties");
		try
		{
			secProps.load(secIn);
		}
		finally
		{
			if(secIn != null)
				secIn.close();
		}
		String messengerClassName = secProps.getProperty("memsvc.messenger");
		if(messengerClassName != null)
		{
			Class argClasses[] = {
				stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))
			};
			Object classArgs[] = {
				"memsvc.ComandlineProcessor"
			};
			messenger = (Messenger)Class.forName(messengerClassName).getConstructor(argClasses).newInstance(classArgs);
			messenger.addMessageListener(new CommandlineProcessor());
		} else
		{
			System.out.println("No messenger defined in cata-sec.properties");
			System.exit(-1);
		}
		do
			handleShellCommand(Util.readArgs());
		while(true);
	}

    public void msgArrived(Object msg)
    {
		System.out.println(msg);
    }

	static void printUsage()
	{

		System.out.println("cmd comma_separate_properties receiver1 <receiver2>...");
	}

}
