/*
 * Binds the onboarding teaser carousel's data to its inflated layout. initView checks that each
 * expected child view exists and keeps the indicator, title and ViewPager in a binding. Once per
 * controller, updateElement sets the background, installs a CarouselAdapter, sizes and colors the
 * indicator and shows the first page's link text. Each swipe updates the highlighted dot, the
 * title text and the title's submit tag for the page in view, and a tap on the title goes to the
 * shared click listener.
 */
package com.quavelia.frontengine.core.elements.mtonboardteasercarousel;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtOnboardTeaserCarouselLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.fetabtwo.ClickHandler;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTOnboardTeaserCarouselController extends FEElementController {
    public MtOnboardTeaserCarouselLayoutBinding binding;
    public final ClickHandler clickListener = new ClickHandler(15, this);

    @Override
    public final void initView(@NonNull FEContentViewModel viewModel, @NonNull View view) {
        bindViews(viewModel, view);
        // Every required child view must be present, otherwise the missing one is reported
        int id = R.id.leftIcon;
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.leftIcon) != null) {
            id = R.id.contentLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) != null) {
                id = R.id.indicatorView;
                MTCarouselIndicatorView indicator = (MTCarouselIndicatorView) ViewBindings.findChildViewById(view, R.id.indicatorView);
                if (indicator != null) {
                    id = R.id.rightIcon;
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.rightIcon) != null) {
                        id = R.id.badgeIcon;
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon) != null) {
                            // The cast requires the layout's root to be a ConstraintLayout and
                            // throws ClassCastException otherwise.
                            ConstraintLayout rootView = (ConstraintLayout) view;
                            id = R.id.mtOnboardTeaserCarouselLinearLayout;
                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.mtOnboardTeaserCarouselLinearLayout) != null) {
                                id = R.id.title;
                                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                if (title != null) {
                                    id = R.id.topIcon;
                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.topIcon) != null) {
                                        id = R.id.viewPager;
                                        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.viewPager);
                                        if (viewPager != null) {
                                            // Only these three views are kept; the others are
                                            // checked for presence but not stored.
                                            this.binding = new MtOnboardTeaserCarouselLayoutBinding(indicator, title, viewPager);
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
        // getResourceName gives the full name in package:type/entry form, which goes into the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void updateElement(@NonNull FEElement element) {
        MTOnboardTeaserCarousel carousel = (MTOnboardTeaserCarousel) element;

        // When addErrorView returns true for the content's errorInfo, nothing else is set up for
        // this update.
        if (!UIHelper.addErrorView(this.rootLayout, carousel.content.errorInfo)) {
            UIHelper.addDebugLabel(this.rootLayout, carousel);

            // bound is set only at the end of this block, so the adapter, listener and indicator
            // are installed on the first successful update alone; later updates leave them
            // unchanged even if the element's content differs.
            if (!bound) {
                this.contentLayout.setBackgroundColor(FEColor.resolve(carousel.content.backgroundColor));

                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) this.binding.viewPager.getLayoutParams();

                CarouselAdapter adapter = new CarouselAdapter(this.rootLayout.getContext(), carousel, viewModel);
                this.binding.viewPager.setAdapter(adapter);
                // Keeps up to three pages on each side of the current page alive, rather than
                // destroying and re-inflating them during swipes.
                this.binding.viewPager.setOffscreenPageLimit(3);
                this.binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public final void onPageSelected(int position) {
                        // Moves the highlighted dot; with more than 20 pages, positions 20 and
                        // above highlight no dot.
                        MTOnboardTeaserCarouselController.this.binding.indicator.setSelected(position);

                        // applyTextInfo runs first so that the underlined copy set below is the
                        // text that remains on the title.
                        TextViewHelper.applyTextInfo(MTOnboardTeaserCarouselController.this.binding.title, carousel.content.images.get(position).linkText.textInfo, false);

                        if (carousel.content.images.get(position).linkText.underline) {
                            SpannableString text = new SpannableString(carousel.content.images.get(position).linkText.textInfo.text);
                            // The span covers the whole string, for example 0 to 10 for a
                            // ten-character text.
                            text.setSpan(new UnderlineSpan(), 0, text.length(), 0);

                            MTOnboardTeaserCarouselController.this.binding.title.setText(text);
                        }
                        // The submit tag is replaced on every page change, so the title carries
                        // the submit of the page now in view.
                        MTOnboardTeaserCarouselController.this.binding.title.setTag(R.id.submit, carousel.content.images.get(position).linkText.submit);
                    }

                    @Override
                    public final void onPageScrollStateChanged(int state) {
                    }
                });

                // Passes the full image count, and the indicator caps it at 20.
                this.binding.indicator.setDefaults(carousel.content.images.size());
                this.binding.indicator.selectedColor = carousel.content.selectedIndicatorColor;
                this.binding.indicator.unselectedColor = carousel.content.indicatorBackgroundColor;
                // Redraws so that the new count and colors take effect.
                this.binding.indicator.invalidate();

                // The listener reacts only to selection changes, so page 0's text, underline and
                // submit tag are applied here directly. An empty images list makes get(0) throw
                // IndexOutOfBoundsException.
                TextViewHelper.applyTextInfo(this.binding.title, carousel.content.images.get(0).linkText.textInfo, false);

                if (carousel.content.images.get(0).linkText.underline) {
                    SpannableString text = new SpannableString(carousel.content.images.get(0).linkText.textInfo.text);
                    text.setSpan(new UnderlineSpan(), 0, text.length(), 0);

                    this.binding.title.setText(text);
                }

                this.binding.title.setTag(R.id.submit, carousel.content.images.get(0).linkText.submit);
                // The title carries both the current submit and the whole carousel element as tags
                // when the click listener is invoked.
                this.binding.title.setTag(R.id.feRemoteElement, carousel);
                this.binding.title.setOnClickListener(this.clickListener);

                // Queues a layout request on the view's message queue so it runs after the current
                // setup work, giving the pager another layout pass once its adapter is set.
                this.binding.viewPager.post(() -> this.binding.viewPager.requestLayout());

                bound = true;
            }
        }
    }
}
