/*
 * Binds an MTTelenorForYou element to its inflated layout, and initView must run first. initView
 * looks up the required views, builds the binding and sets the shared click listener on the
 * favorite icon and body text. updateElement stops after addErrorView when that call reports an
 * error. Otherwise it styles the views once, guarded by the bound flag, from the element's
 * Content. The profile picture comes from a Base64 string in shared preferences, and the noPic
 * flag either makes it clickable or hides it and re-anchors the title.
 */
package com.quavelia.frontengine.core.elements.mttelenorforyou;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtTelenorForYouLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.fetabtwo.ClickHandler;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

/**
 * Controller of the MTTelenorForYou element: a title, a text, a profile picture and a favorite icon.
 */

public class MTTelenorForYouController extends FEElementController {

    /**
     * Null until initView succeeds; updateElement dereferences it without a check.
     */
    public MtTelenorForYouLayoutBinding binding;

    /**
     * One listener instance is shared by the favorite icon, the body text and, unless noPic is
     * set, the profile picture; each of those views also carries feRemoteElement and submit tags.
     */
    public final ClickHandler clickListener = new ClickHandler(22, this);

    @Override
    public final void updateElement(FEElement element) {
        MTTelenorForYou mtTelenorForYou = (MTTelenorForYou) element;

        // When this returns true, the debug label and all styling are skipped and bound stays
        // false, so a later call without an error still binds.
        boolean errorShown = UIHelper.addErrorView(this.rootLayout, mtTelenorForYou.content.errorInfo);
        if (!errorShown) {
            UIHelper.addDebugLabel(rootLayout, element);

            // Styling happens only once per controller; later calls with different content only
            // refresh the error view and debug label.
            if (!bound) {

                {
                    /* Apply background color to content layout */
                    contentLayout.setBackgroundColor(FEColor.resolve(mtTelenorForYou.content.backgroundColor));

                    /* Apply border */
                    BorderHelper.applyBorder(mtTelenorForYou.content.border, this.rightIcon, this.topIcon, this.badgeIcon, this.leftIcon);

                    /* Apply padding */
                    UIHelper.applyPadding(this.contentLayout, mtTelenorForYou.content.padding);

                    /* Set the title textInfo */
                    TextViewHelper.applyTextInfo(this.binding.titleText, mtTelenorForYou.content.title.textInfo, mtTelenorForYou.content.title.htmlText);

                    /* Set the text textInfo */
                    TextViewHelper.applyTextInfo(this.binding.bodyText, mtTelenorForYou.content.text.textInfo, mtTelenorForYou.content.text.htmlText);
                    // The body text and favorite icon both carry the text's submit action, while
                    // the profile picture carries the content-level one.
                    this.binding.bodyText.setTag(R.id.feRemoteElement, mtTelenorForYou);
                    this.binding.bodyText.setTag(R.id.submit, mtTelenorForYou.content.text.submit);

                    // A white oval behind the picture, so the transparent corners left by
                    // circleCrop show white.
                    GradientDrawable shape = new GradientDrawable();
                    shape.setShape(GradientDrawable.OVAL);
                    shape.setColor(0xFFFFFFFF);
                    this.binding.profileImage.setBackground(shape);

                    // The picture is read from the private MojTelenor preferences as a Base64
                    // string under profileImage. With no stored value the small white logo is
                    // loaded instead, and Glide circle-crops either source.
                    SharedPreferences preferences = rootLayout.getContext().getSharedPreferences("MojTelenor", Context.MODE_PRIVATE);
                    String imageBase64 = preferences.getString("profileImage", null);
                    if (imageBase64 == null) {
                        ((RequestBuilder) Glide.with(this.binding.profileImage.getContext()).load(R.drawable.ic_logo_small_white).circleCrop()).into(this.binding.profileImage);
                    } else {
                        Bitmap imageBitmap = ImageHelper.decodeBitmap(imageBase64);
                        ((RequestBuilder) Glide.with(this.binding.profileImage.getContext()).load(imageBitmap).circleCrop()).into(this.binding.profileImage);
                    }
                    this.binding.profileImage.setTag(R.id.feRemoteElement, mtTelenorForYou);
                    this.binding.profileImage.setTag(R.id.submit, mtTelenorForYou.content.submit);
                }

                {
                    /* Set one of two drawables depending on color scheme */
                    int selectedHeart = FEColor.themeMode == 0 ? R.drawable.ic_fav_unselected_light : R.drawable.ic_fav_unselected_dark;
                    // A themeMode of 0 picks the light unselected heart; any other value picks the
                    // dark one.
                    this.binding.favoriteImage.setImageResource(selectedHeart);
                    this.binding.favoriteImage.setTag(R.id.feRemoteElement, mtTelenorForYou);
                    this.binding.favoriteImage.setTag(R.id.submit, mtTelenorForYou.content.text.submit);
                }

                // With a picture, it becomes clickable only here; with noPic it is hidden and the
                // title is re-anchored.
                if (!mtTelenorForYou.content.noPic) {
                    this.binding.profileImage.setOnClickListener(this.clickListener);
                } else {
                    this.binding.profileImage.setVisibility(View.GONE);


                    ((ConstraintLayout.LayoutParams) this.binding.topImage.getLayoutParams()).topMargin = 0;
                    // Cloning copies the layout's current constraints, so applying the set changes
                    // only the title's left edge, which is pinned to the parent with no margin.
                    ConstraintSet cs = new ConstraintSet();
                    cs.clone(this.contentLayout);

                    cs.connect(R.id.textView, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);

                    cs.applyTo(this.contentLayout);
                }

                // Set last, so an exception in any step above leaves the element unbound and the
                // next call styles it again.
                this.bound = true;
            }
        }
    }

    @Override
    public final void initView(FEContentViewModel viewModel, View rootLayout) {
        this.bindViews(viewModel, rootLayout);

        /* Look up the layout's views; a missing one is reported by its resource name */
        int missingId = R.id.themeImage;
        // Each lookup sets missingId first, so the exception below names the first absent view in
        // this order: themeImage, leftIcon, contentLayout, imageView10, rightIcon, badgeIcon,
        // bodyText, textView, mtTelenorForYouImageView, topIcon.
        ImageView favoriteImage = (ImageView) ViewBindings.findChildViewById(rootLayout, R.id.themeImage);
        if (favoriteImage != null) {
            missingId = R.id.leftIcon;
            if ((ImageView) ViewBindings.findChildViewById(rootLayout, R.id.leftIcon) != null) {
                missingId = R.id.contentLayout;
                if ((ConstraintLayout) ViewBindings.findChildViewById(rootLayout, R.id.contentLayout) != null) {
                    missingId = R.id.imageView10;
                    ImageView profileImage = (ImageView) ViewBindings.findChildViewById(rootLayout, R.id.imageView10);
                    if (profileImage != null) {
                        missingId = R.id.rightIcon;
                        if ((ImageView) ViewBindings.findChildViewById(rootLayout, R.id.rightIcon) != null) {
                            missingId = R.id.badgeIcon;
                            if ((ImageView) ViewBindings.findChildViewById(rootLayout, R.id.badgeIcon) != null) {
                                ConstraintLayout rootView = (ConstraintLayout) rootLayout;
                                missingId = R.id.bodyText;
                                TextView bodyText = (TextView) ViewBindings.findChildViewById(rootLayout, R.id.bodyText);
                                if (bodyText != null) {
                                    missingId = R.id.textView;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootLayout, R.id.textView);
                                    if (titleText != null) {
                                        missingId = R.id.mtTelenorForYouImageView;
                                        if ((ImageView) ViewBindings.findChildViewById(rootLayout, R.id.mtTelenorForYouImageView) != null) {
                                            missingId = R.id.topIcon;
                                            ImageView topImage = (ImageView) ViewBindings.findChildViewById(rootLayout, R.id.topIcon);
                                            if (topImage != null) {
                                                // Only five of the checked views go into the
                                                // binding: themeImage as the favorite image,
                                                // imageView10 as the profile picture, bodyText,
                                                // textView as the title and topIcon as the top
                                                // image. The others are only checked to exist.
                                                this.binding = new MtTelenorForYouLayoutBinding(favoriteImage, profileImage, bodyText, titleText,
                                                        topImage);
                                                ClickHandler listener = this.clickListener;
                                                // Set here rather than in updateElement, so these
                                                // two views stay clickable even when an error view
                                                // keeps the element unbound.
                                                favoriteImage.setOnClickListener(listener);
                                                this.binding.bodyText.setOnClickListener(listener);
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
        // Reached only if a lookup returned null; getResourceName gives the package-qualified name
        // of the first absent view.
        String resourceName = rootLayout.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
