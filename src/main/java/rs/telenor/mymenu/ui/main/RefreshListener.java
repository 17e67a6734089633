/*
 * Pull-to-refresh handler: stops the spinner, then has the root controller open the main view's
 * action page under the screen name "main".
 */
package rs.telenor.mymenu.ui.main;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final MainContentView view;

    public RefreshListener(MainContentView mainView) {
        this.view = mainView;
    }

    @Override
    public final void onRefresh() {

        MainContentView mainView = this.view;

        mainView.binding.swipeRefreshLayout.setRefreshing(false);
        // Needs an earlier bindPage; the page opened is the bound URI unless onAction replaced it.
        mainView.rootController.openPage(mainView.actionPage, "main", mainView);
    }
}
