// Stands in for App Inventor's YAIL runtime: the primitives and component calls the screen makes.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class runtime extends ModuleBody {
  static final runtime $instance = new runtime();
  public static final ModuleMethod string$Mncontains = new ModuleMethod($instance, 1, "string-contains", 8194);
  public static final ModuleMethod string$Mnto$Mnlower$Mncase = new ModuleMethod($instance, 2, "string-to-lower-case", 4097);
  public static final ModuleMethod yail$Mnlist$Mnadd$Mnto$Mnlist$Ex = new ModuleMethod($instance, 3, "yail-list-add-to-list!", 8194);

  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    return method.selector == 2 ? arg1.toString().toLowerCase() : super.apply1(method, arg1);
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    switch (method.selector) {
    case 1:
      return arg1.toString().contains(arg2.toString()) ? Boolean.TRUE : Boolean.FALSE;
    case 3:
      ((List<Object>) arg1).add(arg2);
      return Values.empty;
    }
    return super.apply2(method, arg1, arg2);
  }

  public static Object callYailPrimitive(ModuleMethod primitive, LList args, LList types, String name) throws Throwable {
    return primitive.applyN(coerce(args, types));
  }

  public static Object getProperty$1(Object component, Object property) {
    return invoke(component, property);
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) {
    return invoke(component, property, coerce(LList.list1(value), LList.list1(type)));
  }

  public static Object callComponentMethod(Object component, Object method, LList args, LList types) {
    return invoke(component, method, coerce(args, types));
  }

  public static Object yailForEach(Object procedure, Object list) throws Throwable {
    for (Object item : (List<?>) list) ((ModuleMethod) procedure).applyN(item);
    return Values.empty;
  }

  public static Object signalRuntimeError(Object message, Object errorType) {
    throw new YailRuntimeError(message.toString(), errorType.toString());
  }

  public static String getDisplayRepresentation(Object value) {
    return String.valueOf(value);
  }

  private static Object[] coerce(LList args, LList types) {
    Object[] values = args.toArray();
    for (int i = 0; i < values.length; i++) {
      // Only arguments typed text are converted, by String.valueOf; number, boolean, list and any
      // values pass through unchanged, whereas App Inventor's runtime coerces them and signals an
      // error for values it can't convert.
      if (types.get(i).toString().equals("text")) values[i] = getDisplayRepresentation(values[i]);
    }
    return values;
  }

  private static Object invoke(Object component, Object member, Object... args) {
    Object target = component instanceof Symbol ? Form.getActiveForm().lookupInFormEnvironment((Symbol) component) : component;
    for (Method method : target.getClass().getMethods()) {
      if (method.getName().equals(member.toString()) && method.getParameterCount() == args.length) {
        try {
          return method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
          throw runtime.<RuntimeException>rethrow(e instanceof InvocationTargetException ? e.getCause() : e);
        }
      }
    }
    return signalRuntimeError("No " + member + " with " + args.length + " arguments in " + component, "Runtime Error");
  }

  private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
