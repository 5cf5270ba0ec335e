package threeds;

/**
 * Stand-in for the 3-D Secure SDK's SessionHolder (not served by any registry): the listener
 * kept for the authentication session of the latest initialization.
 */
public interface SessionHolder extends AuthenticationListener {
}
