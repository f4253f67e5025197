/*
 * Builds the help page's address by appending "/help" to the server base URL that Config returns
 * for the running MainActivity.
 */
package com.a.a;

import com.jalnetra.stelapps.Config;
import com.jalnetra.stelapps.MainActivity;

/**
 * Addresses of server pages.
 */
public class ServerUrls {

	/**
	 * @return the help page's URL
	 */
	public static String getHelpUrl() {
		return Config.getServerURL(MainActivity.getActivity()) + "/help";
	}
}
