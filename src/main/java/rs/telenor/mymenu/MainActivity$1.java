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
        Insets systemInsets = windowInsets.d(7);

        view.setPadding(systemInsets.a, systemInsets.b, systemInsets.c, systemInsets.d);

        MainActivity mainActivity = this.activity;

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mainActivity.findViewById(R.id.statusbarIndicator).getLayoutParams();
        lp.height = systemInsets.b;

        Insets keyboardInset = windowInsets.d(2);

        if (keyboardInset.d > 0 && keyboardInset.d > UIHelper.dpToPx(40.0f, mainActivity)) {
            mainActivity.keyboardVisible = true;
        } else {
            mainActivity.keyboardVisible = false;
        }

        return windowInsets;
    }
}
