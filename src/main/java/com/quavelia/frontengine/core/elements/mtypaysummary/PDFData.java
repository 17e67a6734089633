/*
 * Holds the PDF icon image reference and the submit attached to that icon's taps.
 */
package com.quavelia.frontengine.core.elements.mtypaysummary;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class PDFData {
	@SerializedName("pdfIcon")
	public String pdfIcon;
	@SerializedName("submit")
	public FESubmit submit;
}
