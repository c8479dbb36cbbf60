/*
 * Base binding for a range seek bar row. It holds the seek bar, its text view and the enclosing
 * LinearLayout as final fields, and declares no layout variable, so a subclass only has views to
 * map.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

public abstract class AbstractRangeSeekbarBinding extends ViewDataBinding {
  public final CrystalRangeSeekbar rangeSeekbar;

  public final AppCompatTextView textView;

  public final LinearLayout container;

  protected AbstractRangeSeekbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CrystalRangeSeekbar rangeSeekbar, AppCompatTextView textView,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rangeSeekbar = rangeSeekbar;
    this.textView = textView;
    this.container = container;
  }
}
