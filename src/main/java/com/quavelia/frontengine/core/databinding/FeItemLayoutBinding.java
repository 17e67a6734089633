/*
 * Binds a list item layout with bind, which finds the needed views by id under a given root and
 * throws when any is absent; the constructor can also take ready views. Only six of the views
 * checked are kept as fields. getRoot finds the root again from itemBackground.
 */
package com.quavelia.frontengine.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavelia.frontengine.core.R;

public final class FeItemLayoutBinding implements ViewBinding {

	public final View itemBackground;

	public final View bottomDivider;

	public final ImageView itemIcon;

	public final TextView titleText;

	public final TextView subtitleText;

	public final View topDivider;

	/**
	 * The parameter order differs from the field order: bottomDivider comes last here, after
	 * topDivider.
	 */
	public FeItemLayoutBinding(
            View itemBackground,
            ImageView itemIcon,
            TextView titleText,
            TextView subtitleText,
            View topDivider,
            View bottomDivider) {
		this.itemBackground = itemBackground;
		this.itemIcon = itemIcon;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.topDivider = topDivider;
		this.bottomDivider = bottomDivider;
	}

	@NonNull
	public static FeItemLayoutBinding bind(@NonNull View rootView) {
		// id always holds the last id tried, so when a lookup fails it names the first missing
		// view; e.g. with no tv_item_subtitle, id is R.id.tv_item_subtitle at the throw.
		int id;
		missingId:
		{
			id = R.id.content_container;
			if (ViewBindings.findChildViewById(rootView, id) != null) {
				id = R.id.content_mask;
				// The found view is assigned to a ConstraintLayout variable, so a content_mask
				// view of another type raises ClassCastException.
				ConstraintLayout contentContainer =
                        ViewBindings.findChildViewById(rootView, id);
				if (contentContainer != null) {
					id = R.id.item_background;
					View itemBackground = ViewBindings.findChildViewById(rootView, id);
					if (itemBackground != null) {
						id = R.id.item_icon;
						ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
						if (itemIcon != null) {
							id = R.id.tv_item_title;
							TextView titleText = ViewBindings.findChildViewById(rootView, id);
							if (titleText != null) {
								id = R.id.tv_item_subtitle;
								TextView subtitleText =
                                        ViewBindings.findChildViewById(rootView, id);
								if (subtitleText != null) {
									id = R.id.right_icon;
									if (ViewBindings.findChildViewById(rootView, id) != null) {
										id = R.id.top_divider;
										View topDivider =
                                                ViewBindings.findChildViewById(rootView, id);
										if (topDivider != null) {
											id = R.id.left_icon;
											if (ViewBindings.findChildViewById(rootView, id) != null) {
												id = R.id.bottom_divider;
												View bottomDivider =
                                                        ViewBindings.findChildViewById(rootView, id);
												if (bottomDivider != null) {
													// The cast requires rootView to be a
													// ConstraintLayout and throws ClassCastException
													// otherwise, before right_spacer is checked.
													ConstraintLayout root = (ConstraintLayout) rootView;
													id = R.id.right_spacer;
													if (ViewBindings.findChildViewById(rootView, id) != null) {
														return new FeItemLayoutBinding(
                                                                itemBackground,
                                                                itemIcon,
                                                                titleText,
                                                                subtitleText,
                                                                topDivider,
                                                                bottomDivider);
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Control reaches this point only when some lookup failed; the resource name of that id
		// goes into the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * The root is the parent of itemBackground, not necessarily the view passed to bind.
	 */
	@Override
	public View getRoot() {
		return (View) itemBackground.getParent();
	}

}
