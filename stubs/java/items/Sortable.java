// Stand-in for the library item that SortComparator kind 1 orders (its served class is not identified): the order it compares.
package items;

public class Sortable {
    public int order;
}
