/*
 * Records that the user has touched a control by setting a flag on the target object; for the
 * check box, CheckboxCheckedListener reads that flag so that it submits only user changes. The
 * kind picks the target class and flag: 0 FECheckboxController.touched, 1
 * FESwitchController.interactive, 2 FESwitchWithButtonController.userTouched, 3
 * FESwitchWithButton2Controller.userToggled, 4 FESwitchWithIconController.awaitingUserChange, 5
 * MTCheckboxWithButtonController.suppressCheckEvents, and any other kind
 * LeftContentView.isChatLoaded.
 */
package com.quavelia.frontengine.core.elements.fecheckbox;

import android.view.MotionEvent;
import android.view.View;

import com.quavelia.frontengine.core.elements.feswitch.FESwitchController;
import com.quavelia.frontengine.core.elements.feswitchwithbutton.FESwitchWithButtonController;
import com.quavelia.frontengine.core.elements.feswitchwithbutton2.FESwitchWithButton2Controller;
import com.quavelia.frontengine.core.elements.feswitchwithicon.FESwitchWithIconController;
import com.quavelia.frontengine.core.elements.mtcheckboxwithbutton.MTCheckboxWithButtonController;

import rs.telenor.mymenu.ui.left.LeftContentView;

// sets the owner's touch flag on any touch; the event is not consumed
public final class ElementTouchListener implements View.OnTouchListener {
  public final int kind;
  /**
   * Must be an instance of the class that kind selects, or the cast in onTouch throws
   * ClassCastException.
   */
  public final Object target;
  
  @Override
  public final boolean onTouch(final View v, final MotionEvent event) {
    switch (kind) {
      case 5: {
        ((MTCheckboxWithButtonController)(target)).suppressCheckEvents = true;
        break;
      }
      case 1: {
        ((FESwitchController)(target)).interactive = true;
        break;
      }
      case 3: {
        ((FESwitchWithButton2Controller)(target)).userToggled = true;
        break;
      }
      case 2: {
        ((FESwitchWithButtonController)(target)).userTouched = true;
        break;
      }
      case 4: {
        ((FESwitchWithIconController)(target)).awaitingUserChange = true;
        break;
      }
      case 0: {
        ((FECheckboxController)(target)).touched = true;
        break;
      }
      default: {
        ((LeftContentView)(target)).isChatLoaded = true;
        break;
      }
    }
    // Returning false lets the view handle the touch as well, so the tap still toggles the control
    // after the flag is set.
    return false;
  }
  
  public ElementTouchListener(final int kind, final Object target) {
    super();
    this.kind = kind;
    this.target = target;
  }
}
