/*
 * Filters items with a case-insensitive text match. Its one procedure takes an item and lowercases
 * both the item and a property read from a form component. If the item's text contains that
 * property's text, it appends the item to the shared $list, then writes $list to another component
 * property. Callers invoke proc$Fn13 (selector 1): match1 stores the item and apply1 runs
 * lambda14proc.
 */
package io.zaldatec.onlineincomebd12.Deephost;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class Search$frame0 extends ModuleBody {
    /**
     * Matching items are added to this list in place, so they build up across calls, and each
     * call's final write shows all matches so far.
     */
    Object $list;
    /**
     * Selector 1 ties this procedure object to lambda14proc through apply1 and match1.
     */
    final ModuleMethod proc$Fn13 = new ModuleMethod(this, 1, Search.Lit75, 4097);

    public Object lambda14proc(Object item) throws Throwable {
        Object itemValue = item;
        // A Package value is treated as an unbound variable. The error call's result replaces it
        // only if signalRuntimeError returns.
        if (itemValue instanceof Package) {
            itemValue = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Search.Lit63), " is not bound in the current context"}), "Unbound Variable");
        }
        // Both sides are lowercased before the contains test, with the item as the text searched
        // and the property as the piece. For example, item "Alpha" matches when the property holds
        // "ph" or "PH".
        if (runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2(runtime.callYailPrimitive(runtime.string$Mnto$Mnlower$Mncase, LList.list1(itemValue), Search.Lit64, "downcase"), runtime.callYailPrimitive(runtime.string$Mnto$Mnlower$Mncase, LList.list1(runtime.getProperty$1(Search.Lit50, Search.Lit58)), Search.Lit65, "downcase")), Search.Lit66, "contains") != Boolean.FALSE) {
            Object targetList = this.$list;
            if (targetList instanceof Package) {
                targetList = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Search.Lit67), " is not bound in the current context"}), "Unbound Variable");
            }
            Object itemToAdd = item;
            if (itemToAdd instanceof Package) {
                itemToAdd = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Search.Lit63), " is not bound in the current context"}), "Unbound Variable");
            }
            runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(targetList, itemToAdd), Search.Lit68, "add items to list");
        }
        Object listValue = this.$list;
        if (listValue instanceof Package) {
            listValue = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Search.Lit67), " is not bound in the current context"}), "Unbound Variable");
        }
        // Runs whether or not the item matched, so the target property is rewritten on every call.
        return runtime.setAndCoerceProperty$Ex(Search.Lit69, Search.Lit70, listValue, Search.Lit71);
    }

    @Override // gnu.expr.ModuleBody
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        return moduleMethod.selector == 1 ? lambda14proc(obj) : super.apply1(moduleMethod, obj);
    }

    @Override // gnu.expr.ModuleBody
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        if (moduleMethod.selector == 1) {
            callContext.value1 = obj;
            callContext.proc = moduleMethod;
            callContext.pc = 1;
            return 0;
        }
        return super.match1(moduleMethod, obj, callContext);
    }
}
