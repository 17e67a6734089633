package com.quavelia.frontengine.core.elements.fechattypingstatus;

import android.view.View;

// hides the typing indicator and marks it as hidden in the element's content
public final class HideTypingRunnable implements Runnable {
  public final FEChatTypingStatusController controller;
  public final FEChatTypingStatus element;
  
  @Override
  public final void run() {
    // The runnable is posted on the root view, so this runs on the UI thread.
    controller.binding.statusContainer.setVisibility(View.GONE);
    // Clearing the flag keeps the indicator hidden on later updates until show() is called.
    element.content.visibility = false;
  }
  
  public HideTypingRunnable(final FEChatTypingStatusController controller, final FEChatTypingStatus element) {
    super();
    this.controller = controller;
    this.element = element;
  }
}
