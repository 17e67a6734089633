/*
 * Clickable text span for the left header's footer label. A tap sends the label's submit to the
 * owning content view with an empty image payload. Drawing uses the label's configured colour with
 * an underline.
 */
package rs.telenor.mymenu.ui.left;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FESubmit;

class FooterLabelSpan extends ClickableSpan {

    final LeftContentView contentView;
    final YHeaderLeft leftHeader;

    FooterLabelSpan(LeftContentView contentView, YHeaderLeft leftHeader) {
        super();
        this.contentView = contentView;
        this.leftHeader = leftHeader;
    }

    @Override
    public void onClick(View view) {
        FESubmit submit = leftHeader.leftViewFooter.label.submit;
        contentView.submitValue(submit, "");
    }

    @Override
    public void updateDrawState(TextPaint textpaint) {
        super.updateDrawState(textpaint);
        // super runs first so the default link styling is applied, and then the colour is
        // overridden with the label's own.
        textpaint.setColor(FEColor.resolve(leftHeader.leftViewFooter.label.textInfo.color));
        textpaint.setUnderlineText(true);
    }
}
