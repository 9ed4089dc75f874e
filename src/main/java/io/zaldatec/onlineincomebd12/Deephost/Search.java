/*
 * Builds one screen that reads a spreadsheet column into a list view and walks that column again
 * whenever the text box changes. $define queues global thunks, components, property setters and
 * event names through the addTo* methods. It then drains those queues in a fixed order: global
 * values first, then each component by reflection with its init thunk, then the setters, and last
 * the event registrations. At run time Initialize asks Spreadsheet1 for the column named by the
 * sheet and column globals, and GotColumn stores the rows as items and shows them. Events come
 * back through dispatchEvent or dispatchGenericEvent, which find handlers by name in
 * form$Mnenvironment and show failures in an alert.
 */
package io.zaldatec.onlineincomebd12.Deephost;

import android.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.stream.Stream;

public class Search extends Form
{
  /**
   * Names handed to runtime and used as map keys: component, property and type names, plus handler
   * keys built as component$event, such as Lit34 for Spreadsheet1's GotColumn.
   */
  static final SimpleSymbol
      Lit0 = new SimpleSymbol("Search"),
      Lit1 = new SimpleSymbol("Title"),
      Lit2 = new SimpleSymbol("text"),
      Lit3 = new SimpleSymbol("items"),
      Lit4 = new SimpleSymbol("sheet"),
      Lit5 = new SimpleSymbol("column"),
      Lit6 = new SimpleSymbol("AlignHorizontal"),
      Lit7 = new SimpleSymbol("number"),
      Lit8 = new SimpleSymbol("BackgroundColor"),
      Lit9 = new SimpleSymbol("ScreenOrientation"),
      Lit10 = new SimpleSymbol("ShowStatusBar"),
      Lit11 = new SimpleSymbol("boolean"),
      Lit12 = new SimpleSymbol("Width"),
      Lit13 = new SimpleSymbol("Hint"),
      Lit14 = new SimpleSymbol("FontSize"),
      Lit15 = new SimpleSymbol("TextColor"),
      Lit16 = new SimpleSymbol("Height"),
      Lit17 = new SimpleSymbol("Visible"),
      Lit18 = new SimpleSymbol("Enabled"),
      Lit19 = new SimpleSymbol("MultiLine"),
      Lit20 = new SimpleSymbol("FontBold"),
      Lit21 = new SimpleSymbol("NumbersOnly"),
      Lit22 = new SimpleSymbol("TextAlignment"),
      Lit23 = new SimpleSymbol("SelectionColor"),
      Lit24 = new SimpleSymbol("Spreadsheet1"),
      Lit25 = new SimpleSymbol("SpreadsheetID"),
      Lit26 = new SimpleSymbol("ReadColumn"),
      Lit27 = new SimpleSymbol("TextBox"),
      Lit28 = new SimpleSymbol("ListView"),
      Lit29 = new SimpleSymbol("Spreadsheet"),
      Lit30 = new SimpleSymbol("Search$Initialize"),
      Lit31 = new SimpleSymbol("Initialize"),
      Lit32 = new SimpleSymbol("Text_Box1$OnTextChanged"),
      Lit33 = new SimpleSymbol("OnTextChanged"),
      Lit34 = new SimpleSymbol("Spreadsheet1$GotColumn"),
      Lit35 = new SimpleSymbol("GotColumn"),
      Lit36 = new SimpleSymbol("any"),
      Lit50 = new SimpleSymbol("Text_Box1"),
      Lit58 = new SimpleSymbol("Text"),
      Lit63 = new SimpleSymbol("$item"),
      Lit67 = new SimpleSymbol("$list"),
      Lit69 = new SimpleSymbol("ListView1"),
      Lit70 = new SimpleSymbol("Elements"),
      Lit71 = new SimpleSymbol("list"),
      Lit75 = new SimpleSymbol("proc");
  /**
   * Type lists for runtime calls, one type per argument: Lit66 makes both ReadColumn arguments
   * text.
   */
  static final LList
      Lit64 = LList.list1(Lit2),
      Lit65 = LList.list1(Lit2),
      Lit66 = LList.list2(Lit2, Lit2),
      Lit68 = LList.list2(Lit71, Lit36);

  /**
   * Holds this form under "Search", each component under its name and each handler under its
   * component$event key; lookups give Boolean.FALSE for absent names.
   */
  final HashMap<Symbol, Object> form$Mnenvironment = new HashMap<>();
  /**
   * Holds the globals items, sheet and column; handlers read them when they run, not when they are
   * defined.
   */
  final HashMap<Symbol, Object> global$Mnvar$Mnenvironment = new HashMap<>();
  /**
   * These queues are filled by the addTo* calls in $define and drained later in the same method,
   * in insertion order.
   */
  final ArrayList<Object[]> events$Mnto$Mnregister = new ArrayList<>();
  final ArrayList<Object[]> components$Mnto$Mncreate = new ArrayList<>();
  final ArrayList<Object[]> global$Mnvars$Mnto$Mncreate = new ArrayList<>();
  final ArrayList<Object> form$Mndo$Mnafter$Mncreation = new ArrayList<>();

  final Search$frame frame = new Search$frame();
  /**
   * The last argument packs arity as min | max << 12: 4097 is exactly one argument, 8194 exactly
   * two, 8193 one or two (lookup with or without a default), 16388 exactly four, and 0 none.
   */
  public final ModuleMethod
      get$Mnsimple$Mnname = new ModuleMethod(frame, 2, "get-simple-name", 4097),
      android$Mnlog$Mnform = new ModuleMethod(frame, 3, "android-log-form", 4097),
      add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, "add-to-form-environment", 8194),
      lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, "lookup-in-form-environment", 8193),
      is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, "is-bound-in-form-environment", 4097),
      add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, "add-to-global-var-environment", 8194),
      add$Mnto$Mnevents = new ModuleMethod(frame, 9, "add-to-events", 8194),
      add$Mnto$Mncomponents = new ModuleMethod(frame, 10, "add-to-components", 16388),
      add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, "add-to-global-vars", 8194),
      add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, "add-to-form-do-after-creation", 4097),
      send$Mnerror = new ModuleMethod(frame, 13, "send-error", 4097),
      process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097),
      dispatchEvent = new ModuleMethod(frame, 15, "dispatchEvent", 16388),
      dispatchGenericEvent = new ModuleMethod(frame, 16, "dispatchGenericEvent", 16388),
      lookup$Mnhandler = new ModuleMethod(frame, 17, "lookup-handler", 8194),
      $define = new ModuleMethod(frame, 19, "$define", 0),
      Search$Initialize = new ModuleMethod(frame, 23, Lit30, 0),
      Text_Box1$OnTextChanged = new ModuleMethod(frame, 32, Lit32, 0),
      Spreadsheet1$GotColumn = new ModuleMethod(frame, 47, Lit34, 16388);

  /**
   * Every ModuleMethod above is built on frame with its selector; frame gets this form as $main
   * here, before onCreate can apply any of them.
   */
  public Search()
  {
    frame.$main = this;
  }

  public void $define()
  {
    // Binding the form under its own name lets setters such as lambda2 name the screen by symbol,
    // just as they name components.
    addToFormEnvironment(Lit0, this);
    // Only thunks are queued here; their values are computed in the first loop below, before any
    // component exists.
    addToGlobalVars(Lit3, new ModuleMethod(frame, 20, null, 0));
    addToGlobalVars(Lit4, new ModuleMethod(frame, 21, null, 0));
    addToGlobalVars(Lit5, new ModuleMethod(frame, 22, null, 0));
    addToFormEnvironment(Lit30, Search$Initialize);
    addToEvents(Lit0, Lit31);
    addToFormEnvironment(Lit32, Text_Box1$OnTextChanged);
    addToEvents(Lit50, Lit33);
    addToFormEnvironment(Lit34, Spreadsheet1$GotColumn);
    addToEvents(Lit24, Lit35);
    // Each entry is container, type name, component name and init thunk; the type name becomes a
    // class name in Form's package below.
    addToComponents(Lit0, Lit27, Lit50, new ModuleMethod(frame, 28, null, 0));
    addToComponents(Lit0, Lit28, Lit69, new ModuleMethod(frame, 42, null, 0));
    addToComponents(Lit0, Lit29, Lit24, new ModuleMethod(frame, 49, null, 0));
    // Thunks that run after all components exist, applied in this listed order.
    for (int selector : new int[] {18, 24, 25, 26, 27, 29, 30, 31, 33, 34, 35, 36, 37, 38, 39, 40, 41, 43, 44, 45, 46, 48}) {
      addToFormDoAfterCreation(new ModuleMethod(frame, selector, null, 0));
    }
    // A failure anywhere in creation skips the remaining creation steps and is shown by
    // processException; event registration below still runs.
    try {
      for (Object[] var : global$Mnvars$Mnto$Mncreate) {
        addToGlobalVarEnvironment((Symbol)var[0], ((ModuleMethod)var[1]).applyN());
      }
      for (Object[] component : components$Mnto$Mncreate) {
        // For (Search, TextBox, Text_Box1, thunk) this loads
        // com.google.appinventor.components.runtime.TextBox, calls its Form constructor with this
        // form and binds the result as Text_Box1 before its init thunk runs.
        addToFormEnvironment((Symbol)component[2], Class.forName(Form.class.getPackage().getName() + "." + component[1]).getConstructor(Form.class).newInstance(this));
        ((ModuleMethod)component[3]).applyN();
      }
      // Setters run last in creation, when every component they name by symbol is already bound.
      for (Object thunk : form$Mndo$Mnafter$Mncreation) {
        ((ModuleMethod)thunk).applyN();
      }
    } catch (Throwable thrown) {
      processException(thrown);
    }
    // Events are registered only after creation, so a change fired while properties are set, such
    // as Text_Box1's Text, finds no named handler yet.
    for (Object[] event : events$Mnto$Mnregister) {
      EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
    }
  }

  static Object lambda2() { return runtime.setAndCoerceProperty$Ex(Lit0, Lit1, "Search", Lit2); }
  static Object lambda3() { return LList.Empty; }
  static Object lambda4() { return "Sheet1"; }
  static Object lambda5() { return "A"; }

  /**
   * Because sheet and column are read at call time, setting column and calling Initialize again
   * reads another column, as SearchTest does with "B". The rows come back through
   * Spreadsheet1$GotColumn, not as this call's return value.
   */
  public Object Search$Initialize()
  {
    return runtime.callComponentMethod(Lit24, Lit26, LList.list2(global$Mnvar$Mnenvironment.get(Lit4), global$Mnvar$Mnenvironment.get(Lit5)), Lit66);
  }

  /**
   * 3 is App Inventor's centered horizontal alignment.
   */
  static Object lambda6() { return runtime.setAndCoerceProperty$Ex(Lit0, Lit6, 3, Lit7); }
  /**
   * 0xFFFFFFFF is opaque white as ARGB; the last argument names the type the value is coerced to.
   */
  static Object lambda7() { return runtime.setAndCoerceProperty$Ex(Lit0, Lit8, 0xFFFFFFFF, Lit7); }
  static Object lambda8() { return runtime.setAndCoerceProperty$Ex(Lit0, Lit9, "portrait", Lit2); }
  static Object lambda9() { return runtime.setAndCoerceProperty$Ex(Lit0, Lit10, Boolean.TRUE, Lit11); }
  /**
   * -2 is App Inventor's fill-parent size and -1 its automatic size.
   */
  static Object lambda10() { return runtime.setAndCoerceProperty$Ex(Lit50, Lit12, -2, Lit7); }
  static Object lambda11() { return runtime.setAndCoerceProperty$Ex(Lit50, Lit13, "Search", Lit2); }
  static Object lambda12() { return runtime.setAndCoerceProperty$Ex(Lit50, Lit14, 16, Lit7); }
  /**
   * 0xFF000000 is opaque black.
   */
  static Object lambda13() { return runtime.setAndCoerceProperty$Ex(Lit50, Lit15, 0xFF000000, Lit7); }

  /**
   * A fresh closure per change gives each run its own empty $list, so nothing from an earlier
   * keystroke carries over. proc$Fn13 is then applied once to every element of items, the column
   * last stored by GotColumn. Anything it throws reaches runHandler.
   */
  public Object Text_Box1$OnTextChanged() throws Throwable
  {
    Search$frame0 closure = new Search$frame0();
    closure.$list = new LList();
    return runtime.yailForEach(closure.proc$Fn13, global$Mnvar$Mnenvironment.get(Lit3));
  }

  static Object lambda15() { return runtime.setAndCoerceProperty$Ex(Lit50, Lit8, 0xFFFFFFFF, Lit7); }
  static Object lambda16() { return runtime.setAndCoerceProperty$Ex(Lit50, Lit16, -1, Lit7); }
  static Object lambda17() { return runtime.setAndCoerceProperty$Ex(Lit50, Lit17, Boolean.TRUE, Lit11); }
  static Object lambda18() { return runtime.setAndCoerceProperty$Ex(Lit50, Lit18, Boolean.TRUE, Lit11); }
  static Object lambda19() { return runtime.setAndCoerceProperty$Ex(Lit50, Lit19, Boolean.FALSE, Lit11); }
  static Object lambda20() { return runtime.setAndCoerceProperty$Ex(Lit50, Lit20, Boolean.FALSE, Lit11); }
  static Object lambda21() { return runtime.setAndCoerceProperty$Ex(Lit50, Lit21, Boolean.FALSE, Lit11); }
  static Object lambda22() { return runtime.setAndCoerceProperty$Ex(Lit50, Lit22, 0, Lit7); }
  static Object lambda23() { return runtime.setAndCoerceProperty$Ex(Lit50, Lit58, "", Lit2); }
  static Object lambda24() { return runtime.setAndCoerceProperty$Ex(Lit69, Lit12, -2, Lit7); }
  static Object lambda25() { return runtime.setAndCoerceProperty$Ex(Lit69, Lit16, -2, Lit7); }
  static Object lambda26() { return runtime.setAndCoerceProperty$Ex(Lit69, Lit8, 0xFFFFFFFF, Lit7); }
  static Object lambda27() { return runtime.setAndCoerceProperty$Ex(Lit69, Lit17, Boolean.TRUE, Lit11); }
  static Object lambda28() { return runtime.setAndCoerceProperty$Ex(Lit69, Lit18, Boolean.TRUE, Lit11); }

  /**
   * Only columnData is used; sheetName, column and rowCount are ignored. Items is stored before
   * the list is shown, so a later OnTextChanged walks the same rows that are on screen.
   */
  public Object Spreadsheet1$GotColumn(Object sheetName, Object column, Object columnData, Object rowCount)
  {
    addToGlobalVarEnvironment(Lit3, columnData);
    return runtime.setAndCoerceProperty$Ex(Lit69, Lit70, global$Mnvar$Mnenvironment.get(Lit3), Lit71);
  }

  /**
   * 0xFFCCCCCC is opaque light gray.
   */
  static Object lambda29() { return runtime.setAndCoerceProperty$Ex(Lit69, Lit23, 0xFFCCCCCC, Lit7); }
  static Object lambda30() { return runtime.setAndCoerceProperty$Ex(Lit24, Lit25, "sample", Lit2); }

  /**
   * Gives the class name without its package, such as TextBox, which names generic handlers and
   * untyped alert titles.
   */
  public String getSimpleName(Object object)
  {
    return object.getClass().getSimpleName();
  }

  /**
   * String.valueOf keeps a null exception message loggable, as "null".
   */
  public void androidLogForm(Object message)
  {
    Log.i("Search", String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object object)
  {
    form$Mnenvironment.put(name, object);
  }

  /**
   * Unbound names give Boolean.FALSE rather than null; dispatchGenericEvent tests for exactly that
   * value.
   */
  public Object lookupInFormEnvironment(Symbol name)
  {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    // A name bound to null still returns null, since HashMap.getOrDefault falls back only for
    // absent keys.
    return form$Mnenvironment.getOrDefault(name, defaultValue);
  }

  public boolean isBoundInFormEnvironment(Symbol name)
  {
    // True for any binding, including one to Boolean.FALSE, which lookupInFormEnvironment can't
    // tell apart from absence.
    return form$Mnenvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object)
  {
    // Also used at run time by GotColumn; a second put replaces the old value.
    global$Mnvar$Mnenvironment.put(name, object);
  }

  public void addToEvents(Object componentName, Object eventName)
  {
    // The pair is registered only at the end of $define, where both names are turned into strings.
    events$Mnto$Mnregister.add(new Object[] {componentName, eventName});
  }

  public void addToComponents(Object container, Object componentType, Object componentName, Object initThunk)
  {
    // Creation reads these slots by position: [1] type, [2] name, [3] init thunk.
    components$Mnto$Mncreate.add(new Object[] {container, componentType, componentName, initThunk});
  }

  public void addToGlobalVars(Object var, Object valueThunk)
  {
    global$Mnvars$Mnto$Mncreate.add(new Object[] {var, valueThunk});
  }

  public void addToFormDoAfterCreation(Object thunk)
  {
    form$Mndo$Mnafter$Mncreation.add(thunk);
  }

  /**
   * Shows the error as a long toast; the screen keeps running.
   */
  public void sendError(Object error)
  {
    Toast.makeText(this, String.valueOf(error), Toast.LENGTH_LONG).show();
  }

  /**
   * ex must be a Throwable or the cast throws. The title is a YailRuntimeError's error type, such
   * as Spreadsheet for a missing sheet, or else the simple class name. The dialog doesn't block
   * the caller, and its one button ends the activity through finish().
   */
  public void processException(Object ex)
  {
    Throwable thrown = (Throwable)ex;
    new AlertDialog.Builder(this)
        .setTitle(thrown instanceof YailRuntimeError ? ((YailRuntimeError)thrown).getErrorType() : getSimpleName(thrown))
        .setMessage(thrown.getMessage())
        .setPositiveButton("End Application", (dialog, which) -> finish())
        .show();
  }

  /**
   * Runs a handler only when the component bound under componentName is this very component (==).
   * For example, the ListView dispatched as Text_Box1 returns false, and && skips lookup and
   * running. An unbound handler comes back as Boolean.FALSE and fails its cast inside runHandler,
   * which reports it and returns false.
   */
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    return lookupInFormEnvironment(new SimpleSymbol(componentName)) == component && runHandler(lookupHandler(componentName, eventName), args);
  }

  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args)
  {
    // For a TextBox and OnTextChanged the key is any$TextBox$OnTextChanged; with none bound,
    // nothing runs.
    Object handler = lookupInFormEnvironment(new SimpleSymbol("any$" + getSimpleName(component) + "$" + eventName));
    if (handler != Boolean.FALSE) {
      // The handler gets the component and notAlreadyHandled ahead of the event's own arguments;
      // whether it succeeded is not passed back.
      runHandler(handler, Stream.concat(Stream.of(component, notAlreadyHandled), Arrays.stream(args)).toArray());
    }
  }

  public Object lookupHandler(Object componentName, Object eventName)
  {
    // For Spreadsheet1 and GotColumn this looks up Spreadsheet1$GotColumn, the key $define bound.
    return lookupInFormEnvironment(new SimpleSymbol(componentName + "$" + eventName));
  }

  /**
   * Any Throwable, including a failed cast of handler to ModuleMethod, is logged and shown through
   * processException; false tells dispatchEvent the event wasn't handled.
   */
  boolean runHandler(Object handler, Object[] args)
  {
    try {
      ((ModuleMethod)handler).applyN(args);
      return true;
    } catch (Throwable thrown) {
      androidLogForm(thrown.getMessage());
      processException(thrown);
      return false;
    }
  }
}
