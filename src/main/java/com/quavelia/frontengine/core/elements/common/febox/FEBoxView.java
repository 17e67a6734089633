/*
 * A plain View built from a Context alone; setBox reads the box colour and resolves it with
 * FEColor.resolve, so a null colour or unparsable string gives the grey fallback.
 */
package com.quavelia.frontengine.core.elements.common.febox;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.quavelia.frontengine.core.elements.common.FEColor;

public class FEBoxView extends View{

    public FEBoxView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        this.isInEditMode();
    }


    public void setBox(FEBox box){
        FEColor backgroundColor = box.color;
        int resolvedBackgroundColor;

        resolvedBackgroundColor = FEColor.resolve(backgroundColor);

        // always fails after resolving the color
        throw null;
    }
}
