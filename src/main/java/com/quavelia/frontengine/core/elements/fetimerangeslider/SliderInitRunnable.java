/*
 * Finishes slider setup on the UI thread after layout, since updateLabels reads the bar's position
 * and width. It draws the labels for the snapped starting values and then attaches the change
 * listener.
 */
package com.quavelia.frontengine.core.elements.fetimerangeslider;

public final class SliderInitRunnable implements Runnable
{
    public final FETimeRangeSliderController controller;

    public final FETimeRangeSlider slider;

    public final float initialLeft;

    public final float initialRight;

    public SliderInitRunnable(FETimeRangeSliderController feTimeRangeSliderController, FETimeRangeSlider feTimeRangeSlider, float initialLeft, float initialRight)
    {
        this.controller = feTimeRangeSliderController;
        this.slider = feTimeRangeSlider;
        this.initialLeft = initialLeft;
        this.initialRight = initialRight;
    }

    @Override
    public final void run()
    {
        float initialLeft = this.initialLeft;
        float initialRight = this.initialRight;
        FETimeRangeSliderController feTimeRangeSliderController = this.controller;
        // Labels are drawn before the listener is added, so the setValues call in updateElement
        // triggers no submit, because no listener existed yet.
        feTimeRangeSliderController.updateLabels(initialLeft, initialRight);

        feTimeRangeSliderController.binding.rangeSlider.addOnChangeListener(new SliderChangeListener(feTimeRangeSliderController, this.slider));
    }
}
