/*
 * A single callback class whose kind number picks what accept does with its data, and target must
 * be the object type that branch casts to. Kinds 0 to 3 put a string into an edit text of a
 * controller's binding, 4 splits a six-character code over six fields, and 5 scales a bitmap,
 * stores it as Base64 in preferences and refreshes the profile image. Kind 6 forwards to a submit
 * handler, and every other kind turns a cached map string into an assembled page for a UI request
 * callback.
 */
package com.quavelia.frontengine.core.elements.fecontactpicker;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Base64;

import com.quavelia.frontengine.core.cache.FECacheResponse;
import com.quavelia.frontengine.core.cache.FEMapResponse;
import com.quavelia.frontengine.core.elements.fecontactpickerwithbutton.FEContactPickerWithButtonController;
import com.quavelia.frontengine.core.elements.feinputverification.FEInputVerificationController;
import com.quavelia.frontengine.core.elements.fetextinput.FETextInputController;
import com.quavelia.frontengine.core.elements.mtotp.MTOtpController;
import com.quavelia.frontengine.core.elements.mtprofile.MTProfileController;
import com.quavelia.frontengine.core.main.FEUIRequestObject;
import com.quavelia.frontengine.core.main.FrontEngine;
import com.quavelia.frontengine.core.util.execution.CustomStatement;

import java.io.ByteArrayOutputStream;

import app.navigation.SubmitActionHandler;

public final class ViewUpdateStatement implements CustomStatement {

    public final int kind;
    public final Object target;

    /**
     * The caller pairs the kind with a matching target; a mismatch only shows up in accept, as a
     * ClassCastException.
     */
    public ViewUpdateStatement(int index, Object obj) {

        kind = index;
        target = obj;
    }

    @Override
    public final void accept(Object data) {
        switch (kind) {
            case 0:
                ((FEContactPickerController)target).binding.inputEditText.setText((String)data);
                break;
            case 1:

                ((FEContactPickerWithButtonController)target).binding.textInputEditText.setText((String)data);
                break;
            case 2:

                ((FEInputVerificationController)target).binding.verificationEditText.setText((String)data);
                break;

            case 3:
                ((FETextInputController)target).binding.inputEditText.setText((String)data);
                break;

            case 4: {
                MTOtpController otpController = (MTOtpController)target;
                String code = (String)data;
                // one digit per field, only for a complete six-digit code
                if (code.length() == 6) {
                    // E.g. "482910" puts 4 in macPart1 through 0 in macPart6; a code of any other
                    // length leaves all six fields unchanged.
                    otpController.binding.macPart1.setText(String.valueOf(code.charAt(0)));
                    otpController.binding.macPart2.setText(String.valueOf(code.charAt(1)));
                    otpController.binding.macPart3.setText(String.valueOf(code.charAt(2)));
                    otpController.binding.macPart4.setText(String.valueOf(code.charAt(3)));
                    otpController.binding.macPart5.setText(String.valueOf(code.charAt(4)));
                    otpController.binding.macPart6.setText(String.valueOf(code.charAt(5)));
                }
                break;
            }

            case 5: {
                MTProfileController profileController = (MTProfileController)target;
                // Runs before the null check, so auto-refresh is reset even when no bitmap
                // arrives.
                FrontEngine.instance.autoRefresh.reset();
                Bitmap bitmap = (Bitmap)data;
                if (bitmap != null) {
                    // scale so that the shorter side matches the image view width
                    int scaledWidth = profileController.binding.avatar.getWidth();
                    int bitmapWidth = bitmap.getWidth();
                    int bitmapHeight = bitmap.getHeight();
                    int scaledHeight;
                    // E.g. with an avatar width of 150, a 400x300 bitmap becomes 400*150/300 = 200
                    // wide by 150 high, and a 300x400 one becomes 150 wide by 200 high; integer
                    // division truncates.
                    if (bitmapWidth > bitmapHeight) {
                        int width = bitmapWidth * scaledWidth / bitmapHeight;
                        scaledHeight = scaledWidth;
                        scaledWidth = width;
                    } else {
                        scaledHeight = bitmapHeight * scaledWidth / bitmapWidth;
                    }
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    // The image is PNG, which ignores the quality value of 100, and is then
                    // Base64-encoded with flag 0, the default encoding that wraps lines.
                    String encodedImage = Base64.encodeToString(stream.toByteArray(), 0);
                    // The preferences file is opened in mode 0, which is private to the app, and
                    // the image is stored under the key profileImage.
                    SharedPreferences.Editor editor = profileController.rootLayout.getContext().getSharedPreferences("MojTelenor", 0).edit();
                    editor.putString("profileImage", encodedImage);
                    // commit writes synchronously, so the image is saved before updateProfileImage
                    // is called.
                    editor.commit();
                    profileController.updateProfileImage();
                }
                break;
            }

            case 6:
                ((SubmitActionHandler)target).accept(null);
                break;

            // Reached by any kind outside 0 to 6, including negative ones.
            default:

                FEUIRequestObject requestObject = (FEUIRequestObject)target;
                FECacheResponse cacheResponse = new FECacheResponse();
                String data2 = (String)data;

                FEMapResponse response = FrontEngine.instance.cache.cacheMap(data2);

                // If the map string yields no response, no auth is saved, yet the callback still
                // gets a page assembled from the empty cache response.
                if (response != null) {
                    FrontEngine.instance.cache.saveAuth(response.FEAuth);
                    cacheResponse.addPages(response.FEPages, false);
                    cacheResponse.addElements(response.FEElements);
                }

                requestObject.callback.onPageLoaded(FrontEngine.instance.composer.assemblePage(cacheResponse));
                break;
        }
    }
}
