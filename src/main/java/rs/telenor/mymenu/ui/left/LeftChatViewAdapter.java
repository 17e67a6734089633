package rs.telenor.mymenu.ui.left;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.page.FEPage;

import java.util.ArrayList;

import rs.telenor.mymenu.ui.main.MainContentViewHolder;

/**
 * Chat list adapter. Each element is its own view type, so onCreateViewHolder inflates the layout
 * of that element.
 */
public class LeftChatViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<FEElement> elements;
    public LeftContentView contentView;

    @Override
    public long getItemId(int position) {
        // setPage gives each added element a generated id.
        return elements.get(position).layoutResId;
    }

    @Override
    public int getItemViewType(int position) {
        // The element's generated id as view type means a cached holder is reused only for the same element.
        // onCreateViewHolder looks the element up by this id.
        return elements.get(position).layoutResId;
    }

    @Override
    public int getItemCount() {
        return elements.size();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MainContentViewHolder vh = (MainContentViewHolder) holder;
        final FEElement element = elements.get(position);
        vh.controller.updateElement(element);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        final FEElement element = elementForViewType(viewType);
        View itemView = inflater.inflate(element.getLayoutId(), parent, false);
        return new MainContentViewHolder(itemView, element, contentView);
    }

    private FEElement elementForViewType(int viewType) {
        for (final FEElement element : elements) {
            if (element.layoutResId == viewType) {
                return element;
            }
        }
        return null;
    }

    public void setPage(FEPage page) {
        ArrayList<FEElement> elements_ = elements;

        // remove the typing status
        FEElement previousTypingStatusLabel = null;

        // Only the first typing-status element is removed. The URI comparison ignores case.
        for (final FEElement element: elements_) {
            if (element.header.URI.equalsIgnoreCase("chatTypingStatus@chat")) {
                previousTypingStatusLabel = element;
                break;
            }
        }

        if (previousTypingStatusLabel != null) {
            // The index is taken before removal because it is passed to notifyItemRemoved afterwards.
            int previousTypingStatusLabelIndex = elements_.indexOf(previousTypingStatusLabel);

            elements_.remove(previousTypingStatusLabel);

            notifyItemRemoved(previousTypingStatusLabelIndex);
        }

        // define number of new items
        int counter = 0;

        // insert new ones
        ArrayList<FEElement> newElements = page.content.elements;

        if (newElements != null) {
            // Elements equal to one already listed are skipped. Added ones join the list, so
            // duplicates within newElements are caught too.
            loop: for (final FEElement newElement: newElements) {
                // do not add elements that are already visible
                for (final FEElement element: elements_) {
                    if (element.equals(newElement)) {
                        continue loop;
                    }
                }

                elements_.add(newElement);
                newElement.layoutResId = View.generateViewId();
                ++counter;
            }
        }

        // update RV
        if (counter > 0) {
            // New items are appended, so they start at size minus counter. For example, 10
            // elements after adding 3 gives start 7, count 3.
            notifyItemRangeInserted(elements_.size() - counter, counter);
        }
    }
}
