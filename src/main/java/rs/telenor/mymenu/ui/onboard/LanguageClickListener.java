/*
 * Handles a tap on a row of the language picker popup. The row position indexes the menu's
 * language list. When that language has a submit, it is sent first, followed by the picker's own
 * submit that bindPage stored as the button's tag, each with an empty value. The popup closes in
 * every case.
 */
package rs.telenor.mymenu.ui.onboard;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import com.quavelia.frontengine.core.elements.common.FESubmit;

public final class LanguageClickListener implements AdapterView.OnItemClickListener {
    public final OnboardContentView contentView;

    public final LangPickerMenuData menu;

    public final ListPopupWindow popup;

    public LanguageClickListener(OnboardContentView contentView, LangPickerMenuData menu, ListPopupWindow popup) {
        this.contentView = contentView;
        this.menu = menu;

        this.popup = popup;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int pos, long id) {
        OnboardContentView content = this.contentView;
        FESubmit selectedLangSubmit = this.menu.languages.get(pos).submit;
        if (selectedLangSubmit != null) {
            ((OnboardContentView) content).submitValue(selectedLangSubmit, "");
            ((OnboardContentView) content).submitValue((FESubmit) (content.binding.langPickerButton.getTag()), "");
        }
        this.popup.dismiss();
    }

}
