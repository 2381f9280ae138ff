package unnamed;

/**
 * A group of the contact list.
 */
public final class Category {

    public final String name;

    Category(String name) {
        this.name = name;
    }
}
