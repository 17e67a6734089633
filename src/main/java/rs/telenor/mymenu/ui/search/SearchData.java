/*
 * One searchable section parsed by Gson. found is not part of the JSON; it holds the section's
 * current matches and is refilled by the text watcher.
 */
package rs.telenor.mymenu.ui.search;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

class SearchData {

    @SerializedName("title")
    public String title;

    @SerializedName("id")
    public String id;

    @SerializedName("icon")
    public String icon;

    public LinkedList<ContentData> found;

    @SerializedName("content")
    public ContentData[] content;
}
