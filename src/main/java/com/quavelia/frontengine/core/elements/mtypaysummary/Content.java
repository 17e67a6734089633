/*
 * Top-level payload of the element: error info, a row background shared by every row, the bill
 * list, the total row and two switch flags.
 */
package com.quavelia.frontengine.core.elements.mtypaysummary;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEErrorInfo;

import java.util.ArrayList;

class Content {
	@SerializedName("errorInfo")
	public FEErrorInfo errorInfo;
	/**
	 * With switchVisibility false and this true, every bill counts toward the total; with both
	 * false, the total stays 0.
	 */
	@SerializedName("switchDefaultValue")
	public boolean switchDefaultValue;
	@SerializedName("switchVisibility")
	public boolean switchVisibility;
	@SerializedName("backgroundColor")
	public FEColor backgroundColor;
	@SerializedName("total")
	public TotalData total;
	@SerializedName("bills")
	public ArrayList<BillData> bills;
}
