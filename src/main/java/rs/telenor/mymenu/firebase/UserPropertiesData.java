/*
 * Gson model of the user_properties object: each field wraps one string value, and
 * FirebaseController sets a Firebase user property for every field that is present. The JSON keys
 * mix camelCase and snake_case, and the property names sent keep exactly these spellings.
 */
package rs.telenor.mymenu.firebase;

import com.google.gson.annotations.SerializedName;

class UserPropertiesData {
    @SerializedName("customerType")
    public ValueData customerType;
    @SerializedName("carrierType")
    public ValueData carrierType;
    @SerializedName("pin_set")
    public ValueData pinSet;
    @SerializedName("push_notification_set")
    public ValueData pushNotificationSet;
    @SerializedName("background_theme")
    public ValueData backgroundTheme;
    @SerializedName("planType")
    public ValueData planType;
    @SerializedName("comboType")
    public ValueData comboType;
    @SerializedName("actualTariffName")
    public ValueData actualTariffName;
    @SerializedName("biometric_set")
    public ValueData biometricSet;
    @SerializedName("yettel_user_id")
    public ValueData yettelUserId;
    @SerializedName("yettel_user_id_primary")
    public ValueData yettelUserIdPrimary;
}
