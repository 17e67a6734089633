/*
 * Item payload of a title, a content string and an ordered list of paragraph blocks.
 */
package rs.telenor.mymenu.jsondata.items.item20;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.elements.ParagraphJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

public class Item20 extends ItemData {
public String content;
public LinkedList<ParagraphJSON> paragraphs;
public String title;
}
