/*
 * Callback passed to the content-loading task on the search screen's first show. When accepted, it
 * ignores its argument, reads the loaded content's title and posts an a_2 task with that title to
 * the title view. It relies on content having been set by then.
 */
package rs.telenor.mymenu.ui.search;

import com.quavelia.frontengine.core.util.execution.CustomStatement;

public final class TitleUpdateStatement implements CustomStatement {
    public final SearchContentView owner;

    public TitleUpdateStatement(SearchContentView owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object object) {
        SearchContentView searchContentView = this.owner;
        String newTitle = searchContentView.content.title;
        searchContentView.binding.titleText.post(new androidx.core.content.res.a_2(searchContentView, 9, newTitle));

    }
}
