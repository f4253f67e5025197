package com.a.a;

import com.jalnetra.stelapps.Config;
import com.jalnetra.stelapps.MainActivity;

/**
 * Addresses of server pages.
 */
public class d {

	/**
	 * @return the help page's URL
	 */
	public static String a() {
		return Config.getServerURL(MainActivity.getActivity()) + "/help";
	}
}
