/*
 * Empty subclass that takes every field and behavior from Item41 unchanged.
 */
package rs.telenor.mymenu.jsondata.items.item42;

import rs.telenor.mymenu.jsondata.items.item41.Item41;

public class Item42 extends Item41 {
}
