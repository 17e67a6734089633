/*
 * Reply that holds a single success value, kept as a string rather than a boolean.
 */
package rs.telenor.mymenu.jsondata.stat;

public class StatResponse {
	public String success;
}
