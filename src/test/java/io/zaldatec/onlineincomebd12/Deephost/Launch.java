// The start: opens the Search screen under Robolectric, types -Dquery when given, and prints what it shows.
package io.zaldatec.onlineincomebd12.Deephost;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.Adapter;
import android.widget.EditText;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.TextBox;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Launch
{
  @Test
  public void start()
  {
    Search search = open();
    // The query is set on the EditText itself, so OnTextChanged fires as it would from typing.
    if (System.getProperty("query") != null) type(search, System.getProperty("query"));
    System.out.println("Title: " + search.getTitle());
    // Lit50 names Text_Box1; the form environment holds the TextBox component itself.
    System.out.println("Text_Box1: " + ((TextBox)search.lookupInFormEnvironment(Search.Lit50)).Text());
    rows(search).forEach(row -> System.out.println("ListView1: " + row));
    // Only the most recent alert is printed; null means none was shown.
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    if (alert != null) System.out.println("Alert: " + shadowOf(alert).getTitle() + ": " + shadowOf(alert).getMessage());
  }

  static Search open()
  {
    // setup() runs onCreate, so $define and the sheet read in Initialize are done before the
    // screen is returned.
    return Robolectric.buildActivity(Search.class).setup().get();
  }

  static void type(Search search, String text)
  {
    ((EditText)((AndroidViewComponent)search.lookupInFormEnvironment(Search.Lit50)).getView()).setText(text);
  }

  static List<Object> rows(Search search)
  {
    Adapter adapter = ((android.widget.ListView)((AndroidViewComponent)search.lookupInFormEnvironment(Search.Lit69)).getView()).getAdapter();
    // Rows are read from ListView1's adapter in display order.
    return IntStream.range(0, adapter.getCount()).mapToObj(adapter::getItem).collect(Collectors.toList());
  }
}
