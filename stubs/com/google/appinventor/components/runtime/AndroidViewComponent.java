// Stands in for App Inventor's base of visible components: a view in its form's column.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup.LayoutParams;

public abstract class AndroidViewComponent implements Component {
  private final Form form;
  final View view;

  AndroidViewComponent(Form form, View view) {
    this.form = form;
    this.view = view;
    form.layout.addView(view);
  }

  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }

  public View getView() {
    return view;
  }

  public void Width(int width) {
    view.getLayoutParams().width = length(width);
  }

  public void Height(int height) {
    view.getLayoutParams().height = length(height);
  }

  public void Visible(boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void BackgroundColor(int argb) {
    view.setBackgroundColor(argb);
  }

  public void Enabled(boolean enabled) {
    view.setEnabled(enabled);
  }

  private static int length(int designed) {
    // Other values, including App Inventor's percentages (-1000 and below), are set unchanged
    // here.
    return designed == -2 ? LayoutParams.MATCH_PARENT : designed == -1 ? LayoutParams.WRAP_CONTENT : designed;
  }
}
