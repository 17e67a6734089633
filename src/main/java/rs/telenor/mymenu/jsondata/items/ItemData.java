/*
 * Empty abstract base; ItemJSON stores each parsed item payload as this type.
 */
package rs.telenor.mymenu.jsondata.items;

public abstract class ItemData {

}
