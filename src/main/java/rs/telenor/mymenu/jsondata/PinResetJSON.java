/*
 * Pin-reset value from startup data, paired with a Stat record.
 */
package rs.telenor.mymenu.jsondata;

import rs.telenor.mymenu.jsondata.stat.Stat;

public class PinResetJSON {

	public String pinReset;
	public Stat stat;
}
