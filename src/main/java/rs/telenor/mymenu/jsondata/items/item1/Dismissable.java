/*
 * JSON data that pairs an icon string with a single link.
 */
package rs.telenor.mymenu.jsondata.items.item1;

import rs.telenor.mymenu.jsondata.elements.LinkJSON;

public class Dismissable {
public String icon;
public LinkJSON link;
}
