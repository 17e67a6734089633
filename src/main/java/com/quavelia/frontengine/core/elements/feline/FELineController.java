/*
 * Binds a line element's parsed content to its inflated layout. initView checks that each required
 * child view exists and builds the binding, then updateElement styles the views. An error view,
 * when shown, replaces all further styling. Otherwise the debug label is added on every update,
 * while colors, borders and padding are applied once, guarded by the inherited bound flag.
 * initView must run before updateElement, which reads the binding.
 */
package com.quavelia.frontengine.core.elements.feline;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeLineLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class FELineController extends FEElementController {

   public FeLineLayoutBinding binding;

   @Override
   public final void initView(FEContentViewModel mViewModel, View rootView) {
       bindViews(mViewModel,rootView);

       // Every view of the layout must be present, else report the first missing one
       int missingId = R.id.leftIcon;
       // missingId is set to each view's ID just before that view's lookup, so a failed lookup
       // falls through with that ID. For example, a layout without rightIcon reports rightIcon
       // even though leftIcon and contentLayout were found.
       if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.leftIcon) != null) {
           missingId = R.id.contentLayout;
           if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.contentLayout) != null) {
               missingId = R.id.rightIcon;
               if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.rightIcon) != null) {
                   missingId = R.id.lineView;
                   View lineView = ViewBindings.findChildViewById(rootView, R.id.lineView);
                   if (lineView != null) {
                       missingId = R.id.badgeIcon;
                       if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.badgeIcon) != null) {
                           ConstraintLayout root = (ConstraintLayout) rootView;
                           missingId = R.id.topIcon;
                           if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.topIcon) != null) {
                               binding = new FeLineLayoutBinding(lineView);
                               return;
                           }
                       }
                   }
               }
           }
       }
       // Reached only when a lookup failed; the resource name makes the message readable instead
       // of showing a raw integer ID.
       String resourceName = rootView.getResources().getResourceName(missingId);
       throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void updateElement(FEElement element) {

       final FELine line = (FELine) element;
       ViewGroup r = rootLayout;

       // When the error info produces an error view, nothing else is drawn, not even the debug
       // label.
       if(UIHelper.addErrorView((ConstraintLayout) r,line.content.errorInfo)){
          return;
       }

       UIHelper.addDebugLabel(rootLayout,line);

       // Styling is applied once per controller, so later updates with changed content do not
       // restyle the views.
       if(bound){
           return;
       }

       contentLayout.setBackgroundColor(FEColor.resolve(line.content.backgroundColor));

       BorderHelper.applyBorder(line.content.border,rightIcon,topIcon,badgeIcon,leftIcon);
       UIHelper.applyPadding(contentLayout,line.content.padding);

       // The separator is optional, so its color is applied only when it is present.
       if (line.content.separator != null) {
           binding.lineView.setBackgroundColor(FEColor.resolve(line.content.separator.color));
       }

       bound = true;
   }
}
