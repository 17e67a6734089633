/*
 * One logged action, with msisdn, time and action all kept as strings.
 */
package rs.telenor.mymenu.jsondata.stat;

public class Stat {
	public String msisdn, time, action;
}
