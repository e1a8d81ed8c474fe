/*
 * Console helpers for interactive test programs: they print prompts, read lines from one shared
 * standard-input reader, split lines into whitespace-separated arguments and turn those into an
 * option map.
 */
package com.bravoria.memsvc.test.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class Util
{
	/**
	 * One shared reader keeps text buffered by an earlier call available to later calls.
	 */
	private static final BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in));

	public static String[] parseArgs(String argStr)
	{
		StringTokenizer st = new StringTokenizer(argStr);
		ArrayList argList = new ArrayList();
		while (st.hasMoreTokens())
			argList.add(st.nextToken());

		String[] args = new String[argList.size()];
		argList.toArray(args);
		return args;
	}

	public static Map parseOpt(String[] args)
	{
		Map opt = new HashMap();
		int i = 0;
		while (i < args.length)
		{
			// Example: [--v, --f, a.txt, x] gives {--v=null, --f=a.txt}; x is skipped because it
			// follows no option, and a repeated option keeps its last value.
			if (args[i++].startsWith("--"))
			{
				if (i == args.length || args[i].startsWith("--"))
					opt.put(args[i-1], null);
				else
					opt.put(args[i-1], args[i++]);
			}
		}
		return opt;
	}

	public static void pressEnter()
	{
		System.out.print("Press ENTER to continue...");
		try
		{
			BufferedReader in = stdin;
			in.readLine();
		}
		catch (Exception e)
		{}
	}

	public static String prompt(String s)
	{
		System.out.print(s);
		String rtn = null;
		try
		{
			BufferedReader in = stdin;
			rtn = in.readLine();
		}
		catch (Exception e)
		{}
		// Null if reading failed or input has ended.
		return rtn;
	}

	public static String[] readArgs() throws Exception
	{
		System.out.print("> ");
		BufferedReader in = stdin;
		// At end of input, readLine returns null and the trim call then throws
		// NullPointerException.
		return Util.parseArgs(in.readLine().trim());
	}
}
