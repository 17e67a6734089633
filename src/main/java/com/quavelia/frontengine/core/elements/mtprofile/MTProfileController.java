/*
 * Renders a profile element with a round avatar and an underlined name, and lets the user pick or
 * remove a profile image. initView must run first to build the binding. updateElement then styles
 * the layout once, tags the avatar with the model and calls updateProfileImage, which reads the
 * stored image path from private shared preferences to choose the image and label. Taps on the
 * avatar or name go through PhotoPickClickListener to the system picker or to showImageDialog,
 * whose buttons use DialogClickListener and refresh the view again.
 */
package com.quavelia.frontengine.core.elements.mtprofile;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.databinding.MtProfileLayoutBinding;
import com.quavelia.frontengine.core.elements.FEElementController;
import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.fecontactpicker.ViewUpdateStatement;
import com.quavelia.frontengine.core.elements.fetabtwo.ClickHandler;
import com.quavelia.frontengine.core.main.FEContentViewModel;
import com.quavelia.frontengine.core.util.common.BorderHelper;
import com.quavelia.frontengine.core.util.common.FontsHelper;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;

public class MTProfileController extends FEElementController {

    /**
     * Cached by each updateProfileImage call; PhotoPickClickListener opens the picker when it is
     * null and the dialog otherwise.
     */
    public String imagePath;
    /**
     * Result callback handed to FrontEngine.startForResult with request 1002 whenever the picker
     * opens.
     */
    public final ViewUpdateStatement imageClickListener = new ViewUpdateStatement(5, this);

    @Override
    public final void updateElement(FEElement element) {
        MTProfile model = (MTProfile) element;

        // When addErrorView returns true the method stops before any styling or listener setup.
        if (UIHelper.addErrorView(rootLayout, model.content.errorInfo)) return;

        UIHelper.addDebugLabel(rootLayout, model);

        // Styling and listeners are applied only on the first call; later calls stop here after
        // the error and debug steps.
        if (bound) {
            return;
        }

        contentLayout.setBackgroundColor(FEColor.resolve(model.content.backgroundColor));
        BorderHelper.applyBorder(model.content.border, rightIcon, topIcon, badgeIcon, leftIcon);
        UIHelper.applyPadding(contentLayout, model.content.padding);

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.WHITE);

        binding.avatar.setBackground(shape);

        TextViewHelper.applyTextInfo(binding.name, model.content.label.textInfo, false);
        binding.name.setTypeface(FontsHelper.getTypeface("default1", "regular"));
        // The name is drawn 3 units smaller than configured, e.g. a textInfo size of 16 gives 13
        // dip.
        binding.name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (model.content.label.textInfo.size - 3) * 1.0f);

        // The tag must be set before updateProfileImage, which reads the model back from it, as do
        // later refreshes from the dialog.
        binding.avatar.setTag(R.id.tagElement, model);
        updateProfileImage();
        binding.avatar.setOnClickListener(new PhotoPickClickListener(this, 0));
        binding.name.setOnClickListener(new PhotoPickClickListener(this, 1));
        bound = true;
    }

    public MtProfileLayoutBinding binding;

    /**
     * Looks up each required child in turn, and id always holds the last id looked up, so the
     * exception names the first missing view. For example, a layout without an avatar fails with
     * the avatar's resource name. Only avatar and name go into the binding; the other views are
     * only checked for presence.
     */
    @Override
    public final void initView(FEContentViewModel viewModel, View layoutView) {
        bindViews(viewModel, layoutView);
        int id = R.id.leftIcon;

        if ((ImageView) ViewBindings.findChildViewById(layoutView, id) != null) {
            id = R.id.contentLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(layoutView, id) != null) {
                id = R.id.avatar;
                ImageView avatar = (ImageView) ViewBindings.findChildViewById(layoutView, id);

                if (avatar != null) {
                    id = R.id.name;
                    TextView name = (TextView) ViewBindings.findChildViewById(layoutView, id);

                    if (name != null) {
                        id = R.id.rightIcon;
                        if ((ImageView) ViewBindings.findChildViewById(layoutView, id) != null) {
                            id = R.id.badgeIcon;
                            if ((ImageView) ViewBindings.findChildViewById(layoutView, id) != null) {
                                // The layout root is expected to be a ConstraintLayout
                                ConstraintLayout rootView = (ConstraintLayout) layoutView;
                                id = R.id.topIcon;
                                if ((ImageView) ViewBindings.findChildViewById(layoutView, id) != null) {
                                    this.binding = new MtProfileLayoutBinding(avatar, name);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId = layoutView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final void updateProfileImage() {
        // Depends on updateElement having tagged the avatar, since the model's labels are read
        // from this tag.
        MTProfile model = (MTProfile) binding.avatar.getTag(R.id.tagElement);
        SharedPreferences preferences = rootLayout.getContext().getSharedPreferences("MojTelenor", Context.MODE_PRIVATE);
        imagePath = preferences.getString("profileImage", null);

        // No stored path gives a round placeholder with label; a stored path gives the decoded
        // bitmap with label2. In both cases the span from 0 to length underlines the whole text.
        if (imagePath == null) {
            Glide.with(binding.avatar.getContext())
                    .load(R.drawable.profile_placeholder)
                    .circleCrop()
                    .into(binding.avatar);

            TextViewHelper.applyTextInfo(binding.name, model.content.label.textInfo, false);
            SpannableString content1 = new SpannableString(model.content.label.textInfo.text);
            content1.setSpan(new UnderlineSpan(), 0, content1.length(), 0);
            binding.name.setText(content1);
        } else {
            Bitmap userImageBitmap = ImageHelper.decodeBitmap(imagePath);

            Glide.with(binding.avatar.getContext())
                    .load(userImageBitmap)
                    .circleCrop()
                    .into(binding.avatar);

            TextViewHelper.applyTextInfo(binding.name, model.content.label2.textInfo, false);
            SpannableString content2 = new SpannableString(model.content.label2.textInfo.text);
            content2.setSpan(new UnderlineSpan(), 0, content2.length(), 0);
            binding.name.setText(content2);
        }
    }

    public final void showImageDialog() {
        // Any exception while building the dialog, such as a view missing from
        // mt_profile_dialog_layout, is caught and ignored, so no dialog appears and nothing
        // propagates.
        try {
            AppCompatDialog alertDialog = new AppCompatDialog(this.rootLayout.getContext(), 0);
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alertDialog.setContentView(R.layout.mt_profile_dialog_layout);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to content.
            alertDialog.getWindow().setLayout(-1, -2);
            // Back presses and outside touches cannot close it, so the two option buttons and the
            // close icon are its only exits.
            alertDialog.setCancelable(false);
            alertDialog.show();

            TextView title = alertDialog.findViewById(R.id.titleLabel);
            title.setText("Promeni sliku");
            Button listTitle = alertDialog.findViewById(R.id.listTitle);
            Button removeTitle = alertDialog.findViewById(R.id.removeTitle);
            ImageView close = alertDialog.findViewById(R.id.exitButton);
            listTitle.setTypeface(FontsHelper.getTypeface("default1", "regular"));
            // Action 0 opens the picker; the remove button below uses action 1 to clear the stored
            // image.
            listTitle.setOnClickListener(new DialogClickListener(this, alertDialog, 0));
            removeTitle.setTypeface(FontsHelper.getTypeface("default1", "regular"));
            removeTitle.setOnClickListener(new DialogClickListener(this, alertDialog, 1));
            close.setOnClickListener(new ClickHandler(18, alertDialog));
        } catch (Exception ignored) {
        }
    }
}
