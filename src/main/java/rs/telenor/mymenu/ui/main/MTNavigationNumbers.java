/*
 * Gson model wrapping the list of NumberData entries read from the "numbers" key.
 */
package rs.telenor.mymenu.ui.main;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MTNavigationNumbers {
    @SerializedName("numbers")
    public ArrayList<NumberData> numbers;
}
