/*
 * Gson-mapped event properties: each field takes the snake_case JSON key named in its
 * @SerializedName annotation, such as item_id into itemId.
 */
package rs.telenor.mymenu.jsondata.firebase;

import com.google.gson.annotations.SerializedName;

public class Properties {

    @SerializedName("origin")
    public String origin;

    @SerializedName("item_category")
    public String itemCategory;
    @SerializedName("item_id")
    public String itemId;
    @SerializedName("item_name")
    public String itemName;
    @SerializedName("content_type")
    public String contentType;

}
