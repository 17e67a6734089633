/*
 * Configures a two-thumb time range slider from its element content and keeps a custom bar and a
 * pair of time labels in step with it. On the first update, updateElement parses the configured
 * "H:mm" bounds into minutes snapped to 15-minute steps. It then styles the RangeSlider so only
 * its thumbs show and seeds the thumbs from previously stored values. Finally it posts a
 * SliderInitRunnable, which draws the labels and attaches the SliderChangeListener once layout is
 * done. sliderMinMinutes and sliderMaxMinutes are shared with updateLabels, which maps thumb
 * minutes to fractions of the bar, and initView must run first because it creates binding.
 */
package com.quavelia.frontengine.core.elements.fetimerangeslider;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.FeTimeRangeSliderLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FEPadding;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

import java.util.ArrayList;

public class FETimeRangeSliderController extends FEElementController
{
    /**
     * Lower slider bound in minutes since midnight, a multiple of 15; if minValue fails to parse
     * it keeps its previous value, which is 0 on a new controller.
     */
    public float sliderMinMinutes;
    /**
     * Upper bound in minutes: maxValue rounded down to a multiple of 15 plus one step, e.g.
     * "17:40" is 1060, giving 1050 + 15 = 1065 (17:45), while an exact "18:00" (1080) gives 1095.
     */
    public float sliderMaxMinutes;

    /**
     * Created by initView from the labels view, bar view and RangeSlider; null until then, so
     * updateElement and updateLabels depend on initView having run.
     */
    public FeTimeRangeSliderLayoutBinding binding;

    @Override
    public final void updateElement(FEElement element)
    {
        FETimeRangeSlider slider = (FETimeRangeSlider)element;
        // When the content carries an error, addErrorView reports true and none of the slider
        // setup below runs.
        boolean hasError = UIHelper.addErrorView(rootLayout, slider.content.errorInfo);

        if (!hasError)
        {
            UIHelper.addDebugLabel(rootLayout, slider);

            // Setup runs once per controller; bound is set at the end, so later updates only
            // refresh the error view and debug label.
            if (!bound)
            {
                contentLayout.setBackgroundColor(FEColor.resolve(slider.content.backgroundColor));
                BorderHelper.applyBorder(slider.content.border, rightIcon, topIcon, badgeIcon, leftIcon);

                UIHelper.dpToPx(10, contentLayout.getContext());

                // Left and right padding are each reduced by 10, e.g. a left padding of 16 becomes
                // 6; top and bottom keep their configured values.
                FEPadding slideQuad = new FEPadding(slider.content.padding);
                slideQuad.left -= 10;
                slideQuad.right -= 10;

                UIHelper.applyPadding(contentLayout, slideQuad);

                // View bar
                ConstraintLayout.LayoutParams barParams = (ConstraintLayout.LayoutParams)binding.barView.getLayoutParams();
                // Bar height, border width and corner radius are dp values converted to pixels;
                // the highlighted range uses startColor and the rest of the track uses endColor.
                barParams.height = (int)UIHelper.dpToPx(slider.content.height, rootLayout.getContext());
                binding.barView.setLayoutParams(barParams);
                binding.barView.borderWidth = UIHelper.dpToPx(slider.content.borderWidth, binding.barView.getContext());
                binding.barView.cornerRadius = (int)UIHelper.dpToPx(slider.content.borderRadius, binding.barView.getContext());
                binding.barView.borderColor = slider.content.borderColor;
                binding.barView.rangeColor = slider.content.startColor;
                binding.barView.trackColor = slider.content.endColor;
                // The whole track starts highlighted; SliderInitRunnable replaces these fractions
                // with the real thumb positions after layout.
                binding.barView.leftFraction = 0.0f;
                binding.barView.rightFraction = 1.0f;
                binding.barView.invalidate();

                // The labels view is styled from the left label's textInfo only; the right label's
                // textInfo is not read here.
                binding.labelsView.setDefaults(slider.content.sliderLeft.label.textInfo);

                float initialLeftMinutes = 0.0f;
                float initialRightMinutes = 0.0f;

                // Any parse failure (null value, missing colon, non-number) jumps to the empty
                // catch and skips the remaining assignments: if minValue fails, neither bound
                // changes, and if only maxValue fails, sliderMaxMinutes keeps its old value.
                try
                {
                    String[] initialLeftSplit = slider.content.minValue.split(":");
                    String[] initialRightSplit = slider.content.maxValue.split(":");

                    initialLeftMinutes = (Integer.valueOf(initialLeftSplit[0]) * 60 + Integer.valueOf(initialLeftSplit[1]));
                    // Rounds down to a 15-minute step, e.g. "08:20" is 500 minutes, 500 % 15 = 5,
                    // so the bound becomes 495 (08:15).
                    sliderMinMinutes = initialLeftMinutes - (initialLeftMinutes % 15);
                    initialRightMinutes = (Integer.valueOf(initialRightSplit[0]) * 60 + Integer.valueOf(initialRightSplit[1]));
                    sliderMaxMinutes = initialRightMinutes - (initialRightMinutes % 15) + 15;
                }
                catch (Exception ex)
                {

                }

                // Slider
                binding.rangeSlider.setValueFrom(sliderMinMinutes);
                // The slider works directly in minutes since midnight, so every thumb value is a
                // minute count between the snapped bounds.
                binding.rangeSlider.setValueTo(sliderMaxMinutes);
                binding.rangeSlider.setPadding(0, 0, 0, 0);

                // Thumbs are solid white whether pressed or not, with a startColor outline; track
                // and tick tints are fully transparent, so only the custom bar view shows the
                // range.
                ColorStateList thumbTintList = new ColorStateList(
                    new int[][] {
                        {android.R.attr.state_pressed},
                        {-android.R.attr.state_pressed}
                    },
                    new int[] {
                        0xFFFFFFFF,
                        0xFFFFFFFF
                    }
                );

                ColorStateList thumbStrokeColorList = new ColorStateList(
                    new int[][] {
                        {android.R.attr.state_pressed},
                        {-android.R.attr.state_pressed}
                    },
                    new int[] {
                        FEColor.resolve(slider.content.startColor),
                        FEColor.resolve(slider.content.startColor)
                    }
                );

                ColorStateList trackTintList = new ColorStateList(
                    new int[][] {
                        {android.R.attr.state_enabled},
                        {-android.R.attr.state_enabled}
                    },
                    new int[] {
                        0x00000000,
                        0x00000000
                    }
                );

                binding.rangeSlider.setThumbTintList(thumbTintList);
                binding.rangeSlider.setThumbStrokeColor(thumbStrokeColorList);
                // Gives the thumbs a 1dp outline and a 14dp radius, both converted to pixels.
                binding.rangeSlider.setThumbStrokeWidth(UIHelper.dpToPx(1, rootLayout.getContext()));
                binding.rangeSlider.setTrackActiveTintList(trackTintList);
                binding.rangeSlider.setTrackInactiveTintList(trackTintList);
                binding.rangeSlider.setThumbRadius((int)UIHelper.dpToPx(14, rootLayout.getContext()));
                binding.rangeSlider.setTickTintList(trackTintList);

                // Initial thumb positions come from the stored submit params, in the same "H:mm"
                // form. A side that fails to parse starts at the matching slider bound.
                String leftSubmitValue = viewModel.getText(slider.content.sliderLeft.submit.userAction.get("sliderLeft"));
                String rightSubmitValue = viewModel.getText(slider.content.sliderRight.submit.userAction.get("sliderRight"));
                // Both thumbs default to the full range. A null stored value fails before either
                // side is assigned, so both keep the defaults, but a bad right value after a good
                // left one still keeps the parsed left.
                float initialLeft = sliderMinMinutes;
                float initialRight = sliderMaxMinutes;

                try
                {
                    String[] initialLeftSplit = leftSubmitValue.split(":");
                    String[] initialRightSplit = rightSubmitValue.split(":");

                    initialLeft = (Integer.valueOf(initialLeftSplit[0]) * 60 + Integer.valueOf(initialLeftSplit[1]));
                    initialRight = (Integer.valueOf(initialRightSplit[0]) * 60 + Integer.valueOf(initialRightSplit[1]));
                }
                catch (Exception ex)
                {

                }

                // Thumb values are snapped to the 15-minute steps counted from sliderMinMinutes.
                initialLeft = sliderMinMinutes + Math.round((initialLeft - sliderMinMinutes) / 15.0f) * 15;
                initialRight = sliderMinMinutes + Math.round((initialRight - sliderMinMinutes) / 15.0f) * 15;

                ArrayList<Float> values = new ArrayList<>();
                // Thumb 0 is the start time and thumb 1 the end time; SliderChangeListener reads
                // them back in this order.
                values.add(new Float(initialLeft));
                values.add(new Float(initialRight));
                binding.rangeSlider.setValues(values);
                binding.rangeSlider.setStepSize(15.0f);

                // The labels view is at least as tall as the label text size, read in dp and
                // converted to pixels.
                int minHeight = (int)UIHelper.dpToPx(slider.content.sliderLeft.label.textInfo.size, rootLayout.getContext());
                binding.labelsView.setMinimumHeight(minHeight);

                // Do this on a slight delay so that the bar view and slider are laid out exactly at their correct locations
                contentLayout.post(new SliderInitRunnable(this, slider, initialLeft, initialRight));

                bound = true;
            }
        }
    }

    /**
     * Binds the base views, then checks each required child in layout order. id always holds the
     * view being checked, so the exception names the first missing one. Only the labels view, bar
     * view and slider are kept in binding.
     */
    @Override
    public final void initView(FEContentViewModel viewModel, View view)
    {
        bindViews(viewModel, view);

        // Look up every view the layout requires; the first one missing is reported
        int id = R.id.leftIcon;
        if (ViewBindings.findChildViewById(view, R.id.leftIcon) != null)
        {
            id = R.id.contentLayout;
            if (ViewBindings.findChildViewById(view, R.id.contentLayout) != null)
            {
                id = R.id.rightIcon;
                if (ViewBindings.findChildViewById(view, R.id.rightIcon) != null)
                {
                    id = R.id.badgeIcon;
                    if (ViewBindings.findChildViewById(view, R.id.badgeIcon) != null)
                    {
                        ConstraintLayout rootView = (ConstraintLayout)view;
                        id = R.id.labelsView;
                        FESliderBarLabelsView labelsView = ViewBindings.findChildViewById(view, R.id.labelsView);
                        if (labelsView != null)
                        {
                            id = R.id.barView;
                            FESliderBarView barView = ViewBindings.findChildViewById(view, R.id.barView);
                            if (barView != null)
                            {
                                id = R.id.feTimeRangeSliderStart;
                                if (ViewBindings.findChildViewById(view, R.id.feTimeRangeSliderStart) != null)
                                {
                                    id = R.id.feTimeRangeSliderEnd;
                                    if (ViewBindings.findChildViewById(view, R.id.feTimeRangeSliderEnd) != null)
                                    {
                                        id = R.id.rangeSlider;
                                        RangeSlider rangeSlider = ViewBindings.findChildViewById(view, R.id.rangeSlider);
                                        if (rangeSlider != null)
                                        {
                                            id = R.id.topIcon;
                                            if (ViewBindings.findChildViewById(view, R.id.topIcon) != null)
                                            {
                                                binding = new FeTimeRangeSliderLayoutBinding(labelsView, barView, rangeSlider);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName supplies the full resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Places the bar highlight and labels for thumb values in minutes. Each fraction is the offset
     * from sliderMinMinutes over the range, e.g. with bounds 495 and 1095, left 540 gives 45 / 600
     * = 0.075. It reads the bar's current x and width, so the bar must be laid out, which is why
     * the first call comes from the posted runnable.
     */
    public final void updateLabels(float left, float right)
    {
        float leftPerc = (left - sliderMinMinutes) / (sliderMaxMinutes - sliderMinMinutes);
        float rightPerc = (right - sliderMinMinutes) / (sliderMaxMinutes - sliderMinMinutes);
        binding.barView.leftFraction = leftPerc;
        binding.barView.rightFraction = rightPerc;
        binding.barView.invalidate();

        // Convert to time
        int leftInt = (int)left;
        // Hours wrap at 24, so 1455 minutes shows as "00:15"; the values submitted by
        // SliderChangeListener are not wrapped.
        int leftHour = (leftInt / 60) % 24;
        int leftMinute = leftInt % 60;
        String leftTimeString = String.format("%02d", leftHour) + ":" + String.format("%02d", leftMinute);

        int rightInt = (int)right;
        int rightHour = (rightInt / 60) % 24;
        int rightMinute = rightInt % 60;
        String rightTimeString = String.format("%02d", rightHour) + ":" + String.format("%02d", rightMinute);

        FESliderBarLabelsView labelsView = binding.labelsView;
        int barX = (int)binding.barView.getX();
        int barWidth = binding.barView.getWidth();
        // Labels start 5dp right of the bar's x position. trackWidth is the bar width minus 10dp, not an
        // absolute coordinate.
        labelsView.startOffset = (int)(UIHelper.dpToPx(5, labelsView.getContext()) + barX);
        labelsView.trackWidth = (int)(barWidth - UIHelper.dpToPx(10, labelsView.getContext()));
        labelsView.leftFraction = leftPerc;
        labelsView.rightFraction = rightPerc;
        labelsView.leftLabel = leftTimeString;
        labelsView.rightLabel = rightTimeString;
        labelsView.invalidate();
    }
}
