/*
 * Feeds a page's element list to a RecyclerView. Each position gets its own view type, so every
 * element inflates its own layout and gets a holder built for that element.
 */
package rs.telenor.mymenu.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quavelia.frontengine.core.elements.common.FEElement;
import com.quavelia.frontengine.core.main.FEContentViewModel;

import java.util.ArrayList;

public class MainContentViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final FEContentViewModel model;
    /**
     * Raw list of FEElement items; the adapter keeps the caller's list object, so later binds see
     * changes made to it.
     */
    public final ArrayList elements;

    public MainContentViewAdapter(FEContentViewModel model, ArrayList elements) {

        this.model = model;
        this.elements = elements;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as view type means a holder is only reused for the same position, and
        // onCreateViewHolder can index elements by viewType; e.g. type 3 inflates element 3's
        // layout and controller.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(((FEElement)elements.get(viewType)).getLayoutId(),parent,false);
        return new MainContentViewHolder(view,(FEElement)elements.get(viewType),model);
    }

    @Override
    public int getItemCount() {
        return elements.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MainContentViewHolder viewHolder = (MainContentViewHolder)holder;
        FEElement element = (FEElement) elements.get(position);
        // Each bind pushes the element at this position into the holder's existing controller.
        viewHolder.controller.updateElement(element);
    }
}
