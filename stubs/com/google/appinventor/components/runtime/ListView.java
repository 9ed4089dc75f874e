// Stands in for App Inventor's ListView: shows its Elements through an ArrayAdapter.
package com.google.appinventor.components.runtime;

import android.graphics.drawable.ColorDrawable;
import android.widget.ArrayAdapter;

import java.util.List;

public class ListView extends AndroidViewComponent {
  private final ArrayAdapter<Object> adapter;

  public ListView(Form form) {
    super(form, new android.widget.ListView(form));
    adapter = new ArrayAdapter<>(form, android.R.layout.simple_list_item_1);
    ((android.widget.ListView) view).setAdapter(adapter);
  }

  /**
   * Takes a Java List; App Inventor's ListView Elements takes a YailList.
   */
  public void Elements(List<?> elements) {
    adapter.clear();
    adapter.addAll(elements);
  }

  public void SelectionColor(int argb) {
    ((android.widget.ListView) view).setSelector(new ColorDrawable(argb));
  }
}
