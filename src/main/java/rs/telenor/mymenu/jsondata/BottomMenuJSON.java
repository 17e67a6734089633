/*
 * Data holder for a bottom menu's title, icon and color.
 */
package rs.telenor.mymenu.jsondata;

public class BottomMenuJSON {
	
	public String title;
	public String icon;
	public String color;
}
