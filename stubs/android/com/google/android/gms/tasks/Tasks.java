package com.google.android.gms.tasks;

/** Stand-in for Google Play services' Tasks (needs a device's Play services app): makes the already finished tasks the stand-ins answer with. */
public final class Tasks {

    private Tasks() {
    }

    /** A task that succeeded with the given result. */
    public static <TResult> Task<TResult> forResult(TResult result) {
        return new FinishedTask<>(result, false);
    }

    /** A task that was cancelled. */
    public static <TResult> Task<TResult> forCanceled() {
        return new FinishedTask<>(null, true);
    }

    private static final class FinishedTask<TResult> extends Task<TResult> {
        private final TResult result;
        private final boolean canceled;

        FinishedTask(TResult result, boolean canceled) {
            this.result = result;
            this.canceled = canceled;
        }

        @Override
        public boolean isComplete() {
            return true;
        }

        @Override
        public boolean isSuccessful() {
            return !canceled;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Exception getException() {
            return null;
        }

        @Override
        TResult result() {
            return result;
        }
    }
}
