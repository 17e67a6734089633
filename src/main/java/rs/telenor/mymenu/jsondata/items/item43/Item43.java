/*
 * Empty subclass of Item1 that inherits all of its fields and behavior.
 */
package rs.telenor.mymenu.jsondata.items.item43;

import rs.telenor.mymenu.jsondata.items.item1.Item1;

public class Item43 extends Item1 {

}
