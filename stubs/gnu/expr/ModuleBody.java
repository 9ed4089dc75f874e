// Stands in for Kawa's ModuleBody: a module whose procedures are routed by selector.
package gnu.expr;

import gnu.mapping.CallContext;

/**
 * Kawa's ModuleBody also has apply3 and applyN with their match methods; this stub routes only
 * zero, one, two and four arguments.
 */
public abstract class ModuleBody {
  public Object apply0(ModuleMethod method) throws Throwable {
    throw unknown(method);
  }

  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    throw unknown(method);
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    throw unknown(method);
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    throw unknown(method);
  }

  public int match0(ModuleMethod method, CallContext context) {
    return fits(method, 0, context);
  }

  public int match1(ModuleMethod method, Object arg1, CallContext context) {
    context.value1 = arg1;
    return fits(method, 1, context);
  }

  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context) {
    context.value1 = arg1;
    context.value2 = arg2;
    return fits(method, 2, context);
  }

  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context) {
    context.value1 = arg1;
    context.value2 = arg2;
    context.value3 = arg3;
    context.value4 = arg4;
    return fits(method, 4, context);
  }

  private static int fits(ModuleMethod method, int count, CallContext context) {
    // A negative numArgs, Kawa's mark for unlimited arguments, fails every count here, unlike
    // Kawa.
    if (count < (method.numArgs & 0xfff) || count > method.numArgs >> 12) return ModuleMethod.WRONG_COUNT;
    context.proc = method;
    context.pc = count;
    return 0;
  }

  private static IllegalStateException unknown(ModuleMethod method) {
    return new IllegalStateException("no procedure for selector " + method.selector);
  }
}
