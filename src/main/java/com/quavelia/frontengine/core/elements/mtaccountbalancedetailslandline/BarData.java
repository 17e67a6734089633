/*
 * Gson model for one bar row: a progress bar with a text label on each side, read by the
 * controller's addBar.
 */
package com.quavelia.frontengine.core.elements.mtaccountbalancedetailslandline;

import com.google.gson.annotations.SerializedName;

class BarData {
    @SerializedName("progressBar")
    public ProgressBarData progressBar;
    @SerializedName("labelLeft")
    public LabelData labelLeft;
    @SerializedName("labelRight")
    public LabelData labelRight;
}
