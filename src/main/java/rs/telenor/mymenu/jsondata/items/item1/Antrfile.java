/*
 * Plain JSON holder for a text, its text and background colours, and an integer index.
 */
package rs.telenor.mymenu.jsondata.items.item1;

import com.google.gson.annotations.SerializedName;

public class Antrfile {
@SerializedName("bgColor")
public String bgColor;
@SerializedName("index")
public int index;
@SerializedName("text")
public String text;
@SerializedName("textColor")
public String textColor;

}
