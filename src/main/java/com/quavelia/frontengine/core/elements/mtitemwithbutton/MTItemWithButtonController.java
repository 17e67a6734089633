/*
 * Renders an MTItemWithButton. initView checks that the inflated layout contains each required
 * child view, keeps the image and label views in a binding and attaches a click listener to the
 * image. updateElement then shows the error view when the content carries one; otherwise it styles
 * the container, label and arrow image once, guarded by the inherited bound flag. contentLayout,
 * rootLayout and the icon fields it styles are set up by bindViews, so initView must run before
 * updateElement.
 */
package com.quavelia.frontengine.core.elements.mtitemwithbutton;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtItemWithButtonLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.fecarousel.CarouselClickListener;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTItemWithButtonController extends FEElementController {
   /**
    * Holds only the themeImage view (as icon) and the label view, and stays null until initView
    * gets past all of its lookups.
    */
   public MtItemWithButtonLayoutBinding binding;

   @Override
   public final void initView(FEContentViewModel model, View view) {
      this.bindViews(model, view);
      // Every required child view must be present; otherwise report the first missing one.
      int missingId = R.id.themeImage;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.themeImage);
      if (icon != null) {
         missingId = R.id.leftIcon;
         if ((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon) != null) {
            missingId = R.id.contentLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) != null) {
               missingId = R.id.labelTextView;
               TextView label = (TextView) ViewBindings.findChildViewById(view, R.id.labelTextView);
               if (label != null) {
                  missingId = R.id.rightIcon;
                  if ((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon) != null) {
                     missingId = R.id.badgeIcon;
                     if ((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon) != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        missingId = R.id.topIcon;
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon) != null) {
                           // Built only after all seven lookups succeed; updateElement reads its
                           // icon and label.
                           this.binding = new MtItemWithButtonLayoutBinding(icon, label);
                           icon.setOnClickListener(new CarouselClickListener(7));
                           return;
                        }
                     }
                  }
               }
            }
         }
      }
      // missingId is advanced before each lookup, so it names the first view not found; e.g. with
      // themeImage and leftIcon present but contentLayout absent, the message names contentLayout.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void updateElement(FEElement element) {
      MTItemWithButton item = (MTItemWithButton) element;
      // When addErrorView returns true, nothing else is rendered for this update.
      if (!UIHelper.addErrorView(this.rootLayout, item.content.errorInfo)) {
         UIHelper.addDebugLabel(this.rootLayout, item);
         // The bound flag makes the styling below run once per controller; later updates only
         // repeat the error and debug-label steps.
         if (!this.bound) {
            this.contentLayout.setBackgroundColor(FEColor.resolve(item.content.backgroundColor));
            // The border is applied across the four inherited icon views, in the order right, top,
            // badge, left.
            BorderHelper.applyBorder(item.content.border, this.rightIcon, this.topIcon, this.badgeIcon, this.leftIcon);
            UIHelper.applyPadding(this.contentLayout, item.content.padding);
            TextView labelView = this.binding.label;
            Label label = item.content.label;
            TextViewHelper.applyTextInfo(labelView, label.textInfo, label.htmlText);
            ImageView icon = this.binding.icon;
            int arrowRes;
            // themeMode 0 selects the light arrow; any other value selects the dark one.
            if (FEColor.themeMode == 0) {
               arrowRes = R.drawable.arrow_right_light;
            } else {
               arrowRes = R.drawable.arrow_right_dark;
            }

            icon.setImageResource(arrowRes);
            this.bound = true;
         }
      }
   }
}
