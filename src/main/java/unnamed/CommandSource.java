package unnamed;

/**
 * What a menu command comes from: the view whose menu the user used.
 */
public interface CommandSource {
}
