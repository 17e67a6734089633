/*
 * Gson-mapped text for one side of the two-links item: its styling, an optional submit that makes
 * it tappable, whether the text is HTML, inner padding, and whether to underline it.
 */
package com.quavelia.frontengine.core.elements.feitemtwolinks;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.common.FETextInfo;

class Label {
	@SerializedName("textInfo")
	public FETextInfo textInfo;
	@SerializedName("submit")
	public FESubmit submit;
	@SerializedName("htmlText")
	public boolean htmlText;
	@SerializedName("innerPadding")
	public FEPadding innerPadding;
	@SerializedName("underline")
	public boolean underline;
}
