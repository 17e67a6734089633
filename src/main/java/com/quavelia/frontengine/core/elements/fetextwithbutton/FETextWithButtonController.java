/*
 * Renders the text-with-button element as three columns inside contentLayout: an image and two
 * labels. initView must run first, since it looks up the three views and attaches the click
 * handler to the image. On every call, updateElement shows either the error view or the debug
 * label. On the first call that gets past them, it builds the column constraints for the image
 * side, splits the width between the columns, fills the labels, loads the image and tags it with
 * the element and its submit action. It then sets bound.
 */
package com.quavelia.frontengine.core.elements.fetextwithbutton;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.fetabtwo.ClickHandler;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FETextWithButtonController extends FEElementController
{
    public ImageView image;
    public TextView labelLeft;
    public TextView labelRight;

    /**
     * Created with the controller, so it exists before initView attaches it to the image.
     */
    public final ClickHandler clickListener = new ClickHandler(2, this);

    @Override
    public final void updateElement(com.quavelia.frontengine.core.elements.common.FEElement element) {
        FETextWithButton e = (FETextWithButton)element;

        // if error
        if (UIHelper.addErrorView(rootLayout, e.content.errorInfo)) {
            return;
        }

        UIHelper.addDebugLabel(rootLayout, e);

        // Once bound, later calls do not rebuild the constraints, the text or the image.
        if(bound) {
            return;
        }

        contentLayout.setBackgroundColor(FEColor.resolve(e.content.backgroundColor));
        BorderHelper.applyBorder(e.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
        UIHelper.applyPadding(contentLayout, e.content.padding);

        ConstraintSet columnSet = new ConstraintSet();
        // Starts from the layout's own constraints; the connections below add or replace anchors
        // on that copy.
        columnSet.clone(contentLayout);

        // position must be non-null. "left" in any case puts the image in the first column, and
        // every other value, "right" or not, puts it last.
        if (e.content.image.position.equalsIgnoreCase("left")) {
            columnSet.connect(R.id.image, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
            columnSet.connect(R.id.image, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            columnSet.connect(R.id.image, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,0);

            // With the image on the left, columnPadding is the margin between the image and the
            // left label and again between the two labels. The two labels, connected to each
            // other, form a horizontal chain.
            columnSet.connect(R.id.label_left, ConstraintSet.LEFT, R.id.image, ConstraintSet.RIGHT, (int) UIHelper.dpToPx(e.content.columnPadding, rootLayout.getContext()));
            columnSet.connect(R.id.label_left, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP,0);
            columnSet.connect(R.id.label_left, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,0);
            columnSet.connect(R.id.label_left, ConstraintSet.RIGHT, R.id.label_right, ConstraintSet.LEFT,0);

            columnSet.connect(R.id.label_right, ConstraintSet.LEFT, R.id.label_left, ConstraintSet.RIGHT, (int) UIHelper.dpToPx(e.content.columnPadding, rootLayout.getContext()));
            columnSet.connect(R.id.label_right, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,0);
            columnSet.connect(R.id.label_right, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP,0);
            columnSet.connect(R.id.label_right, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,0);
        } else {
            // With the image on the right, the columnPadding margin sits between the image and the
            // parent's right edge, and the right label meets the image with no margin.
            columnSet.connect(R.id.image, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, (int) UIHelper.dpToPx(e.content.columnPadding, rootLayout.getContext()));
            columnSet.connect(R.id.image, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            columnSet.connect(R.id.image, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,0);

            columnSet.connect(R.id.label_left, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT,0);
            columnSet.connect(R.id.label_left, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP,0);
            columnSet.connect(R.id.label_left, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,0);
            columnSet.connect(R.id.label_left, ConstraintSet.RIGHT, R.id.label_right, ConstraintSet.LEFT,0);

            columnSet.connect(R.id.label_right, ConstraintSet.LEFT, R.id.label_left, ConstraintSet.RIGHT, (int) UIHelper.dpToPx(e.content.columnPadding, rootLayout.getContext()));
            columnSet.connect(R.id.label_right, ConstraintSet.RIGHT, R.id.image, ConstraintSet.LEFT,0);
            columnSet.connect(R.id.label_right, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP,0);
            columnSet.connect(R.id.label_right, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,0);
        }

        // None of the connections take effect until applyTo writes the set back to contentLayout.
        columnSet.applyTo(contentLayout);

        // Image
        UIHelper.setBiasPercent(image, e.content.image.widthPercent);

        image.getLayoutParams();


        // Left Label
        UIHelper.setBiasPercent(labelLeft, e.content.labelLeft.widthPercent);

        // HTML rendering is off for both labels here.
        TextViewHelper.applyTextInfo(labelLeft, e.content.labelLeft.textInfo, false);


        // Right label
        int rightLabelWidthPercent = 100 - e.content.labelLeft.widthPercent - e.content.image.widthPercent;

        UIHelper.setBiasPercent(labelRight, rightLabelWidthPercent);

        // This left padding adds to the columnPadding margin from the constraints, so with
        // columnPadding 8 the right label's text starts 16 dp past the left label's right edge.
        labelRight.setPadding((int)UIHelper.dpToPx(e.content.columnPadding, rootLayout.getContext()), 0, 0, 0);
        TextViewHelper.applyTextInfo(labelRight, e.content.labelRight.textInfo, false);
        ImageHelper.loadImage(image, e.content.image.imageURL);

        // Both tags are keyed by resource ids and store the element and its submit action on the
        // image, the view that carries the click handler.
        image.setTag(R.id.feRemoteElement, e);
        image.setTag(R.id.submit, e.content.image.submit);

        if (e.content.separator != null) {
            UIHelper.addSeparator(rootLayout, contentLayout, e.content.separator, null, e.content.padding);
        }

        bound = true;
    }

    @Override
    public final void initView(FEContentViewModel contentViewModel, View rootLayout) {
        bindViews(contentViewModel, rootLayout);
        // findViewById returns null for an absent view. The image must exist or setOnClickListener
        // throws, and updateElement dereferences all three fields.
        labelLeft = rootLayout.findViewById(R.id.label_left);
        labelRight = rootLayout.findViewById(R.id.label_right);
        image = rootLayout.findViewById(R.id.image);
        image.setOnClickListener(clickListener);
    }
}
