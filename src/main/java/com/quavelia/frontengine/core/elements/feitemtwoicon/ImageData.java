/*
 * One Gson-mapped icon: the image URL to load, a width percentage, and the submit sent when it is
 * tapped.
 */
package com.quavelia.frontengine.core.elements.feitemtwoicon;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class ImageData {
	@SerializedName("imageURL")
	public String imageURL;
	@SerializedName("widthPercent")
	public int widthPercent;
	@SerializedName("submit")
	public FESubmit submit;
}
