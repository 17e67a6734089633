/*
 * A batch of Stat actions; the list is created empty at construction, so adding to it needs no
 * null check.
 */
package rs.telenor.mymenu.jsondata.stat;

import java.util.LinkedList;

public class StatLog {

	public LinkedList<Stat> actions = new LinkedList<Stat>();

}
