/*
 * View holder that creates one element controller when the row view is built and initialises it
 * with that view and the content model; later binds only update that controller with an element.
 */
package rs.telenor.mymenu.ui.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;

public class MainContentViewHolder extends RecyclerView.ViewHolder {

    public final FEElementController controller;

    public MainContentViewHolder(View view, FEElement element, FEContentViewModel model) {

        super(view);
        controller = element.createController();
        controller.initView(model, view);
    }
}
