/*
 * Handles a tap on a plate's frame. It reads the tapped plate, the group and its submit action
 * from the view's tags, then redraws every plate so that only matching keys show the selected
 * frame and filled dot. Finally it writes the chosen key into the submit and sends it.
 */
package com.quavelia.frontengine.core.elements.mtplatesgroup;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.feblockstatus.CornerRadiusHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public final class SelectionClickListener implements View.OnClickListener {

    public final MTPlatesGroupController controller;

    public SelectionClickListener(MTPlatesGroupController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        // These tags were set on each plate's layout by updateElement; the default tag holds the
        // Plate.
        Plate selectedPlate = (Plate) view.getTag();
        FESubmit submit = (FESubmit) view.getTag(R.id.tag_submit);
        MTPlatesGroup mtPlatesGroup = (MTPlatesGroup) view.getTag(R.id.tag_element);
        String selectedKey = selectedPlate.key;

        // Walks plates and plateViews together by index, so both lists need the same order and at
        // least as many views as plates.
        for (int i = 0; i < mtPlatesGroup.content.plates.size(); i++) {
            Plate plate = mtPlatesGroup.content.plates.get(i);
            View plateViewInContainer = (View) this.controller.plateViews.get(i);

            // Matching ignores case, so plates whose keys differ only in case are all drawn as
            // selected.
            boolean isSelected = plate.key.equalsIgnoreCase(selectedKey);
            final ConstraintLayout container = plateViewInContainer.findViewById(R.id.layout);

            GradientDrawable shape = new GradientDrawable();
            shape.setColor(FEColor.resolve(plate.backgroundColor));
            CornerRadiusHelper.applyCornerRadius(this.controller.rootLayout, plate.cornerRadius, shape);
            // The stroke and corners repeat the controller's initial drawing, so a plate looks the
            // same whether it was preselected or tapped.
            shape.setStroke((int) UIHelper.dpToPx(2, this.controller.rootLayout.getContext()), FEColor.resolve(isSelected ? mtPlatesGroup.content.selectedFrameColor : plate.frameColor));
            container.setBackground(shape);

            final ConstraintLayout containerWithRadio = plateViewInContainer.findViewById(R.id.layout);
            final View circleSelected = containerWithRadio.findViewById(R.id.circle_selected);
            // This runs even when radioButtonVisibility is false; the outer circle keeps whatever
            // visibility updateElement gave it.
            if (isSelected) {
                circleSelected.setVisibility(View.VISIBLE);
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(Color.parseColor("#01233e"));
                circleSelected.setBackground(circle);
            } else {
                circleSelected.setVisibility(View.INVISIBLE);
            }

        }

        // The tag holds the same object as content.submit. The parameter named by userAction's
        // "radio" entry receives the tapped key; for example, tapping a plate keyed B sets it to B
        // before sending.
        submit.setParamValue(mtPlatesGroup.content.submit.userAction.get("radio"), selectedKey);
        this.controller.viewModel.submitValue(submit, mtPlatesGroup.header.URI);
    }
}
