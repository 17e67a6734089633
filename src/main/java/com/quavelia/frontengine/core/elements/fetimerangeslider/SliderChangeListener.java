/*
 * Reacts to every change of the range slider's thumbs by redrawing the bar and labels and
 * submitting both times to the view model. SliderInitRunnable attaches it only after the first
 * label placement, and it keeps the controller and element it was created with.
 */
package com.quavelia.frontengine.core.elements.fetimerangeslider;

import com.google.android.material.slider.RangeSlider;

public final class SliderChangeListener implements RangeSlider.OnChangeListener
{
    public final FETimeRangeSliderController controller;

    public final FETimeRangeSlider slider;

    public SliderChangeListener(FETimeRangeSliderController feTimeRangeSliderController, FETimeRangeSlider feTimeRangeSlider)
    {
        this.controller = feTimeRangeSliderController;
        this.slider = feTimeRangeSlider;
    }

    /**
     * The value and fromUser arguments are ignored. Both thumbs are read from the slider each
     * time, so moving either thumb resubmits both, whether the change came from the user or from
     * code.
     */
    @Override
    public final void onValueChange(RangeSlider rangeSlider, float value, boolean fromUser)
    {
        FETimeRangeSliderController feTimeRangeSliderController = this.controller;
        feTimeRangeSliderController.updateLabels(
            (Float)feTimeRangeSliderController.binding.rangeSlider.getValues().get(0),
            (Float)feTimeRangeSliderController.binding.rangeSlider.getValues().get(1)
        );

        float left = (Float)feTimeRangeSliderController.binding.rangeSlider.getValues().get(0);
        float right = (Float)feTimeRangeSliderController.binding.rangeSlider.getValues().get(1);

        // Convert to time
        int leftInt = (int)left;
        // Hours are not wrapped at 24 here, unlike in updateLabels, e.g. 90 minutes is submitted
        // as "01:30" and 1455 as "24:15".
        int leftHour = leftInt / 60;
        int leftMinute = leftInt % 60;
        String leftTimeString = String.format("%02d", leftHour) + ":" + String.format("%02d", leftMinute);

        int rightInt = (int)right;
        int rightHour = rightInt / 60;
        int rightMinute = rightInt % 60;
        String rightTimeString = String.format("%02d", rightHour) + ":" + String.format("%02d", rightMinute);

        FETimeRangeSlider feTimeRangeSlider = this.slider;
        // The userAction maps give the parameter names. Each side's time is set on its own submit
        // and sent separately with the element's URI, left first.
        String leftSubmitParam = feTimeRangeSlider.content.sliderLeft.submit.userAction.get("sliderLeft");
        String rightSubmitParam = feTimeRangeSlider.content.sliderRight.submit.userAction.get("sliderRight");
        feTimeRangeSlider.content.sliderLeft.submit.setParamValue(leftSubmitParam, leftTimeString);
        feTimeRangeSliderController.viewModel.submitValue(feTimeRangeSlider.content.sliderLeft.submit, feTimeRangeSlider.header.URI);
        feTimeRangeSlider.content.sliderRight.submit.setParamValue(rightSubmitParam, rightTimeString);
        feTimeRangeSliderController.viewModel.submitValue(feTimeRangeSlider.content.sliderRight.submit, feTimeRangeSlider.header.URI);
    }
}
