/*
 * Turns analytics data delivered by the page engine into Firebase Analytics calls. trackPageEvents
 * pulls a JSON payload from a page submit field and parses it into FBEvent. trackEvents first
 * copies any user properties, then walks the events and, for each recognised name, builds a Bundle
 * through addStringParam, addDoubleValue and buildItemBundle before logging the matching standard
 * Firebase event. Everything goes through the shared static analytics field, which initialize must
 * set first; while it is null, trackEvents and logEvent return without logging. logEvent is a
 * separate generic path that forwards any event's primitive properties under the event's own type
 * name.
 */
package rs.telenor.mymenu.firebase;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quavelia.frontengine.core.page.FEPage;
import com.quavelia.frontengine.core.page.FEPageSubmit;
import com.quavelia.frontengine.core.util.json.JsonParser;

public class FirebaseController {

    /**
     * Shared by every method here; it stays null until initialize runs, and both trackEvents and
     * logEvent check it before touching Firebase.
     */
    public static FirebaseAnalytics analytics;

    /**
     * Does nothing when the page has no submit named ytFBAnaliticsStatPage or when its value is
     * null or empty; otherwise that value must be JSON shaped like FBEvent.
     */
    public static void trackPageEvents(FEPage dFEPage) {

        FEPageSubmit dFEPageSubmit = dFEPage.findSubmit("ytFBAnaliticsStatPage");

        if (dFEPageSubmit != null) {

            if (!TextUtils.isEmpty(dFEPageSubmit.value)) {

                // If parsing yields null, trackEvents returns without logging because of its own
                // null check.
                FBEvent dFBEvent = JsonParser.fromJson(FBEvent.class, dFEPageSubmit.value);

                trackEvents(dFBEvent);

            }

        }

    }

    /**
     * Applies the payload in two passes: user properties first, then every event in list order.
     * Event names are matched ignoring case, so "Purchase" and "purchase" both log PURCHASE, and a
     * name matching none of the branches is skipped without any error. Each recognised event gets
     * a fresh Bundle, so parameters never carry over from one event to the next.
     */
    public static void trackEvents(FBEvent dFbEvent) {

        if (analytics != null) {

            if (dFbEvent != null) {

                // Only an absent wrapper object is skipped; a wrapper whose value is null still
                // calls setUserProperty, passing null through.
                if (dFbEvent.userProperties != null) {

                    // Each property is sent under exactly the name its JSON key has in
                    // UserPropertiesData, so renaming one means changing both the @SerializedName
                    // there and the string here.
                    if (dFbEvent.userProperties.customerType != null) {
                        analytics.setUserProperty("customerType", dFbEvent.userProperties.customerType.value);
                    }
                    if (dFbEvent.userProperties.actualTariffName != null) {
                        analytics.setUserProperty("actualTariffName", dFbEvent.userProperties.actualTariffName.value);
                    }
                    if (dFbEvent.userProperties.planType != null) {
                        analytics.setUserProperty("planType", dFbEvent.userProperties.planType.value);
                    }
                    if (dFbEvent.userProperties.carrierType != null) {
                        analytics.setUserProperty("carrierType", dFbEvent.userProperties.carrierType.value);
                    }
                    if (dFbEvent.userProperties.yettelUserId != null) {
                        analytics.setUserProperty("yettel_user_id", dFbEvent.userProperties.yettelUserId.value);
                    }
                    if (dFbEvent.userProperties.yettelUserIdPrimary != null) {
                        analytics.setUserProperty("yettel_user_id_primary", dFbEvent.userProperties.yettelUserIdPrimary.value);
                    }
                    if (dFbEvent.userProperties.pinSet != null) {
                        analytics.setUserProperty("pin_set", dFbEvent.userProperties.pinSet.value);
                    }
                    if (dFbEvent.userProperties.biometricSet != null) {
                        analytics.setUserProperty("biometric_set", dFbEvent.userProperties.biometricSet.value);
                    }
                    if (dFbEvent.userProperties.pushNotificationSet != null) {
                        analytics.setUserProperty("push_notification_set", dFbEvent.userProperties.pushNotificationSet.value);
                    }
                    if (dFbEvent.userProperties.backgroundTheme != null) {
                        analytics.setUserProperty("background_theme", dFbEvent.userProperties.backgroundTheme.value);
                    }
                    if (dFbEvent.userProperties.comboType != null) {
                        analytics.setUserProperty("comboType", dFbEvent.userProperties.comboType.value);
                    }

                }

                // Every branch reads params, so each listed event needs a params object even when
                // it carries none of the keys that branch looks for.
                for (EventData dEventData : dFbEvent.events) {

                    if (dEventData.name.equalsIgnoreCase("select_item")) {

                        // Item-based branches all share this shape: read params.items as an array,
                        // size a Bundle array to it, fill slot i in iteration order and attach it
                        // under ITEMS. An empty items array still attaches an empty array, and
                        // each entry must be a JSON object.
                        JsonArray dJsonArray = dEventData.params.getAsJsonArray("items");

                        Bundle dBundle = new Bundle();

                        addStringParam(dEventData, FirebaseAnalytics.Param.ITEM_LIST_ID, dBundle);
                        addStringParam(dEventData, FirebaseAnalytics.Param.ITEM_LIST_NAME, dBundle);

                        // Sized to the item count so the counter fills exactly every slot; with
                        // two items, i writes slots 0 and 1 and ends at 2.
                        Bundle[] itemBundles = new Bundle[dJsonArray.size()];

                        int i = 0;

                        for (JsonElement dValuesItem : dJsonArray) {

                            JsonObject dItemValues = dValuesItem.getAsJsonObject();

                            itemBundles[i] = buildItemBundle(dItemValues);
                            i++;

                        }

                        // Keys ending in _cp are custom parameters, not Firebase standard ones;
                        // they are copied under the same name they have in params.
                        addStringParam(dEventData, "screen_name_cp", dBundle);
                        addStringParam(dEventData, "variation_cp", dBundle);

                        // Items are attached after all top-level keys, and logEvent runs exactly
                        // once per matched event.
                        dBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, itemBundles);
                        analytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, dBundle);

                    } else if (dEventData.name.equalsIgnoreCase("view_item")) {

                        // view_item carries currency and value at the top level instead of list
                        // identifiers; value is turned into a double by addDoubleValue.
                        JsonArray dJsonArray = dEventData.params.getAsJsonArray("items");

                        Bundle dBundle = new Bundle();

                        addStringParam(dEventData, FirebaseAnalytics.Param.CURRENCY, dBundle);
                        addDoubleValue(dEventData, dBundle);

                        Bundle[] itemBundles = new Bundle[dJsonArray.size()];

                        int i = 0;

                        for (JsonElement dValuesItem : dJsonArray) {

                            JsonObject dItemValues = dValuesItem.getAsJsonObject();

                            itemBundles[i] = buildItemBundle(dItemValues);
                            i++;

                        }

                        addStringParam(dEventData, "screen_name_cp", dBundle);
                        addStringParam(dEventData, "variation_cp", dBundle);

                        dBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, itemBundles);
                        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, dBundle);

                    } else if (dEventData.name.equalsIgnoreCase("add_to_cart")) {

                        // Same shape as view_item, but only screen_name_cp is copied among the
                        // custom keys; variation_cp is not sent for add_to_cart.
                        JsonArray dJsonArray = dEventData.params.getAsJsonArray("items");

                        Bundle dBundle = new Bundle();

                        addStringParam(dEventData, FirebaseAnalytics.Param.CURRENCY, dBundle);
                        addDoubleValue(dEventData, dBundle);

                        Bundle[] itemBundles = new Bundle[dJsonArray.size()];

                        int i = 0;

                        for (JsonElement dValuesItem : dJsonArray) {

                            JsonObject dItemValues = dValuesItem.getAsJsonObject();

                            itemBundles[i] = buildItemBundle(dItemValues);
                            i++;

                        }

                        addStringParam(dEventData, "screen_name_cp", dBundle);

                        dBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, itemBundles);
                        analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, dBundle);

                    } else if (dEventData.name.equalsIgnoreCase("begin_checkout")) {

                        // begin_checkout adds coupon to the currency and value pair; like
                        // add_to_cart it copies only screen_name_cp.
                        JsonArray dJsonArray = dEventData.params.getAsJsonArray("items");

                        Bundle dBundle = new Bundle();

                        addStringParam(dEventData, FirebaseAnalytics.Param.COUPON, dBundle);
                        addStringParam(dEventData, FirebaseAnalytics.Param.CURRENCY, dBundle);
                        addDoubleValue(dEventData, dBundle);

                        Bundle[] itemBundles = new Bundle[dJsonArray.size()];

                        int i = 0;

                        for (JsonElement dValuesItem : dJsonArray) {

                            JsonObject dItemValues = dValuesItem.getAsJsonObject();

                            itemBundles[i] = buildItemBundle(dItemValues);
                            i++;

                        }

                        addStringParam(dEventData, "screen_name_cp", dBundle);

                        dBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, itemBundles);
                        analytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, dBundle);

                    } else if (dEventData.name.equalsIgnoreCase("select_content")) {

                        // select_content has no items list: it logs one item id with a content
                        // type plus three custom keys, so params need not contain items for this
                        // event.
                        Bundle dBundle = new Bundle();

                        addStringParam(dEventData, FirebaseAnalytics.Param.ITEM_ID, dBundle);
                        addStringParam(dEventData, FirebaseAnalytics.Param.CONTENT_TYPE, dBundle);

                        addStringParam(dEventData, "screen_name_cp", dBundle);
                        addStringParam(dEventData, "category_cp", dBundle);
                        addStringParam(dEventData, "variation_cp", dBundle);

                        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, dBundle);

                    } else if (dEventData.name.equalsIgnoreCase("view_item_list")) {

                        // view_item_list reads the same top-level and custom keys as select_item;
                        // only the logged event name differs.
                        JsonArray dJsonArray = dEventData.params.getAsJsonArray("items");

                        Bundle dBundle = new Bundle();

                        addStringParam(dEventData, FirebaseAnalytics.Param.ITEM_LIST_ID, dBundle);
                        addStringParam(dEventData, FirebaseAnalytics.Param.ITEM_LIST_NAME, dBundle);

                        Bundle[] itemBundles = new Bundle[dJsonArray.size()];

                        int i = 0;

                        for (JsonElement dValuesItem : dJsonArray) {

                            JsonObject dItemValues = dValuesItem.getAsJsonObject();

                            itemBundles[i] = buildItemBundle(dItemValues);
                            i++;

                        }

                        addStringParam(dEventData, "screen_name_cp", dBundle);
                        addStringParam(dEventData, "variation_cp", dBundle);

                        dBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, itemBundles);
                        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, dBundle);

                    } else if (dEventData.name.equalsIgnoreCase("purchase")) {

                        JsonArray dJsonArray = dEventData.params.getAsJsonArray("items");

                        Bundle dBundle = new Bundle();

                        // tax and shipping are copied as strings through addStringParam, while
                        // only value is converted to a double; a payload sending tax as 1.5 is
                        // logged as the text "1.5".
                        addStringParam(dEventData, FirebaseAnalytics.Param.TRANSACTION_ID, dBundle);
                        addStringParam(dEventData, FirebaseAnalytics.Param.AFFILIATION, dBundle);
                        addStringParam(dEventData, FirebaseAnalytics.Param.CURRENCY, dBundle);
                        addStringParam(dEventData, FirebaseAnalytics.Param.TAX, dBundle);
                        addStringParam(dEventData, FirebaseAnalytics.Param.SHIPPING, dBundle);
                        addStringParam(dEventData, FirebaseAnalytics.Param.COUPON, dBundle);

                        addDoubleValue(dEventData, dBundle);

                        Bundle[] itemBundles = new Bundle[dJsonArray.size()];

                        int i = 0;

                        for (JsonElement dValuesItem : dJsonArray) {

                            JsonObject dItemValues = dValuesItem.getAsJsonObject();

                            itemBundles[i] = buildItemBundle(dItemValues);
                            i++;

                        }

                        addStringParam(dEventData, "screen_name_cp", dBundle);

                        dBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, itemBundles);
                        analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, dBundle);

                    } else if (dEventData.name.equalsIgnoreCase("view_promotion")) {

                        // view_promotion and select_promotion read the same five promotion keys
                        // and two custom keys; they differ only in the event they log.
                        JsonArray dJsonArray = dEventData.params.getAsJsonArray("items");

                        Bundle dBundle = new Bundle();

                        addStringParam(dEventData, FirebaseAnalytics.Param.CREATIVE_NAME, dBundle);
                        addStringParam(dEventData, FirebaseAnalytics.Param.CREATIVE_SLOT, dBundle);
                        addStringParam(dEventData, FirebaseAnalytics.Param.LOCATION_ID, dBundle);
                        addStringParam(dEventData, FirebaseAnalytics.Param.PROMOTION_ID, dBundle);
                        addStringParam(dEventData, FirebaseAnalytics.Param.PROMOTION_NAME, dBundle);

                        Bundle[] itemBundles = new Bundle[dJsonArray.size()];

                        int i = 0;

                        for (JsonElement dValuesItem : dJsonArray) {

                            JsonObject dItemValues = dValuesItem.getAsJsonObject();

                            itemBundles[i] = buildItemBundle(dItemValues);
                            i++;

                        }

                        addStringParam(dEventData, "screen_name_cp", dBundle);
                        addStringParam(dEventData, "variation_cp", dBundle);

                        dBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, itemBundles);
                        analytics.logEvent(FirebaseAnalytics.Event.VIEW_PROMOTION, dBundle);

                    } else if (dEventData.name.equalsIgnoreCase("select_promotion")) {

                        JsonArray dJsonArray = dEventData.params.getAsJsonArray("items");

                        Bundle dBundle = new Bundle();

                        addStringParam(dEventData, FirebaseAnalytics.Param.CREATIVE_NAME, dBundle);
                        addStringParam(dEventData, FirebaseAnalytics.Param.CREATIVE_SLOT, dBundle);
                        addStringParam(dEventData, FirebaseAnalytics.Param.LOCATION_ID, dBundle);
                        addStringParam(dEventData, FirebaseAnalytics.Param.PROMOTION_ID, dBundle);
                        addStringParam(dEventData, FirebaseAnalytics.Param.PROMOTION_NAME, dBundle);

                        Bundle[] itemBundles = new Bundle[dJsonArray.size()];

                        int i = 0;

                        for (JsonElement dValuesItem : dJsonArray) {

                            JsonObject dItemValues = dValuesItem.getAsJsonObject();

                            itemBundles[i] = buildItemBundle(dItemValues);
                            i++;

                        }

                        addStringParam(dEventData, "screen_name_cp", dBundle);
                        addStringParam(dEventData, "variation_cp", dBundle);

                        dBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, itemBundles);
                        analytics.logEvent(FirebaseAnalytics.Event.SELECT_PROMOTION, dBundle);

                    } else if (dEventData.name.equalsIgnoreCase("login")) {

                        // login and search each send one standard parameter plus screen_name_cp,
                        // with no items array.
                        Bundle dBundle = new Bundle();

                        addStringParam(dEventData, FirebaseAnalytics.Param.METHOD, dBundle);
                        addStringParam(dEventData, "screen_name_cp", dBundle);

                        analytics.logEvent(FirebaseAnalytics.Event.LOGIN, dBundle);

                    } else if (dEventData.name.equalsIgnoreCase("search")) {

                        Bundle dBundle = new Bundle();

                        addStringParam(dEventData, FirebaseAnalytics.Param.SEARCH_TERM, dBundle);

                        addStringParam(dEventData, "screen_name_cp", dBundle);
                        analytics.logEvent(FirebaseAnalytics.Event.SEARCH, dBundle);

                    } else if (dEventData.name.equalsIgnoreCase("ad_impression")) {

                        // ad_impression is the only branch without items that calls
                        // addDoubleValue, so its value goes out as a double next to the currency
                        // string.
                        Bundle dBundle = new Bundle();

                        addStringParam(dEventData, FirebaseAnalytics.Param.AD_PLATFORM, dBundle);
                        addStringParam(dEventData, FirebaseAnalytics.Param.AD_SOURCE, dBundle);
                        addStringParam(dEventData, FirebaseAnalytics.Param.AD_FORMAT, dBundle);
                        addStringParam(dEventData, FirebaseAnalytics.Param.AD_UNIT_NAME, dBundle);

                        addDoubleValue(dEventData, dBundle);
                        addStringParam(dEventData, FirebaseAnalytics.Param.CURRENCY, dBundle);

                        addStringParam(dEventData, "screen_name_cp", dBundle);
                        analytics.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, dBundle);

                    } else if (dEventData.name.equalsIgnoreCase("screen_view")) {

                        Bundle dBundle = new Bundle();

                        // screen_view is logged like any other event, with screen name and class
                        // parameters alongside screen_name_cp and category_cp.
                        addStringParam(dEventData, FirebaseAnalytics.Param.SCREEN_NAME, dBundle);
                        addStringParam(dEventData, FirebaseAnalytics.Param.SCREEN_CLASS, dBundle);

                        addStringParam(dEventData, "screen_name_cp", dBundle);
                        addStringParam(dEventData, "category_cp", dBundle);
                        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, dBundle);

                    }

                }

            }

        }

    }

    /**
     * Copies params[key] into the Bundle under that same key, so the JSON must use the Firebase
     * parameter names themselves, such as "currency" for Param.CURRENCY. A missing key leaves the
     * Bundle without that entry rather than storing null. Numbers and booleans are stored as their
     * text, so 3 becomes "3".
     */
    public static void addStringParam(EventData dEventData, String key, Bundle dBundle) {
        JsonElement dCurrencyVal = dEventData.params.get(key);
        if (dCurrencyVal != null) {
            dBundle.putString(key, dCurrencyVal.getAsString());
        }
    }

    /**
     * Always reads the fixed key "value" and stores it under Param.VALUE as a double. The element
     * is read as a string and then parsed, so both 12.5 and "12.5" give 12.5, while "12,5" does
     * not parse and gives 0.0. A missing key adds nothing at all, unlike an unparsable one.
     */
    public static void addDoubleValue(EventData dEventData, Bundle dBundle) {
        JsonElement dValueVal = dEventData.params.get("value");
        if (dValueVal != null) {
            double value = 0;
            try {
                value = Double.parseDouble(dValueVal.getAsString());
            } catch (Exception e) {
                // an unparsable value is sent as 0
            }
            dBundle.putDouble(FirebaseAnalytics.Param.VALUE, value);
        }
    }

    /**
     * Maps the known keys of one items entry to Firebase item parameters; keys not listed here are
     * dropped and absent ones are left out. Most JSON keys match the Firebase names, except
     * item_price, which is stored under Param.PRICE, and as a string rather than a number.
     */
    public static Bundle buildItemBundle(JsonObject dItemValues) {

        Bundle dItemBundle = new Bundle();

        JsonElement dItemIdVal = dItemValues.get("item_id");
        if (dItemIdVal != null) {
            dItemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, dItemIdVal.getAsString());
        }

        JsonElement dItemNameVal = dItemValues.get("item_name");
        if (dItemNameVal != null) {
            dItemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, dItemNameVal.getAsString());
        }

        JsonElement dItemCat1Val = dItemValues.get("item_category");
        if (dItemCat1Val != null) {
            dItemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, dItemCat1Val.getAsString());
        }

        JsonElement dItemCat2Val = dItemValues.get("item_category2");
        if (dItemCat2Val != null) {
            dItemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, dItemCat2Val.getAsString());
        }

        JsonElement dItemCat3Val = dItemValues.get("item_category3");
        if (dItemCat3Val != null) {
            dItemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, dItemCat3Val.getAsString());
        }

        JsonElement dItemCat4Val = dItemValues.get("item_category4");
        if (dItemCat4Val != null) {
            dItemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, dItemCat4Val.getAsString());
        }

        JsonElement dItemCat5Val = dItemValues.get("item_category5");
        if (dItemCat5Val != null) {
            dItemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY5, dItemCat5Val.getAsString());
        }

        JsonElement dItemBrandVal = dItemValues.get("item_brand");
        if (dItemBrandVal != null) {
            dItemBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, dItemBrandVal.getAsString());
        }

        JsonElement dItemVariantVal = dItemValues.get("item_variant");
        if (dItemVariantVal != null) {
            dItemBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, dItemVariantVal.getAsString());
        }

        JsonElement dItemPriceVal = dItemValues.get("item_price");
        if (dItemPriceVal != null) {
            dItemBundle.putString(FirebaseAnalytics.Param.PRICE, dItemPriceVal.getAsString());
        }

        return dItemBundle;

    }

    /**
     * Older screens: takes the analytics instance for the app.
     */
    public static void initialize(android.content.Context context) {
        // Must run before trackPageEvents, trackEvents or logEvent can log anything; calling it
        // again reassigns the shared field.
        analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Older screens: logs one event under its type name, with its properties as parameters
     * (numbers as numbers, other values as text).
     */
    public static void logEvent(rs.telenor.mymenu.jsondata.firebase.FirebaseEvent event) {
        // Takes the FirebaseEvent from the jsondata.firebase package, not the empty class in this
        // package, and returns before building anything when analytics is unset or there is no
        // type to use as the event name.
        if (analytics == null || event == null || event.type == null) return;
        Bundle bundle = new Bundle();
        if (event.properties != null) {
            for (java.util.Map.Entry<String, JsonElement> property : event.properties.entrySet()) {
                JsonElement value = property.getValue();
                // Numbers go in as doubles and other primitives as text, so {"count": 3, "on":
                // true, "tags": [1]} yields count=3.0 and on="true"; arrays, objects and JSON null
                // are not primitives and are left out.
                if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
                    bundle.putDouble(property.getKey(), value.getAsDouble());
                } else if (value.isJsonPrimitive()) {
                    bundle.putString(property.getKey(), value.getAsString());
                }
            }
        }
        // An absent or empty properties object still logs the event, with an empty Bundle.
        analytics.logEvent(event.getType(), bundle);
    }

}
