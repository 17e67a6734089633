/*
 * Content of the welcome screen: an image string, a title, and linked lists of buttons, generic
 * ItemJSON items and links. Lists absent from the input stay null.
 */
package rs.telenor.mymenu.jsondata.welcome;

import java.util.LinkedList;

import rs.telenor.mymenu.jsondata.elements.ButtonJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;

public class WelcomeDataJSON {

    public String image;
    public String title;
    public LinkedList<ButtonJSON> buttons;
    public LinkedList<ItemJSON> items;
    public LinkedList<LinkJSON> links;
}
