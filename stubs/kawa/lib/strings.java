// Stands in for Kawa's string library: string-append.
package kawa.lib;

public class strings {
  /**
   * Any object is appended through its toString here, unlike Kawa's string-append, which takes
   * only strings and returns a new mutable string.
   */
  public static CharSequence stringAppend(Object... parts) {
    StringBuilder text = new StringBuilder();
    for (Object part : parts) text.append(part);
    return text.toString();
  }
}
