package rs.telenor.mymenu;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.quavelia.frontengine.core.util.common.UIHelper;

class MainActivity$1 implements OnApplyWindowInsetsListener {
    public final MainActivity activity;

    public MainActivity$1(MainActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsets) {
        // 7: status, navigation and caption bars
        Insets systemInsets = windowInsets.getInsets(7);

        view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);

        MainActivity mainActivity = this.activity;

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mainActivity.findViewById(R.id.statusbarIndicator).getLayoutParams();
        lp.height = systemInsets.top;

        Insets keyboardInset = windowInsets.getInsets(WindowInsetsCompat.Type.ime());

        if (keyboardInset.bottom > 0 && keyboardInset.bottom > UIHelper.dpToPx(40.0f, mainActivity)) {
            mainActivity.keyboardVisible = true;
        } else {
            mainActivity.keyboardVisible = false;
        }

        return windowInsets;
    }
}
