/*
 * Gson-mapped holder of the submit sent on bind when biometrics are enabled.
 */
package com.quavelia.frontengine.core.elements.mtpin;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class BiometricOverride {

	@SerializedName("submit")
	public FESubmit submit;

}
