package com.sellerex.tawabeen.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.sellerex.tawabeen.R;

/*
 * Custom Progress dialog to show the progress of an async task
 */
public class ProgressScreen extends ProgressDialog {
	// ===========================================================
	// Fields
	// ===========================================================
	private String _title = "";
	private String _message = "";
	private TextView _messageView;

	// ===========================================================
	// Constructors
	// ===========================================================
	public ProgressScreen(Context context) {
		super(context);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	/**
	 * Event raised when widget is created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		doInitialization();
	}

	/**
	 * Method to initialize the widget.
	 */
	private void doInitialization() {

		// The custom layout replaces the default message view, so the stored _message is copied
		// into the layout's own TextView.
		this.setContentView(R.layout.progress_dialog);

		// Kept, so that setMessage after the dialog is first shown changes this text too.
		_messageView = (TextView) findViewById(R.id.tv_alert_text_id);
		_messageView.setText(_message);

	}

	/***
	 * Method to set text of the dialog.
	 */
	@Override
	public void setMessage(CharSequence message) {
		// A null message throws here.
		_message = message.toString();
		super.setMessage(message);
		if (_messageView != null)
			_messageView.setText(_message);
	}
	/***
	 * Method to set heading of the dialog.
	 */
	@Override
	public void setTitle(CharSequence title) {
		_title = title.toString();
		super.setTitle(title);
	}

}
