package support;

/**
 * A holder for view helpers. The product-editing screen keeps a field of this type and calls
 * nothing on it, so it has no members.
 */
public class ViewHelper {
}
