/*
 * Drives the Search screen under Robolectric with the stub components, which by default read
 * stubs/sheets/sample/Sheet1.csv, from SpreadsheetID "sample" and sheet Sheet1. Each test opens a
 * fresh screen through Launch's helpers, acts on it by typing, by changing globals or through its
 * ModuleMethods, and then checks ListView1's rows, toasts or the latest alert.
 */
package io.zaldatec.onlineincomebd12.Deephost;

import static io.zaldatec.onlineincomebd12.Deephost.Launch.open;
import static io.zaldatec.onlineincomebd12.Deephost.Launch.rows;
import static io.zaldatec.onlineincomebd12.Deephost.Launch.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.TextBox;

import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;

import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest
{
  @Test
  public void opensAndShowsTheColumnNamedByTheGlobals() throws Throwable
  {
    Search search = open();
    // Column A of the sample sheet, in file order, as GotColumn put it into ListView1.
    assertEquals(List.of("Apple", "Banana", "Carrot", "Pineapple", "Potato"), rows(search));
    search.add$Mnto$Mnglobal$Mnvar$Mnenvironment.applyN(Search.Lit5, "B");
    // Initialize reads the globals when called, so after column is set to B the same rows show
    // their second field.
    search.Search$Initialize.applyN();
    assertEquals(List.of("Fruit", "Fruit", "Vegetable", "Fruit", "Vegetable"), rows(search));
  }

  @Test
  public void typingFiltersTheItemsIgnoringCase()
  {
    Search search = open();
    // Matching ignores case: aPP finds Apple and Pineapple, while Banana, Carrot and Potato drop
    // out.
    type(search, "aPP");
    assertEquals(List.of("Apple", "Pineapple"), rows(search));
    type(search, "");
    // An empty query is contained in every item, so all five rows return.
    assertEquals(5, rows(search).size());
    type(search, "zz");
    assertEquals(List.of(), rows(search));
  }

  @Test
  public void aMissingSheetIsShownInAnAlert() throws Exception
  {
    // The empty temporary directory has no sample/Sheet1.csv, so ReadColumn throws a
    // YailRuntimeError typed Spreadsheet during Initialize. The property is cleared in finally so
    // that later tests read the default directory.
    System.setProperty("spreadsheet.dir", Files.createTempDirectory("sheets").toString());
    try {
      Search search = open();
      assertEquals("Spreadsheet", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
      assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Sheet1"));
      // GotColumn never ran, so ListView1 keeps its empty adapter.
      assertEquals(List.of(), rows(search));
    } finally {
      System.clearProperty("spreadsheet.dir");
    }
  }

  @Test
  public void eventsReachTheComponentBoundUnderTheirNameThenGenericHandlers() throws Throwable
  {
    Search search = open();
    Component listView = (Component)search.lookupInFormEnvironment(Search.Lit69);
    // The ListView is not the component bound as Text_Box1, so the identity check fails and no
    // handler runs.
    assertEquals(false, search.dispatchEvent.applyN(listView, "Text_Box1", "OnTextChanged", new Object[0]));
    // The generic ListView handler becomes lookup-in-form-environment. It then receives the
    // ListView and true instead of a symbol, and the WrongType alert shows that runHandler caught
    // the failure.
    search.addToFormEnvironment(new SimpleSymbol("any$ListView$OnTextChanged"), search.lookup$Mnin$Mnform$Mnenvironment);
    search.dispatchGenericEvent.applyN(listView, "OnTextChanged", true, new Object[0]);
    assertEquals("WrongType", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
  }

  @Test
  public void formProceduresRunThroughTheirModuleMethods() throws Throwable
  {
    Search search = open();
    SimpleSymbol unbound = new SimpleSymbol("Nothing");
    assertEquals(true, search.is$Mnbound$Mnin$Mnform$Mnenvironment.applyN(Search.Lit50));
    assertTrue(search.lookup$Mnin$Mnform$Mnenvironment.applyN(new SimpleSymbol("Text_Box1")) instanceof TextBox);
    // Unbound names give false, or the default passed as the second argument.
    assertEquals(false, search.lookup$Mnin$Mnform$Mnenvironment.applyN(unbound));
    assertEquals("default", search.lookup$Mnin$Mnform$Mnenvironment.applyN(unbound, "default"));
    search.add$Mnto$Mnform$Mnenvironment.applyN(unbound, 42);
    assertEquals(42, search.lookup$Mnin$Mnform$Mnenvironment.applyN(unbound));
    // A String where a Symbol is expected is rejected with WrongType.
    assertThrows(WrongType.class, () -> search.lookup$Mnin$Mnform$Mnenvironment.applyN("Text_Box1"));
    search.send$Mnerror.applyN("Sheet not shared");
    assertEquals("Sheet not shared", ShadowToast.getTextOfLatestToast());
    search.process$Mnexception.applyN(new Exception("Sheet not found"));
    assertEquals("Sheet not found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
  }
}
