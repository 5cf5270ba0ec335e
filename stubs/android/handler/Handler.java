package handler;

/** Stand-in for Fragmentation's ExceptionHandler (not served by any registry): told of a transaction committed after the activity saved its state. */
public interface Handler {

    void onException(Exception e);
}
