/*
 * Gson model of the search screen content: the heading title, the no-results message and the array
 * of searchable sections.
 */
package rs.telenor.mymenu.ui.search;

import com.google.gson.annotations.SerializedName;

public class SearchContentData {

    @SerializedName("title")
    public String title;

    @SerializedName("noresult")
    public String noresult;

    @SerializedName("search")
    public SearchData[] search;

}
