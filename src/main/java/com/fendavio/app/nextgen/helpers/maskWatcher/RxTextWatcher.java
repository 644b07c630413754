/*
 * Relays an EditText's text to an RxJava PublishSubject: watch attaches the watcher, records the
 * current text and returns a new subject. Each onTextChanged then stores the new text, keeps the
 * one before it, and emits the full string.
 */
package com.fendavio.app.nextgen.helpers.maskWatcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;

public class RxTextWatcher implements TextWatcher{

	WeakReference<EditText> editTextReference;
	/**
	 * A PublishSubject delivers only to observers subscribed at the time of the emission; earlier
	 * text is not replayed.
	 */
	PublishSubject<String> subject;

	protected String text;
	private String previousText;

	public Observable<String> watch(EditText editText) {
		editTextReference = new WeakReference<>(editText);
		editText.addTextChangedListener(this);
		text = editText.getText().toString();
		subject = PublishSubject.create();
		return subject;
	}

	public String getPreviousText() {
		return previousText;
	}

	public String getText() {
		return text;
	}

	/**
	 * The constructor is package-private, so only classes in this package can create or extend
	 * this watcher.
	 */
	RxTextWatcher() { }

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Runs before the text is pushed, so getPreviousText and getText already match the emitted
		// value.
		previousText = text;
		text = s.toString();
		if (subject != null) {
			subject.onNext(s.toString());
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
