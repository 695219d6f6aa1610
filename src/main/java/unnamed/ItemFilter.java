package unnamed;

/* Predicate over items. */
public interface ItemFilter {

    /* Returns true if the item is accepted. */
    boolean accept(FilterItem item);

}
