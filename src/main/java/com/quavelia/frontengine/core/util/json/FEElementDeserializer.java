/*
 * Turns a JSON object into the concrete element class named by its header, so one Gson adapter
 * registered for the base element type can build any of the listed element kinds. A static table,
 * filled once when the class is initialized, maps each header "type" string to a class. The
 * deserialize method reads the object's header.type, looks it up in that table, and hands the
 * whole object back to Gson to bind into the found class. A type missing from the table produces
 * null rather than an exception. The table is static and shared, so every instance of this
 * deserializer sees the same entries.
 */
package com.quavelia.frontengine.core.util.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.elements.feactionlink.FEActionLink;
import com.quavelia.frontengine.core.elements.febadgeicon.FEBadgeIcon;
import com.quavelia.frontengine.core.elements.feblockstatus.FEBlockStatus;
import com.quavelia.frontengine.core.elements.feblocktwolabels.FEBlockTwoLabels;
import com.quavelia.frontengine.core.elements.febubbleicon.FEBubbleIcon;
import com.quavelia.frontengine.core.elements.febutton.FEButton;
import com.quavelia.frontengine.core.elements.febuttonwithicon.FEButtonWithIcon;
import com.quavelia.frontengine.core.elements.fecarousel.FECarousel;
import com.quavelia.frontengine.core.elements.fechattypingstatus.FEChatTypingStatus;
import com.quavelia.frontengine.core.elements.fecheckbox.FECheckbox;
import com.quavelia.frontengine.core.elements.feconditionalredirect.FEConditionalRedirect;
import com.quavelia.frontengine.core.elements.fecontactpicker.FEContactPicker;
import com.quavelia.frontengine.core.elements.fecontactpickerwithbutton.FEContactPickerWithButton;
import com.quavelia.frontengine.core.elements.fedatepicker.FEDatePicker;
import com.quavelia.frontengine.core.elements.fedatepickerinterval.FEDatePickerInterval;
import com.quavelia.frontengine.core.elements.fedropdown.FEDropdown;
import com.quavelia.frontengine.core.elements.fedropdown2.FEDropdown2;
import com.quavelia.frontengine.core.elements.fedropdowngroup.FEDropdownGroup;
import com.quavelia.frontengine.core.elements.feicon.FEIcon;
import com.quavelia.frontengine.core.elements.feiconbase64.FEIconBase64;
import com.quavelia.frontengine.core.elements.feimage.FEImage;
import com.quavelia.frontengine.core.elements.feimagebutton.FEImageButton;
import com.quavelia.frontengine.core.elements.feinfomessage.FEInfoMessage;
import com.quavelia.frontengine.core.elements.feinputlabel.FEInputLabel;
import com.quavelia.frontengine.core.elements.feinputverification.FEInputVerification;
import com.quavelia.frontengine.core.elements.feitem.FEItem;
import com.quavelia.frontengine.core.elements.feitemcol.FEItemCol;
import com.quavelia.frontengine.core.elements.feitemfloatingicon.FEItemFloatingIcon;
import com.quavelia.frontengine.core.elements.feitemfloatingicon2.FEItemFloatingIcon2;
import com.quavelia.frontengine.core.elements.feitemfour.FEItemFour;
import com.quavelia.frontengine.core.elements.feitemicon.FEItemIcon;
import com.quavelia.frontengine.core.elements.feitemlink.FEItemLink;
import com.quavelia.frontengine.core.elements.feitemmiddle.FEItemMiddle;
import com.quavelia.frontengine.core.elements.feitemtwoicon.FEItemTwoIcon;
import com.quavelia.frontengine.core.elements.feitemtwolinks.FEItemTwoLinks;
import com.quavelia.frontengine.core.elements.felabelbadge.FELabelBadge;
import com.quavelia.frontengine.core.elements.felabelbadge2.FELabelBadge2;
import com.quavelia.frontengine.core.elements.felabelicon.FELabelIcon;
import com.quavelia.frontengine.core.elements.felabelicon2.FELabelIcon2;
import com.quavelia.frontengine.core.elements.felabelwithcounter.FELabelWithCounter;
import com.quavelia.frontengine.core.elements.felegend.FELegend;
import com.quavelia.frontengine.core.elements.feline.FELine;
import com.quavelia.frontengine.core.elements.felistpicker.FEListPicker;
import com.quavelia.frontengine.core.elements.fepluslink.FEPlusLink;
import com.quavelia.frontengine.core.elements.feprogressbar.FEProgressBar;
import com.quavelia.frontengine.core.elements.feprogressbarwithtext.FEProgressBarWithText;
import com.quavelia.frontengine.core.elements.feradiobuttongroup.FERadioButtonGroup;
import com.quavelia.frontengine.core.elements.feradiobuttongroup2.FERadioButtonGroup2;
import com.quavelia.frontengine.core.elements.feradiobuttonicongroup.FERadioButtonIconGroup;
import com.quavelia.frontengine.core.elements.feredirect.FERedirect;
import com.quavelia.frontengine.core.elements.fereviewstars.FEReviewStars;
import com.quavelia.frontengine.core.elements.fesound.FESound;
import com.quavelia.frontengine.core.elements.festatusprogressitem.FEStatusProgressItem;
import com.quavelia.frontengine.core.elements.feswitch.FESwitch;
import com.quavelia.frontengine.core.elements.feswitchwithbutton.FESwitchWithButton;
import com.quavelia.frontengine.core.elements.feswitchwithbutton2.FESwitchWithButton2;
import com.quavelia.frontengine.core.elements.feswitchwithicon.FESwitchWithIcon;
import com.quavelia.frontengine.core.elements.fetable2col.FETable2Col;
import com.quavelia.frontengine.core.elements.fetable4col.FETable4Col;
import com.quavelia.frontengine.core.elements.fetabthree.FETabThree;
import com.quavelia.frontengine.core.elements.fetabtwo.FETabTwo;
import com.quavelia.frontengine.core.elements.fetext.FEText;
import com.quavelia.frontengine.core.elements.fetextblock.FETextBlock;
import com.quavelia.frontengine.core.elements.fetextblockbutton.FETextBlockButton;
import com.quavelia.frontengine.core.elements.fetexticonblock.FETextIconBlock;
import com.quavelia.frontengine.core.elements.fetextinput.FETextInput;
import com.quavelia.frontengine.core.elements.fetextinputmultiline.FETextInputMultiline;
import com.quavelia.frontengine.core.elements.fetexttwo.FETextTwo;
import com.quavelia.frontengine.core.elements.fetexttwoblock.FETextTwoBlock;
import com.quavelia.frontengine.core.elements.fetextwithbutton.FETextWithButton;
import com.quavelia.frontengine.core.elements.fethreebuttons.FEThreeButtons;
import com.quavelia.frontengine.core.elements.fethreelabels.FEThreeLabels;
import com.quavelia.frontengine.core.elements.fetimepicker.FETimePicker;
import com.quavelia.frontengine.core.elements.fetimerangeslider.FETimeRangeSlider;
import com.quavelia.frontengine.core.elements.fetopuppicker.FETopupPicker;
import com.quavelia.frontengine.core.elements.fetwobuttons.FETwoButtons;
import com.quavelia.frontengine.core.elements.fetwolabels.FETwoLabels;
import com.quavelia.frontengine.core.elements.fetwolabelsanimation.FETwoLabelsAnimation;
import com.quavelia.frontengine.core.elements.fetwolabelswithbox.FETwoLabelsWithBox;
import com.quavelia.frontengine.core.elements.mtaccountbalancedetails.MTAccountBalanceDetails;
import com.quavelia.frontengine.core.elements.mtaccountbalancedetailslandline.MTAccountBalanceDetailsLandline;
import com.quavelia.frontengine.core.elements.mtaccountbalancemoney.MTAccountBalanceMoney;
import com.quavelia.frontengine.core.elements.mtaccountinfo.MTAccountInfo;
import com.quavelia.frontengine.core.elements.mtaccountpicker.MTAccountPicker;
import com.quavelia.frontengine.core.elements.mtaccountpicker2.MTAccountPicker2;
import com.quavelia.frontengine.core.elements.mtaddoncarousel.MTAddOnCarousel;
import com.quavelia.frontengine.core.elements.mtaddoncarousel2.MTAddOnCarousel2;
import com.quavelia.frontengine.core.elements.mtaddoncarousel3.MTAddOnCarousel3;
import com.quavelia.frontengine.core.elements.mtaddoncarousel4.MTAddOnCarousel4;
import com.quavelia.frontengine.core.elements.mtbigoffer.MTBigOffer;
import com.quavelia.frontengine.core.elements.mtbubblebar.MTBubbleBar;
import com.quavelia.frontengine.core.elements.mtbutton.MTButton;
import com.quavelia.frontengine.core.elements.mtbutton2.MTButton2;
import com.quavelia.frontengine.core.elements.mtcheckboxwithbutton.MTCheckboxWithButton;
import com.quavelia.frontengine.core.elements.mtcountrypicker.MTCountryPicker;
import com.quavelia.frontengine.core.elements.mtdarkmodeswitch.MTDarkModeSwitch;
import com.quavelia.frontengine.core.elements.mtdaypicker.MTDayPicker;
import com.quavelia.frontengine.core.elements.mtforyou.MTForYou;
import com.quavelia.frontengine.core.elements.mtgradienttitle.MTGradientTitle;
import com.quavelia.frontengine.core.elements.mtheadercarousel.MTHeaderCarousel;
import com.quavelia.frontengine.core.elements.mtheadercarousel2.MTHeaderCarousel2;
import com.quavelia.frontengine.core.elements.mthistorybars.MTHistoryBars;
import com.quavelia.frontengine.core.elements.mtitemwithbutton.MTItemWithButton;
import com.quavelia.frontengine.core.elements.mtmac.MTMac;
import com.quavelia.frontengine.core.elements.mtonboardteasercarousel.MTOnboardTeaserCarousel;
import com.quavelia.frontengine.core.elements.mtotp.MTOtp;
import com.quavelia.frontengine.core.elements.mtpin.MTPin;
import com.quavelia.frontengine.core.elements.mtplatesgroup.MTPlatesGroup;
import com.quavelia.frontengine.core.elements.mtprofile.MTProfile;
import com.quavelia.frontengine.core.elements.mtprofile2.MTProfile2;
import com.quavelia.frontengine.core.elements.mtroundbutton.MTRoundButton;
import com.quavelia.frontengine.core.elements.mtshortcuts.MTShortcuts;
import com.quavelia.frontengine.core.elements.mtsmalloffer.MTSmallOffer;
import com.quavelia.frontengine.core.elements.mtsmalloffer2.MTSmallOffer2;
import com.quavelia.frontengine.core.elements.mtsmalloffer3.MTSmallOffer3;
import com.quavelia.frontengine.core.elements.mtswitch2col.MTSwitch2Col;
import com.quavelia.frontengine.core.elements.mttelenorforyou.MTTelenorForYou;
import com.quavelia.frontengine.core.elements.mtwhitebutton.MTWhiteButton;
import com.quavelia.frontengine.core.elements.mtypaysummary.MTYPaySummary;
import com.quavelia.frontengine.core.elements.mtzone.MTZone;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * FEElementDeserializer
 * <p>
 * Serialization and Deserialization logic in FrontEngine framework relies on Google's open-source GSON package
 * This class picks the FEElement class to deserialize into from the "type" given in the element's JSON header.
 */
class FEElementDeserializer implements JsonDeserializer<FEElement> {

    /**
     * HashMap: Relation between Strings and classes
     * <p>
     * Key: Element type as given in the JSON header
     * Value: Class of the element in this FrontEngine library.
     * <p>
     */
    public final static HashMap elementClasses = new HashMap<>();

    static {
        // The static block runs once, during class initialization, so the map is complete before
        // any instance exists and before deserialize can be called. Lookup uses String equals, so
        // keys are exact and case-sensitive: "FEActionLink" matches, but "feactionlink" or
        // "FEActionLink " with a trailing space gets null. In every entry the key spells the
        // simple name of the class it maps to. To add an element kind, put its key here; without
        // an entry, its JSON deserializes to null.
        elementClasses.put("FEActionLink", FEActionLink.class);
        elementClasses.put("FETextInput", FETextInput.class);
        // "FEText" is its own key and shares nothing with "FETextInput" above or "FETextTwo"
        // below. The lookup is a hash match on the whole string, not a prefix search, so the order
        // of these puts never changes which class is chosen.
        elementClasses.put("FEText", FEText.class);
        elementClasses.put("FEImage", FEImage.class);
        elementClasses.put("FEButton", FEButton.class);
        elementClasses.put("FECheckbox", FECheckbox.class);
        elementClasses.put("FESwitch", FESwitch.class);
        elementClasses.put("FEDropdown", FEDropdown.class);
        elementClasses.put("MTSmallOffer", MTSmallOffer.class);
        // A numbered variant is a separate key bound to a separate class. A header of
        // "MTSmallOffer2" never falls back to "MTSmallOffer", and "MTSmallOffer4" has no entry
        // here, so it yields null.
        elementClasses.put("MTSmallOffer2", MTSmallOffer2.class);
        elementClasses.put("FEImageButton", FEImageButton.class);
        elementClasses.put("FEDatePicker", FEDatePicker.class);
        elementClasses.put("FEContactPicker", FEContactPicker.class);
        elementClasses.put("MTAccountBalanceMoney", MTAccountBalanceMoney.class);
        elementClasses.put("MTSwitch2Col", MTSwitch2Col.class);
        elementClasses.put("MTItemWithButton", MTItemWithButton.class);
        elementClasses.put("FETextWithButton", FETextWithButton.class);
        elementClasses.put("MTBigOffer", MTBigOffer.class);
        elementClasses.put("MTTelenorForYou", MTTelenorForYou.class);
        elementClasses.put("FEProgressBar", FEProgressBar.class);
        // This key is a prefix of "MTAccountBalanceDetailsLandline" further down. Because matching
        // is exact, each resolves only to its own class.
        elementClasses.put("MTAccountBalanceDetails", MTAccountBalanceDetails.class);
        elementClasses.put("FETextTwo", FETextTwo.class);
        elementClasses.put("MTProfile", MTProfile.class);
        elementClasses.put("FECarousel", FECarousel.class);
        elementClasses.put("FETable4Col", FETable4Col.class);
        elementClasses.put("FELine", FELine.class);
        elementClasses.put("FEDatePickerInterval", FEDatePickerInterval.class);
        elementClasses.put("MTCountryPicker", MTCountryPicker.class);
        elementClasses.put("MTWhiteButton", MTWhiteButton.class);
        elementClasses.put("MTPin", MTPin.class);
        elementClasses.put("FERedirect", FERedirect.class);
        elementClasses.put("MTRoundButton", MTRoundButton.class);
        elementClasses.put("MTGradientTitle", MTGradientTitle.class);
        elementClasses.put("FEItemTwoIcon", FEItemTwoIcon.class);
        elementClasses.put("MTMac", MTMac.class);
        elementClasses.put("FETimePicker", FETimePicker.class);
        elementClasses.put("MTAddOnCarousel", MTAddOnCarousel.class);
        // "FERadioButtonGroup", "FERadioButtonGroup2" and "FERadioButtonIconGroup" are three
        // distinct keys. A header has to carry the exact spelling to reach each one.
        elementClasses.put("FERadioButtonGroup", FERadioButtonGroup.class);
        elementClasses.put("FEDropdownGroup", FEDropdownGroup.class);
        elementClasses.put("MTAccountBalanceDetailsLandline", MTAccountBalanceDetailsLandline.class);
        elementClasses.put("FETable2Col", FETable2Col.class);
        elementClasses.put("MTOtp", MTOtp.class);
        // The add-on carousel variants 2, 3 and 4 are spread through the block but are independent
        // entries. Any missing number in that series returns null, not the nearest variant.
        elementClasses.put("MTAddOnCarousel2", MTAddOnCarousel2.class);
        elementClasses.put("MTButton", MTButton.class);
        elementClasses.put("FEInfoMessage", FEInfoMessage.class);
        elementClasses.put("MTAccountPicker", MTAccountPicker.class);
        elementClasses.put("MTAccountInfo", MTAccountInfo.class);
        elementClasses.put("MTForYou", MTForYou.class);
        elementClasses.put("FEItem", FEItem.class);
        elementClasses.put("FEItemIcon", FEItemIcon.class);
        elementClasses.put("FEConditionalRedirect", FEConditionalRedirect.class);
        elementClasses.put("FETabTwo", FETabTwo.class);
        elementClasses.put("MTDayPicker", MTDayPicker.class);
        elementClasses.put("FEItemMiddle", FEItemMiddle.class);
        elementClasses.put("FETimeRangeSlider", FETimeRangeSlider.class);
        elementClasses.put("MTDarkModeSwitch", MTDarkModeSwitch.class);
        elementClasses.put("MTAddOnCarousel3", MTAddOnCarousel3.class);
        elementClasses.put("MTZone", MTZone.class);
        elementClasses.put("MTShortcuts", MTShortcuts.class);
        elementClasses.put("MTPlatesGroup", MTPlatesGroup.class);
        elementClasses.put("MTOnboardTeaserCarousel", MTOnboardTeaserCarousel.class);
        elementClasses.put("MTYPaySummary", MTYPaySummary.class);
        // "MTHeaderCarousel" and "MTHeaderCarousel2" resolve separately, and the same holds for
        // "MTProfile" and "MTProfile2" below.
        elementClasses.put("MTHeaderCarousel", MTHeaderCarousel.class);
        elementClasses.put("FEListPicker", FEListPicker.class);
        elementClasses.put("FERadioButtonGroup2", FERadioButtonGroup2.class);
        elementClasses.put("FEInputLabel", FEInputLabel.class);
        elementClasses.put("FEItemTwoLinks", FEItemTwoLinks.class);
        elementClasses.put("FETextBlock", FETextBlock.class);
        elementClasses.put("FEItemCol", FEItemCol.class);
        elementClasses.put("MTAccountPicker2", MTAccountPicker2.class);
        elementClasses.put("FEStatusProgressItem", FEStatusProgressItem.class);
        elementClasses.put("FETextIconBlock", FETextIconBlock.class);
        elementClasses.put("FETextBlockButton", FETextBlockButton.class);
        elementClasses.put("FEInputVerification", FEInputVerification.class);
        elementClasses.put("FEItemFour", FEItemFour.class);
        elementClasses.put("FEBlockStatus", FEBlockStatus.class);
        elementClasses.put("FETextTwoBlock", FETextTwoBlock.class);
        elementClasses.put("MTCheckboxWithButton", MTCheckboxWithButton.class);
        // Putting a key that is already present would silently replace the earlier class, because
        // HashMap.put overwrites. Each key in this block occurs once, so no entry shadows another.
        elementClasses.put("MTHeaderCarousel2", MTHeaderCarousel2.class);
        elementClasses.put("MTProfile2", MTProfile2.class);
        elementClasses.put("FETabThree", FETabThree.class);
        elementClasses.put("FEBlockTwoLabels", FEBlockTwoLabels.class);
        elementClasses.put("FETopupPicker", FETopupPicker.class);
        elementClasses.put("FELabelIcon", FELabelIcon.class);
        elementClasses.put("FETwoLabels", FETwoLabels.class);
        elementClasses.put("FEItemLink", FEItemLink.class);
        elementClasses.put("FEPlusLink", FEPlusLink.class);
        elementClasses.put("FESound", FESound.class);
        elementClasses.put("FEItemFloatingIcon", FEItemFloatingIcon.class);
        elementClasses.put("FETwoButtons", FETwoButtons.class);
        elementClasses.put("MTBubbleBar", MTBubbleBar.class);
        elementClasses.put("FEContactPickerWithButton", FEContactPickerWithButton.class);
        elementClasses.put("FESwitchWithButton", FESwitchWithButton.class);
        elementClasses.put("FEThreeLabels", FEThreeLabels.class);
        elementClasses.put("MTAddOnCarousel4", MTAddOnCarousel4.class);
        elementClasses.put("FELabelIcon2", FELabelIcon2.class);
        elementClasses.put("FESwitchWithButton2", FESwitchWithButton2.class);
        elementClasses.put("FEIcon", FEIcon.class);
        elementClasses.put("FEProgressBarWithText", FEProgressBarWithText.class);
        elementClasses.put("FERadioButtonIconGroup", FERadioButtonIconGroup.class);
        elementClasses.put("FEItemFloatingIcon2", FEItemFloatingIcon2.class);
        elementClasses.put("FELabelBadge", FELabelBadge.class);
        elementClasses.put("MTButton2", MTButton2.class);
        elementClasses.put("FETwoLabelsWithBox", FETwoLabelsWithBox.class);
        elementClasses.put("FELabelBadge2", FELabelBadge2.class);
        elementClasses.put("MTHistoryBars", MTHistoryBars.class);
        elementClasses.put("FELegend", FELegend.class);
        elementClasses.put("FEReviewStars", FEReviewStars.class);
        elementClasses.put("FEThreeButtons", FEThreeButtons.class);
        elementClasses.put("FETextInputMultiline", FETextInputMultiline.class);
        elementClasses.put("FEChatTypingStatus", FEChatTypingStatus.class);
        elementClasses.put("FELabelWithCounter", FELabelWithCounter.class);
        elementClasses.put("FEButtonWithIcon", FEButtonWithIcon.class);
        // "FEDropdown2" is distinct from both "FEDropdown" and "FEDropdownGroup" above. All three
        // are matched on the full string.
        elementClasses.put("FEDropdown2", FEDropdown2.class);
        elementClasses.put("FETwoLabelsAnimation", FETwoLabelsAnimation.class);
        elementClasses.put("FEBubbleIcon", FEBubbleIcon.class);
        elementClasses.put("FEBadgeIcon", FEBadgeIcon.class);
        elementClasses.put("FESwitchWithIcon", FESwitchWithIcon.class);
        elementClasses.put("FEIconBase64", FEIconBase64.class);
        // This is the last of 120 puts, so the map holds 120 keys from here on. Any header type
        // outside that set takes the null path in deserialize.
        elementClasses.put("MTSmallOffer3", MTSmallOffer3.class);
    }

    /**
     * The constructor keeps no state, because all lookups go through the static map. One instance
     * is enough to register with Gson, and extra instances behave the same.
     */
    public FEElementDeserializer() {
    }

    /**
     * Gson calls this method when the declared type is the registered base element type, for
     * example an item of a list of elements. The concrete class is chosen from the JSON data, not
     * from typeOfT, which is ignored here.
     */
    @Override
    public final FEElement deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        // Conversion to an object throws if the element is not an object, for example a JSON array
        // or a bare string. That exception then propagates to the Gson call that triggered this
        // method.
        JsonObject obj = json.getAsJsonObject();
        // Reading the type needs an object with a "header" member that is itself an object holding
        // a "type" member. If "header" is absent, get returns null and the chained call throws
        // NullPointerException. A non-primitive "type" also throws. For example,
        // {"header":{"type":"FEButton"}} yields "FEButton".
        String type = obj.get("header").getAsJsonObject().get("type").getAsString();
        // The map is raw, so get returns Object and the result is cast to Class. A type with no
        // entry gives null, which leads to the null return below.
        Class elementClass = (Class) elementClasses.get(type);
        // An unknown type does not throw. The caller gets null in place of the element, so a list
        // being filled by Gson ends up holding a null entry at that position.
        if (elementClass != null) {
            // The whole object, header included, is passed on, so the target class can bind header
            // fields as well. Gson chooses the adapter for the concrete class, not the base type,
            // so this call does not loop back into this method, although any base-typed field
            // inside that class comes back here. The cast assumes every mapped class is an
            // FEElement subtype.
            return (FEElement) context.deserialize(obj, elementClass);
        }

        // Unknown element type
        return null;
    }

}
