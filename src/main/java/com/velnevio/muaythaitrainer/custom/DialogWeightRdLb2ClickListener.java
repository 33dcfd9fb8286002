package com.velnevio.muaythaitrainer.custom;

import android.view.View;

import app.click.b_2;

/**
 * Sends the third lb button's click, with its view, to onClickUnit.
 */
public final class DialogWeightRdLb2ClickListener extends b_2 {
	public final DialogWeight target;

	public DialogWeightRdLb2ClickListener(DialogWeight target) {
		this.target = target;
	}

	@Override
	public void a(View view) {
		target.onClickUnit(view);
	}
}
