/*
 * Formats digit entry in an EditText against a mask in which each '#' takes one digit, redrawing
 * the whole field after every edit. The typed digits are kept apart in source; on each change,
 * updateSource folds the edit into source, then applyMask rebuilds the text from the mask, the
 * hint and source. It also places the cursor after the last digit and colors the unfilled tail.
 * watch must run first: it stores the EditText, loads the mask from the subclass once, restricts
 * the keys and length, and returns the subject that RxTextWatcher feeds.
 */
package com.fendavio.app.nextgen.helpers.maskWatcher;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;

public abstract class RxBaseMaskWatcher extends RxTextWatcher {

    /**
     * Color of the span over the unfilled part of the field, used when no color was set before
     * watch.
     */
    private static final int DEFAULT_MASK_COLOR = 0xFFd8d8d8;
    protected abstract String provideMask();
    protected abstract String provideMaskHint();
    private String currentMask;
    /**
     * Read index by index alongside currentMask in applyMask, so the hint must be at least as long
     * as the mask.
     */
    private String maskHint;
    private ForegroundColorSpan colorSpan;

    private String digits;
    /**
     * Counts every mask character that is not 0-9, '#' and punctuation alike. updateSource
     * compares it with the length of source to stop accepting input.
     */
    private int maskDigitLength;
    /**
     * Only the digits the user typed, with no mask characters; applyMask redraws the whole field
     * from this.
     */
    StringBuilder source;

    private void setMaskColor(int color) {
        colorSpan = new ForegroundColorSpan(color);
    }

    void setMask(String mask, String hint) {
        currentMask = mask;
        maskHint = hint;
        // The key listener gets every distinct mask character plus the ten digits for '#', so
        // digit keys and the mask's own punctuation are accepted.
        digits = getDigitsByMask(mask);
        setDigits(digits);
        setMaxLength();
        maskDigitLength = mask.replaceAll("[^\\D]", "").length();
    }

    private void setDigits(String digits) {
        if(editTextReference != null && editTextReference.get() != null) {
            editTextReference.get().setKeyListener(DigitsKeyListener.getInstance(digits));
        }
    }

    private void setMaxLength() {
        // The field always holds exactly the mask's length after applyMask, so one extra character
        // is allowed; otherwise a keystroke in a full field would be filtered out before
        // onTextChanged sees it.
        InputFilter[] fArray = {new InputFilter.LengthFilter(currentMask.length()  + 1)};
        if(editTextReference != null && editTextReference.get() != null) {
            editTextReference.get().setFilters(fArray);
        }
    }

    /**
     * For example, the mask "(##)" yields "(1234567890)": '(' once, the ten digits once for all
     * '#', then ')'.
     */
    private String getDigitsByMask(String mask) {
        StringBuilder sb = new StringBuilder();
        char c;
        while (!mask.isEmpty()){
            c = mask.charAt(0);
            if (c == '#'){
                sb.append("1234567890");
            } else {
                sb.append(c);
            }
            // Removes every occurrence of the character just handled, so each distinct character
            // is added only once and the loop ends when the mask is used up.
            mask = mask.replace(String.valueOf(c), "");
        }
        return sb.toString();
    }


    @Override
    public Observable<String> watch(EditText editText) {
        // The reference must be stored before setMask, because setDigits and setMaxLength reach
        // the EditText through it.
        editTextReference = new WeakReference<>(editText);
        // The mask is loaded from the subclass only on the first watch; later calls reuse it.
        if (currentMask == null) {
            setMask(provideMask(), provideMaskHint());
        }

        if (colorSpan == null) {
            setMaskColor(DEFAULT_MASK_COLOR);
        }

        source = new StringBuilder();
        // The listener is attached before setText, so the initial text goes through onTextChanged:
        // updateSource skips it because it equals the mask, and applyMask replaces it with the
        // hint.
        editText.addTextChangedListener(this);
        editText.setText(currentMask);
        editText.setSelection(0);
        this.text = editText.getText().toString();
        // The subject is created after setText, so the initial rendering is not pushed to the
        // returned observable.
        subject = PublishSubject.create();
        return subject;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateSource(s, start, before, count);
        Editable share = (Editable) s;
        // applyMask rewrites the Editable, which would call onTextChanged again; detaching the
        // watcher for that rewrite prevents the recursion.
        removeWatcher();
        applyMask(share);
        addWatcher();
        // Runs last, so subscribers receive the fully masked text.
        super.onTextChanged(s, start, before, count);
    }

    private void updateSource(CharSequence s, int start, int before, int count){
        int maskDigitCount = currentMask.replaceAll("[^#]", "").length();
        // This skips the text set by watch, which is not user input.
        if (s.toString().equals(currentMask)) return;
        // count == 0 means characters were removed and none were added.
        if (count == 0) {
            int mulCorrection = 0;           // correction index after deletion and mask unpacking
            // Example: mask "(###)", hint "(___)", source "12", shown "(12_)". Deleting '2' gives
            // start 2; only '(' before it is a non-digit, so start becomes 1 and source becomes
            // "1".
            for (int i = 0; i < start; i++) {
                char c = s.charAt(i);
                if (!Character.isDigit(c)) mulCorrection = mulCorrection + 1;
            }
            start = start - mulCorrection;
            if (start < source.length()) {
                source.delete(start, start + before);
            }
        } else {
            // Stops input once source reaches the count of non-digit mask characters.
            if (maskDigitLength == source.length()) {
                return;
            }
            int correction = 0;
            String text = s.subSequence(start, start + count).toString();
            // Only the first inserted character is checked; an insertion starting with a non-digit
            // is ignored.
            if (!Character.isDigit(text.toCharArray()[0])) {
                return;
            }
            // Counts the non-digits from the insertion point back to 0. The character at start is
            // the inserted digit, so it is not counted. Example: typing '2' into "(1__)" gives
            // start 2 and correction 1 ('('), so "2" is appended to source "1".
            for (int i = start; i >= 0; i--) {
                char c = s.charAt(i);
                if (!Character.isDigit(c)) {
                    correction = correction + 1;

                }
            }
            start = start - correction;
            // Inserts only while fewer digits are stored than the mask has '#' positions.
            if (source.length() < maskDigitCount) {
                if (start >= source.length()) {
                    source.append(text);
                } else {
                    source.insert(start, text);
                }
            }
        }
    }

    private void applyMask(Editable s) {
        // The text is rebuilt from scratch on every change; nothing of the edited text is kept
        // except what updateSource put into source.
        s.delete(0, s.length());
        int index = 0, offset = 0, maxMaskLength = currentMask.length();
        int sourceLength = source.length();
        // position of the last entered digit within the mask
        int start = 0;
        char alteredMask, alteredMaskHint;
        while (index < maxMaskLength) {
            // set the alteredMask to a digit placeholder or the current mask character
            // if we're past the end of the digit string, use the rest of mask to fill the text field
            alteredMask = currentMask.charAt(index);
            alteredMaskHint = maskHint.charAt(index);
            // A '#' takes the next stored digit or, once source runs out, the hint character at
            // the same index.
            if (alteredMask == '#') {
                if (offset < sourceLength) {
                    s.append(source.charAt(offset));
                    offset = offset + 1;
                    start = index;
                } else {
                    s.append(alteredMaskHint);
                }
            } else
                s.append(alteredMaskHint);
            index = index + 1;
        }

        // Moves start past the last filled '#'. Example: "(12_)" has its last digit at index 2, so
        // the cursor goes to 3. With no digits, start stays 0 and the whole field is colored.
        if ((source.length() != 0))
            start = start + 1;

        // Colors everything after the last entered digit, that is, the hint for the positions
        // still unfilled.
        s.setSpan(colorSpan, start, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Selection.setSelection(s, start);
    }

    private void removeWatcher() {
        if(editTextReference.get() != null) {
            editTextReference.get().removeTextChangedListener(this);
        }
    }

    private void addWatcher() {
        if(editTextReference.get() != null) {
            editTextReference.get().addTextChangedListener(this);
        }
    }

}
