package rs.telenor.mymenu.ui.onboard;

import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.databinding.OnboardContentViewLayoutBinding;

// Pins the submit button to the bottom of the layout once the page content is scrollable.
public final class OnboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final OnboardContentView contentView;

    public OnboardLayoutListener(OnboardContentView contentView) {
        this.contentView = contentView;
    }

    @Override
    public final void onGlobalLayout() {
        // Returns early while the content fits both ways, so the constraint changes only once the
        // list can scroll.
        OnboardContentView view = this.contentView;
        RecyclerView tv = view.binding.contentRecyclerView;
        if (tv.computeHorizontalScrollRange() <= tv.getWidth() && tv.computeVerticalScrollRange() <= tv.getHeight()) {
            return;
        }

        // The listener removes itself here, so this runs only once after the content scrolls.
        tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ConstraintSet set = new ConstraintSet();
        OnboardContentViewLayoutBinding binding = view.binding;
        set.clone(binding.onboardContentLayout);

        set.connect(R.id.onboardContentSubmit, 4, 0, 4, 0);
        set.applyTo(binding.onboardContentLayout);
    }

}
