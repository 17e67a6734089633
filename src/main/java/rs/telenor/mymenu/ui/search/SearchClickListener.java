/*
 * Handles taps in the search screen. Action 0 opens the tapped result, hides the search layout and
 * logs the selection to analytics. Any other action just hides the search view. A result's type
 * picks how it opens: browser, webview, secureWebview and faq become an FESubmit passed to the
 * root controller's handleSubmit. Every other type becomes a hand-built FEPage opened directly.
 * Whoever builds the rows must tag each result view with its ContentData and the row's parent with
 * its SearchData category.
 */
package rs.telenor.mymenu.ui.search;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.quavelia.frontengine.core.elements.common.FESubmit;
import com.quavelia.frontengine.core.page.FEPage;
import com.quavelia.frontengine.core.page.FEPageSubmit;

import java.util.ArrayList;

import rs.telenor.mymenu.firebase.FirebaseController;
import rs.telenor.mymenu.ui.RootController;

public final class SearchClickListener implements View.OnClickListener {
    /**
     * 0 marks a result-row click; every other value takes the default branch and hides the search
     * view.
     */
    public final int action;
    public final SearchContentView contentView;

    public SearchClickListener(SearchContentView contentView, int action) {
        this.action = action;
        this.contentView = contentView;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                RootController controller = contentView.rootController;
                // Both casts fail with ClassCastException if the tags hold other types. A null tag
                // only fails later, when data.type or category.title is read.
                ContentData data = (ContentData) v.getTag();
                SearchData category = (SearchData) ((View) v.getParent()).getTag();
                // Search leaves the stack without bringing back the view below: the result opens
                // instead.
                controller.uiListeners.remove(contentView);
                // Types are matched ignoring case, so "Browser" also takes this branch. The first
                // three branches differ only in submitAction.
                if (data.type.equalsIgnoreCase("browser")) {
                    FESubmit feSubmit = new FESubmit();
                    feSubmit.submitAction = "browser";
                    feSubmit.setParamValue("nextPageURI", data.uri);
                    controller.handleSubmit(contentView.page, feSubmit, "", "main", controller.mainView);
                } else if (data.type.equalsIgnoreCase("webview")) {
                    FESubmit feSubmit = new FESubmit();
                    feSubmit.submitAction = "webViewGet";
                    feSubmit.setParamValue("nextPageURI", data.uri);
                    controller.handleSubmit(contentView.page, feSubmit, "", "main", controller.mainView);
                } else if (data.type.equalsIgnoreCase("secureWebview")) {
                    FESubmit feSubmit = new FESubmit();
                    feSubmit.submitAction = "secureWebviewGet";
                    feSubmit.setParamValue("nextPageURI", data.uri);
                    controller.handleSubmit(contentView.page, feSubmit, "", "main", controller.mainView);
                } else if (data.type.equalsIgnoreCase("faq")) {
                    FESubmit feSubmit = new FESubmit();
                    feSubmit.submitAction = "composer";
                    // Both URIs are sent doubled around "@", so a faqUri of "x" is sent as "x@x".
                    feSubmit.setParamValue("faqUri", data.faqUri + "@" + data.faqUri);
                    feSubmit.setParamValue("feSubmitView", "contentView");
                    feSubmit.setParamValue("feTransition", "left");
                    feSubmit.setParamValue("feComposerContext", "faq");
                    feSubmit.setParamValue("nextPageURI", data.uri + "@" + data.uri);
                    controller.handleSubmit(contentView.page, feSubmit, "", "main", controller.mainView);
                } else {
                    // Any unrecognised type lands here, and its type string itself becomes the
                    // feTransition value of a page built from four submits.
                    FEPage page = new FEPage();
                    page.submits = new ArrayList<>();

                    FEPageSubmit contextPageSubmit = new FEPageSubmit("feSubmitView", "contentView", "");
                    FEPageSubmit transitionPageSubmit = new FEPageSubmit("feTransition", data.type, "");
                    FEPageSubmit viewPageSubmit = new FEPageSubmit("feComposerContext", "nextPage", "");
                    FEPageSubmit nextPagePageSubmit = new FEPageSubmit("nextPageURI", data.uri + "@" + data.uri, "");

                    page.submits.add(transitionPageSubmit);
                    page.submits.add(contextPageSubmit);
                    page.submits.add(viewPageSubmit);
                    page.submits.add(nextPagePageSubmit);

                    controller.openPage(page, "main", controller.mainView);

                }
                // The search layout is hidden for every result type, after navigation has been
                // requested.
                contentView.layout.setVisibility(View.GONE);


                Bundle bundleList = new Bundle();
                // The list name is the query text as it stands at click time, lowercased, so
                // "Roaming" is logged as "roaming".
                bundleList.putString("item_list_name", contentView.binding.searchInput.getText().toString().toLowerCase());
                Bundle bundle1 = new Bundle();
                bundle1.putString("item_name", data.title);
                bundle1.putString("item_id", "search_result");
                bundle1.putString("item_category", category.title);
                // A one-element items array holds the tapped result, with its category taken from
                // the parent row's SearchData.
                Parcelable[] bundles = new Parcelable[1];
                bundles[0] = bundle1;
                bundleList.putString("screen_name_cp", "Search");
                bundleList.putParcelableArray("items", bundles);

                FirebaseController.analytics.logEvent("select_item", bundleList);
                contentView.logItemList("search_result");

                break;
            default:
                contentView.hide();
                break;
        }
    }
}
