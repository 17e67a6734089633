/*
 * Gson model for one input field of a card, read from the keys in its annotations.
 */
package rs.telenor.mymenu.jsondata.elements;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

public class InputJSON {

    public static final String NUMERIC = "numeric";
    public static final String STRING = "string";

    @SerializedName("id")
    public String id;

    @SerializedName("label")
    public String label;

    /**
     * Held as a string, so any caller needing a number must parse it and handle null or
     * non-numeric text.
     */
    @SerializedName("maxChars")
    public String maxChars;

    /**
     * Booleans here default to false when their key is absent.
     */
    @SerializedName("autoSubmit")
    public boolean autoSubmit;

    @SerializedName("format")
    public String format;

    @SerializedName("value")
    public String value;

    @SerializedName("parentId")
    public String parentId;

    @SerializedName("text")
    public String text;

    @SerializedName("type")
    public String type;

    @SerializedName("mandatory")
    public boolean mandatory;

    @SerializedName("size")
    public String size;

    /**
     * Choices for the input; ValueJSON.toString returns val, so printing an item shows that
     * string.
     */
    @SerializedName("values")
    public LinkedList<ValueJSON> values;

    @SerializedName("width")
    public String width;

    /**
     * A string, unlike the boolean mandatory, so both may arrive and they are read separately.
     */
    @SerializedName("required")
    public String required;

    @SerializedName("disabled")
    public boolean disabled;

    @SerializedName("lineBelow")
    public boolean lineBelow;

}
