package com.a.a;

/**
 * One daily review: the day it belongs to, the reviewed app's name and the review as HTML.
 */
public class Review {
	/** Day of month */
	public int day;
	/** Month, 1 to 12 */
	public int month;
	/** Name of the reviewed app */
	public String name;
	/** The review's HTML */
	public String html;
}
