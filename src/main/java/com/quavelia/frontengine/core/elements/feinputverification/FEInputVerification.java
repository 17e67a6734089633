/*
 * Gson-deserialized input-verification element whose content block carries all the styling and
 * submit data. It supplies its layout resource and returns a fresh controller on each
 * createController call.
 */
package com.quavelia.frontengine.core.elements.feinputverification;

import com.google.gson.annotations.SerializedName;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;

public class FEInputVerification extends FEElement {

    @SerializedName("content")
    public Content content;

    @Override
    public final int getLayoutId() {
        return R.layout.fe_input_verification_layout;
    }

    @Override
    public final FEElementController createController() {
        return new FEInputVerificationController();
    }
}
