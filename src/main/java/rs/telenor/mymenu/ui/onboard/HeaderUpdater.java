/*
 * Applies a parsed onboard header to the onboard screen. run() takes the view binding held by the
 * given OnboardContentView and sets the header background colour and logo image from the header's
 * onboardViewHeader. bindPage queues it with runOnUiThread right after installing the built-in
 * logo drawables, so these values replace them.
 */
package rs.telenor.mymenu.ui.onboard;

import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.util.common.ImageHelper;

import rs.telenor.mymenu.databinding.OnboardContentViewLayoutBinding;

public final class HeaderUpdater implements Runnable {
    public final OnboardContentView contentView;

    public final YHeaderOnboard header;

    public HeaderUpdater(OnboardContentView contentView, YHeaderOnboard header) {
        this.contentView = contentView;
        this.header = header;
    }

    @Override
    public final void run() {
        OnboardContentView view = this.contentView;
        OnboardContentViewLayoutBinding binding = view.binding;

        binding.headerBackground.setBackgroundColor(FEColor.resolve(this.header.onboardViewHeader.backgroundColor));
        ImageHelper.loadImage(binding.logoImage, this.header.onboardViewHeader.logoURL);
    }

}
