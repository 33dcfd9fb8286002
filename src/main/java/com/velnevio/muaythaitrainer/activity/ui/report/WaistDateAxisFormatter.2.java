package com.velnevio.muaythaitrainer.activity.ui.report;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import v4.c_2;

// Helper class for Waist chart date formatting
public final class WaistDateAxisFormatter extends c_2 {
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/M", Locale.getDefault());

	@Override
	public String a(float value) {
		// The value is whole days since the epoch, as in WeightDateAxisFormatter. The cast drops
		// any fractional day.
		long millis = TimeUnit.DAYS.toMillis((long) value);
		return dateFormat.format(new Date(millis));
	}
}
