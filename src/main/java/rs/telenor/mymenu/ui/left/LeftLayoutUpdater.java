/*
 * Fills in the left panel from a YHeaderLeft model in one of two passes, chosen by kind. Pass 0
 * styles the header and installs the content adapter on mainList unless the page URI is
 * chatbot@chat. It then either builds the footer, with its label, switch, button and their
 * listeners, or collapses it. When it builds the footer, it posts a second instance with kind 1 to
 * footerLayout, so the button widths are worked out after the layout has been measured. All state
 * it writes lives on the shared LeftContentView and its binding.
 */
package rs.telenor.mymenu.ui.left;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavelia.frontengine.core.elements.common.FEColor;
import com.quavelia.frontengine.core.elements.common.FETextInfo;
import com.quavelia.frontengine.core.elements.fecarousel.CarouselClickListener;
import com.quavelia.frontengine.core.elements.fecheckbox.ElementTouchListener;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.TextViewHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;
import com.quavelia.frontengine.core.util.common.htmlhelper.HtmlHelper;

import rs.telenor.mymenu.MainActivity;
import rs.telenor.mymenu.ui.RootController;
import rs.telenor.mymenu.ui.main.MainContentViewAdapter;

public final class LeftLayoutUpdater implements Runnable {
    /**
     * Selects the pass: 0 runs the full setup, and any other value only sizes the footer button.
     */
    public final int kind;
    public final YHeaderLeft data;
    public final LeftContentView contentView;

    public LeftLayoutUpdater(LeftContentView leftContentView, YHeaderLeft yHeaderLeft, int i) {
        this.kind = i;
        this.contentView = leftContentView;
        this.data = yHeaderLeft;
    }

    @Override
    public final void run() {
        int i = this.kind;
        YHeaderLeft data2 = this.data;
        LeftContentView contentView = this.contentView;
        switch (i) {
            case 0:
                RootController rootController = contentView.rootController;
                MainActivity mainActivity = contentView.activity;
                // Without a header model, the header and content list are left as they are, but
                // the footer step below still runs.
                if (data2.leftViewHeader != null) {
                    contentView.binding.titleLabel.setText(rootController.pageName);
                    FETextInfo fETextInfo = data2.leftViewHeader.textInfo;
                    // The page name from RootController overwrites the text in the header model's
                    // own FETextInfo before styling. The label therefore takes its text from the
                    // controller and its style from the model, and the model object itself is
                    // changed.
                    fETextInfo.text = rootController.pageName;
                    TextViewHelper.applyTextInfo(contentView.binding.titleLabel, fETextInfo, false);
                    float dpToPx = UIHelper.dpToPx(18.0f, mainActivity);
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(FEColor.resolve(data2.leftViewHeader.backgroundColor));
                    gradientDrawable.setStroke((int) UIHelper.dpToPx(0.0f, mainActivity), FEColor.resolve(data2.leftViewHeader.backgroundColor));
                    // Corner radii come in x/y pairs for top-left, top-right, bottom-right and
                    // bottom-left, so only the two bottom corners are rounded, each by 18 dp.
                    gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 0.0f, 0.0f, dpToPx, dpToPx, dpToPx, dpToPx});
                    // The header strip takes the page content colour while the rounded drawable
                    // uses the header colour, so the area outside the rounded corners matches the
                    // content below.
                    contentView.binding.headerLayout.setBackgroundColor(FEColor.resolve(contentView.chatPage.content.backgroundColor));
                    contentView.binding.headerBackground.setImageDrawable(gradientDrawable);
                    LeftViewHeader leftViewHeader = data2.leftViewHeader;
                    // The dark flag is true when the theme string contains "dark" anywhere,
                    // compared case-sensitively.
                    mainActivity.applyStatusBarStyle(leftViewHeader.backgroundColor, leftViewHeader.theme.contains("dark"));
                    ImageHelper.loadImage(contentView.binding.backIcon, data2.leftViewHeader.backURL);
                    // A new adapter is built and stored on contentView on every run, even for the
                    // chatbot page, where it is not attached.
                    contentView.contentAdapter = new MainContentViewAdapter(contentView, contentView.chatPage.content.elements);
                    contentView.binding.mainList.setBackgroundColor(FEColor.resolve(contentView.chatPage.content.backgroundColor));
                    contentView.binding.chatList.setBackgroundColor(FEColor.resolve(contentView.chatPage.content.backgroundColor));
                    // The URI match ignores case. For the chatbot page, mainList gets no layout
                    // manager or adapter here, and its visibility is not changed.
                    if (!contentView.chatPage.header.URI.equalsIgnoreCase("chatbot@chat")) {
                        contentView.binding.mainList.setLayoutManager(new LinearLayoutManager(contentView.activity, 1, false));
                        contentView.binding.mainList.setAdapter(contentView.contentAdapter);
                        contentView.binding.mainList.setVisibility(View.VISIBLE);
                    }
                }
                // The footer is built only when the static isLeftChatActive flag is set and a
                // footer model exists. Otherwise it is hidden and its height is forced to 0, so it
                // takes no room.
                if (LeftContentView.isLeftChatActive && data2.leftViewFooter != null) {
                    contentView.binding.footerLayout.setVisibility(View.VISIBLE);
                    contentView.binding.footerLayout.setOnClickListener(new CarouselClickListener(7));
                    contentView.binding.footerLayout.setBackgroundColor(FEColor.resolve(data2.leftViewFooter.backgroundColor));
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) contentView.binding.footerLayout.getLayoutParams();
                    // Restores the height that the else branch sets to 0, so a footer collapsed on
                    // an earlier run can show again.
                    layoutParams.height = -2;
                    contentView.binding.footerLayout.setLayoutParams(layoutParams);
                    TextView textView = contentView.binding.footerLabel;
                    LabelData labelData = data2.leftViewFooter.label;
                    TextViewHelper.applyTextInfo(textView, labelData.textInfo, labelData.htmlText);
                    // With partialLink, only the text between <a> and </a> is made clickable.
                    // Otherwise the whole label submits the label's action through
                    // LeftSubmitClickListener kind 0.
                    if (data2.leftViewFooter.label.partialLink) {
                        int indexOf = data2.leftViewFooter.label.textInfo.text.indexOf("<a>");
                        int indexOf2 = data2.leftViewFooter.label.textInfo.text.indexOf("</a>");
                        // If either tag is missing, the label keeps its styled text and gets no
                        // click handling.
                        if (indexOf == -1 || indexOf2 == -1) {
                            TextView textView2 = contentView.binding.footerLabel;
                            LabelData labelData2 = data2.leftViewFooter.label;
                            TextViewHelper.applyTextInfo(textView2, labelData2.textInfo, labelData2.htmlText);
                        } else {
                            // Example: for "Read <a>terms</a> now", the first index is 5 and the
                            // second is 13, substring gives "<a>terms", and removing the tags
                            // leaves "terms".
                            String replace = data2.leftViewFooter.label.textInfo.text.substring(indexOf, indexOf2).replace("<a>", "").replace("</a>", "");
                            SpannableStringBuilder fromHtml = HtmlHelper.fromHtml(mainActivity, data2.leftViewFooter.label.textInfo.text);
                            SpannableString spannableString = new SpannableString(fromHtml);
                            // The link text is searched again in the rendered text because HTML
                            // rendering removes the tags and shifts offsets; "terms" is found at
                            // 5, so the span covers 5 to 10. The first occurrence is used, and if
                            // the text is not found, the label is set without a span.
                            int indexOf3 = fromHtml.toString().indexOf(replace);
                            if (indexOf3 != -1) {
                                spannableString.setSpan(new FooterLabelSpan(contentView, data2), indexOf3, replace.length() + indexOf3, 33);
                            }
                            contentView.binding.footerLabel.setText(spannableString);
                            // LinkMovementMethod lets the TextView pass taps on its text to
                            // clickable spans.
                            contentView.binding.footerLabel.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    } else {
                        contentView.binding.footerLabel.setOnClickListener(new LeftSubmitClickListener(contentView, data2, 0));
                    }
                    // Both thumb entries use the same colour, so the thumb looks the same in
                    // either state.
                    ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{16842912}, new int[]{-16842912}}, new int[]{-1, -1});
                    FEColor.resolve(data2.leftViewFooter.switchData.selectedColor);
                    // In the track list, the first state is paired with selectedColor and its
                    // negation with unselectedColor.
                    ColorStateList colorStateList2 = new ColorStateList(new int[][]{new int[]{16842912}, new int[]{-16842912}}, new int[]{FEColor.resolve(data2.leftViewFooter.switchData.selectedColor), FEColor.resolve(data2.leftViewFooter.switchData.unselectedColor)});
                    contentView.binding.footerSwitch.setThumbTintList(colorStateList);
                    contentView.binding.footerSwitch.setTrackTintList(colorStateList2);
                    // Children of the footer, such as the switch with its foreground, are not
                    // clipped to the footer's bounds or padding.
                    contentView.binding.footerLayout.setClipToPadding(false);
                    contentView.binding.footerLayout.setClipChildren(false);
                    TypedValue typedValue = new TypedValue();
                    // The theme attribute is resolved to a drawable resource, which becomes the
                    // switch foreground while the background is cleared.
                    contentView.binding.footerSwitch.getContext().getTheme().resolveAttribute(16843868, typedValue, true);
                    contentView.binding.footerSwitch.setForeground(contentView.binding.footerSwitch.getContext().getDrawable(typedValue.resourceId));
                    contentView.binding.footerSwitch.setBackground(null);
                    contentView.binding.footerSwitch.setOnTouchListener(new ElementTouchListener(6, contentView));
                    contentView.binding.footerSwitch.setOnCheckedChangeListener(new LeftSwitchCheckListener(contentView, data2));
                    // The button is styled once here for the switch's current state;
                    // LeftSwitchCheckListener restyles it on later toggles.
                    contentView.styleFooterButton(data2.leftViewFooter, contentView.binding.footerSwitch.isChecked());
                    // The button gets a listener only when its model has a submit action; kind 1
                    // submits button.submit.
                    if (data2.leftViewFooter.button.submit != null) {
                        contentView.binding.footerButton.setOnClickListener(new LeftSubmitClickListener(contentView, data2, 1));
                    }
                    // Posting defers the width pass until after the pending layout, when
                    // footerLayout has a measured width. Run directly, that width could still be
                    // 0.
                    contentView.binding.footerLayout.post(new LeftLayoutUpdater(contentView, data2, 1));
                } else {
                    contentView.binding.footerLayout.setVisibility(View.INVISIBLE);
                    ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) contentView.binding.footerLayout.getLayoutParams();
                    layoutParams2.height = 0;
                    contentView.binding.footerLayout.setLayoutParams(layoutParams2);
                }
                return;
            // This pass reads leftViewFooter.button without a null check, so it may only be posted
            // when a footer model exists, as pass 0 does.
            default:
                // minWidth and maxWidth are percentages of the footer width, with integer
                // division. For a 1000 px footer, 20 and 60 give 200 and 600 px.
                int measuredWidth = contentView.binding.footerLayout.getMeasuredWidth();
                int minWidth = (data2.leftViewFooter.button.minWidth * measuredWidth) / 100;
                int maxWidth = (data2.leftViewFooter.button.maxWidth * measuredWidth) / 100;
                contentView.binding.footerButton.setMinimumWidth(minWidth);
                contentView.binding.footerButton.setMaxWidth(maxWidth);
                contentView.binding.footerButton.setVisibility(View.VISIBLE);
                // This replaces the maximum set above with one reduced by 48 dp in pixels. At
                // density 2, 600 px becomes 600 − 96 = 504 px.
                contentView.binding.footerButton.setMaxWidth((int) ((maxWidth - UIHelper.dpToPx(48.0f, contentView.activity)) - 0.0f));
                return;
        }
    }
}
