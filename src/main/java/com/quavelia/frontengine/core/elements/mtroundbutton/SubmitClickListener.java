/*
 * Click handler for the round button's container. It reads the MTRoundButton stored under
 * R.id.submit_tag on the clicked view and sends that button's submit action and header URI to the
 * controller's view model.
 */
package com.quavelia.frontengine.core.elements.mtroundbutton;

import android.view.View;

import com.quavelia.frontengine.core.R;

public final class SubmitClickListener implements View.OnClickListener
{
	public final MTRoundButtonController controller;

	public SubmitClickListener(MTRoundButtonController controller)
	{
		this.controller = controller;
	}

	@Override
	public final void onClick(View v)
	{
		v.performHapticFeedback(1);

		// The tag is set in updateElement just before this listener is attached, so any view that
		// reaches here carries it.
		MTRoundButton button = (MTRoundButton) v.getTag(R.id.submit_tag);

		controller.viewModel.submitValue(button.content.submit, button.header.URI);
	}
}
