// Stands in for App Inventor's TextBox: an EditText whose every change fires OnTextChanged.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;

public class TextBox extends AndroidViewComponent implements TextWatcher {
  private final EditText edit;

  public TextBox(Form form) {
    super(form, new EditText(form));
    edit = (EditText) view;
    edit.addTextChangedListener(this);
  }

  public String Text() {
    return edit.getText().toString();
  }

  public void Text(String text) {
    edit.setText(text);
  }

  public void Hint(String hint) {
    edit.setHint(hint);
  }

  public void FontSize(float size) {
    edit.setTextSize(size);
  }

  public void TextColor(int argb) {
    edit.setTextColor(argb);
  }

  public void FontBold(boolean bold) {
    // A null typeface here resets the font family and drops italic, unlike App Inventor, which
    // keeps the chosen typeface and italic setting when bold changes.
    edit.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
  }

  public void MultiLine(boolean multiLine) {
    edit.setSingleLine(!multiLine);
  }

  public void NumbersOnly(boolean numbersOnly) {
    edit.setInputType(numbersOnly ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_TEXT);
  }

  public void TextAlignment(int alignment) {
    edit.setGravity(alignment == 1 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.RIGHT : Gravity.LEFT);
  }

  public void afterTextChanged(Editable text) {
    EventDispatcher.dispatchEvent(this, "OnTextChanged");
  }

  public void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  public void onTextChanged(CharSequence text, int start, int before, int count) {
  }
}
