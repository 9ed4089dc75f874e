/*
 * Routes calls made through ModuleMethod objects to the matching member of the Search form. The
 * target is chosen by the method's integer selector and by the number of arguments. Each arity has
 * a pair: a matchN method checks argument types and stores the arguments, the procedure and the
 * arity in the CallContext, and an applyN method casts the arguments and makes the call.
 * Zero-argument selectors lead to Search's static lambdas and to its define, initialize and
 * text-change members, while the one-, two- and four-argument selectors reach the
 * form-environment, event-dispatch, error and spreadsheet members. Any selector a method does not
 * handle falls through to the ModuleBody superclass.
 */
package io.zaldatec.onlineincomebd12.Deephost;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Search$frame extends ModuleBody
{
  /**
   * Search instance that every non-static case calls into, so it must be set before such a
   * selector is applied; the static lambda cases do not read it.
   */
  Search $main;

  /**
   * Runs the zero-argument procedure named by the selector, returning the target's result
   * directly; it declares Throwable, so anything the target throws passes through unchanged.
   */
  public Object apply0(ModuleMethod moduleMethod) throws Throwable
  {
    switch (moduleMethod.selector) {
    case 18:
      return Search.lambda2();
    case 19:
      // The define step returns nothing, so Values.empty is returned to give the caller a value.
      this.$main.$define();
      return Values.empty;
    case 20:
      return Search.lambda3();
    case 21:
      return Search.lambda4();
    case 22:
      return Search.lambda5();
    case 23:
      return this.$main.Search$Initialize();
    case 24:
      return Search.lambda6();
    case 25:
      return Search.lambda7();
    case 26:
      return Search.lambda8();
    case 27:
      return Search.lambda9();
    case 28:
      return Search.lambda10();
    case 29:
      return Search.lambda11();
    case 30:
      return Search.lambda12();
    case 31:
      return Search.lambda13();
    case 32:
      return this.$main.Text_Box1$OnTextChanged();
    case 33:
      return Search.lambda15();
    case 34:
      return Search.lambda16();
    case 35:
      return Search.lambda17();
    case 36:
      return Search.lambda18();
    case 37:
      return Search.lambda19();
    case 38:
      return Search.lambda20();
    case 39:
      return Search.lambda21();
    case 40:
      return Search.lambda22();
    case 41:
      return Search.lambda23();
    case 42:
      return Search.lambda24();
    case 43:
      return Search.lambda25();
    case 44:
      return Search.lambda26();
    case 45:
      return Search.lambda27();
    case 46:
      return Search.lambda28();
    // There is no zero-argument case for 47, because selector 47 takes four arguments and is
    // handled by apply4.
    case 48:
      return Search.lambda29();
    case 49:
      return Search.lambda30();
    // Selectors not listed here, including every one-, two- and four-argument selector, fall back
    // to the superclass.
    default:
      return super.apply0(moduleMethod);
    }
  }

  /**
   * Accepts each zero-argument selector that apply0 handles, records the procedure, sets pc to 0
   * (the arity) and returns 0. The other match methods set pc to 1, 2 and 4 in the same way. Keep
   * this case list in step with apply0, or an added apply0 case will be sent to the superclass
   * here instead.
   */
  public int match0(ModuleMethod moduleMethod, CallContext context)
  {
    switch (moduleMethod.selector) {
    case 18:
      context.proc = moduleMethod;
      context.pc = 0;
      return 0;
    case 19:
      context.proc = moduleMethod;
      context.pc = 0;
      return 0;
    case 20:
      context.proc = moduleMethod;
      context.pc = 0;
      return 0;
    case 21:
      context.proc = moduleMethod;
      context.pc = 0;
      return 0;
    case 22:
      context.proc = moduleMethod;
      context.pc = 0;
      return 0;
    case 23:
      context.proc = moduleMethod;
      context.pc = 0;
      return 0;
    case 24:
      context.proc = moduleMethod;
      context.pc = 0;
      return 0;
    case 25:
      context.proc = moduleMethod;
      context.pc = 0;
      return 0;
    case 26:
      context.proc = moduleMethod;
      context.pc = 0;
      return 0;
    case 27:
      context.proc = moduleMethod;
      context.pc = 0;
      return 0;
    case 28:
      context.proc = moduleMethod;
      context.pc = 0;
      return 0;
    case 29:
      context.proc = moduleMethod;
      context.pc = 0;
      return 0;
    case 30:
      context.proc = moduleMethod;
      context.pc = 0;
      return 0;
    case 31:
      context.proc = moduleMethod;
      context.pc = 0;
      return 0;
    case 32:
      context.proc = moduleMethod;
      context.pc = 0;
      return 0;
    case 33:
      context.proc = moduleMethod;
      context.pc = 0;
      return 0;
    case 34:
      context.proc = moduleMethod;
      context.pc = 0;
      return 0;
    case 35:
      context.proc = moduleMethod;
      context.pc = 0;
      return 0;
    case 36:
      context.proc = moduleMethod;
      context.pc = 0;
      return 0;
    case 37:
      context.proc = moduleMethod;
      context.pc = 0;
      return 0;
    case 38:
      context.proc = moduleMethod;
      context.pc = 0;
      return 0;
    case 39:
      context.proc = moduleMethod;
      context.pc = 0;
      return 0;
    case 40:
      context.proc = moduleMethod;
      context.pc = 0;
      return 0;
    case 41:
      context.proc = moduleMethod;
      context.pc = 0;
      return 0;
    case 42:
      context.proc = moduleMethod;
      context.pc = 0;
      return 0;
    case 43:
      context.proc = moduleMethod;
      context.pc = 0;
      return 0;
    case 44:
      context.proc = moduleMethod;
      context.pc = 0;
      return 0;
    case 45:
      context.proc = moduleMethod;
      context.pc = 0;
      return 0;
    case 46:
      context.proc = moduleMethod;
      context.pc = 0;
      return 0;
    case 48:
      context.proc = moduleMethod;
      context.pc = 0;
      return 0;
    case 49:
      context.proc = moduleMethod;
      context.pc = 0;
      return 0;
    }
    return super.match0(moduleMethod, context);
  }

  /**
   * Handles the one-argument selectors. A failed cast becomes a WrongType error that names the
   * procedure and the argument position 1. Every throwable raised by the call, checked or not, is
   * passed on unchanged by rethrow$, because this signature declares none.
   */
  public Object apply1(ModuleMethod moduleMethod, Object argument)
  {
    try {
      switch (moduleMethod.selector) {
      case 2:
        return this.$main.getSimpleName(argument);
      case 3:
        this.$main.androidLogForm(argument);
        return Values.empty;
      case 5: {
        Symbol symbol;
        try {
          symbol = (Symbol)argument;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, argument);
        }
        return this.$main.lookupInFormEnvironment(symbol);
      }
      case 7: {
        Symbol symbol;
        try {
          symbol = (Symbol)argument;
        } catch (ClassCastException e) {
          throw new WrongType(e, "is-bound-in-form-environment", 1, argument);
        }
        // The Java boolean is boxed to the shared Boolean constants so callers can compare it by
        // identity.
        return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 12:
        this.$main.addToFormDoAfterCreation(argument);
        return Values.empty;
      case 13:
        this.$main.sendError(argument);
        return Values.empty;
      case 14:
        // No cast is made here; match1 has already required a Throwable for this selector.
        this.$main.processException(argument);
        return Values.empty;
      }
      return super.apply1(moduleMethod, argument);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Checks types before apply1 runs: selectors 5 and 7 need a Symbol and 14 needs a Throwable. On
   * a mismatch it returns a negative code without touching the context. Otherwise it stores the
   * argument in value1, sets pc to 1 and returns 0.
   */
  public int match1(ModuleMethod moduleMethod, Object argument, CallContext context)
  {
    switch (moduleMethod.selector) {
    case 2:
      context.value1 = argument;
      context.proc = moduleMethod;
      context.pc = 1; return 0;
    case 3:
      context.value1 = argument;
      context.proc = moduleMethod;
      context.pc = 1; return 0;
    case 5:
      if (!(argument instanceof Symbol)) return -786431;
      context.value1 = argument;
      context.proc = moduleMethod;
      context.pc = 1; return 0;
    case 7:
      if (!(argument instanceof Symbol)) return -786431;
      context.value1 = argument;
      context.proc = moduleMethod;
      context.pc = 1; return 0;
    case 12:
      context.value1 = argument;
      context.proc = moduleMethod;
      context.pc = 1; return 0;
    case 13:
      context.value1 = argument;
      context.proc = moduleMethod;
      context.pc = 1; return 0;
    case 14:
      if (!(argument instanceof Throwable)) return -786431;
      context.value1 = argument;
      context.proc = moduleMethod;
      context.pc = 1; return 0;
    }
    return super.match1(moduleMethod, argument, context);
  }

  /**
   * Selector 5 appears in both apply1 and apply2, so lookupInFormEnvironment can be called with
   * one or two arguments. In every case here only the first argument is ever cast.
   */
  public Object apply2(ModuleMethod moduleMethod, Object arg1, Object arg2)
  {
    try {
      switch (moduleMethod.selector) {
      case 4: {
        Symbol symbol;
        try {
          symbol = (Symbol)arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-form-environment", 1, arg1);
        }
        this.$main.addToFormEnvironment(symbol, arg2);
        return Values.empty;
      }
      case 5: {
        Symbol symbol;
        try {
          symbol = (Symbol)arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
        }
        return this.$main.lookupInFormEnvironment(symbol, arg2);
      }
      case 8: {
        Symbol symbol;
        try {
          symbol = (Symbol)arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
        }
        this.$main.addToGlobalVarEnvironment(symbol, arg2);
        return Values.empty;
      }
      case 9:
        this.$main.addToEvents(arg1, arg2);
        return Values.empty;
      case 11:
        this.$main.addToGlobalVars(arg1, arg2);
        return Values.empty;
      case 17:
        return this.$main.lookupHandler(arg1, arg2);
      }
      return super.apply2(moduleMethod, arg1, arg2);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Only arg1 is type-checked, and only for selectors 4, 5 and 8, where it must be a Symbol. arg2
   * is stored as given and pc is set to 2.
   */
  public int match2(ModuleMethod moduleMethod, Object arg1, Object arg2, CallContext context)
  {
    switch (moduleMethod.selector) {
    case 4:
      if (!(arg1 instanceof Symbol)) return -786431;
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = moduleMethod;
      context.pc = 2; return 0;
    case 5:
      if (!(arg1 instanceof Symbol)) return -786431;
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = moduleMethod;
      context.pc = 2; return 0;
    case 8:
      if (!(arg1 instanceof Symbol)) return -786431;
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = moduleMethod;
      context.pc = 2; return 0;
    case 9:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = moduleMethod;
      context.pc = 2; return 0;
    case 11:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = moduleMethod;
      context.pc = 2; return 0;
    case 17:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = moduleMethod;
      context.pc = 2; return 0;
    }
    return super.match2(moduleMethod, arg1, arg2, context);
  }

  /**
   * Handles the four-argument selectors. For 15 and 16, each argument is cast in order, and the
   * error reports the first position that fails.
   */
  public Object apply4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4)
  {
    try {
      switch (moduleMethod.selector) {
      case 10:
        this.$main.addToComponents(arg1, arg2, arg3, arg4);
        return Values.empty;
      case 15: {
        Component component;
        try {
          component = (Component)arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 1, arg1);
        }
        String componentName;
        try {
          componentName = (String)arg2;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 2, arg2);
        }
        String eventName;
        try {
          eventName = (String)arg3;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 3, arg3);
        }
        Object[] eventArgs;
        try {
          eventArgs = (Object[])arg4;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 4, arg4);
        }
        return this.$main.dispatchEvent(component, componentName, eventName, eventArgs) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 16: {
        Component component;
        try {
          component = (Component)arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
        }
        String eventName;
        try {
          eventName = (String)arg2;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
        }
        // Only the Boolean.FALSE instance gives false; null or any other value gives true. For
        // example, arg3 = null yields notAlreadyHandled = true.
        boolean notAlreadyHandled = arg3 != Boolean.FALSE;
        Object[] eventArgs;
        try {
          eventArgs = (Object[])arg4;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
        }
        this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, eventArgs);
        return Values.empty;
      }
      // All four arguments are passed uncast, and the handler's result is returned as is.
      case 47:
        return this.$main.Spreadsheet1$GotColumn(arg1, arg2, arg3, arg4);
      }
      return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * For 15, each argument is checked in order, and the returned code rises by one per position:
   * -786431 for the first, -786430 for the second, up to -786428 for the fourth. Earlier arguments
   * may already be stored in the context when a later check fails. Selector 16 leaves arg3
   * unchecked because apply4 turns any value into a boolean.
   */
  public int match4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    switch (moduleMethod.selector) {
    case 10:
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = moduleMethod;
      context.pc = 4; return 0;
    case 15:
      if (!(arg1 instanceof Component)) return -786431;
      context.value1 = arg1;
      if (!(arg2 instanceof String)) return -786430;
      context.value2 = arg2;
      if (!(arg3 instanceof String)) return -786429;
      context.value3 = arg3;
      if (!(arg4 instanceof Object[])) return -786428;
      context.value4 = arg4;
      context.proc = moduleMethod;
      context.pc = 4; return 0;
    case 16:
      if (!(arg1 instanceof Component)) return -786431;
      context.value1 = arg1;
      if (!(arg2 instanceof String)) return -786430;
      context.value2 = arg2;
      context.value3 = arg3;
      if (!(arg4 instanceof Object[])) return -786428;
      context.value4 = arg4;
      context.proc = moduleMethod;
      context.pc = 4; return 0;
    case 47:
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = moduleMethod;
      context.pc = 4; return 0;
    }
    return super.match4(moduleMethod, arg1, arg2, arg3, arg4, context);
  }

  // Rethrows any throwable unchanged, bypassing checked-exception declarations.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    // The cast to a type parameter is unchecked, so no ClassCastException occurs. The declared
    // RuntimeException return lets callers write throw rethrow$(...) so the compiler sees that
    // branch end.
    throw (T) thrown;
  }
}
