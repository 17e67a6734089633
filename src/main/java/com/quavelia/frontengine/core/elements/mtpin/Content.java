/*
 * Gson-mapped content of the four-box PIN element: input styling, the submit that carries the PIN,
 * an error that replaces the boxes, border, background, padding and the autoFocus switch.
 */
package com.quavelia.frontengine.core.elements.mtpin;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class Content {

	@SerializedName("input")
	public Input input;

	@SerializedName("errorInfo")
	public FEErrorInfo errorInfo;

	@SerializedName("submit")
	public FESubmit submit;

	@SerializedName("border")
	public FEBorder border;

	@SerializedName("backgroundColor")
	public FEColor backgroundColor;

	@SerializedName("padding")
	public FEPadding padding;

	/**
	 * Null when the key is absent, which skips the biometric submit during binding.
	 */
	@SerializedName("biometricOverride")
	public BiometricOverride biometricOverride;

	@SerializedName("autoFocus")
	public boolean autoFocus;

}
