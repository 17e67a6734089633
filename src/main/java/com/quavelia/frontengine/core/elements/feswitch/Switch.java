/*
 * Gson-mapped switch settings: side ("left", otherwise right), track colours for checked and
 * unchecked, and whether it toggles biometrics.
 */
package com.quavelia.frontengine.core.elements.feswitch;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;

class Switch
{
	@SerializedName("position")
	public String position;

	@SerializedName("selectedColor")
	public FEColor selectedColor;

	@SerializedName("unselectedColor")
	public FEColor unselectedColor;

	@SerializedName("biometric")
	public boolean biometric;
}
