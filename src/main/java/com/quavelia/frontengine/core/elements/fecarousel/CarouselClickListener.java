/*
 * Handles taps on carousel views by building a submission from three tags on the tapped view: the
 * element under tagElement, the FEContentViewModel under tagViewModel and the FESubmit under
 * tagSubmit. The kind given to the constructor picks the carousel class that the tagElement value
 * is cast to. Every case then calls submitValue with that submit and the element's header URI. The
 * three tags must be set on the view before it can be tapped.
 */
package com.quavelia.frontengine.core.elements.fecarousel;

import android.view.View;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.main.FEContentViewModel;

/**
 * One instance serves one carousel kind. Because all per-item data comes from the view's tags and
 * not from fields, the same listener can be set on many item views.
 */
public final class CarouselClickListener implements View.OnClickListener {
  // selects which carousel element type the clicked view carries
  public final int kind;

  private void handleClick(View view) {
    
  }
  
  @Override
  public final void onClick(View view) {
    // Kinds map to classes as 0 FECarousel, 1 MTAddOnCarousel, 2 MTAddOnCarousel2, 3
    // MTAddOnCarousel3, 4 MTAddOnCarousel4, 5 MTHeaderCarousel and 6 MTHeaderCarousel2. Any other
    // kind matches no case, and the tap does nothing.
    switch (kind) {
      case 6: {
        // A tagElement of another class throws ClassCastException here. A missing tag leaves
        // element null, so reading its header below throws NullPointerException.
        final com.quavelia.frontengine.core.elements.mtheadercarousel2.MTHeaderCarousel2 element = (com.quavelia.frontengine.core.elements.mtheadercarousel2.MTHeaderCarousel2)view.getTag(R.id.tagElement);
        final FEContentViewModel vm = (FEContentViewModel)view.getTag(R.id.tagViewModel);
        final com.quavelia.frontengine.core.elements.common.FESubmit submit = (com.quavelia.frontengine.core.elements.common.FESubmit)view.getTag(R.id.tagSubmit);
        // The URI tells the view model which element submitted. The submit object is passed
        // exactly as it was stored on the view.
        vm.submitValue(submit, element.header.URI);
        break;
      }
      case 2: {
        final com.quavelia.frontengine.core.elements.mtaddoncarousel2.MTAddOnCarousel2 element = (com.quavelia.frontengine.core.elements.mtaddoncarousel2.MTAddOnCarousel2)view.getTag(R.id.tagElement);
        final FEContentViewModel vm = (FEContentViewModel)view.getTag(R.id.tagViewModel);
        final com.quavelia.frontengine.core.elements.common.FESubmit submit = (com.quavelia.frontengine.core.elements.common.FESubmit)view.getTag(R.id.tagSubmit);
        vm.submitValue(submit, element.header.URI);
        break;
      }
      case 1: {
        final com.quavelia.frontengine.core.elements.mtaddoncarousel.MTAddOnCarousel element = (com.quavelia.frontengine.core.elements.mtaddoncarousel.MTAddOnCarousel)view.getTag(R.id.tagElement);
        final FEContentViewModel vm = (FEContentViewModel)view.getTag(R.id.tagViewModel);
        final com.quavelia.frontengine.core.elements.common.FESubmit submit = (com.quavelia.frontengine.core.elements.common.FESubmit)view.getTag(R.id.tagSubmit);
        vm.submitValue(submit, element.header.URI);
        break;
      }
      case 4: {
        final com.quavelia.frontengine.core.elements.mtaddoncarousel4.MTAddOnCarousel4 element = (com.quavelia.frontengine.core.elements.mtaddoncarousel4.MTAddOnCarousel4)view.getTag(R.id.tagElement);
        final FEContentViewModel vm = (FEContentViewModel)view.getTag(R.id.tagViewModel);
        final com.quavelia.frontengine.core.elements.common.FESubmit submit = (com.quavelia.frontengine.core.elements.common.FESubmit)view.getTag(R.id.tagSubmit);
        vm.submitValue(submit, element.header.URI);
        break;
      }
      case 0: {
        final FECarousel element = (FECarousel)view.getTag(R.id.tagElement);
        final FEContentViewModel vm = (FEContentViewModel)view.getTag(R.id.tagViewModel);
        final com.quavelia.frontengine.core.elements.common.FESubmit submit = (com.quavelia.frontengine.core.elements.common.FESubmit)view.getTag(R.id.tagSubmit);
        vm.submitValue(submit, element.header.URI);
        break;
      }
      case 3: {
        final com.quavelia.frontengine.core.elements.mtaddoncarousel3.MTAddOnCarousel3 element = (com.quavelia.frontengine.core.elements.mtaddoncarousel3.MTAddOnCarousel3)view.getTag(R.id.tagElement);
        final FEContentViewModel vm = (FEContentViewModel)view.getTag(R.id.tagViewModel);
        final com.quavelia.frontengine.core.elements.common.FESubmit submit = (com.quavelia.frontengine.core.elements.common.FESubmit)view.getTag(R.id.tagSubmit);
        vm.submitValue(submit, element.header.URI);
        break;
      }
      case 5: {
        final com.quavelia.frontengine.core.elements.mtheadercarousel.MTHeaderCarousel element = (com.quavelia.frontengine.core.elements.mtheadercarousel.MTHeaderCarousel)view.getTag(R.id.tagElement);
        final FEContentViewModel vm = (FEContentViewModel)view.getTag(R.id.tagViewModel);
        final com.quavelia.frontengine.core.elements.common.FESubmit submit = (com.quavelia.frontengine.core.elements.common.FESubmit)view.getTag(R.id.tagSubmit);
        vm.submitValue(submit, element.header.URI);
        break;
      }
    }
  }
  
  public CarouselClickListener(final int kind) {
    super();
    this.kind = kind;
  }
}
