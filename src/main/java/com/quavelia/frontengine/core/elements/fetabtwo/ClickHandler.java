/*
 * Routes a click to one of several actions, chosen by an integer fixed at construction, and casts
 * the stored target to the type that integer expects. Most ids hand a submit to a controller's
 * view model. The submit and the element are read from tags set earlier on the clicked view, and
 * the element's header URI is passed along with them. Other ids clear and refocus code-entry
 * fields, dismiss a dialog, collapse a CardContentView or close a LeftContentView. One instance
 * can serve several views, because all per-click data comes from the view rather than from the
 * handler.
 */
package com.quavelia.frontengine.core.elements.fetabtwo;

import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatDialog;

import com.quavelia.frontengine.core.R;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.elements.fetexttwo.FETextTwo;
import com.quavelia.frontengine.core.elements.fetexttwo.FETextTwoController;
import com.quavelia.frontengine.core.elements.fetextwithbutton.FETextWithButton;
import com.quavelia.frontengine.core.elements.fetextwithbutton.FETextWithButtonController;
import com.quavelia.frontengine.core.elements.fethreebuttons.FEThreeButtons;
import com.quavelia.frontengine.core.elements.fethreebuttons.FEThreeButtonsController;
import com.quavelia.frontengine.core.elements.fethreelabels.FEThreeLabelsController;
import com.quavelia.frontengine.core.elements.fetwobuttons.FETwoButtons;
import com.quavelia.frontengine.core.elements.fetwobuttons.FETwoButtonsController;
import com.quavelia.frontengine.core.elements.fetwolabels.FETwoLabels;
import com.quavelia.frontengine.core.elements.fetwolabels.FETwoLabelsController;
import com.quavelia.frontengine.core.elements.fetwolabelsanimation.FETwoLabelsAnimation;
import com.quavelia.frontengine.core.elements.fetwolabelsanimation.FETwoLabelsAnimationController;
import com.quavelia.frontengine.core.elements.fetwolabelswithbox.FETwoLabelsWithBox;
import com.quavelia.frontengine.core.elements.fetwolabelswithbox.FETwoLabelsWithBoxController;
import com.quavelia.frontengine.core.elements.mtaccountbalancedetails.MTAccountBalanceDetails;
import com.quavelia.frontengine.core.elements.mtaccountbalancedetails.MTAccountBalanceDetailsController;
import com.quavelia.frontengine.core.elements.mtaccountbalancedetailslandline.MTAccountBalanceDetailsLandline;
import com.quavelia.frontengine.core.elements.mtaccountbalancedetailslandline.MTAccountBalanceDetailsLandlineController;
import com.quavelia.frontengine.core.elements.mtcheckboxwithbutton.MTCheckboxWithButton;
import com.quavelia.frontengine.core.elements.mtcheckboxwithbutton.MTCheckboxWithButtonController;
import com.quavelia.frontengine.core.elements.mtcountrypicker.MTCountryPickerController;
import com.quavelia.frontengine.core.elements.mtforyou.MTForYou;
import com.quavelia.frontengine.core.elements.mtforyou.MTForYouController;
import com.quavelia.frontengine.core.elements.mtmac.MTMacController;
import com.quavelia.frontengine.core.elements.mtonboardteasercarousel.MTOnboardTeaserCarouselController;
import com.quavelia.frontengine.core.elements.mtotp.MTOtpController;
import com.quavelia.frontengine.core.elements.mtpin.MTPinController;
import com.quavelia.frontengine.core.elements.mtshortcuts.MTShortcutsController;
import com.quavelia.frontengine.core.elements.mtsmalloffer.MTSmallOffer;
import com.quavelia.frontengine.core.elements.mtsmalloffer.MTSmallOfferController;
import com.quavelia.frontengine.core.elements.mtsmalloffer2.MTSmallOffer2;
import com.quavelia.frontengine.core.elements.mtsmalloffer2.MTSmallOffer2Controller;
import com.quavelia.frontengine.core.elements.mttelenorforyou.MTTelenorForYou;
import com.quavelia.frontengine.core.elements.mttelenorforyou.MTTelenorForYouController;
import com.quavelia.frontengine.core.elements.mtwhitebutton.MTWhiteButtonController;
import com.quavelia.frontengine.core.elements.mtypaysummary.MTYPaySummaryController;
import com.quavelia.frontengine.core.elements.mtzone.MTZoneController;

import rs.telenor.mymenu.ui.card.CardContentView;
import rs.telenor.mymenu.ui.left.LeftContentView;

// Shared click listener; handlerId selects how the click on target is handled
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 26 have their own case, and every other value
     * falls to the default, so an id outside that range is treated as a LeftContentView close.
     */
    public final int handlerId;
    /**
     * Its runtime type must match handlerId, because each branch casts it without a check. A
     * mismatch throws ClassCastException on the first click, not at construction.
     */
    public final Object target;

    /**
     * Stores both values as given without validating them, so a wrong pairing only shows up when
     * onClick runs.
     */
    public ClickHandler(int i, Object obj) {
        this.handlerId = i;
        this.target = obj;
    }

    /**
     * Each branch ends in return, so exactly one action runs per click. Submit branches need the
     * clicked view to carry an element under R.id.feRemoteElement; without it, reading header
     * throws NullPointerException. The R.id.submit tag is passed on as read, and getTag yields
     * null if it was never set.
     */
    @Override
    public final void onClick(View view) {
        switch (this.handlerId) {
            // Used by FETabTwoController for both tab labels. The labels carry the same element
            // but each has its own link submit, so both tabs reach submitValue with the same
            // header URI and differ only in the submit.
            case 0:
                FETabTwoController tabTwoController = (FETabTwoController) this.target;
                FESubmit tabTwoSubmit = (FESubmit) view.getTag(R.id.submit);
                FEElement tabTwoElement = (FEElement) view.getTag(R.id.feRemoteElement);
                tabTwoController.viewModel.submitValue(tabTwoSubmit, tabTwoElement.header.URI);
                return;
            // The remaining submit cases repeat case 0's pattern with another controller type.
            // Where the element is cast to a specific class, the tag must hold exactly that class;
            // where it is cast only to FEElement, any element works.
            case 1:
                FETextTwoController textTwoController = (FETextTwoController) this.target;
                FETextTwo textTwo = (FETextTwo) view.getTag(R.id.feRemoteElement);
                FESubmit textTwoSubmit = (FESubmit) view.getTag(R.id.submit);
                textTwoController.viewModel.submitValue(textTwoSubmit, textTwo.header.URI);
                return;
            case 2:
                FETextWithButtonController textWithButtonController = (FETextWithButtonController) this.target;
                FETextWithButton textWithButton = (FETextWithButton) view.getTag(R.id.feRemoteElement);
                FESubmit textWithButtonSubmit = (FESubmit) view.getTag(R.id.submit);
                textWithButtonController.viewModel.submitValue(textWithButtonSubmit, textWithButton.header.URI);
                return;
            case 3:
                FEThreeButtonsController threeButtonsController = (FEThreeButtonsController) this.target;
                // Haptic feedback is requested before the tags are read, so it still fires if the
                // later cast or header read throws.
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                FEThreeButtons threeButtons = (FEThreeButtons) view.getTag(R.id.feRemoteElement);
                FESubmit threeButtonsSubmit = (FESubmit) view.getTag(R.id.submit);
                threeButtonsController.viewModel.submitValue(threeButtonsSubmit, threeButtons.header.URI);
                return;
            case 4:
                FEThreeLabelsController threeLabelsController = (FEThreeLabelsController) this.target;
                FEElement threeLabelsElement = (FEElement) view.getTag(R.id.feRemoteElement);
                FESubmit threeLabelsSubmit = (FESubmit) view.getTag(R.id.submit);
                threeLabelsController.viewModel.submitValue(threeLabelsSubmit, threeLabelsElement.header.URI);
                return;
            case 5:
                FETwoButtonsController twoButtonsController = (FETwoButtonsController) this.target;
                // Same haptic step as case 3; no other submit case gives feedback.
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                FETwoButtons twoButtons = (FETwoButtons) view.getTag(R.id.feRemoteElement);
                FESubmit twoButtonsSubmit = (FESubmit) view.getTag(R.id.submit);
                twoButtonsController.viewModel.submitValue(twoButtonsSubmit, twoButtons.header.URI);
                return;
            case 6:
                FETwoLabelsController twoLabelsController = (FETwoLabelsController) this.target;
                FETwoLabels twoLabels = (FETwoLabels) view.getTag(R.id.feRemoteElement);
                FESubmit twoLabelsSubmit = (FESubmit) view.getTag(R.id.submit);
                twoLabelsController.viewModel.submitValue(twoLabelsSubmit, twoLabels.header.URI);
                return;
            case 7:
                FETwoLabelsAnimationController twoLabelsAnimationController = (FETwoLabelsAnimationController) this.target;
                FETwoLabelsAnimation twoLabelsAnimation = (FETwoLabelsAnimation) view.getTag(R.id.feRemoteElement);
                FESubmit twoLabelsAnimationSubmit = (FESubmit) view.getTag(R.id.submit);
                twoLabelsAnimationController.viewModel.submitValue(twoLabelsAnimationSubmit, twoLabelsAnimation.header.URI);
                return;
            case 8:
                FETwoLabelsWithBoxController twoLabelsWithBoxController = (FETwoLabelsWithBoxController) this.target;
                FETwoLabelsWithBox twoLabelsWithBox = (FETwoLabelsWithBox) view.getTag(R.id.feRemoteElement);
                FESubmit twoLabelsWithBoxSubmit = (FESubmit) view.getTag(R.id.submit);
                twoLabelsWithBoxController.viewModel.submitValue(twoLabelsWithBoxSubmit, twoLabelsWithBox.header.URI);
                return;
            case 9:
                MTAccountBalanceDetailsController accountBalanceDetailsController = (MTAccountBalanceDetailsController) this.target;
                // Reading the submit tag before the element changes nothing, since getTag has no
                // side effects; only the casts and the header read can throw.
                FESubmit accountBalanceDetailsSubmit = (FESubmit) view.getTag(R.id.submit);
                MTAccountBalanceDetails accountBalanceDetails = (MTAccountBalanceDetails) view.getTag(R.id.feRemoteElement);
                accountBalanceDetailsController.viewModel.submitValue(accountBalanceDetailsSubmit, accountBalanceDetails.header.URI);
                return;
            case 10:
                MTAccountBalanceDetailsLandlineController landlineController = (MTAccountBalanceDetailsLandlineController) this.target;
                FESubmit landlineSubmit = (FESubmit) view.getTag(R.id.submit);
                MTAccountBalanceDetailsLandline landlineDetails = (MTAccountBalanceDetailsLandline) view.getTag(R.id.feRemoteElement);
                landlineController.viewModel.submitValue(landlineSubmit, landlineDetails.header.URI);
                return;
            case 11:
                MTCheckboxWithButtonController checkboxWithButtonController = (MTCheckboxWithButtonController) this.target;
                MTCheckboxWithButton checkboxWithButton = (MTCheckboxWithButton) view.getTag(R.id.feRemoteElement);
                FESubmit checkboxWithButtonSubmit = (FESubmit) view.getTag(R.id.submit);
                checkboxWithButtonController.viewModel.submitValue(checkboxWithButtonSubmit, checkboxWithButton.header.URI);
                return;
            case 12:
                MTCountryPickerController countryPickerController = (MTCountryPickerController) this.target;
                FESubmit countryPickerSubmit = (FESubmit) view.getTag(R.id.submit);
                FEElement countryPickerElement = (FEElement) view.getTag(R.id.feRemoteElement);
                countryPickerController.viewModel.submitValue(countryPickerSubmit, countryPickerElement.header.URI);
                return;
            case 13:
                MTForYouController forYouController = (MTForYouController) this.target;
                MTForYou forYou = (MTForYou) view.getTag(R.id.feRemoteElement);
                FESubmit forYouSubmit = (FESubmit) view.getTag(R.id.submit);
                forYouController.viewModel.submitValue(forYouSubmit, forYou.header.URI);
                return;
            case 14:
                // All six parts are cleared before the first is focused, so entry restarts from an
                // empty first field. The keyboard request comes after the focus because
                // showSoftInput expects the currently focused view.
                MTMacController macController = (MTMacController) this.target;
                macController.binding.macPart1.setText("");
                macController.binding.macPart2.setText("");
                macController.binding.macPart3.setText("");
                macController.binding.macPart4.setText("");
                macController.binding.macPart5.setText("");
                macController.binding.macPart6.setText("");
                macController.binding.macPart1.requestFocus();
                ((InputMethodManager) macController.contentLayout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(macController.binding.macPart1, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 15:
                MTOnboardTeaserCarouselController teaserCarouselController = (MTOnboardTeaserCarouselController) this.target;
                FESubmit teaserCarouselSubmit = (FESubmit) view.getTag(R.id.submit);
                FEElement teaserCarouselElement = (FEElement) view.getTag(R.id.feRemoteElement);
                teaserCarouselController.viewModel.submitValue(teaserCarouselSubmit, teaserCarouselElement.header.URI);
                return;
            case 16:
                MTOtpController otpController = (MTOtpController) this.target;
                // Same reset as case 14, applied to MTOtpController's binding, whose fields carry
                // the same macPart names.
                otpController.binding.macPart1.setText("");
                otpController.binding.macPart2.setText("");
                otpController.binding.macPart3.setText("");
                otpController.binding.macPart4.setText("");
                otpController.binding.macPart5.setText("");
                otpController.binding.macPart6.setText("");
                otpController.binding.macPart1.requestFocus();
                ((InputMethodManager) otpController.contentLayout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(otpController.binding.macPart1, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 17:
                MTPinController pinController = (MTPinController) this.target;
                // Four pin parts instead of six; otherwise it mirrors case 14 up to the extra flag
                // reset below.
                pinController.binding.pinPart1.setText("");
                pinController.binding.pinPart2.setText("");
                pinController.binding.pinPart3.setText("");
                pinController.binding.pinPart4.setText("");
                pinController.binding.pinPart1.requestFocus();
                ((InputMethodManager) pinController.contentLayout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(pinController.binding.pinPart1, InputMethodManager.SHOW_IMPLICIT);
                // This is the only branch that writes a controller flag, and it does so after the
                // fields are cleared and focused.
                pinController.submitted = false;
                return;
            // Only dismisses the dialog; the clicked view and its tags are ignored, so a view
            // using this id needs no tags.
            case 18:
                ((AppCompatDialog) this.target).dismiss();
                return;
            case 19:
                MTShortcutsController shortcutsController = (MTShortcutsController) this.target;
                FESubmit shortcutsSubmit = (FESubmit) view.getTag(R.id.submit);
                FEElement shortcutsElement = (FEElement) view.getTag(R.id.feRemoteElement);
                shortcutsController.viewModel.submitValue(shortcutsSubmit, shortcutsElement.header.URI);
                return;
            case 20:
                // Unlike the other submit cases, the submit comes from the element's content
                // rather than an R.id.submit tag, so a view using this id needs only the element
                // tag.
                MTSmallOfferController smallOfferController = (MTSmallOfferController) this.target;
                MTSmallOffer smallOffer = (MTSmallOffer) view.getTag(R.id.feRemoteElement);
                // smallOffer.content must be non-null, or reading submit throws before submitValue
                // is called.
                smallOfferController.viewModel.submitValue(smallOffer.content.submit, smallOffer.header.URI);
                return;
            case 21:
                MTSmallOffer2Controller smallOffer2Controller = (MTSmallOffer2Controller) this.target;
                MTSmallOffer2 smallOffer2 = (MTSmallOffer2) view.getTag(R.id.feRemoteElement);
                FESubmit smallOffer2Submit = (FESubmit) view.getTag(R.id.submit);
                smallOffer2Controller.viewModel.submitValue(smallOffer2Submit, smallOffer2.header.URI);
                return;
            case 22:
                MTTelenorForYouController telenorForYouController = (MTTelenorForYouController) this.target;
                MTTelenorForYou telenorForYou = (MTTelenorForYou) view.getTag(R.id.feRemoteElement);
                FESubmit telenorForYouSubmit = (FESubmit) view.getTag(R.id.submit);
                telenorForYouController.viewModel.submitValue(telenorForYouSubmit, telenorForYou.header.URI);
                return;
            case 23:
                MTWhiteButtonController whiteButtonController = (MTWhiteButtonController) this.target;
                FESubmit whiteButtonSubmit = (FESubmit) view.getTag(R.id.submit);
                FEElement whiteButtonElement = (FEElement) view.getTag(R.id.feRemoteElement);
                whiteButtonController.viewModel.submitValue(whiteButtonSubmit, whiteButtonElement.header.URI);
                return;
            case 24:
                MTYPaySummaryController paySummaryController = (MTYPaySummaryController) this.target;
                FESubmit paySummarySubmit = (FESubmit) view.getTag(R.id.submit);
                FEElement paySummaryElement = (FEElement) view.getTag(R.id.feRemoteElement);
                paySummaryController.viewModel.submitValue(paySummarySubmit, paySummaryElement.header.URI);
                return;
            case 25:
                MTZoneController zoneController = (MTZoneController) this.target;
                FEElement zoneElement = (FEElement) view.getTag(R.id.feRemoteElement);
                FESubmit zoneSubmit = (FESubmit) view.getTag(R.id.submit);
                zoneController.viewModel.submitValue(zoneSubmit, zoneElement.header.URI);
                return;
            // Only collapses the CardContentView; the clicked view is not read.
            case 26:
                ((CardContentView) this.target).collapse();
                return;
            // Catches every handlerId not listed above, including negative values and values above
            // 26; target must then be a LeftContentView.
            default:
                ((LeftContentView) this.target).close();
                return;
        }
    }
}
