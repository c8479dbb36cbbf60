/*
 * Abstract binding base for a labelled text input. It exposes the edit text and the text view as
 * public final fields. The text and hint strings are held in mText and mHint and set through
 * setText and setHint, which subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextInputBindingBase extends ViewDataBinding {
  public final AppCompatEditText editText;

  public final AppCompatTextView textView;

  protected String mText;

  protected String mHint;

  protected TextInputBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editText, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.textView = textView;
  }

  public abstract void setHint(String hint);

  public abstract void setText(String text);
}
