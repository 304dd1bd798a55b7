/*
 * Base for a binding over an icon, a LabelView and a Space, with a SelectableItem model, a
 * ColorCallback and a nullable Boolean flag as variables for a subclass to apply; the 0 passed to
 * ViewDataBinding means no observable fields are tracked.
 */
package unnamed;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.widgets.labels.LabelView;
import androidx.databinding.DataBindingComponent;

public abstract class LabelBinding2 extends ViewDataBinding {
  // variables
  protected ColorCallback listener;

  protected SelectableItem model;

  protected Boolean showFlag;

  public final AppCompatImageView icon;
  public final LabelView label;
  public final Space space;

  protected LabelBinding2(DataBindingComponent handle, View root,
                          AppCompatImageView icon, LabelView label, Space space) {
    super(handle, root, 0);
    this.icon = icon;
    this.label = label;
    this.space = space;
  }

}
