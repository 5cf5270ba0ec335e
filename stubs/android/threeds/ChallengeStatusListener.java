package threeds;

/**
 * Stand-in for the 3-D Secure SDK's challenge status receiver (not served by any registry): the
 * one final outcome of a challenge.
 */
public interface ChallengeStatusListener {
    void completed(CompletionInfo completionEvent);

    void cancelled();

    void timedout();

    void protocolError(ProtocolErrorInfo protocolErrorEvent);

    void runtimeError(RuntimeErrorInfo runtimeErrorEvent);
}
