/*
 * Holds one bill row as Gson reads it for MTYPaySummaryController. Border, padding, icon, line
 * color and the six labels style the row. submit and pdf.submit go on its two tap targets, while
 * value and getValue drive the running total.
 */
package com.quavelia.frontengine.core.elements.mtypaysummary;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.elements.common.FEBorder;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class BillData {
	@SerializedName("border")
	public FEBorder border;
	@SerializedName("padding")
	public FEPadding padding;
	@SerializedName("icon")
	public String icon;
	@SerializedName("title")
	public LabelData title;
	@SerializedName("label1")
	public LabelData label1;
	@SerializedName("label2")
	public LabelData label2;
	@SerializedName("desc")
	public LabelData desc;
	@SerializedName("label3")
	public LabelData label3;
	@SerializedName("label4")
	public LabelData label4;
	@SerializedName("lineColor")
	public FEColor lineColor;
	@SerializedName("pdf")
	public PDFData pdf;
	@SerializedName("submit")
	public FESubmit submit;
	/**
	 * Identifier joined with commas into CustomUrlParams, and matched ignoring case when switch
	 * state is restored.
	 */
	@SerializedName("getValue")
	public String getValue;
	@SerializedName("value")
	public float value;
}
