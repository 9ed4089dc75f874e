// Stands in for Kawa's LList: a Scheme list.
package gnu.lists;

import java.util.ArrayList;

/**
 * These lists are ArrayLists, unlike Kawa's, which are chains of Pair ending in the shared Empty.
 */
public class LList extends ArrayList<Object> {
  public static final LList Empty = new LList();

  public static LList list1(Object first) {
    LList list = new LList();
    list.add(first);
    return list;
  }

  public static LList list2(Object first, Object second) {
    LList list = list1(first);
    list.add(second);
    return list;
  }
}
